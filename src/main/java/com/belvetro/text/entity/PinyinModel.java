package com.belvetro.text.entity;

/**
 * One item of a pinyin chart: its sounds, comma-separated, and its picture.
 */
public class PinyinModel {
    private final String pinyins;
    private final int image;

    public PinyinModel(String pinyins, int image) {
        this.pinyins = pinyins;
        this.image = image;
    }

    public String getPinyins() {
        return pinyins;
    }

    public int getImage() {
        return image;
    }
}
