/*
 * Binds the character strip used by PracticeWritingActivity: each row writes its character into
 * item_tv_name and picks item_write_chinese_checked when the base class's checkedPosition equals
 * getItemPosition(item), or item_write_chinese_default otherwise.
 */
package com.belvetro.text.activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvetro.text.adapter.BaseCharacterAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

public final class PracticeCharacterAdapter extends BaseCharacterAdapter<String, BaseViewHolder> {
    PracticeCharacterAdapter(List list, int layout, List data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.item_tv_name, item);
        helper.setBackgroundResource(R.id.item_tv_name, this.checkedPosition == this.getItemPosition(item) ? R.drawable.item_write_chinese_checked : R.drawable.item_write_chinese_default);
    }
}
