/*
 * Shows a two-column grid of words and opens WordPickActivity for the word last clicked. A click
 * records the row index and word and calls notifySelection; onFirstShow posts launchPickedWord,
 * which starts the activity and clears the word. The fragment is an EventBus subscriber from init
 * until onDestroyView, and each RefreshEvent rebinds the grid.
 */
package com.belvetro.text.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvetro.text.activity.WordPickActivity;
import com.belvetro.text.ad.AdFragment;
import com.belvetro.text.adapter.WordPickAdapter;
import com.belvetro.text.decoration.GridSpacingItemDecoration;
import com.belvetro.text.entity.RefreshEvent;
import com.belvetro.text.entity.WordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhaoyizhao.zxs.dabao.R;

public class WordPickFragment extends AdFragment {

    /**
     * Filled by WordPickFragment_ViewBinding, so these fields cannot be private.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    /**
     * Only selectedWord decides whether a launch happens; selectedPosition keeps its last value
     * and is passed along with the word.
     */
    private int selectedPosition;
    private WordModel selectedWord;
    private WordPickAdapter adapter;

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedPosition = position;
        selectedWord = adapter.getItem(position);
        notifySelection();

    }

    private void launchPickedWord() {
        if (selectedWord != null) {
            WordPickActivity.start(context, selectedWord, selectedPosition);
        }
        // Cleared even when nothing launched, so a later show without a new click opens nothing.
        selectedWord = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_word;
    }

    @Override
    protected void init() {
        this.loadFeedAd(fl_feed);
        adapter = new WordPickAdapter(WordModel.getWord());
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // The 2 matches the span count of the layout manager; both sizes are given in dp and
        // converted to pixels for this screen.
        rv.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 15)));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
        // Must be balanced by the unregister in onDestroyView, since EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    /**
     * WordPickActivity posts this from its click handler, on the main thread, when a level is
     * solved for the first time; the grid rebinds so that level shows as solved.
     */
    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, events no longer reach the adapter of the destroyed grid.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFirstShow() {
        // post defers the launch on the main thread until after onFirstShow returns.
        fl_feed.post(() -> launchPickedWord());
    }
}
