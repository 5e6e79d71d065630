/*
 * Stream helpers: copy moves bytes through a 1 KB buffer until end of stream, readBytes collects a
 * stream into an array, and the quiet helpers close or flush-and-close while ignoring IOException.
 * readBytesAndClose also closes the input, whereas readBytes leaves it open for the caller.
 */
package sdk.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    @NonNull
    public static byte[] readBytes(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            copy(inputStream, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, and toByteArray has already copied
            // the data out.
            closeQuietly(byteArrayOutputStream);
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException unused) {
        }
    }

    public static void copy(@NonNull InputStream inputStream, @NonNull OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[1024];
        while (true) {
            int read = inputStream.read(bArr, 0, 1024);
            if (read != -1) {
                // A read of 0 bytes writes nothing and the loop reads again; only -1 ends the
                // copy.
                if (read != 0) {
                    outputStream.write(bArr, 0, read);
                }
            } else {
                return;
            }
        }
    }

    public static void flushQuietly(@Nullable OutputStream outputStream) {
        if (outputStream == null) {
            return;
        }
        try {
            // Flushing first pushes buffered data to the target before closing; if flush throws,
            // close is skipped.
            outputStream.flush();
            outputStream.close();
        } catch (IOException unused) {
        }
    }

    @NonNull
    public static byte[] readBytesAndClose(@NonNull InputStream inputStream) throws IOException {
        try {
            return readBytes(inputStream);
        } finally {
            // The input is closed even when reading throws, and a failing close is swallowed so it
            // never hides the read's exception.
            closeQuietly(inputStream);
        }
    }
}
