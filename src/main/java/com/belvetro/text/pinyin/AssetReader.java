/*
 * Reads a whole app asset into a UTF-8 string in one read, logging the byte count, and yields the
 * initial empty text when opening or reading throws.
 */
package com.belvetro.text.pinyin;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

public class AssetReader {
    private static final String TAG = "b";//ไฟล์อ่าน asset

    static public String readAsset(Context context, String filename) {
        String text = "";
        try {
            InputStream is = context.getResources().getAssets()
                    .open(filename);
            int size = is.available();
            // The buffer is sized from available() before a single read call fills it.
            byte[] buffer = new byte[size];
            log("getText(): read " + is.read(buffer));
            is.close();
            text = new String(buffer, kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    private static void log(String text) {
        Log.d(TAG, text);
    }
}
