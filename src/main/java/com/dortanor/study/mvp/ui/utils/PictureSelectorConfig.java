/*
 * Opens the picture selector library's gallery for images only, with the shared GlideEngine as its
 * loader. Both overloads build the whole option chain from scratch on each call and end with
 * forResult(188), so the calling Activity receives the picks under request code 188 whichever
 * overload was used. The compressed and cropped file names both use System.currentTimeMillis(),
 * read while the chain is built, so one call names both files T.jpg with nearly the same T.
 */
package com.dortanor.study.mvp.ui.utils;

import android.app.Activity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.PictureSelector;

/**
 * Holds no state; each call starts a new selector from the given Activity. Compression at quality
 * 80, a 4-column grid and minSelectNum 1 are shared by both setups, while crop is enabled only in
 * the one-argument form.
 */
public class PictureSelectorConfig {

    /**
     * 图片选择器
     */
    public static void initMultiConfig(Activity activity) {
        // Fixed single-count setup (maxSelectNum 1; the overload passes maxNum). isReturnEmpty,
        // selectionMode, isEnableCrop, hideBottomControls, minimumCompressSize differ too: keep in step.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .isPageStrategy(false)
                .isWithVideoImage(false)
                .isMaxSelectEnabledMask(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .isAndroidQTransform(true)
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false)
                .renameCompressFile(System.currentTimeMillis() + ".jpg")
                .renameCropFileName(System.currentTimeMillis() + ".jpg")
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPreviewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(false)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .isOpenClickSound(false)
                .isDragFrame(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Same chain as the one-argument overload, with maxNum passed to maxSelectNum. isWebp(false)
     * appears only here.
     */
    public static void initMultiConfig(Activity activity, int maxNum) {
        // maxNum is passed through as given. Compared with the one-argument form, isReturnEmpty is
        // true, selectionMode is 2, isEnableCrop and hideBottomControls are false, and
        // minimumCompressSize is 1000 instead of 100.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())    // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())  // 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .isPageStrategy(false)
                .isWithVideoImage(false)
                .isMaxSelectEnabledMask(false)
                .maxSelectNum(maxNum)     // 最大图片选择数量
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .closeAndroidQChangeWH(true)       // 是否可预览图片 默认true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())   // 是否可预览视频
                .isAndroidQTransform(true)     // 预览图片时是否增强左右滑动图片体验(预览时有白屏问题)
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false)    // 是否显示拍照按钮
                .renameCompressFile(System.currentTimeMillis() + ".jpg")     //重命名图片文件名
                .renameCropFileName(System.currentTimeMillis() + ".jpg")  // 重命名裁剪文件名
                .selectionMode(2)  // 多选 or 单选 默认多选
                .isSingleDirectReturn(true)    // 是否传入已选图片
                .isPreviewImage(false)     //是否开启点击声音 默认true
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(80)  // 裁剪压缩质量 默认为100
                .synOrAsy(false)
                .hideBottomControls(false)
                .isWebp(false)  // 裁剪是否可旋转图片
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .isOpenClickSound(false)
                .isDragFrame(true)
                .cutOutQuality(90)
                .minimumCompressSize(1000)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }
}
