/*
 * A mutable holder for one dictionary entry: every field has a plain getter and setter with no
 * checks, so null or empty values are stored and returned unchanged.
 */
package com.belvetro.text.entity;

/**
 * One row of the dictionarydb table: a character with its pinyin, stroke count, radical,
 * explanation and traditional form (oldword), all read as strings.
 */
public class DictionaryModel {
    private String word;
    private String oldword;
    /**
     * The stroke count stays text, so sorting or comparing it needs parsing first; as strings,
     * "10" orders before "6".
     */
    private String strokes;
    private String pinyin;
    private String radicals;
    private String explanation;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getOldword() {
        return oldword;
    }

    public void setOldword(String oldword) {
        this.oldword = oldword;
    }

    public String getStrokes() {
        return strokes;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getRadicals() {
        return radicals;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
