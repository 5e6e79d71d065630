/*
 * Builds an application/x-www-form-urlencoded request body from parallel name and value lists. The
 * constructor encodes the pairs once into content and derives the media type from the charset, so
 * writeTo and contentType return stored results. Builder collects pairs, skipping empty names and
 * turning null values into empty strings, so a body built through it passes encodeBody's checks
 * unless no pair was added.
 */
package net.jalvovia.body;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

public class FormBody extends RequestBody {
    public final byte[] content;

    /**
     * Validation errors are raised as IOException but rethrown unchecked through sneakyThrow, so
     * the constructor can fail with an undeclared checked exception; a null or empty name list
     * fails as well.
     */
    public final String encodeBody(List<String> list, List<String> list2, String str) {
        try {
            if (list != null && !list.isEmpty()) {
                if (list2 == null || list2.size() != list.size()) {
                    throw new IOException("invalid values");
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    String str2 = list.get(i);
                    if (TextUtils.isEmpty(str2)) {
                        throw new IOException(String.format("invalid name at %d", Integer.valueOf(i)));
                    }
                    String str3 = list2.get(i);
                    if (str3 == null) {
                        throw new IOException(String.format("invalid value at %d", Integer.valueOf(i)));
                    }
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    // Names and values are URL-encoded with the chosen charset, so a space becomes
                    // + and & becomes %26; e.g. names [a, b c] with values [1, x&y] give
                    // a=1&b+c=x%26y.
                    sb.append(String.format("%s=%s", URLEncoder.encode(str2, str), URLEncoder.encode(str3, str)));
                }
                return sb.toString();
            }
            throw new IOException("invalid names");
        } catch (Throwable th) {
            // An unsupported charset name also arrives here, as the UnsupportedEncodingException
            // thrown by URLEncoder.
            throw sneakyThrow(th);
        }
    }

    public final MediaType2 mediaType;

    @Override // net.jalvovia.body.RequestBody
    public MediaType2 contentType() {
        return this.mediaType;
    }

    @Override // net.jalvovia.body.RequestBody
    public void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(this.content);
    }

    public FormBody(List<String> list, List<String> list2, @Nullable String str) {
        // A missing charset falls back to utf-8; any other value is lower-cased and then used both
        // for encoding and in the Content-Type parameter.
        if (TextUtils.isEmpty(str)) {
            str = "utf-8";
        } else {
            str = str.toLowerCase();
        }
        // getBytes uses the platform default charset, but URL-encoded text is pure ASCII, so the
        // bytes come out the same.
        this.content = encodeBody(list, list2, str).getBytes();
        this.mediaType = MediaType2.parse(String.format("application/x-www-form-urlencoded; charset=%s", str));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static class Builder {
        /**
         * Fields are public and mutable; build passes these same lists to the constructor, which
         * only reads them.
         */
        public String charset = "utf-8";
        public List<String> names = new LinkedList();
        public List<String> values = new LinkedList();

        public Builder setCharset(String str) {
            // An empty charset keeps the previous value instead of clearing it.
            if (!TextUtils.isEmpty(str)) {
                this.charset = str;
            }
            return this;
        }

        public Builder add(String str, String str2) {
            if (TextUtils.isEmpty(str)) {
                return this;
            }
            this.names.add(str);
            this.values.add(str2 == null ? "" : str2);
            return this;
        }

        public FormBody build() {
            return new FormBody(this.names, this.values, this.charset);
        }
    }
}
