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
    private HashMap _$_findViewCache;

    /**
     * -1 means no tile is waiting to be opened. Any other value is the adapter position from the
     * last tap.
     */
    private int selectedPosition = -1;

    /**
     * These static accessors let the anonymous listener and Runnable below read and write private
     * state.
     */
    public static final /* synthetic */ int access$getSelectedPosition(
            BrainsFrament $this) {
        return $this.selectedPosition;
    }

    public static final /* synthetic */ FragmentActivity access$getHostActivity(
            BrainsFrament $this) {
        return $this.mActivity;
    }

    public static final /* synthetic */ void access$setSelectedPosition(
            BrainsFrament $this, int i) {
        $this.selectedPosition = i;
    }

    public static final /* synthetic */ void access$notifySelectionChanged(
            BrainsFrament $this) {
        $this.notifySelectionChanged();
    }
    
    /**
     * Looks up a view by id and caches it. While the fragment has no view, it returns null and
     * caches nothing. A null findViewById result is stored, but the lookup repeats next time
     * because get() also gives null.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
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
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
        ((RecyclerView) _$_findCachedViewById(ViewIds.rv)).addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 20),QMUIDisplayHelper.dp2px(mContext, 17)));
        BaseQuickAdapter<HomeModel, BaseViewHolder> adapter = new HomeAdapter();
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rv);
        recyclerView2.setAdapter(adapter);
        // A tap only records the position and signals a selection change. DatiActivity is started
        // later, from onFirstShow.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                access$setSelectedPosition(BrainsFrament.this, i);
                access$notifySelectionChanged(BrainsFrament.this);
            }
        });
        showFeedAd((FrameLayout) _$_findCachedViewById(ViewIds.fl_feed));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from the destroyed hierarchy from being handed out once
        // the view is recreated.
        _$_clearFindViewByIdCache();
    }

    /**
     * The check is posted to the list so it runs after work already queued there. DatiActivity
     * starts only for a position set by a tap.
     */
    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        ((RecyclerView) _$_findCachedViewById(ViewIds.rv)).post(new Runnable() {
            @Override
            public final void run() {
                if (access$getSelectedPosition(BrainsFrament.this) != -1) {
                    DatiActivity.Companion.start(access$getHostActivity(BrainsFrament.this), access$getSelectedPosition(BrainsFrament.this));
                }
                // The reset runs on both paths, so one tap opens the quiz at most once.
                access$setSelectedPosition(BrainsFrament.this, -1);
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
