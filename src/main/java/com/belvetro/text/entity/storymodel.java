/*
 * LitePal-persisted record with a numeric type, a title, text fields and three image strings, and
 * no behaviour.
 */
package com.belvetro.text.entity;

import org.litepal.crud.LitePalSupport;

public class storymodel extends LitePalSupport {
    public long id;
    public int type;
    public String title;
    public String miaoshu;
    public String image;
    public String img2;
    public String img3;
    public String content;
}
