/*
 * Lists practice characters in a six-column grid and opens PracticeWritingActivity for the tapped
 * one after an ad. The title extra picks which slice of PinyinData's common characters is shown. A
 * tap stores the position in selectedPosition and calls showAd. When the activity resumes with a
 * stored position, it posts the launch with that position and the title, then clears the position.
 */
package com.belvetro.text.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvetro.text.ViewIds;
import com.belvetro.text.ad.AdBaseActivity;
import com.belvetro.text.pinyin.PinyinData;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * 写汉字
 */
public final class WriteChineseListActivity extends AdBaseActivity {

    /**
     * Maps each view id to its view for findViewCached; the map is created on first use.
     */
    private HashMap viewCache;
    private String title;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * -1 means no launch is pending, so onResumed opens nothing on an ordinary resume.
     */
    private int selectedPosition = -1;
    private List<String> wordList = new ArrayList<>();

    public static final Companion Companion = new Companion(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_chinese_list;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("paramsTitle");
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar))
                .addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle(title);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rv_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_list");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        // Only a title that passes both the hash check and equals "写汉字(1)" gets the first 100
        // characters. Any other title, including null, gets index 100 to the end. Both ranges are
        // subList views and need at least 100 entries.
        wordList = title != null && title.hashCode() == 1561645913 && title.equals("写汉字(1)") ?
                PinyinData.getCommonCharacters().subList(0, 100) : PinyinData.getCommonCharacters().subList(100, PinyinData.getCommonCharacters().size());
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_write_chinese, TypeIntrinsics.asMutableList(wordList)) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                holder.setText(R.id.item_tv_name, item);
            }
        };
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                Intrinsics.checkNotNullParameter(quickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The position counts within the shown slice, not the full list: tapping the third
                // cell of the second list stores 2, although that character is at index 102
                // overall.
                selectedPosition = position;
                // The practice screen is not opened here; the launch waits for onResumed, which
                // runs once this activity is back in front.
                WriteChineseListActivity.this.showAd();
            }
        });
        RecyclerView listView = (RecyclerView) findViewCached(ViewIds.rv_list);
        Intrinsics.checkNotNullExpressionValue(listView, "rv_list");
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (selectedPosition == -1) {
            return;
        }
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // Posting defers the launch until the top bar's message queue runs it. The
                // position is cleared afterwards so later resumes do not open the screen again.
                AnkoInternals.internalStartActivity(WriteChineseListActivity.this, PracticeWritingActivity.class, new Pair[]{TuplesKt.to("position", selectedPosition), TuplesKt.to("title", title)});
                selectedPosition = -1;
            }
        });
    }

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null lookup is stored as well, but get returns null for it, so a missing id is looked
        // up again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * These static accessors read or change private state of the given instance for outside
     * callers.
     */
    public static final int getSelectedPosition(WriteChineseListActivity activity) {
        return activity.selectedPosition;
    }

    public static final String getTitle(WriteChineseListActivity activity) {
        return activity.title;
    }

    public static final void onItemSelected(WriteChineseListActivity activity) {
        activity.showAd();
    }

    public static final void setSelectedPosition(WriteChineseListActivity activity, int position) {
        activity.selectedPosition = position;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // A null context is ignored without error, while a null title throws before this check
            // is reached.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, WriteChineseListActivity.class, new Pair[]{TuplesKt.to("paramsTitle", title)});
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
