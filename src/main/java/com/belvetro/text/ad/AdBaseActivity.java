package com.belvetro.text.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of screens that show an ad on a tap and take up the pending action in onResumed, which
 * also runs on every resume. The ad SDK stand-in has no ad to give, so showAd runs onResumed at
 * once. A swipe to the right from the left edge closes the screen unless isSwipeEnabled is false.
 */
public abstract class AdBaseActivity extends AppCompatActivity {
    protected Context context;
    private GestureDetector swipeDetector;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        final float edge = 24 * getResources().getDisplayMetrics().density;
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down != null && down.getX() < edge && up.getX() - down.getX() > 4 * edge
                        && Math.abs(velocityX) > Math.abs(velocityY)) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeEnabled() && swipeDetector != null && swipeDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumed();
    }

    protected void showAd() {
        onResumed();
    }

    protected void onResumed() {
    }

    protected void showTip(String message) {
        BaseActivity.tip(this, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }
}
