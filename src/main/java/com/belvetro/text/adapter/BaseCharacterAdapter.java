package com.belvetro.text.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list adapter that keeps one checked position, for strips where one item is the current one.
 */
public abstract class BaseCharacterAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition = 0;

    public BaseCharacterAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Checks the item at position and redraws the old and new rows; returns false, changing
     * nothing, when that item is already checked.
     */
    public boolean updateCheckPosition(int position) {
        if (position == checkedPosition) {
            return false;
        }
        int old = checkedPosition;
        checkedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }

    public int getBaseCheckPosition() {
        return checkedPosition;
    }
}
