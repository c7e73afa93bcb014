/*
 * Shows three buttons and a list of home entries, and turns a tap into a pending selection that is
 * opened later. A button stores its index in position and an item click stores the entry in model;
 * each then calls notifySelection. When onFirstShow runs, it posts a task that starts
 * GuessActivity for a pending index, or ArticleDetailActivity for a pending model otherwise. A
 * pending index always wins over a model. The views used here come from the lazy id cache, which
 * is emptied when the view is destroyed.
 */
package com.belvetro.text.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.ViewIds;
import com.belvetro.text.activity.ArticleDetailActivity;
import com.belvetro.text.activity.GuessActivity;
import com.belvetro.text.ad.AdFragment;
import com.belvetro.text.adapter.HomeListAdapter;
import com.belvetro.text.entity.HomeModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;

import zhaoyizhao.zxs.dabao.R;

public final class Tab3Frament extends AdFragment {
    /**
     * -1 means no button index is pending; the buttons store 0, 1 or 2.
     */
    private int position = -1;
    private HomeModel model;
    private HomeListAdapter adapter;

    /**
     * Raw map from boxed view id to view; it is created on first lookup and cleared in
     * onDestroyView, so views from a destroyed hierarchy are not handed out.
     */
    private HashMap viewCache;

    // Looks up a view of this fragment by id and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is destroyed, nothing is cached, so a later call
            // tries again.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A missing id is stored as null, and since get then yields null, the next call
            // searches again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 0;
                notifySelection();
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 1;
                notifySelection();
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 2;
                notifySelection();
            }
        });
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.list1);
        recyclerView.setLayoutManager((new LinearLayoutManager(this.getContext())));
        // Kept in a field so the item listener can call getItem on the typed adapter rather than
        // on its wildcard parameter.
        this.adapter = new HomeListAdapter(HomeModel.getData1());
        recyclerView.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked entry becomes the pending model.
                model = Tab3Frament.this.adapter.getItem(position);
                // Here position is the row index parameter, which hides the field, so a button
                // index already pending stays set and is still chosen first in onFirstShow.
                notifySelection();
            }
        });
        this.loadFeedAd((FrameLayout) this.findCachedView(ViewIds.adContainer));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so views found after the view is recreated are looked up again.
        this.clearViewCache();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Opens the screen for the pending selection, then resets it
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button1)).post(new Runnable() {
            @Override
            public final void run() {
                if (position != -1) {
                    GuessActivity.start(activity, position);
                } else if (model != null) {
                    ArticleDetailActivity.start(getContext(), model);
                }

                // For example, tapping button2 stores 1, the task calls
                // GuessActivity.start(activity, 1), and position goes back to -1.
                position = -1;
            }
        });
    }

}
