/*
 * Breaks trimmed text into one-character strings, dropping a leading empty entry so blank input
 * yields an empty list.
 */
package com.belvetro.text.pinyin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CharSplitter {
    public static List<String> split(String text) {
        String[] split = text.trim().split("");
        List<String> list = new ArrayList<>(Arrays.asList(split));
        if(list.get(0).isEmpty()) list.remove(0);
        return list;
    }
}
