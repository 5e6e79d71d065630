package com.dortanor.study.mvp.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a money amount well formed: digits with no leading zero, then at most one point and two
 * decimals ("0.5", "12.34"; not "01", ".5", "1.234", "1.2.3"). A change that breaks the form is
 * refused; deleting is always allowed.
 */
public class CashierInputFilter implements InputFilter {

    private static final Pattern AMOUNT = Pattern.compile("(0|[1-9]\\d*)(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion and is always let through.
        if (start == end) {
            return null;
        }
        // The text as it would be after the edit, for example "1.2" plus "3" at the end gives
        // "1.23".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // "1." still matches, so a point can be typed before its decimals. Returning the replaced
        // part of dest keeps the old text.
        return AMOUNT.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
    }
}
