package com.belvetro.text.entity;

/**
 * One character of json/chinese_pinyin.json: the character, its toned pinyin, the plain vowel
 * (a, o, e, u or i) that carries the tone and that vowel's index in the pinyin.
 */
public class ChineseModel {
    private String chinese;
    private String pinyin;
    private String phoneticSymbol;
    private int symbolIndex;

    public String getChinese() {
        return chinese;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public int getSymbolIndex() {
        return symbolIndex;
    }
}
