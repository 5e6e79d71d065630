package com.dortanor.study.mvp.ui.utils;

public class StringUtils {

    /**
     * True for null and "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        // null is tested first, so length is never read on null.
        return str == null || str.length() == 0;
    }
}
