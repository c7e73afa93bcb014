/*
 * Entry screen that asks for privacy consent on first launch and then hands off to
 * LauncherActivity. showIfFirstLaunch returns whether it showed the dialog. When it did not, the
 * launcher starts at once. Otherwise the listener decides: agreeing starts the launcher, and
 * declining only closes this screen.
 */
package com.belvetro.text.activity;

import android.content.Intent;

import com.belvetro.text.base.BaseActivity;
import com.belvetro.text.view.PrivacyDialog;

import zhaoyizhao.zxs.dabao.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        boolean showPrivacy = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                Intent intent = new Intent(StartActivity.this.context, LauncherActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (!showPrivacy) {
            Intent intent = new Intent(StartActivity.this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
