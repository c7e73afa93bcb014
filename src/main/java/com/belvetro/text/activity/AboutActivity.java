/*
 * Shows the about screen: a top bar whose image button closes the activity, a fixed version label,
 * and text entries that open the ICP page or the privacy page. Clicks reach onClick through the
 * listeners that AboutActivity_ViewBinding installs, so the ids handled here must match the ones
 * it wires.
 */
package com.belvetro.text.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetro.text.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        topBar.addRightImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image)
                .setOnClickListener(view -> {
                    closeActivity(view);
                });
        // The label always shows this literal; it is not read from the installed package.
        version.setText("V5.4");
    }

    private void closeActivity(View view) {
        finish();
    }

    @OnClick({R.id.tv, R.id.tv_icp, R.id.qib_user, R.id.qib_private})
    public void onClick(View view) {
        switch (view.getId()) {
            // The tv and tv_icp cases fall through to the same branch, so both open IcpActivity.
            case R.id.tv:
            case R.id.tv_icp:
                startActivity(new Intent(mContext, IcpActivity.class));
                break;
            case R.id.qib_user:
                // PrivacyActivity.start gets 1 for qib_user and 0 for qib_private.
                PrivacyActivity.start(mContext, 1);
                break;
            case R.id.qib_private:
                PrivacyActivity.start(mContext, 0);
                break;
        }
    }
}
