/*
 * Runs the launch sequence. It fetches a remote config, writes ad switches and delays into the
 * static AppConfig and BaseActivity fields, then after a short pause starts analytics and the ad
 * SDK. From there it either shows a full-screen splash ad or goes straight to MainActivity.
 * initData picks one of two fetchers; both share retryCount and both end in goToNextStep, then
 * initAdSdk, and every success, failure and close path ends in navigateToMain.
 */
package com.belvetro.text.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belvetro.text.MainActivity;
import com.belvetro.text.ad.AdManager;
import com.belvetro.text.ad.AppConfig;
import com.belvetro.text.ad.BaseActivity;
import com.belvetro.text.ad.ScreenUtils;
import com.belvetro.text.base.BaseAppActivity;
import com.belvetro.text.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import zhaoyizhao.zxs.dabao.R;

public class LauncherActivity extends BaseAppActivity {
    /**
     * Set by LauncherActivity_ViewBinding; made visible and filled only when a splash ad arrives,
     * and emptied by navigateToMain.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Shared by both fetchers. Starting at 1, the first failure retries and sets 2, the second
     * retries and sets 3, and the third sees 3 > 2 and moves on, so a fetch runs at most three
     * times.
     */
    private int retryCount = 1;
    /**
     * Clearing the container before finish detaches any splash view still shown in it.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Key-based fetch, chosen by initData when an app key and splash code id are set; its result
     * only touches ad flags and delays.
     */
    private void fetchAdConfigByKey() {
        RxHttpFormParam param = RxHttp.postForm("api/queryConfigByKey");
        param.add("key", AppConfig.getAppKey());
        param.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable th) {
                // Once retries run out, the launch continues with whatever AppConfig already
                // holds, so a failing network does not stall startup.
                if (retryCount > 2) {
                    goToNextStep();
                } else {
                    retryCount++;
                    fetchAdConfigByKey();
                }
            }

