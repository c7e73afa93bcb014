package com.belvetro.text.entity;

import java.util.List;

/**
 * One dealt grid: the characters and the position of the target among them.
 */
public class WordData {
    private final int index;
    private final List<WordZC> data;

    public WordData(int index, List<WordZC> data) {
        this.index = index;
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public List<WordZC> getData() {
        return data;
    }
}
