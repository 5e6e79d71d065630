/*
 * Parses and validates a media type string such as a Content-Type value, keeping only the original
 * text. parse checks a type/subtype prefix, then walks each ;-separated parameter, returning null
 * on any malformed part or on conflicting charset values; the parsed pieces reach the constructor,
 * but only the whole string is stored and returned by toString.
 */
package net.jalvovia.body;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaType2 {
    public static final Pattern PARAMETER_PATTERN = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final String value;

    /**
     * Only the full string is kept; the type, subtype and charset arguments are dropped.
     */
    public MediaType2(String str, String str2, String str3, @Nullable String str4) {
        this.value = str;
    }

    public static MediaType2 parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Matcher matcher = TYPE_PATTERN.matcher(str);
        // lookingAt anchors at the start but not the end, so text after the subtype is left for
        // the parameter loop.
        if (!matcher.lookingAt()) {
            return null;
        }
        String lowerCase = matcher.group(1).toLowerCase(Locale.US);
        String lowerCase2 = matcher.group(2).toLowerCase(Locale.US);
        Matcher matcher2 = PARAMETER_PATTERN.matcher(str);
        int end = matcher.end();
        String str2 = null;
        while (end < str.length()) {
            // Each pass limits the parameter matcher to the rest of the string, so every parameter
            // must begin exactly where the previous match ended; e.g. text/plain; charset=utf-8
            // matches once, from index 10 to the end.
            matcher2.region(end, str.length());
            // Every match consumes at least the ;, so the loop always advances, and a bare ; with
            // no name=value is accepted.
            if (!matcher2.lookingAt()) {
                return null;
            }
            String group = matcher2.group(1);
            if (group != null && group.equalsIgnoreCase("charset")) {
                String group2 = matcher2.group(2);
                if (group2 != null) {
                    // A token wrapped in single quotes is unwrapped; double-quoted values come
                    // from group 3 instead.
                    if (group2.startsWith("'") && group2.endsWith("'") && group2.length() > 2) {
                        group2 = group2.substring(1, group2.length() - 1);
                    }
                } else {
                    group2 = matcher2.group(3);
                }
                // A repeated charset must agree ignoring case; a differing second value rejects
                // the whole string.
                if (str2 != null && !group2.equalsIgnoreCase(str2)) {
                    return null;
                }
                str2 = group2;
            }
            end = matcher2.end();
        }
        return new MediaType2(str, lowerCase, lowerCase2, str2 != null ? str2.toLowerCase() : null);
    }

    @Override
    @NonNull
    public String toString() {
        return this.value;
    }
}
