/*
 * Shows one article from a HomeModel. start passes the model as an intent extra, and initView
 * reads it back, titles the top bar and hands the asset text to loadContent. loadContent rewrites
 * the HTML with Jsoup on a background thread and posts the result to the UI thread, where the
 * ProgressWebView renders it. Errors take the same route back to show a tip.
 */
package com.belvetro.text.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belvetro.text.ad.AdActivity;
import com.belvetro.text.entity.HomeModel;
import com.belvetro.text.pinyin.PinyinData;
import com.belvetro.text.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import zhaoyizhao.zxs.dabao.R;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    public static void start(Context context, HomeModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // The "model" key must match the one initView reads; HomeModel travels as a Serializable
        // extra.
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> closeActivity(view));

        // Without the extra this cast yields null and the next line throws, so the activity must
        // be opened through start.
        HomeModel model = (HomeModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        // The asset is read here on the UI thread; only the parsing and rewriting run on the
        // worker thread.
        loadContent(PinyinData.readAsset(model.filePath));
    }

    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements images = doc.getElementsByTag("img");
                    for (Element img : images) {
                        // Dropping the inline style and forcing width 100% with auto height lets
                        // each image scale to the web view's width.
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        // Without href the links cannot navigate the web view away from the
                        // article.
                        link.removeAttr("href");
                    }
                    Elements elements = doc.getElementsByClass("reply-read");
                    if (elements != null) {
                        elements.remove();
                    }
                    String html = doc.html();

                    // View.post runs the runnable on the UI thread, which the web view and the
                    // loading indicator require.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void closeActivity(View view) {
        finish();
    }
}
