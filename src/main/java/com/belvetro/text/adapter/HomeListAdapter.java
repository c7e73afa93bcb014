/*
 * Fills item_home_list rows from a caller-supplied HomeModel list with two text lines and a
 * Glide-loaded cover.
 */
package com.belvetro.text.adapter;

import android.widget.ImageView;

import com.belvetro.text.entity.HomeModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * The article list of the Tab3 tab: cover image, title and reader count of each HomeModel.
 */
public class HomeListAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    public HomeListAdapter(List<HomeModel> data) {
        super(R.layout.item_home_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeModel item) {
        holder.setText(R.id.tv_title, item.title);
        // title2 fills the second text line under the title.
        holder.setText(R.id.tv_title2, item.title2);
        // Glide ties the load to the adapter's context and shows the placeholder until the image
        // arrives.
        Glide.with(getContext()).load(item.img).placeholder(R.drawable.guess_image_placeholder)
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
