/*
 * Shows each idiommodel's explanation as a clue and masks or reveals its title by whether its
 * position is in the solved set.
 */
package com.belvetro.text.adapter;

import android.graphics.Color;

import com.belvetro.text.entity.idiommodel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashSet;
import java.util.Set;

import zhaoyizhao.zxs.dabao.R;

/**
 * The four clues of a GuessActivity round. An unsolved answer shows one "？" per character; a
 * solved one shows the answer in green.
 */
public class IdiomAdapter extends BaseQuickAdapter<idiommodel, BaseViewHolder> {
    private final Set<Integer> solved = new HashSet<>();

    public IdiomAdapter() {
        super(R.layout.item_idiom);
    }

    @Override
    protected void convert(BaseViewHolder holder, idiommodel item) {
        holder.setText(R.id.tv_clue, item.explanation);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs after convert set the clue, so answer text and colour are redone on each bind.
        super.onBindViewHolder(holder, position);
        idiommodel item = getItem(position);
        boolean done = solved.contains(position);
        // The regex dot matches each character, so an unsolved four-character title becomes four ？
        // marks.
        holder.setText(R.id.tv_answer, done ? item.title : item.title.replaceAll(".", "？"));
        holder.setTextColor(R.id.tv_answer, done ? Color.parseColor("#2E7D32") : Color.GRAY);
    }

    public void markSolved(int position) {
        // Adding a position twice changes nothing; only that row is redrawn.
        solved.add(position);
        notifyItemChanged(position);
    }
}
