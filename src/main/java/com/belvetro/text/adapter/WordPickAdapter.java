/*
 * Binds WordModel levels to item_word_pick cells and marks each solved or unsolved from a stored
 * integer.
 */
package com.belvetro.text.adapter;

import com.belvetro.text.entity.WordModel;
import com.belvetro.text.pinyin.SharedPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * The word-pick levels. WordPickActivity keeps a solved level as 1 under its position in the
 * SharedPrefs "sp".
 */
public class WordPickAdapter extends BaseQuickAdapter<WordModel, BaseViewHolder> {

    public WordPickAdapter(List<WordModel> data) {
        super(R.layout.item_word_pick, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WordModel item) {
        // The key is the item's list position as a string, so position 3 reads key "3"; a missing
        // key gives 0, unsolved, and only 1 counts as solved.
        boolean solved = new SharedPrefs(getContext(), "sp").getInt("" + getItemPosition(item), 0) == 1;
        holder.setText(R.id.tv_title, item.title);
        // Unlike PickAdapter, the word line is shown.
        holder.setText(R.id.tv_word, item.word);
        holder.setText(R.id.tv_state, solved ? "已通关" : "未通关");
        holder.setBackgroundResource(R.id.tv_state, solved ? R.drawable.shape_right : R.color.pick_locked);
    }
}
