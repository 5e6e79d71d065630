package com.dortanor.study.mvp.ui.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

public class UrlUtils {

    /**
     * Marks every web address in the text with a URLSpan, so it shows and opens as a link; the
     * rest of the text is unchanged.
     */
    public static SpannableString formatUrlString(String content) {
        SpannableString text = new SpannableString(content);
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            // EXCLUSIVE_EXCLUSIVE: text inserted at either end of the address does not join the
            // link.
            text.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
