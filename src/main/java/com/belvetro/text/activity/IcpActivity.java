/*
 * Shows a web page inside the app, with a top bar whose back button steps back through the page
 * history before closing. initViews reads the WebView's settings into a field, configures them,
 * attaches a default chrome client and loads the page. Back presses go through handleBack, which
 * takes the WebView back one page when it can and finishes the activity otherwise.
 */
package com.belvetro.text.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.belvetro.text.ad.BaseActivity;
import com.belvetro.text.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class IcpActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * Set in initViews before configureWebSettings runs, because that method reads it.
     */
    private WebSettings webSettings;


    private void configureWebSettings() {

        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setUserAgentString("User-Agent:Android");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setJavaScriptEnabled(true);

        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDomStorageEnabled(true);

        webSettings.setDatabaseEnabled(true);

        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);

        webSettings.setSavePassword(true);

        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//加载图片
        webView.requestFocus();
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
    }


    private void onBackClick(View view) {
        handleBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // The version check means enableSlowWholeDocumentDraw runs only on API 21 and later, where
        // the method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        // 获取WebView的设置
        webSettings = webView.getSettings();
        configureWebSettings();

        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl("https://beian.miit.gov.cn/#/home");
    }

    @Override
    protected void handleBack() {
        super.handleBack();
        // canGoBack is true once the user has navigated past the first page; on the first page a
        // back press closes the screen instead.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
