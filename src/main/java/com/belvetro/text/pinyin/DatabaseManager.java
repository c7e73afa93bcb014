/*
 * Answers dictionary, question and idiom lookups from a SQLite file bundled as the asset data.db.
 * Each static query builds its own DatabaseManager, opens the database through openDatabase, maps
 * every cursor row to a model object and closes the connection before returning. openDatabase
 * copies the asset into the app's databases folder on first use, so the first query is slower and
 * later ones reuse that copy.
 */
package com.belvetro.text.pinyin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belvetro.text.App;
import com.belvetro.text.entity.DictionaryModel;
import com.belvetro.text.entity.idiommodel;
import com.belvetro.text.entity.timudetail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseManager {

    /**
     * Returns every dictionary row whose word column equals the given word, in cursor order; no
     * match gives an empty list.
     */
    public static List<DictionaryModel> getDictionaryByWord(String word) {
        List<DictionaryModel> models = new ArrayList<>();
        SQLiteDatabase db = new DatabaseManager().openDatabase(App.getContext());//opendatabase
        try {
            //ค้นหาข้อมูลในฐานข้อมูล
            Cursor cursor = db.rawQuery("select * from dictionarydb where word = ?", new String[]{word});
            //วนอ่านทุกแถว
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DictionaryModel dictionaryModel = new DictionaryModel();

                    // Column indexes are looked up by name on every row, so column order in the
                    // table does not matter.
                    dictionaryModel.setWord(cursor.getString(cursor.getColumnIndex("word")));
                    dictionaryModel.setStrokes(cursor.getString(cursor.getColumnIndex("strokes")));
                    dictionaryModel.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
                    dictionaryModel.setRadicals(cursor.getString(cursor.getColumnIndex("radicals")));
                    dictionaryModel.setExplanation(cursor.getString(cursor.getColumnIndex("explanation")));
                    dictionaryModel.setOldword(cursor.getString(cursor.getColumnIndex("oldword")));

                    models.add(dictionaryModel);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close(); // and don't forget to close db when you're done
        return models;
    }

    /**
     * Loads the full timudetail table into a list, one object per row.
     */
    public static List<timudetail> getTimudetails() {
        List<timudetail> models = new ArrayList<>();
        SQLiteDatabase db = new DatabaseManager().openDatabase(App.getContext());//opendatabase
        try {
            //ค้นหาข้อมูลในฐานข้อมูล
            Cursor cursor = db.rawQuery("select * from timudetail", new String[]{});
            //วนอ่านทุกแถว
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    timudetail question = new timudetail();

                    question.id = cursor.getLong(cursor.getColumnIndex("id"));
                    question.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    question.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    // id and state are read as numbers, and the other columns as strings.
                    question.setState(cursor.getInt(cursor.getColumnIndex("state")));

                    models.add(question);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close(); // and don't forget to close db when you're done
        return models;
    }


    /**
     * สุ่มสำนวนสี่คำ 4 รายการ
     */
    public static List<idiommodel> getRandomIdioms() {
        SQLiteDatabase db = new DatabaseManager().openDatabase(App.getContext());

        // Only four-character titles are kept, sorted by pinyin, and the random offset from 0 to
        // 28999 picks a run of up to four consecutive titles in that order; an offset past the
        // last match gives an empty list.
        Cursor c = db.rawQuery("select * from idiommodel  where length(title) = 4  order by pinyin limit 4 offset ?",
                new String[]{new Random().nextInt(29000) + ""});

        List<idiommodel> ret = new ArrayList<>();

        if (c.moveToFirst()) {
            do {
                idiommodel option = new idiommodel();

                option.title = c.getString(c.getColumnIndex("title"));
                option.pinyin = c.getString(c.getColumnIndex("pinyin"));
                option.explanation = c.getString(c.getColumnIndex("explanation"));
                option.example = c.getString(c.getColumnIndex("example"));
                option.derivation = c.getString(c.getColumnIndex("derivation"));

                ret.add(option);
            } while (c.moveToNext());
        }

        // Unlike the other queries, nothing here is caught, so a failed query or read throws to
        // the caller.
        c.close();
        db.close();

        return ret;
    }


    /**
     * ใน data/data ของแพคเกจไฟล์ข้อมูล
     *
     * @param context เนื้อหา (หรือกิจกรรม)
     * @return ฐานข้อมูล หรือ null ถ้าคัดลอกไม่สำเร็จ
     */
    @SuppressLint("SdCardPath")
    public SQLiteDatabase openDatabase(Context context) {
        // The path is the app's databases folder. The asset is copied there once, and later calls
        // open the existing copy.
        String dbDir = context.getDatabasePath("data.db").getParent();
        String dbPath = dbDir + "/data.db";
        File file = new File(dbPath);
        // Only existence is checked, so any file at this path, even an empty one, is opened as it
        // is without copying again.
        if (file.exists()) {
            // Database file exists so just open it.
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            // Database file doesn't exist, create it and copy it from application assets.
            File dbDirFile = new File(dbDir);
            Log.i("test", "pathStr=" + dbDirFile);
            // mkdir returns false when the folder already exists, so a failure logged here does
            // not stop the copy.
            boolean result = dbDirFile.mkdir();
            Log.i("test", result ? "创建成功" : "创建失败");
            try (InputStream in = context.getAssets().open("data.db");
                 FileOutputStream out = new FileOutputStream(file)) {
                Log.i("test", in + "");
                // The asset is streamed in 1024-byte chunks; try-with-resources closes both
                // streams before the database is opened.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A partial copy is removed so that the next call copies again. Any copy failure
                // returns null, so callers must expect null.
                file.delete();
                return null;
            }
            // After a successful copy the file exists, so this recursive call takes the open
            // branch and recursion goes only one level.
            return openDatabase(context);
        }
    }
}
