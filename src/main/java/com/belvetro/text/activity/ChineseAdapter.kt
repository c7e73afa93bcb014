/*
 * Binds each string item to the item_tv_name text view, so every row of the list shows one string
 * exactly as given.
 */
package com.belvetro.text.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import zhaoyizhao.zxs.dabao.R

class ChineseAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.item_tv_name, item)
    }
}
