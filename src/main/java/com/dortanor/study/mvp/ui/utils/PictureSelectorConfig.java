package com.dortanor.study.mvp.ui.utils;

import android.app.Activity;

import com.luck.picture.lib.config.b_2;
import com.luck.picture.lib.d1.l;
import com.luck.picture.lib.m0;

public class PictureSelectorConfig {

    /**
     * 图片选择器
     */
    public static void initMultiConfig(Activity activity) {
        // Fixed single-count setup: r0 gets 1 here, where the overload below passes maxNum. i0,
        // M0, M, A and v0 also differ, so keep shared options in step when changing either.
        m0.a(activity)
                .k(b_2.v())
                .B(GlideEngine.createGlideEngine())
                .l0(true)
                .k0(false)
                .a0(false)
                .n0(false)
                .S(false)
                .r0(1)
                .t0(1)
                .s0(1)
                .D(4)
                .i0(false)
                .i(true)
                .h(!l.a())
                .E(true)
                .d1(-1)
                .Z(false)
                .G0(System.currentTimeMillis() + ".jpg")
                .H0(System.currentTimeMillis() + ".jpg")
                .M0(1)
                .j0(true)
                .f0(false)
                .H(true)
                .o0(true)
                .M(true)
                .K(true)
                .l(80)
                .k1(false)
                .A(true)
                .y(true)
                .g(false)
                .W(false)
                .L(true)
                .q(90)
                .v0(100)
                .I0(true)
                .J0(true)
                .u(188);
    }

    /**
     * Same chain as the one-argument overload, with maxNum passed to r0. m0(false) appears only
     * here.
     */
    public static void initMultiConfig(Activity activity, int maxNum) {
        m0.a(activity)
                .k(b_2.v())    // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .B(GlideEngine.createGlideEngine())  // 外部传入图片加载引擎，必传项
                .l0(true)
                .k0(false)
                .a0(false)
                .n0(false)
                .S(false)
                .r0(maxNum)     // 最大图片选择数量
                .t0(1)
                .s0(1)
                .D(4)
                .i0(true)
                .i(true)       // 是否可预览图片 默认true
                .h(!l.a())   // 是否可预览视频
                .E(true)     // 预览图片时是否增强左右滑动图片体验(预览时有白屏问题)
                .d1(-1)
                .Z(false)    // 是否显示拍照按钮
                .G0(System.currentTimeMillis() + ".jpg")     //重命名图片文件名
                .H0(System.currentTimeMillis() + ".jpg")  // 重命名裁剪文件名
                .M0(2)  // 多选 or 单选 默认多选
                .j0(true)    // 是否传入已选图片
                .f0(false)     //是否开启点击声音 默认true
                .H(true)
                .o0(true)
                .M(false)
                .K(true)
                .l(80)  // 裁剪压缩质量 默认为100
                .k1(false)
                .A(false)
                .m0(false)  // 裁剪是否可旋转图片
                .y(true)
                .g(false)
                .W(false)
                .L(true)
                .q(90)
                .v0(1000)
                .I0(true)
                .J0(true)
                .u(188);
    }
}
