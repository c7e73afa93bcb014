/*
 * Looks up a Chinese character as the user types. Each change that leaves the input non-empty
 * queries DatabaseManager.getDictionaryByWord on a new thread. If anything matches, the first
 * result is shown on the UI thread through showModel. showModelDetails fills tv_dictionary1 with
 * the word and tv_dictionary2 with labelled pinyin, stroke, traditional-form, optional radical and
 * explanation lines; given null, it clears both. Views come from findViewCached, and initView also
 * passes the banner and ad containers to showAd.
 */
package com.belvetro.text.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvetro.text.ViewIds;
import com.belvetro.text.ad.AdActivity;
import com.belvetro.text.entity.DictionaryModel;
import com.belvetro.text.pinyin.DatabaseManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

public final class DictionaryActivity extends AdActivity {
    private HashMap viewCache;

    /**
     * Static bridge that lets the anonymous listeners reach the private showModelDetails.
     */
    public static final void showModel(DictionaryActivity activity, DictionaryModel model) {
        activity.showModelDetails(model);
    }

    private final void showModelDetails(DictionaryModel model) {
        // Null is the cleared state, used when the input becomes empty.
        if (model == null) {
            TextView textView = (TextView)this.findViewCached(ViewIds.tv_dictionary1);
            textView.setText("");
            textView = (TextView)this.findViewCached(ViewIds.tv_dictionary2);
            textView.setText("");
        } else {
            TextView textView = (TextView)this.findViewCached(ViewIds.tv_dictionary1);
            textView.setText(model.getWord());
            textView = (TextView)this.findViewCached(ViewIds.tv_dictionary2);
            // setText resets the second view before the appends, so each lookup replaces the
            // previous entry instead of adding to it.
            textView.setText("拼音：");
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append(model.getPinyin());
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("\n");
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("笔画：");
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append(model.getStrokes());
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("\n");
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("繁体：");
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append(model.getOldword());
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("\n");
            // The radical line is skipped when the value is null or empty, since TextUtils.isEmpty
            // covers both.
            if (!TextUtils.isEmpty(model.getRadicals())) {
                ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("部首：");
                ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append(model.getRadicals());
                ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("\n");
            }

            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append("\n");
            ((TextView)this.findViewCached(ViewIds.tv_dictionary2)).append(model.getExplanation());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle("查汉字");
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DictionaryActivity.this.finish();
            }
        });
        ((EditText) this.findViewCached(ViewIds.et_dictionary)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditText input = (EditText)DictionaryActivity.this.findViewCached(ViewIds.et_dictionary);
                // Only an empty field clears the display; non-empty text goes to the lookup
                // thread.
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    // Look the word up off the UI thread, then show the first match.
                    (new Thread(new Runnable() {
                        @Override
                        public final void run() {
                            EditText queryInput = (EditText)DictionaryActivity.this.findViewCached(ViewIds.et_dictionary);
                            // The query rereads the field, so it uses the text present when the
                            // thread runs, which may be later than this change.
                            final List<DictionaryModel> results = DatabaseManager.getDictionaryByWord(queryInput.getText().toString());
                            // With no match nothing is posted, so the previous entry stays on
                            // screen.
                            if (results.size() > 0) {
                                // runOnUiThread is needed because the views may only be changed on
                                // the UI thread.
                                DictionaryActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // A field cleared meanwhile keeps its cleared display.
                                        if (!TextUtils.isEmpty(queryInput.getText().toString())) {
                                            DictionaryActivity.showModel(DictionaryActivity.this, results.get(0));
                                        }
                                    }
                                });
                            }

                        }
                    })).start();
                } else {
                    DictionaryActivity.showModel(DictionaryActivity.this, null);
                }

            }
        });
        this.showAd((FrameLayout)this.findViewCached(ViewIds.bannerView), (FrameLayout)this.findViewCached(ViewIds.adContainer));
    }

    /**
     * Same memo pattern as elsewhere: one findViewById per id, with the cache created on the first
     * call; ids whose lookup gave null are looked up again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
