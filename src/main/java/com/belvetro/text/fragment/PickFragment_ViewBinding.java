/*
 * Binder that fills PickFragment's rv and flFeed from the inflated view by id. ButterKnife's
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type. unbind does
 * nothing, so the fields keep their views.
 */
package com.belvetro.text.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhaoyizhao.zxs.dabao.R;

public class PickFragment_ViewBinding implements Unbinder {
    public PickFragment_ViewBinding(PickFragment fragment, View view) {
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
