package com.belvetro.text.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One level of PickFragment's grid, in the order of WordModel.getZc(). isLock is 0 while the level
 * is locked; the shipped database unlocks only the first.
 */
public class DataModel extends LitePalSupport {
    public long id;
    public String title;
    public int isLock;

    public int getIsLock() {
        return isLock;
    }
}
