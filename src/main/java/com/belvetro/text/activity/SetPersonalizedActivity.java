/*
 * Settings screen with one toggle image for personalized ads. The image is drawn from AdManager's
 * stored flag when the screen opens, and each tap flips that flag and swaps the icon to match.
 */
package com.belvetro.text.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetro.text.ad.AdBaseActivity;
import com.belvetro.text.ad.AdManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

/**
 * 设置-个性化
 */
public class SetPersonalizedActivity extends AdBaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initView() {
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked());
        // The open icon means enabled and the close icon means disabled; viewClick relies on the
        // same mapping.
        if (AdManager.isPersonalizedAdEnabled()) {
            qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    private void onBackClicked() {
        finish();
    }

    @OnClick(R.id.qib_personalized_ad)
    public void viewClick(View view) {
        if (view.getId() == R.id.qib_personalized_ad) {
            // Reads the stored flag rather than the icon, so the stored value decides. Example: a
            // stored true shows the close icon and stores false.
            boolean isEnable = false;
            if (AdManager.isPersonalizedAdEnabled()) {
                qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
            } else {
                qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
                isEnable = true;
            }
            AdManager.setPersonalizedAdEnabled(isEnable);
        }
    }
}
