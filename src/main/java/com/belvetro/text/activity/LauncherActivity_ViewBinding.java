/*
 * Connects LauncherActivity's splash container: the constructor finds splash_container in the
 * given view and assigns it, as a FrameLayout, to mSplashContainer.
 */
package com.belvetro.text.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhaoyizhao.zxs.dabao.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
