/*
 * Pages a list of image URLs in a ViewPager, one page per entry. Each page is inflated from
 * item_image, and a centred progress bar is added on top of its DragPhotoView. A network entry is
 * loaded through Glide with full-size, disk-cached, RGB_565 options, and the progress bar is
 * hidden when that load succeeds or fails; the entry "head" instead shows a bundled drawable.
 * Clicks, taps and drag exits on each photo are forwarded to the PhotoActionListener given at
 * construction. setUrls itself does not call notifyDataSetChanged.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.DragPhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private PhotoPagerAdapter.PhotoActionListener listener;
    /**
     * Starts empty, so getCount is 0 before any setUrls call.
     */
    private List<String> urls = new ArrayList<>();


    public PhotoPagerAdapter(Context context, PhotoActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    public void setUrls(List<String> urls) {
        // A null list is ignored and the current one kept; a non-null list is stored as given, not
        // copied, so later changes to it change the pages.
        if (urls != null) {
            this.urls = urls;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so the view and the key must be
        // the same object.
        return view.equals(o);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added for this position.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout's root must be a FrameLayout, because the progress bar is added to it through
        // a cast below.
        View view = inflater.inflate(R.layout.item_image, container, false);
        if (view != null) {
            DragPhotoView img = (DragPhotoView) view.findViewById(R.id.pv_img);
            ProgressBar progress = new ProgressBar(context);
            // Wrap-content size with centre gravity puts the spinner in the middle of the page; it
            // is added after the inflated children, so it draws over the photo.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            progress.setLayoutParams(params);
            ((FrameLayout) view).addView(progress);
            progress.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            // Caches every form on disk and decodes at the image's original size instead of the
            // view's. It also prefers RGB_565, half the bytes per pixel of ARGB_8888, and shows
            // zwt_img until the image arrives.
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.zwt_img);
            // The literal "head", in any letter case, selects the bundled ic_head_woman image
            // without the options or the listener.
            if (urls.get(position).equalsIgnoreCase("head")) {
                Glide.with(context).load(R.drawable.ic_head_woman).into(img);
            } else {
                Glide.with(context)
                        .applyDefaultRequestOptions(options)
                        .load(urls.get(position))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                // Returning false lets Glide still set the drawable on the photo
                                // view; this listener only hides the spinner.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Hides the spinner on failure as well, so a broken URL does not
                                // leave it spinning.
                                progress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(img);
            }
            // Each forwarded callback is skipped when no listener was given.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
            img.setOnTapListener(new DragPhotoView.OnTapListener() {
                @Override
                public void onTap(DragPhotoView view) {
                    if (listener != null) {
                        listener.onTap2(view);
                    }
                }
            });
            img.setOnExitListener(new DragPhotoView.OnExitListener() {
                @Override
                public void onExit(DragPhotoView view, float x, float y, float w, float h) {
                    if (listener != null) {
                        // Passes the four floats from DragPhotoView on unchanged, in the order it
                        // supplies them.
                        listener.onExit2(view, x, y, w, h);
                    }
                }
            });
        }
        // Index 0 puts the page first among the container's children; it is then returned as this
        // position's key.
        container.addView(view, 0);
        return view;
    }

    public interface PhotoActionListener {
        void onDismiss();

        void onTap2(DragPhotoView view);

        void onExit2(final DragPhotoView view, final float left, final float top, final float right, final float bottom);
    }
}
