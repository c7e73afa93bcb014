/*
 * Fills WordPickFragment's two bound fields from the inflated view in its constructor.
 */
package com.belvetro.text.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhaoyizhao.zxs.dabao.R;

public class WordPickFragment_ViewBinding implements Unbinder {

	public WordPickFragment_ViewBinding(WordPickFragment target, View source) {
		// Throws IllegalStateException naming the field when the id is missing or the view has
		// another type.
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
	}

	@Override
	public void unbind() {
	}

}
