/*
 * Adapts Glide to the picture selector library's ImageEngine interface, so the selector can load
 * previews, folder covers, grid thumbnails and GIFs. One shared instance comes from
 * createGlideEngine. Each method builds a fresh Glide request bound to the given context and view,
 * so the engine holds no per-load state. The two preview loaders decode a bitmap and then use its
 * width and height to choose between a zoomable long-image view and the plain ImageView, hiding
 * the other.
 */
package com.dortanor.study.mvp.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.dortanor.study.R;

public class GlideEngine implements com.luck.picture.lib.engine.ImageEngine {

    /**
     * Private so that instances come only from createGlideEngine.
     */
    private GlideEngine() {

    }

    private static GlideEngine instance;

    /**
     * Checks instance twice: once without the lock for the common case, and again inside the class
     * lock so two threads arriving together build only one engine.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with Glide's defaults: no size override, no placeholder and no long-image
        // handling.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Same long-image or normal-image split as the four-argument overload, but reports progress to
     * callback, which may be null. Start calls callback.onShowLoading(); success and failure both end with
     * callback.onHideLoading().
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // The loading indicator is hidden before the null check, so it is cleared
                        // whether or not a bitmap arrived.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            boolean eqLongImage = com.luck.picture.lib.tools.MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(com.luck.picture.lib.widget.longimage.ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super runs first so ImageViewTarget can apply the placeholder before the
                        // caller's loading indicator is shown.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // super applies the error drawable; onHideLoading then closes the
                        // indicator opened in onLoadStarted, because no bitmap will reach
                        // setResource after a failure.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }
                });
    }

    /**
     * Decodes url to a Bitmap rather than a Drawable, so its pixel size can be measured before
     * choosing where to show it; this overload has no loading callbacks.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Glide can pass null here, for example when the target is cleared; the
                        // guard leaves both views as they were.
                        if (resource != null) {
                            boolean eqLongImage = com.luck.picture.lib.tools.MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Exactly one of the two views ends up visible. A bitmap judged long
                            // by MediaUtils.isLongImg goes to longImageView and the ImageView is
                            // gone; otherwise it is the reverse.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                // Long images get quick-scale and zoom turned on, and the bitmap
                                // is then handed over as an ImageSource with a fixed starting
                                // ImageViewState instead of going into the ImageView.
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(com.luck.picture.lib.widget.longimage.ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片承载控件
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // Folder covers are requested at 180x180 and then scaled by sizeMultiplier 0.5, so Glide
        // decodes about 90x90 pixels, center-cropped, showing the selector's placeholder while
        // loading.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The bitmap is wrapped with rounded corners of radius 8 pixels instead of
                        // being set directly, which is why setResource is overridden.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片承载控件
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails are decoded at 200x200 and center-cropped, without the 0.5 multiplier or
        // the rounding used for folder covers.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder)).into(imageView);
    }

    /**
     * 加载GIF动态图
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片承载控件
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif requests a GIF drawable so the ImageView can animate it; there is no long-image
        // split or placeholder here.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }
}
