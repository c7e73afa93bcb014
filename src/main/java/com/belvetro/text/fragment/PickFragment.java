/*
 * Lists DataModel rows from LitePal in a two-column grid with a feed ad, and opens ZhaoChaActivity
 * for a tapped level unless that level is locked. A tap stores the index, the item and
 * ACTION_OPEN, then calls notifySelectionChanged. openLevelIfUnlocked, posted from onFirstShow,
 * acts once on that stored state and clears pendingAction. onResume reloads every row, so the grid
 * reflects the current table each time the fragment resumes.
 */
package com.belvetro.text.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvetro.text.activity.ZhaoChaActivity;
import com.belvetro.text.ad.AdFragment;
import com.belvetro.text.adapter.PickAdapter;
import com.belvetro.text.decoration.GridSpacingItemDecoration;
import com.belvetro.text.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

import zhaoyizhao.zxs.dabao.R;

public class PickFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private PickAdapter adapter;
    private List<DataModel> dataList;

    private int selectedIndex = -1;
    /**
     * Together with selectedModel, this marks a tap that is waiting to be handled; -1 means
     * nothing is pending.
     */
    private int pendingAction = -1;
    private static final int ACTION_OPEN = 1;
    private DataModel selectedModel;

    /**
     * The listener's parameter named adapter shadows the field, so this.adapter is used to read
     * the tapped item.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        pendingAction = ACTION_OPEN;
        selectedModel = this.adapter.getItem(position);
        notifySelectionChanged();
    }

    private void openLevelIfUnlocked() {
        // When there is no pending open or no stored model, only the flag is cleared;
        // selectedIndex and selectedModel keep their last values.
        if (pendingAction != ACTION_OPEN || selectedModel == null) {
            pendingAction = -1;
            return;
        }
        // An isLock value of 0 is treated as locked and shows a tip asking the user to clear the
        // previous level first. Any other value opens the level.
        if (selectedModel.getIsLock() == 0) {
            showTip(rv, "请先通关上一关卡");
        } else {
            Intent intent = new Intent(mContext, ZhaoChaActivity.class);
            // The extras carry a fixed "type" string and the grid position as "pos". For example,
            // tapping the third cell sends pos 2.
            intent.putExtra("type", "入门");
            intent.putExtra("pos", selectedIndex);
            startActivity(intent);
        }
        pendingAction = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick;
    }

    @Override
    protected void initView() {

        adapter = new PickAdapter(dataList);
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 15)));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        showFeedAd(flFeed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every row on each resume, replacing the list that was handed to the adapter in
        // initView.
        dataList = LitePal.findAll(DataModel.class);
        adapter.setList(dataList);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        rv.post(() -> openLevelIfUnlocked());
    }
}
