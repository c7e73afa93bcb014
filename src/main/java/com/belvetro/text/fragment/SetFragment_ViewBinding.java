/*
 * Binds topBar and wires each of the five clickable ids to SetFragment.viewClick, using one
 * DebouncingOnClickListener per view. The switch in viewClick then decides what each tap does.
 * DebouncingOnClickListener ignores a further click until the main thread re-enables it, which
 * limits double launches. Adding a button means adding its id both to the @OnClick list and to a
 * block here. unbind clears nothing.
 */
package com.belvetro.text.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class SetFragment_ViewBinding implements Unbinder {
    public SetFragment_ViewBinding(final SetFragment fragment, View view) {
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The description string only appears in the exception message when the id is missing from
        // the layout.
        View feedbackView = Utils.findRequiredView(view, R.id.qib_feedback, "method 'viewClick'");
        DebouncingOnClickListener feedbackListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the tapped view itself, so viewClick can switch on view.getId().
                fragment.viewClick(view);
            }
        };
        feedbackView.setOnClickListener(feedbackListener);
        View aboutView = Utils.findRequiredView(view, R.id.qib_about, "method 'viewClick'");
        DebouncingOnClickListener aboutListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        aboutView.setOnClickListener(aboutListener);
        View shareView = Utils.findRequiredView(view, R.id.qib_share, "method 'viewClick'");
        DebouncingOnClickListener shareListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        shareView.setOnClickListener(shareListener);
        View adSetView = Utils.findRequiredView(view, R.id.qib_ad_set, "method 'viewClick'");
        DebouncingOnClickListener adSetListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        adSetView.setOnClickListener(adSetListener);
        View privateView = Utils.findRequiredView(view, R.id.qib_private, "method 'viewClick'");
        DebouncingOnClickListener privateListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.viewClick(view);
            }
        };
        privateView.setOnClickListener(privateListener);
    }

    @Override
    public void unbind() {
    }
}
