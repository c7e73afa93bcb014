package com.belvetro.text.ad;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the screens that show ads around taps. It shows getLayoutId, binds the annotated
 * views, then runs initViews and initData. A tap asks for an ad through showInterstitialAd,
 * requestNext or showAd and leaves its pending action to onWindowReady or onLayoutReady, which
 * run once the ad path ends. The ad SDK stand-in has no ad to give, so they run at once.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Splash timing and first-launch marker of the launch sequence; the launcher resets them. */
    public static long splashStartTime;
    public static long splashEndTime;
    public static boolean firstLaunch = true;
    /** Pause between ads, written by the launcher from the remote config. */
    public static long adDelayMillis;

    protected Context mContext;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    /** Whether this screen shows ads at all. */
    protected boolean shouldShowAd() {
        return AppConfig.isAdAllowed();
    }

    /** Whether the status bar stays above the screen; false shows it full screen. */
    protected boolean shouldShowTopBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (!shouldShowTopBar()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /** Back from the screen's own back button; subclasses step back inside the screen. */
    protected void handleBack() {
        dismissLoading();
    }

    /** Banner and feed containers; they stay empty while no ad is given. */
    protected void loadAds(FrameLayout container1, FrameLayout container2) {
    }

    protected void showInterstitialAd() {
        onWindowReady();
    }

    protected void requestNext() {
        showInterstitialAd();
    }

    protected void showAd() {
        onLayoutReady();
    }

    /** Runs once the ad of showInterstitialAd or requestNext is over. */
    protected void onWindowReady() {
    }

    /** Runs once the ad of showAd is over. */
    protected void onLayoutReady() {
    }

    protected void showLoading(String message) {
        dismissLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showTip(View view, String message) {
        tipDialog = tip(this, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    protected void showSuccessTip(View view, String message) {
        tipDialog = tip(this, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        // A tip shown just before finish goes with the screen.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Shows a short tip over the screen and takes it down after 1.5 s. */
    static QMUITipDialog tip(Context context, int iconType, String message) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().isAttachedToWindow()) {
                dialog.dismiss();
            }
        }, 1500);
        return dialog;
    }
}
