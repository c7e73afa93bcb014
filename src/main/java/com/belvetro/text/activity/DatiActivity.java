/*
 * Runs a riddle quiz. initView takes the int "type" extra, copies a fixed hundred-item slice of
 * the question bank from DatabaseManager into questions, and shows the question at currentIndex.
 * The check button reveals that question's answer and marks its row with state 1 through LitePal.
 * Next and previous move currentIndex within the list and call showQuestion again. Views are
 * looked up through findViewCached, and the Companion starts the activity with the "type" extra.
 */
package com.belvetro.text.activity;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvetro.text.ViewIds;
import com.belvetro.text.ad.AdActivity;
import com.belvetro.text.base.BaseActivity;
import com.belvetro.text.entity.timudetail;
import com.belvetro.text.pinyin.DatabaseManager;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import zhaoyizhao.zxs.dabao.R;

public final class DatiActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Filled once in initView; the next and previous buttons keep currentIndex between 0 and its
     * last index.
     */
    private final List<timudetail> questions = new ArrayList<>();
    private int currentIndex;
    /**
     * Set only when the answer is revealed; its id picks the row that gets updated.
     */
    private timudetail currentModel;
    private HashMap viewCache;

    /**
     * These static accessors expose private state by instance; of them, the shown listeners call
     * only refreshQuestion.
     */
    public static final BaseActivity getBaseActivity(DatiActivity activity) {
        return activity.mActivity;
    }

    public static final int getCurrentIndex(DatiActivity activity) {
        return activity.currentIndex;
    }

    public static final List getQuestions(DatiActivity activity) {
        return activity.questions;
    }

    public static final timudetail getCurrentModel(DatiActivity activity) {
        return activity.currentModel;
    }

    public static final void setCurrentIndex(DatiActivity activity, int index) {
        activity.currentIndex = index;
    }

    public static final void setCurrentModel(DatiActivity activity, timudetail model) {
        activity.currentModel = model;
    }

    public static final void refreshQuestion(DatiActivity activity) {
        activity.showQuestion();
    }

    private final void showQuestion() {
        // Each call resets the screen to the unanswered state: check button visible, answer
        // hidden, text set to the current question. questions must be non-empty, since
        // get(currentIndex) throws on an empty list.
        QMUIAlphaImageButton checkButton = (QMUIAlphaImageButton) this.findViewCached(ViewIds.btnCheck);
        checkButton.setVisibility(View.VISIBLE);
        TextView textView = (TextView) this.findViewCached(ViewIds.tvAnswer);
        textView.setVisibility(View.GONE);
        textView = (TextView) this.findViewCached(ViewIds.tvContent);
        textView.setText(this.questions.get(this.currentIndex).content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, the first level.
        int type = this.getIntent().getIntExtra("type", 0);
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).setTitle("脑筋急转弯");
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DatiActivity.this.finish();
            }
        });
        List models = DatabaseManager.getTimudetails();
        // Each level uses a fixed slice of the question bank.
        switch(type) {
            // Each slice holds 100 items; for example, type 1 takes indexes 500 to 599. subList
            // throws IndexOutOfBoundsException if the bank has fewer rows than a slice's end, and
            // a type outside 0 to 7 adds nothing.
            case 0:
                this.questions.addAll(models.subList(200, 300));
                break;
            case 1:
                this.questions.addAll(models.subList(500, 600));
                break;
            case 2:
                this.questions.addAll(models.subList(700, 800));
                break;
            case 3:
                this.questions.addAll(models.subList(800, 900));
                break;
            case 4:
                this.questions.addAll(models.subList(900, 1000));
                break;
            case 5:
                this.questions.addAll(models.subList(1000, 1100));
                break;
            case 6:
                this.questions.addAll(models.subList(1100, 1200));
                break;
            case 7:
                this.questions.addAll(models.subList(1200, 1300));
        }

        this.showQuestion();
        // One ContentValues is shared by every click; it only ever holds state=1, so each reuse
        // writes the same change.
        final ContentValues values = new ContentValues();
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.btnCheck)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TextView answerView = (TextView) DatiActivity.this.findViewCached(ViewIds.tvAnswer);
                answerView.setVisibility(View.VISIBLE);
                QMUIAlphaImageButton checkButton = (QMUIAlphaImageButton) DatiActivity.this.findViewCached(ViewIds.btnCheck);
                checkButton.setVisibility(View.GONE);
                // currentModel is refreshed from questions at click time, so the update targets
                // the question on screen.
                DatiActivity.this.currentModel = DatiActivity.this.questions.get(DatiActivity.this.currentIndex);
                TextView answerText = (TextView) DatiActivity.this.findViewCached(ViewIds.tvAnswer);
                answerText.setText(DatiActivity.this.currentModel.answer);
                values.put("state", 1);
                // LitePal.update writes values to the timudetail row with the given id, recording
                // this question as answered.
                LitePal.update(timudetail.class, values, DatiActivity.this.currentModel.id);
            }
        });
        ((QMUIAlphaTextView) this.findViewCached(ViewIds.tvNext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With 100 questions the last index is 99, so at 99 the toast appears and the
                // index stays put.
                if (DatiActivity.this.currentIndex >= DatiActivity.this.questions.size() - 1) {
                    Toast.makeText(DatiActivity.this.mActivity, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                } else {
                    ++DatiActivity.this.currentIndex;
                    DatiActivity.refreshQuestion(DatiActivity.this);
                }

            }
        });
        ((QMUIAlphaTextView) this.findViewCached(ViewIds.tvPrevious)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // At index 0 there is no previous question, so the toast shows and nothing moves.
                if (DatiActivity.this.currentIndex <= 0) {
                    Toast.makeText(DatiActivity.this.mActivity, "当前是第一题", Toast.LENGTH_SHORT).show();
                } else {
                    --DatiActivity.this.currentIndex;
                    DatiActivity.refreshQuestion(DatiActivity.this);
                }

            }
        });
    }

    /**
     * Memoises findViewById per id in viewCache, which is created on first use. A null lookup is
     * stored too, but because the cache test checks for null, that id is looked up again on the
     * next call.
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

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context does nothing; otherwise the activity starts with type under the "type"
         * key that initView reads.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, DatiActivity.class, new Pair[]{TuplesKt.to("type", type)});
            }

        }
    }
}
