/*
 * Stand-in for LitePal (not served by any registry here): the few calls the app makes, over the
 * app's own SQLite database. assets/litepal.xml names the database; its file is the one the app
 * ships in assets and copies into the databases folder on first use, so LitePal and the app's
 * own queries share the same rows. A class maps to the table of its simple name and each column to
 * the field of the same name (case ignored).
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    /** The database litepal.xml names, read on first use. */
    private static String databaseName;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    /** Writes values into the row of the class's table whose id is given; returns the rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        SQLiteDatabase db = openDatabase();
        try {
            return db.update(modelClass.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
        } finally {
            db.close();
        }
    }

    /** Every row of the class's table, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        try (Cursor cursor = db.query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = findField(modelClass, cursor.getColumnName(i));
                    if (field != null && !cursor.isNull(i)) {
                        setField(model, field, cursor, i);
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        } finally {
            db.close();
        }
        return models;
    }

    private static Field findField(Class<?> type, String column) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(column)
                        && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static void setField(Object model, Field field, Cursor cursor, int i) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(i));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(i));
        } else if (type == String.class) {
            field.set(model, cursor.getString(i));
        }
    }

    /** Opens the database that litepal.xml names, copying the shipped file from assets the first time. */
    private static SQLiteDatabase openDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (databaseName == null) {
            databaseName = databaseName();
        }
        String name = databaseName + ".db";
        File file = context.getDatabasePath(name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // No shipped file: an empty database is created below.
                file.delete();
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    private static String databaseName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new InputStreamReader(in, "UTF-8"));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "value");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml names no database", e);
        }
        throw new IllegalStateException("assets/litepal.xml names no database");
    }
}
