/*
 * Connects AboutActivity's fields and click handler to its layout. The constructor fills topBar,
 * version and tv by id from the given root view. It puts a DebouncingOnClickListener on four
 * views, and each one forwards to AboutActivity.onClick. unbind does nothing, so the fields and
 * listeners stay set for the activity's life.
 */
package com.belvetro.text.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(final AboutActivity aboutActivity, View view) {
        aboutActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        aboutActivity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
        // The tv view is both the bound field and a click source, so it is fetched once and reused
        // for both.
        View tvView = Utils.findRequiredView(view, R.id.tv, "field 'tv' and method 'onClick'");
        aboutActivity.tv = Utils.castView(tvView, R.id.tv, "field 'tv'", TextView.class);
        // Every listener calls the same onClick, which tells the sources apart by view id.
        tvView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                aboutActivity.onClick(view);
            }
        });

        View userView = Utils.findRequiredView(view, R.id.qib_user, "method 'onClick'");
        userView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                aboutActivity.onClick(view);
            }
        });

        View privateView = Utils.findRequiredView(view, R.id.qib_private, "method 'onClick'");
        privateView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                aboutActivity.onClick(view);
            }
        });

        View icpView = Utils.findRequiredView(view, R.id.tv_icp, "method 'onClick'");
        icpView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                aboutActivity.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {

    }

}
