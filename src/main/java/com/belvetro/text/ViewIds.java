/*
 * Collects, as public int constants, the layout view ids that the screens use, each copied from
 * the generated R class under exactly the same name so ViewIds.x gives the same view as R.id.x.
 */
package com.belvetro.text;

import zhaoyizhao.zxs.dabao.R;

/**
 * View ids that the screens look up by name; each equals the R.id of the same name.
 */
public final class ViewIds {
    /**
     * They take R's values on each build, so a view id added to a layout needs a matching field
     * here before it can be reached through this class.
     */
    public static final int adContainer = R.id.adContainer;
    public static final int ad_container1 = R.id.ad_container1;
    public static final int ad_container2 = R.id.ad_container2;
    public static final int bannerView = R.id.bannerView;
    public static final int btnCheck = R.id.btnCheck;
    public static final int button1 = R.id.button1;
    public static final int button2 = R.id.button2;
    public static final int button3 = R.id.button3;
    public static final int button4 = R.id.button4;
    public static final int button5 = R.id.button5;
    public static final int button6 = R.id.button6;
    /**
     * Names keep the spelling of the layout ids, underscores and case included.
     */
    public static final int et_dictionary = R.id.et_dictionary;
    public static final int fl_feed = R.id.fl_feed;
    public static final int list1 = R.id.list1;
    public static final int ll2 = R.id.ll2;
    public static final int ll3 = R.id.ll3;
    public static final int qcv_character = R.id.qcv_character;
    public static final int qib_eraser = R.id.qib_eraser;
    public static final int qib_next = R.id.qib_next;
    public static final int qib_redo = R.id.qib_redo;
    public static final int qib_undo = R.id.qib_undo;
    public static final int qpv_paint = R.id.qpv_paint;
    public static final int qtb_topBar = R.id.qtb_topBar;
    public static final int recycler_pinyin = R.id.recycler_pinyin;
    public static final int rv = R.id.rv;
    public static final int rv_data = R.id.rv_data;
    public static final int rv_list = R.id.rv_list;
    /**
     * topBar and topbar are two separate ids that differ only in letter case; a screen must use
     * the one its layout declares.
     */
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int tv1 = R.id.tv1;
    public static final int tvAnswer = R.id.tvAnswer;
    public static final int tvContent = R.id.tvContent;
    public static final int tvNext = R.id.tvNext;
    public static final int tvPrevious = R.id.tvPrevious;
    public static final int tv_dictionary1 = R.id.tv_dictionary1;
    public static final int tv_dictionary2 = R.id.tv_dictionary2;
    public static final int tv_example = R.id.tv_example;
    public static final int tv_meaning = R.id.tv_meaning;
    public static final int tv_pronounce = R.id.tv_pronounce;
    public static final int tv_provenance = R.id.tv_provenance;
    public static final int tv_title = R.id.tv_title;
}
