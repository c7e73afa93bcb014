/*
 * Parses a JSON array into a typed List with Gson, using a hand-built ParameterizedType because a
 * Class alone cannot carry List<T>.
 */
package com.belvetro.text.pinyin;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    private static Gson gson;

    public static <T> List<T> fromJsonList(String json, Class<T> clz) {
        // The Gson instance is created lazily on first use and reused.
        if (gson == null)
            gson = new Gson();
        List<T> list = new ArrayList<>();
        try {
            list = gson.fromJson(json, new ListParameterizedType<>(clz));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static class ListParameterizedType<T> implements ParameterizedType {
        private Class<?> elementClass;

        public ListParameterizedType(Class<T> elementClass) {
            this.elementClass = elementClass;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementClass};
        }

        @Override
        public Type getOwnerType() {
            // Null since List is a top-level type.
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
