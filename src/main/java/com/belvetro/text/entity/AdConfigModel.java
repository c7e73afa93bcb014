package com.belvetro.text.entity;

import java.util.Map;

/**
 * The answer of api/queryConfigByKey, parsed by Gson: code 200 when the key is known, obj with the
 * string settings (status, the channel entries, adMode, adDelay, zol, appName, ...), closeAd 1 to
 * close ads, vacation the default ad mode.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }

    @Override
    public String toString() {
        return "AdConfigModel{code=" + code + ", obj=" + obj + ", closeAd=" + closeAd + ", vacation=" + vacation + "}";
    }
}
