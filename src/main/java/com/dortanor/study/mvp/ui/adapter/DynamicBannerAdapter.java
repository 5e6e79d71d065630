/*
 * Feeds a banner with one page per image URL: each page is a plain ImageView built in code rather
 * than inflated, and binding loads the URL into it.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of a moment's images, one full-size image per URL.
 */
public class DynamicBannerAdapter extends BannerAdapter<String, DynamicBannerAdapter.BannerViewHolder> {

    public DynamicBannerAdapter(List<String> images) {
        super(images);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The page fills the banner and center-crops, so images of any aspect ratio cover it
        // without letterboxing.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Glide is keyed to the view, which ties the request to its host's lifecycle. The
        // placeholder shows while the image loads, and the same view is reused across pages.
        Glide.with(holder.imageView).load(data).placeholder(R.drawable.zwt_img).into(holder.imageView);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
