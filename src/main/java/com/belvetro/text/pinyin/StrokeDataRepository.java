package com.belvetro.text.pinyin;

import com.belvetro.text.App;
import com.belvetro.text.entity.FontStrokeDataBean;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Stroke data of the common characters, read from the assets strokes/<code point in hex>.json
 * (the hanzi-writer-data files that src/build/strokes.sh copies there) and kept once read.
 */
public final class StrokeDataRepository {
    private static StrokeDataRepository instance;
    private final HashMap<String, FontStrokeDataBean> cache = new HashMap<>();

    private StrokeDataRepository() {
    }

    public static synchronized StrokeDataRepository getInstance() {
        if (instance == null) {
            instance = new StrokeDataRepository();
        }
        return instance;
    }

    /**
     * Returns the strokes and medians of the character, or null when there is no data for it.
     */
    public synchronized FontStrokeDataBean getStrokeData(String character) {
        if (cache.containsKey(character)) {
            return cache.get(character);
        }
        String file = "strokes/" + Integer.toHexString(character.codePointAt(0)) + ".json";
        FontStrokeDataBean data = null;
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(file), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, FontStrokeDataBean.class);
        } catch (Exception e) {
            // No asset for this character: it cannot be written yet.
        }
        cache.put(character, data);
        return data;
    }
}
