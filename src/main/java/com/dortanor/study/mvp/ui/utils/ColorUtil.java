/*
 * Blends two ARGB colors by linear interpolation of each channel: the factor is clamped to 0..1,
 * and each channel becomes round(start + (end - start) * factor). For example, opaque red to
 * opaque blue at 0.5 gives red and blue channels of round(127.5) = 128 and alpha 255, an opaque
 * purple.
 */
package com.dortanor.study.mvp.ui.utils;

import android.graphics.Color;

public class ColorUtil {

    /**
     * 两种颜色之间的渐变
     *
     * @param startColor 开始类型, 如:Color.RED
     * @param endColor   结束颜色, 如:Color.BLUE
     * @param factor     渐变因子, 0f ~ 1f,会根据此因子调整色值
     * @return 渐变后的颜色
     */
    public static int computeGradientColor(int startColor, int endColor, float factor) {

        // 安全控制
        if (factor < 0.0f) {
            factor = 0.0f;
        }
        if (factor > 1.0f) {
            factor = 1.0f;
        }

        // 开始颜色的透明度
        int alpha_start = Color.alpha(startColor);
        int red_start = Color.red(startColor);
        int green_start = Color.green(startColor);
        int blue_start = Color.blue(startColor);

        // 结束颜色的透明度
        int alpha_end = Color.alpha(endColor);
        int red_end = Color.red(endColor);
        int green_end = Color.green(endColor);
        int blue_end = Color.blue(endColor);

        // 各通道的差值
        int alpha_diff = alpha_end - alpha_start;
        int red_diff = red_end - red_start;
        int green_diff = green_end - green_start;
        int blue_diff = blue_end - blue_start;

        // 根据因子 调整颜色的值
        alpha_diff = Math.round(alpha_start + alpha_diff * factor);
        red_diff = Math.round(red_start + red_diff * factor);
        green_diff = Math.round(green_start + green_diff * factor);
        blue_diff = Math.round(blue_start + blue_diff * factor);

        // 生成新的颜色
        return Color.argb(alpha_diff, red_diff, green_diff, blue_diff);
    }

}
