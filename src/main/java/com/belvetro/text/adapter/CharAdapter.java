package com.belvetro.text.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * The shuffled character grid of GuessActivity. Tiles picked for the current answer and tiles of
 * solved answers are kept as positions and drawn in their own colours.
 */
public class CharAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /** Positions picked for the answer being built, in tap order. */
    private List<Integer> currentList = new ArrayList<>();
    /** Positions of the characters of solved answers. */
    private List<Integer> doneList = new ArrayList<>();

    public CharAdapter() {
        super(R.layout.item_char);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_char, item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setBackgroundResource(R.id.tv_char, doneList.contains(position) ? R.drawable.guess_char_done
                : currentList.contains(position) ? R.drawable.guess_char_picked : R.drawable.guess_char_normal);
    }

    public void selectItem(int position) {
        currentList.add(position);
        notifyDataSetChanged();
    }

    /** The solved positions followed by the current picks. */
    public List<Integer> getList() {
        List<Integer> all = new ArrayList<>(doneList);
        all.addAll(currentList);
        return all;
    }

    /** The current picks. */
    public List<Integer> getCurrentList() {
        return currentList;
    }

    public void setDoneList(List<Integer> doneList) {
        this.doneList = doneList;
        notifyDataSetChanged();
    }

    public void setCurrentList(List<Integer> currentList) {
        this.currentList = currentList;
        notifyDataSetChanged();
    }
}
