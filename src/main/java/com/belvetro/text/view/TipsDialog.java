/*
 * Shows the outcome of an answer. showResult switches between a correct layout, with a
 * ChineseModel's pinyin and characters and a next button, and a wrong layout with a tip and a
 * retry button. Either button calls the optional TipsListener and then dismisses the dialog. The
 * views are bound in onCreate, so showResult works only after the dialog has been shown once.
 */
package com.belvetro.text.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvetro.text.entity.ChineseModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import zhaoyizhao.zxs.dabao.R;

public class TipsDialog extends Dialog implements View.OnClickListener {
    TipsListener listener;
    private QMUIAlphaImageButton retryButton;
    private QMUIAlphaImageButton nextButton;
    private TextView pinyinView;
    private TextView chineseView;
    private TextView tipsView;
    private TextView titleView;
    private LinearLayout resultLayout;

    public TipsDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * When isRight is false the model is not read, and the previous pinyin and text stay in the
     * hidden views. When it is true, chinese must be non-null.
     */
    public void showResult(ChineseModel chinese, boolean isRight) {
        if (isRight) {
            titleView.setText("回答正确");
            titleView.setBackgroundResource(R.drawable.shape_right);
            nextButton.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);

            pinyinView.setText(chinese.getPinyin());
            chineseView.setText(chinese.getChinese());
        } else {
            titleView.setText("回答错误");
            titleView.setBackgroundResource(R.drawable.shape_wrong);
            retryButton.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
        }

    }

    public void setListener(TipsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // ib_btn is the retry button and ib_btn2 the next button, as bound in onCreate. Clicks
        // from any other view fall through and leave the dialog open.
        switch (v.getId()) {
            case R.id.ib_btn:
                if (listener != null) {
                    listener.onRetry();
                }
                dismiss();
                break;
            case R.id.ib_btn2:
                if (listener != null) {
                    listener.onNext();
                }
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is set after setContentView so the dialog fills the screen width instead of
        // wrapping its content; the height keeps the window's current value.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        titleView = findViewById(R.id.tv_title);
        tipsView = findViewById(R.id.tv_tips);
        retryButton = findViewById(R.id.ib_btn);
        nextButton = findViewById(R.id.ib_btn2);
        pinyinView = findViewById(R.id.tv_pinyin);
        chineseView = findViewById(R.id.tv_text);
        resultLayout = findViewById(R.id.ll_center);

        nextButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

    }

    public interface TipsListener {
        void onRetry();

        void onNext();
    }
}
