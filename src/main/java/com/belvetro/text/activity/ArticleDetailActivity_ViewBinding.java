/*
 * Fills ArticleDetailActivity's topBar, webView and bannerView by id from the given root view,
 * with topBar under R.id.topbar. unbind is empty, so nothing is cleared when the binding is
 * released.
 */
package com.belvetro.text.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvetro.text.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity articleDetailActivity, View view) {
        articleDetailActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        articleDetailActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
        articleDetailActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
