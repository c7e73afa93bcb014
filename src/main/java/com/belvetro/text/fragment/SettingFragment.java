/*
 * Settings screen that shows a feed ad, a provider text line and a toggle icon for personalized
 * ads. initView sets the icon from AdManager's current flag and hides the provider line when its
 * string is empty. viewClick opens the feedback page, the user agreement or the privacy page, or
 * flips the flag.
 */
package com.belvetro.text.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetro.text.activity.FeedbackActivity;
import com.belvetro.text.activity.PrivacyActivity;
import com.belvetro.text.ad.AdFragment;
import com.belvetro.text.ad.AdManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class SettingFragment extends AdFragment {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    /**
     * Shown in tvProvider. Setting it to null or an empty string hides that line in initView,
     * because TextUtils.isEmpty treats both as empty.
     */
    private String icpNumber = "粤ICP备2023133403号-23A";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        // The icon mirrors the stored setting each time the view is built, so it still matches
        // after the fragment is recreated.
        if (AdManager.isPersonalizedAdEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }


        if (TextUtils.isEmpty(icpNumber)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpNumber);
        }
        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib_advice, R.id.qib_user, R.id.qib_private, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice://意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user://用户协议
                // The second argument tells the two document entries apart: 1 here for the
                // agreement and 0 below for the privacy policy.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_private://隐私政策
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice://个性化推荐
                // Reads the current flag, then updates the icon, the stored flag and the toast
                // together, so each tap flips all three and the icon always shows the new state.
                if (AdManager.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedAdEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedAdEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
