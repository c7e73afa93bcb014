package com.belvetro.text.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.belvetro.text.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * A plain screen with a banner and an ad container; both stay empty while no ad is given.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAd(FrameLayout bannerView, FrameLayout adContainer) {
    }

    protected void showErrorTip(View view, String message) {
        com.belvetro.text.ad.BaseActivity.tip(this, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }
}
