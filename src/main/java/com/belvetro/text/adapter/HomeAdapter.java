/*
 * Binds a fixed list of HomeModel levels to item_home rows, setting the title and loading the
 * cover through Glide.
 */
package com.belvetro.text.adapter;

import android.widget.ImageView;

import com.belvetro.text.entity.HomeModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zhaoyizhao.zxs.dabao.R;

/**
 * The eight brain-teaser levels of BrainsFrament (HomeModel.getBrains): cover image and title.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    public HomeAdapter() {
        // The data comes from HomeModel.getBrains at construction; callers pass none.
        super(R.layout.item_home, HomeModel.getBrains());
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeModel item) {
        holder.setText(R.id.tv_title, item.title);
        // The placeholder shows until the image is loaded.
        Glide.with(getContext()).load(item.img).placeholder(R.drawable.guess_image_placeholder)
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