            @Override
            public void onNext(AdConfigModel model) {
                Log.i("广告TAG", "http--" + model.toString());
                // A code other than 200, or a missing map, only sets adClosed from closeAd and
                // leaves every other setting as it was.
                if (model.getCode() == 200) {
                    Map<String, String> config = model.getObj();
                    if (config != null) {
                        // Closes ads when status is "0" and the entry under this build's channel
                        // string equals "5.4", ignoring case; neither this check nor the closeAd
                        // check below can reopen ads.
                        if ("0".equals(config.get("status")) && "5.4".equalsIgnoreCase(config.get(LauncherActivity.this.getString(R.string.channel))))
                            AppConfig.adClosed = true;
                        if (model.getCloseAd() == 1) {
                            AppConfig.adClosed = true;
                        }
                        // The vacation value is the default mode, and an adMode entry of "1" to
                        // "5" overrides it. For example, vacation 2 with adMode "4" gives 4, while
                        // adMode "9" or no entry keeps 2.
                        AppConfig.adMode = model.getVacation();
                        String adMode = config.get("adMode");
                        if ("1".equals(adMode)) {
                            AppConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AppConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AppConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AppConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AppConfig.adMode = 5;
                        }
                        // adDelay is scaled by 60 * 1000, so "3" gives 180000; an empty or
                        // non-numeric value keeps the previous adDelayMillis.
                        String adDelay = config.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                BaseActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The splash is skipped only when ads are allowed and either zol is
                        // non-empty or the mode is 3; every other case turns it on.
                        if ((!TextUtils.isEmpty(config.get("zol")) || AppConfig.adMode == 3) && AppConfig.isAdAllowed()) {
                            AppConfig.showSplash = false;
                        } else {
                            AppConfig.showSplash = true;
                        }
                    } else {
                        AppConfig.adClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.adClosed = model.getCloseAd() == 1;
                }
                goToNextStep();
            }
        });
    }

    private void initUmengAnalytics() {
        // Umeng is started with the trimmed app key and this build's channel string.
        UMConfigure.init(this, AppConfig.appKey.trim(), getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads closed it goes straight to MainActivity. Otherwise analytics start first, and the
     * SDK init result decides between the splash and the main screen.
     */
    private void initAdSdk() {
        if (!AppConfig.adClosed) {
            initUmengAnalytics();
            Log.i("广告TAG", "开始初始化");
            AdManager.init(new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // runOnUiThread keeps startActivity and the view changes on the main thread,
                    // whatever thread delivers this callback.
                    if (AppConfig.showSplash) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                navigateToMain();
                            }
                        });
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // Because adClosed is static, a failed init counts as closed ads for the rest
                    // of the process.
                    AppConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navigateToMain();
                        }
                    });
                }
            });
        } else {
            navigateToMain();
        }
    }
    /**
     * Requests a splash sized to the full screen, in dp for the express size and in pixels for the
     * image size. Nothing is requested unless the SDK reports ready.
     */
    private void loadSplashAd() {
        if (!AdManager.isSdkReady()) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = ScreenUtils.getScreenWidthPx(this);
        int screenHeight = ScreenUtils.getScreenHeightPx(this);
        float expressW = ScreenUtils.getScreenWidthDp(this);
        float expressH = ScreenUtils.getScreenHeightDp(this, screenHeight);

        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(AppConfig.getSplashCodeId().trim());
        builder.setExpressViewAcceptedSize(expressW, expressH);
        builder.setImageAcceptedSize(screenWidth, screenHeight);
        builder.setAdLoadType(TTAdLoadType.LOAD);
        AdSlot adSlot = builder.build();
        // Both error callbacks and the close callback of the shown ad lead to navigateToMain, so the
        // launcher is left whether the ad fails or is dismissed.
        AdManager.getAdSdk().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                navigateToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        Log.d("广告TAG", "开屏广告展示成功--");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    // Any close, whatever its close type, ends the splash and opens MainActivity.
                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        navigateToMain();
                    }
                });
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                Log.d("广告TAG", "开屏广告加载失败--" + adError.getCode() + "--" + adError.getMsg());
                navigateToMain();
            }
        }, 5000);
    }

    /**
     * Fixed-key fetch, used when no usable app key or splash code id is set. Besides the ad flags,
     * it stores the app name and the huawei, vivo, xiaomi, oppo and three entries in AppConfig.
     */
    private void fetchAdConfig() {
        RxHttpFormParam param = RxHttp.postForm("api/queryConfigByKey");
        param.add("key", "zhaoyizhao.zxs.dabao");
        param.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable th) {
                if (retryCount > 2) {
                    goToNextStep();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }

            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String, String> config = model.getObj();
                    if (config != null) {
                        AppConfig.setAppName(config.get("appName"));
                        AppConfig.setHuawei(config.get("huawei"));
                        AppConfig.setVivo(config.get("vivo"));
                        AppConfig.setXiaomi(config.get("xiaomi"));
                        AppConfig.setOppo(config.get("oppo"));
                        AppConfig.setThree(config.get("three"));
                        // Unlike fetchAdConfigByKey, there is no status/channel check here; only
                        // closeAd can close ads.
                        if (model.getCloseAd() == 1) {
                            AppConfig.adClosed = true;
                        }

                        AppConfig.adMode = model.getVacation();
                        String adMode = config.get("adMode");
                        if ("1".equals(adMode)) {
                            AppConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AppConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AppConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AppConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AppConfig.adMode = 5;
                        }
                        String adDelay = config.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                BaseActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if ((!TextUtils.isEmpty(config.get("zol")) || AppConfig.adMode == 3) && AppConfig.isAdAllowed()) {
                            AppConfig.showSplash = false;
                        } else {
                            AppConfig.showSplash = true;
                        }
                    } else {
                        AppConfig.adClosed = model.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.adClosed = model.getCloseAd() == 1;
                }
                goToNextStep();
            }
        });
    }

    /**
     * An empty splash code id forces adClosed, so initAdSdk goes straight to MainActivity.
     * initAdSdk then runs 500 ms later through a Handler on the calling thread's looper.
     */
    private void goToNextStep() {
        Log.i("广告TAG", "showMain--" + AppConfig.adClosed);
        if (TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            AppConfig.adClosed = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the system only brings an existing task to the front, this extra launcher closes at
        // once and skips the whole config and ad chain.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets BaseActivity's static splash timing and first-launch marker before a new launch
        // sequence.
        BaseActivity.splashStartTime = 0;
        BaseActivity.splashEndTime = 0;
        BaseActivity.firstLaunch = true;
        // An app key of "1" or an empty splash code id selects the fixed-key fetch; otherwise the
        // key-based fetch runs.
        if ("1".equals(AppConfig.getAppKey().trim()) || TextUtils.isEmpty(AppConfig.getSplashCodeId().trim())) {
            fetchAdConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            fetchAdConfigByKey();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every finish, including the early exit in initData.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so both window settings come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
