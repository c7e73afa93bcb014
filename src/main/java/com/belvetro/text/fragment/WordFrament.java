/*
 * Shows six buttons and turns a tap into a pending index that is opened later. Each button stores
 * its own index from 0 to 5 and calls notifySelection. When onFirstShow runs, it posts a task that
 * maps the index to one of four screens, two of them opened with one of two title strings each,
 * and then clears the index. Views come from a lazy id cache that is emptied when the view is
 * destroyed.
 */
package com.belvetro.text.fragment;

import android.view.View;
import android.widget.FrameLayout;


import com.belvetro.text.ViewIds;
import com.belvetro.text.activity.DictionaryActivity;
import com.belvetro.text.activity.LearnChineseActivity;
import com.belvetro.text.activity.PinyinActivity;
import com.belvetro.text.activity.WriteChineseListActivity;
import com.belvetro.text.ad.AdFragment;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;

import java.util.HashMap;

import zhaoyizhao.zxs.dabao.R;

public final class WordFrament extends AdFragment {
    /**
     * -1 means nothing is pending; any other value stored is 0 to 5 and matches one case in
     * onFirstShow.
     */
    private int position = -1;

    /**
     * Raw map from boxed view id to view, created on first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    // Looks up a view of this fragment by id and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // No root view yet or any more: nothing is cached, so the next call searches again.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result is stored too, and it is looked up again on the next call because get
            // returns null.
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word;
    }

    @Override
    protected void initViews() {
        // 子选择1
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Button1 stores 0, which opens LearnChineseActivity; each button below stores the
                // next index, up to button6 storing 5.
                position = 0;
                notifySelection();
            }
        });
        // 子选择2
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 1;
                notifySelection();
            }
        });
        // 子选择3
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 2;
                notifySelection();
            }
        });
        // 子选择4
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 3;
                notifySelection();
            }
        });
        // 子选择5
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 4;
                notifySelection();
            }
        });
        // 子选择6
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                position = 5;
                notifySelection();
            }
        });
        // Each cast above throws NullPointerException if its id is missing, so the ad container is
        // reached only when all six buttons exist.
        this.loadFeedAd((FrameLayout) this.findCachedView(ViewIds.adContainer));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super, so a recreated view is searched afresh and no stale views come
        // back.
        this.clearViewCache();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Opens the screen for the pending selection, then resets it
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.button1)).post(new Runnable() {
            @Override
            public final void run() {
                // post runs this on the main thread after onFirstShow returns; with -1 the switch
                // is skipped and nothing starts.
                if (position != -1) {
                    switch (position) {
                        case 0:
                            // Cases 0 and 1 pass an empty Pair array together with the activity
                            // class. Cases 2 to 5 give each target screen one of two fixed strings
                            // instead.
                            // requireActivity throws IllegalStateException if the fragment is
                            // detached when the posted task runs.
                            AnkoInternals.internalStartActivity(requireActivity(), LearnChineseActivity.class, new Pair[0]);
                            break;
                        case 1:
                            AnkoInternals.internalStartActivity(requireActivity(), DictionaryActivity.class, new Pair[0]);
                            break;
                        case 2:
                            // Cases 2 to 5 pass the inherited activity field instead of calling
                            // requireActivity, so the detached-fragment check does not apply to
                            // them.
                            PinyinActivity.PinyinLauncher.start(activity, "汉字认读(1)");
                            break;
                        case 3:
                            PinyinActivity.PinyinLauncher.start(activity, "汉字认读(2)");
                            break;
                        case 4:
                            WriteChineseListActivity.Companion.start(activity, "写汉字(1)");
                            break;
                        case 5:
                            // For example, tapping button6 stores 5, so WriteChineseListActivity
                            // starts with the second of its two title strings.
                            WriteChineseListActivity.Companion.start(activity, "写汉字(2)");
                    }
                }

                // Cleared after any case, so a later show without a new tap opens nothing.
                position = -1;
            }
        });
    }
}
