/*
 * Binds PinyinModel items to picture and sound text, and colours the one row whose index equals
 * playingIndex.
 */
package com.belvetro.text.adapter;

import com.belvetro.text.entity.PinyinModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * A pinyin chart: each item's picture and sounds; the item whose sounds are playing is
 * highlighted.
 */
public class PinyinAdapter extends BaseQuickAdapter<PinyinModel, BaseViewHolder> {
    /**
     * -1 means no row is playing.
     */
    private int playingIndex = -1;

    public PinyinAdapter(List<PinyinModel> data) {
        super(R.layout.item_pinyin, data);
    }

    /**
     * Highlights the item at index, -1 for none.
     */
    public void setPlayingIndex(int index) {
        // Redraws only the old and new rows; moving from 2 to 5 refreshes rows 2 and 5, and -1
        // just clears the old one.
        int old = playingIndex;
        playingIndex = index;
        if (old != -1) {
            notifyItemChanged(old);
        }
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PinyinModel item) {
        holder.setImageResource(R.id.iv_pinyin, item.getImage());
        // Comma-separated sounds are shown space-separated, so "a,o,e" reads "a o e".
        holder.setText(R.id.tv_pinyin, item.getPinyins().replace(",", " "));
        holder.setBackgroundResource(R.id.ll_pinyin, getItemPosition(item) == playingIndex
                ? R.color.pinyin_playing : R.color.pinyin_idle);
    }
}
