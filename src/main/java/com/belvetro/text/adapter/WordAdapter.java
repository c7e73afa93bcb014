package com.belvetro.text.adapter;

import com.belvetro.text.entity.WordZC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import zhaoyizhao.zxs.dabao.R;

/**
 * The character grid of the find-the-character games. Marked cells show right or wrong.
 */
public class WordAdapter extends BaseQuickAdapter<WordZC, BaseViewHolder> {

    /**
     * Position to mark: true for the target, false for a wrong pick.
     */
    private final Map<Integer, Boolean> marks = new HashMap<>();

    public WordAdapter() {
        super(R.layout.item_word);
    }

    public void markItem(int position, boolean right) {
        marks.put(position, right);
        notifyItemChanged(position);
    }

    public void clearMarks() {
        marks.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, WordZC item) {
        Boolean right = marks.get(getItemPosition(item));
        holder.setText(R.id.tv_word, item.getContent());
        if (right == null) {
            holder.setBackgroundResource(R.id.tv_word, R.color.pick_cell);
        } else {
            holder.setBackgroundResource(R.id.tv_word, right ? R.drawable.shape_right : R.drawable.shape_wrong);
        }
    }
}
