package com.belvetro.text.entity;

import com.belvetro.text.App;

import zhaoyizhao.zxs.dabao.R;

/**
 * The channel id sent with policy requests: this build's channel string.
 */
public class ChannelIdConfig {
    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
