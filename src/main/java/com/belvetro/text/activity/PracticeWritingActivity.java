/*
 * Shows a character-writing practice screen. A horizontal strip lists common characters chosen by
 * the launching title, a ChineseCharacterView animates the selected character's strokes from
 * StrokeDataRepository, and a PaintView lets the user trace it with undo, redo and an eraser.
 * Tapping a different character only records clickPosition and calls showAd; onLayoutReady later
 * applies that pending choice and redraws. Views are looked up through findViewCached, which keeps
 * each one after its first lookup.
 */
package com.belvetro.text.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvetro.text.ViewIds;
import com.belvetro.text.ad.BaseActivity;
import com.belvetro.text.adapter.BaseCharacterAdapter;
import com.belvetro.text.pinyin.PinyinData;
import com.belvetro.text.pinyin.StrokeDataRepository;
import com.belvetro.text.entity.FontStrokeDataBean;
import com.belvetro.text.view.ChineseCharacterView;
import com.belvetro.text.view.sign.PaintView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

public final class PracticeWritingActivity extends BaseActivity implements View.OnClickListener {

    private BaseCharacterAdapter<String, BaseViewHolder> adapter;
    /**
     * Index of a tapped character waiting to be applied; -1 means nothing is pending.
     */
    private int clickPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_writing;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findViewCached(ViewIds.qtb_topBar)).setTitle("写汉字");
        ((QMUITopBarLayout) findViewCached(ViewIds.qtb_topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PracticeWritingActivity.this.finish();
            }
        });
        // Defaults to 0 and must lie inside the chosen list, because listData.get(itemPosition)
        // below uses it directly.
        int itemPosition = getIntent().getIntExtra("position", 0);
        String title = getIntent().getStringExtra("title");
        List<String> listData;
        // With no title, the list is every common character from index 100 on. Only the exact
        // title "写汉字(1)" selects the first 100; any other title, even one reaching that case,
        // falls through to default and gets the rest.
        if (title == null) {
            listData = PinyinData.getCommonCharacters().subList(100, PinyinData.getCommonCharacters().size());
        } else {
            switch (title.hashCode()) {
                case 1561645913:
                    if (title.equals("写汉字(1)")) {
                        listData = PinyinData.getCommonCharacters().subList(0, 100);
                        break;
                    }
                default:
                    listData = PinyinData.getCommonCharacters().subList(100, PinyinData.getCommonCharacters().size());
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rv_data);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_data");
        recyclerView.setLayoutManager(new LinearLayoutManager(PracticeWritingActivity.this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PracticeCharacterAdapter(listData, R.layout.item_write_chinese1, listData);
        // Marks and scrolls to the starting character, so the strip opens on the same item the
        // canvas draws.
        adapter.updateCheckPosition(itemPosition);
        RecyclerView rv_data = (RecyclerView) findViewCached(ViewIds.rv_data);
        Intrinsics.checkNotNullExpressionValue(rv_data, "rv_data");
        rv_data.setAdapter(adapter);
        rv_data.scrollToPosition(itemPosition);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // A tap on the already checked item does nothing more; any other tap waits for
                // onLayoutReady rather than switching at once.
                PracticeWritingActivity.this.clickPosition = position;
                if (adapter.getBaseCheckPosition() != position) {
                    showAd();
                }
            }
        });
        PaintView paintView = (PaintView) findViewCached(ViewIds.qpv_paint);
        // After each stroke change, undo and redo follow the canvas history; both start disabled
        // below because nothing has been drawn.
        paintView.setStepCallback(new PaintView.PaintStepListener() {
            @Override
            public final void onStepChanged() {
                QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_undo);
                Intrinsics.checkNotNullExpressionValue(qib_undo, "qib_undo");
                qib_undo.setEnabled(((PaintView) findViewCached(ViewIds.qpv_paint)).canUndo());
                QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_redo);
                Intrinsics.checkNotNullExpressionValue(qib_redo, "qib_redo");
                qib_redo.setEnabled(((PaintView) findViewCached(ViewIds.qpv_paint)).canRedo());
            }
        });
        QMUIAlphaImageButton qib_undo = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_undo);
        Intrinsics.checkNotNullExpressionValue(qib_undo, "qib_undo");
        qib_undo.setEnabled(false);
        QMUIAlphaImageButton qib_redo = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_redo);
        Intrinsics.checkNotNullExpressionValue(qib_redo, "qib_redo");
        qib_redo.setEnabled(false);
        String item = listData.get(itemPosition);
        Intrinsics.checkNotNullExpressionValue(item, "listData[itemPosition]");
        drawCharacter(item);
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_next)).setOnClickListener(this);
        qib_redo.setOnClickListener(this);
        qib_undo.setOnClickListener(this);
        ((QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser)).setOnClickListener(this);
    }

    @Override
    protected boolean shouldShowTopBar() {
        return false;
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // With no pending tap there is nothing to apply.
        if (clickPosition == -1) return;
        ((QMUITopBarLayout) findViewCached(ViewIds.qtb_topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // The canvas is redrawn only when updateCheckPosition returns true; clickPosition
                // is cleared either way, so a tap is never applied twice.
                if (adapter.updateCheckPosition(clickPosition)) {
                    String item = adapter.getItem(clickPosition);
                    Intrinsics.checkNotNullExpressionValue(item, "mAdapter.getItem(mClickPosition)");
                    drawCharacter(item);
                }
                clickPosition = -1;
            }
        });
    }


    /**
     * Loads stroke outlines and medians for one character and starts its animation. A character
     * without stroke data gets a short toast naming it, and the view keeps what it showed before.
     */
    private void drawCharacter(String item) {
        FontStrokeDataBean data = StrokeDataRepository.getInstance().getStrokeData(item);
        if (data != null) {
            ChineseCharacterView qcv_character = (ChineseCharacterView) findViewCached(ViewIds.qcv_character);
            qcv_character.setStrokes(data.getStrokes());
            qcv_character.setMedians(data.getMedians());
            qcv_character.setAnimate(true);
        } else {
            String message = String.format("很抱歉，%s暂时还不会写", item);
            Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
            Toast toast = Toast.makeText(PracticeWritingActivity.this, message, Toast.LENGTH_SHORT);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        }
    }

    @Override
    public void onClick(View v) {
        // Next redraws the character at the checked position, restarting its animation; the other
        // branches act on the canvas.
        if (Intrinsics.areEqual(v, findViewCached(ViewIds.qib_next))) {
            String item = adapter.getItem(adapter.getBaseCheckPosition());
            Intrinsics.checkNotNullExpressionValue(item, "mAdapter.getItem(mAdapter.baseCheckPosition)");
            drawCharacter(item);
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.qib_redo))) {
            ((PaintView) findViewCached(ViewIds.qpv_paint)).redo();
            // Undo and redo both return to the normal pen: the eraser is deselected, greyed with
            // #D8D8D8 and pen type reset to 0.
            ImageButton qib_eraser = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser);
            Intrinsics.checkNotNullExpressionValue(qib_eraser, "qib_eraser");
            qib_eraser.setSelected(false);
            qib_eraser.setColorFilter(Color.parseColor("#D8D8D8"));
            ((PaintView) findViewCached(ViewIds.qpv_paint)).setPenType(0);
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.qib_undo))) {
            ((PaintView) findViewCached(ViewIds.qpv_paint)).undo();
            ImageButton qib_eraser = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser);
            Intrinsics.checkNotNullExpressionValue(qib_eraser, "qib_eraser");
            qib_eraser.setSelected(false);
            qib_eraser.setColorFilter(Color.parseColor("#D8D8D8"));
            ((PaintView) findViewCached(ViewIds.qpv_paint)).setPenType(0);
        } else if (Intrinsics.areEqual(v, findViewCached(ViewIds.qib_eraser))) {
            // Toggles the eraser. Selected clears the grey filter and uses pen type 1; deselected
            // restores the grey and pen type 0.
            ImageButton qib_eraser = (QMUIAlphaImageButton) findViewCached(ViewIds.qib_eraser);
            Intrinsics.checkNotNullExpressionValue(qib_eraser, "qib_eraser");
            qib_eraser.setSelected(!qib_eraser.isSelected());
            if (qib_eraser.isSelected()) {
                qib_eraser.setColorFilter(Color.TRANSPARENT);
                ((PaintView) findViewCached(ViewIds.qpv_paint)).setPenType(1);
            } else {
                qib_eraser.setColorFilter(Color.parseColor("#D8D8D8"));
                ((PaintView) findViewCached(ViewIds.qpv_paint)).setPenType(0);
            }
        }
    }

    /**
     * Created on first use by findViewCached; keys are view ids.
     */
    private HashMap viewCache;

    /**
     * A lookup that finds nothing stores null, and since a null from get triggers findViewById
     * again, missing views are looked up on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
