/*
 * Finds the guessing screen's views in the root view, stores them in the activity's fields, and
 * sends clicks on hint, up and tvnext to the activity's single onClick method, which switches on
 * the view id. A missing id or a view of the wrong type makes the lookup throw, so the layout must
 * declare all eight ids. unbind does nothing, so the references remain after it is called.
 */
package com.belvetro.text.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class GuessActivity_ViewBinding implements Unbinder {
  public GuessActivity_ViewBinding(final GuessActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvtip = Utils.findRequiredViewAsType(source, R.id.tvtip, "field 'tvtip'", TextView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    View view;
    // Each of the three buttons gets a field and a debounced listener, so a quick double tap
    // reaches onClick once.
    view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onClick'");
    target.hint = Utils.castView(view, R.id.hint, "field 'hint'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onClick'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvnext, "field 'tvnext' and method 'onClick'");
    target.tvnext = Utils.castView(view, R.id.tvnext, "field 'tvnext'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty: the fields and listeners are left set.
   */
  @Override
  public void unbind() {
  }
}
