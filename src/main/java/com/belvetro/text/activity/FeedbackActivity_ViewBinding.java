/*
 * Finds the feedback screen's views in the root view, stores them in the activity's fields, and
 * sends clicks on the image chooser, the four che options and the submit button to the activity's
 * single onViewClick method. Each required lookup throws if its id is missing from the layout, so
 * the layout must declare every id listed here. unbind does nothing, so the fields keep their
 * references after it is called.
 */
package com.belvetro.text.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // The view is fetched untyped first so that one reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.qiv_choice, "field 'qivChoice' and method 'onViewClick'");
    target.qivChoice = Utils.castView(view, R.id.qiv_choice, "field 'qivChoice'", QMUIRadiusImageView2.class);
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bgContent = Utils.findRequiredViewAsType(source, R.id.bg_content, "field 'bgContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.che1, "field 'che1' and method 'onViewClick'");
    target.che1 = Utils.castView(view, R.id.che1, "field 'che1'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.che2, "field 'che2' and method 'onViewClick'");
    target.che2 = Utils.castView(view, R.id.che2, "field 'che2'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.che3, "field 'che3' and method 'onViewClick'");
    target.che3 = Utils.castView(view, R.id.che3, "field 'che3'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.che4, "field 'che4' and method 'onViewClick'");
    target.che4 = Utils.castView(view, R.id.che4, "field 'che4'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The submit button gets no field, only a listener, so the shared handler can tell it apart
    // only by the view it is passed.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Empty: the bound fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
