/*
 * Assigns the five views of the puzzle screen to the activity's fields by id and connects clicks
 * on the hint button to onClick. Each lookup throws if its id is missing from the layout or the
 * view has the wrong type.
 */
package com.belvetro.text.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhaoyizhao.zxs.dabao.R;

public class WordPickActivity_ViewBinding implements Unbinder {
  public WordPickActivity_ViewBinding(final WordPickActivity target, View source) {
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.ch_time, "field 'timer'", Chronometer.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // The hint button is not kept in a field; it only receives clicks, which the debouncing
    // listener passes on once for a burst of very quick taps.
    view = Utils.findRequiredView(source, R.id.qib_hint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
