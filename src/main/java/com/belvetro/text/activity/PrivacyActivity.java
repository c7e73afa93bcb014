/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the integer "type"
 * extra given to start. Each loader first posts to the policy endpoint. A response with code 200
 * loads a remote page built from a string resource plus the returned page path. An error or any
 * other code loads a bundled asset instead. After every page finishes loading, the client passes
 * the company and app names into two page scripts.
 */
package com.belvetro.text.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belvetro.text.App;
import com.belvetro.text.base.BaseActivity;
import com.belvetro.text.entity.ChannelIdConfig;
import com.belvetro.text.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import zhaoyizhao.zxs.dabao.R;

/**
 * 隐私协议
 */
public class PrivacyActivity extends BaseActivity {
    /**
     * Any type other than 0 selects the user agreement in initView, so pass 0 for the privacy
     * policy.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Static, so the assets listing is read once per process and shared by all instances; null
     * means it has not been read yet.
     */
    private static List<String> assetList = null;

    /**
     * 获取 assets 目录下所有资源名列表
     */
    private List<String> listAssets() {
        // 如果已经获取过，直接返回
        if (assetList != null) {
            return assetList;
        }

        // 没有获取过，则重新获取
        // getAssets().list("") 获取 assets 目录下所有资源，返回一个字符数组
        try {
            // Lists only the top level of assets, so a file inside a subfolder is never found by
            // assetExists.
            String[] list = getAssets().list("");
            assetList = list != null ? Arrays.asList(list) : new ArrayList<String>();
        } catch (IOException e) {
            e.printStackTrace();
            // Caching an empty list on failure means later calls skip the read and treat the
            // channel-specific policy as absent.
            assetList = new ArrayList<>();
        }
        return assetList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript is needed for the evaluateJavascript calls made in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        // getIntExtra defaults to 0, so a missing extra shows the privacy policy.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked());
    }

    private void onBackClicked() {
        finish();
    }

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // Both loaders send the same request and differ only in the id value and the local
        // fallback page.
        RxHttpFormParam param = RxHttp.postForm("api/getPolicyInfo");
        param.add("umengid", "com.example.app");
        param.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the WebView is only touched from the UI thread.
        param.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                System.out.println("onError: " + throwable.getMessage());
                // A network or parse failure falls back to the bundled policy chosen by
                // getPolicyUrl.
                webView.loadUrl(getPolicyUrl());
            }

            @Override
            public void onNext(PolicyInfoModel policyInfo) {
                System.out.println("onNext: " + policyInfo);
                hideLoading();
                // Example: code 200 with page path "x" loads the policy_page_url string followed
                // directly by "x", with nothing inserted between them; code 500 loads the local
                // asset.
                if (policyInfo.getCode() == 200) {
                    webView.loadUrl(getString(R.string.policy_page_url) + policyInfo.getObj().getPageUrl());
                } else {
                    webView.loadUrl(getPolicyUrl());
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }

    /**
     * 获取隐私政策 URL
     * oppo 渠道且存在 privacy_policy_oppo.html 时使用它，否则使用默认 privacy_policy.html
     */
    private String getPolicyUrl() {
        // The channel comes from a string resource, so it is fixed for each build.
        String channel = App.getInstance().getString(R.string.channel);
        // Both conditions must hold; a matching channel whose build lacks the channel-specific
        // asset still gets the default page.
        if ("oppo".equals(channel) && assetExists("privacy_policy_oppo.html")) {
            return "file:///android_asset/privacy_policy_oppo.html";
        }
        return "file:///android_asset/privacy_policy.html";
    }

    /**
     * 检查 assets 中是否存在指定文件
     */
    private boolean assetExists(String fileName) {
        // Checks for an exact name match in the cached top-level listing.
        return listAssets().contains(fileName);
    }

    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam param = RxHttp.postForm("api/getPolicyInfo");
        param.add("umengid", "com.example.app.UserRule");
        param.add("channelId", ChannelIdConfig.getValue());
        param.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                System.out.println("onError: " + throwable.getMessage());
                // Same fallback rule as the privacy loader, but the user agreement has one bundled
                // page with no channel variant.
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onNext(PolicyInfoModel policyInfo) {
                System.out.println("onNext: " + policyInfo);
                hideLoading();
                if (policyInfo.getCode() == 200) {
                    webView.loadUrl(getString(R.string.policy_page_url) + policyInfo.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }
        });
    }
}
