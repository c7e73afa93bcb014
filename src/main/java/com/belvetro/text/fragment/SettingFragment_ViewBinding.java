/*
 * Binds SettingFragment's four view fields and routes the four clickable ids to viewClick through
 * DebouncingOnClickListener. qib_user_notice is both a field and a click target, so it is looked
 * up once and used for both roles. The remaining click targets get no field. unbind does nothing,
 * so the fields keep their views.
 */
package com.belvetro.text.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment fragment, View view) {
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The description names both uses, so a missing id reports that the field and the method
        // binding failed together.
        View noticeView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        // castView checks that the found view really is an ImageView before the field is set, and
        // throws otherwise.
        fragment.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        DebouncingOnClickListener noticeListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        noticeView.setOnClickListener(noticeListener);
        // topBar, flFeed and tvProvider are fields only. The advice, privacy and user ids below
        // are click targets only and have no field.
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.tvProvider = Utils.findRequiredViewAsType(view, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        // Each listener forwards the tapped view unchanged, so viewClick's switch on getId selects
        // the action.
        View adviceView = Utils.findRequiredView(view, R.id.qib_advice, "method 'viewClick'");
        DebouncingOnClickListener adviceListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        adviceView.setOnClickListener(adviceListener);
        View privateView = Utils.findRequiredView(view, R.id.qib_private, "method 'viewClick'");
        DebouncingOnClickListener privateListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        privateView.setOnClickListener(privateListener);
        View userView = Utils.findRequiredView(view, R.id.qib_user, "method 'viewClick'");
        DebouncingOnClickListener userListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        userView.setOnClickListener(userListener);
    }

    @Override
    public void unbind() {
    }
}
