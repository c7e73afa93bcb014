/*
 * Settings screen whose five buttons all route through viewClick. Three buttons open activities,
 * one opens the privacy page through PrivacyActivity.start, and one shares a promotional line
 * through the system chooser. initView does nothing, and the click wiring comes from the @OnClick
 * binding.
 */
package com.belvetro.text.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetro.text.activity.AboutActivity;
import com.belvetro.text.activity.FeedbackActivity;
import com.belvetro.text.activity.PrivacyActivity;
import com.belvetro.text.activity.SetPersonalizedActivity;
import com.belvetro.text.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class SetFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView() {

    }

    /**
     * The method is static so any Context can use it. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context start the chooser, and the chooser's title is the app name.
     */
    public static void shareText(Context context, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.app_name)));
    }

    @OnClick({R.id.qib_feedback, R.id.qib_about, R.id.qib_share, R.id.qib_ad_set, R.id.qib_private})
    public void viewClick(View view) {
        // Only the activity cases assign intent. The share and privacy cases act directly and
        // leave it null, so the final startActivity is skipped for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.qib_about:
                intent = new Intent(mActivity, AboutActivity.class);
                break;
            case R.id.qib_ad_set:
                intent = new Intent(mActivity, SetPersonalizedActivity.class);
                break;
            case R.id.qib_feedback:
                intent = new Intent(mActivity, FeedbackActivity.class);
                break;
            case R.id.qib_share:
                // The app name is read from resources and inserted into a fixed sentence before
                // sharing.
                String shareText = "这么有趣的APP,赶快搜索" + mActivity.getString(R.string.app_name) + "来下载体验下吧!";
                shareText( mActivity,shareText);
                break;
            case R.id.qib_private://隐私政策
                PrivacyActivity.start(mActivity,0);
                break;
        }
        if(intent != null){
            startActivity(intent);
        }

    }
}
