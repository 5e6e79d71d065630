/*
 * Wraps an OkHttp ResponseBody so reading it also reports percent progress. Length and type pass
 * straight through to the wrapped body. source() wraps the wrapped body's source once in a
 * ForwardingSource that totals the bytes read and, when the total length is known, hands the
 * percentage to a ProgressHandler that the constructor attaches to the listener.
 */
package com.dortanor.study.mvp.model.api.download;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody
{
    private ResponseBody responseBody;

    private DownloadListener listener;
    private ProgressHandler progressHandler = new ProgressHandler();

    private BufferedSource bufferedSource;

    /**
     * Attaching here ensures the handler exists before the first read dispatches progress.
     */
    ProgressResponseBody(ResponseBody responseBody, DownloadListener listener)
    {
        this.responseBody = responseBody;
        this.listener = listener;
        this.progressHandler.attachListener(listener);
    }

    @Override
    public long contentLength()
    {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType()
    {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source()
    {
        // Built once and cached, so every caller shares one counting source and bytes are never
        // counted twice.
        if (bufferedSource == null)
        {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }

        return bufferedSource;
    }

    private Source source(Source source)
    {
        return new ForwardingSource(source)
        {
            // Running total for this source; grows with each successful read.
            long bytesRead = 0;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException
            {
                long bytes = super.read(sink, byteCount);
                // End of stream returns -1, which must not lower the total, so it adds 0.
                bytesRead += bytes == -1 ? 0 : bytes;
                long contentLength = responseBody.contentLength();
                if (contentLength > 0)
                {
                    // Percent in long arithmetic before the cast: 2048 read of 4096 gives 204800 /
                    // 4096 = 50.
                    Log.e("download", "read: " + (int) (100 * bytesRead / contentLength));
                }
                // Progress is dispatched only for reads that returned data when the total length
                // is known, never at end of stream.
                if (listener != null && bytes != -1 && contentLength > 0)
                {
                    progressHandler.dispatchProgress((int) (100 * bytesRead / contentLength));
                }

                return bytes;
            }
        };
    }
}
