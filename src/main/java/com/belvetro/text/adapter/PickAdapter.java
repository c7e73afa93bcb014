/*
 * Binds DataModel rows to item_word_pick cells with the title and a locked or unlocked label and
 * background.
 */
package com.belvetro.text.adapter;

import com.belvetro.text.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * The levels of PickFragment, one DataModel row each. A row with isLock 0 is locked.
 */
public class PickAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public PickAdapter(List<DataModel> data) {
        super(R.layout.item_word_pick, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Only 0 counts as locked; any other value, such as the 1 that ZhaoChaActivity writes, is
        // unlocked.
        boolean locked = item.getIsLock() == 0;
        holder.setText(R.id.tv_title, item.title);
        // The layout is shared with WordPickAdapter, whose word line is hidden here.
        holder.setGone(R.id.tv_word, true);
        holder.setText(R.id.tv_state, locked ? "未解锁" : "已解锁");
        holder.setBackgroundResource(R.id.tv_state, locked ? R.color.pick_locked : R.drawable.shape_right);
    }
}
