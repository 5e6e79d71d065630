/*
 * Abstract request body that reports its media type, possibly null, and writes its bytes to a
 * stream; FormBody is one implementation.
 */
package net.jalvovia.body;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    @Nullable
    public abstract MediaType2 contentType();

    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
