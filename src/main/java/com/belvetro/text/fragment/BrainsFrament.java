/*
 * Shows a two-column grid of HomeAdapter items with a feed ad and turns a tapped cell into a
 * DatiActivity launch. A click only stores the position in selectedPosition and calls the base
 * class's notifySelectionChanged. The launch itself happens later in onFirstShow, which posts to
 * the grid, starts DatiActivity with the stored position if one is set, and then resets it to -1.
 * Views are looked up through findCachedView, whose cache is emptied in onDestroyView.
 */
package com.belvetro.text.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvetro.text.ViewIds;
import com.belvetro.text.activity.DatiActivity;
import com.belvetro.text.ad.AdFragment;
import com.belvetro.text.adapter.HomeAdapter;
import com.belvetro.text.decoration.GridSpacingItemDecoration;
import com.belvetro.text.entity.HomeModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;

import zhaoyizhao.zxs.dabao.R;

public final class BrainsFrament extends AdFragment {
    /**
     * Maps a view id to the View found under getView(). The map is created lazily. A null entry is
     * stored for an id that was not found, and that id is simply looked up again on the next call.
     */
    private HashMap viewCache;

    /**
     * -1 means no pending selection; any other value is an adapter position waiting to be
     * launched.
     */
    private int selectedPosition = -1;

    /**
     * This accessor and the three static methods below let the anonymous listener and Runnable
     * reach the fragment's state through an explicit fragment argument.
     */
    public static final int getSelectedPosition(
            BrainsFrament fragment) {
        return fragment.selectedPosition;
    }

    public static final FragmentActivity getHostActivity(
            BrainsFrament fragment) {
        return fragment.mActivity;
    }

    public static final void setSelectedPosition(
            BrainsFrament fragment, int position) {
        fragment.selectedPosition = position;
    }

    public static final void onItemSelected(
            BrainsFrament fragment) {
        fragment.notifySelectionChanged();
    }
    
    /**
     * Returns null only when the fragment has no root view. In that case nothing is cached, so a
     * later call retries the lookup.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brains;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setupRecyclerView() {
        // setupRecyclerView must run while the root view exists, because the cast result is used
        // directly.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
        // The decoration takes span count 2 and two spacings, 20dp and 17dp, which are converted
        // to pixels so the gaps keep their size across screen densities.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 20),QMUIDisplayHelper.dp2px(mContext, 17)));
        BaseQuickAdapter<HomeModel, BaseViewHolder> adapter = new HomeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                setSelectedPosition(BrainsFrament.this, position);
                onItemSelected(BrainsFrament.this);
            }
        });
        showFeedAd((FrameLayout) findCachedView(ViewIds.fl_feed));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops View references from the destroyed layout. Without it,
        // findCachedView would hand back views from the old layout after the view is recreated.
        clearViewCache();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        ((RecyclerView) findCachedView(ViewIds.rv)).post(new Runnable() {
            @Override
            public final void run() {
                if (getSelectedPosition(BrainsFrament.this) != -1) {
                    DatiActivity.Companion.start(getHostActivity(BrainsFrament.this), getSelectedPosition(BrainsFrament.this));
                }
                // The reset runs whether or not a launch happened, so a later onFirstShow without
                // a new tap does nothing and one tap cannot launch twice.
                setSelectedPosition(BrainsFrament.this, -1);
            }
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
