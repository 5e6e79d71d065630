/*
 * Small stream helpers used by FileUtils2: a buffered copy loop, reading a whole stream into
 * memory, and closing that logs through ErrorLog instead of throwing.
 */
package app.io.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.diagnostics.ErrorLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }

    /**
     * Copies until end of stream in 1024-byte chunks; a zero-length read just loops again. Neither
     * stream is flushed or closed here.
     */
    public static void copyStream(@NonNull InputStream in, @NonNull OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer, 0, buffer.length);
            if (read == -1) {
                return;
            }
            if (read != 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Flushes before closing; an IOException from either call is logged and swallowed.
     */
    public static void flushAndClose(@Nullable OutputStream out) {
        if (out == null) {
            return;
        }

        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }

    @NonNull
    public static byte[] readBytes(@NonNull InputStream in) throws IOException {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            copyStream(in, out);
            return out.toByteArray();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the bytes returned above are
            // unaffected.
            closeQuietly(out);
        }
    }
}
