/*
 * Fetches a URL with the shared HTTP client on a worker thread and pairs the body with a flag
 * derived from the response host. fetchJson chains fetch, decodeBody (optional triple-DES
 * decryption through Crypto, then an empty check) and JSON parsing, carrying the flag over from
 * the raw result. Failures surface as RequestException with a reason, except in tryFetch, which
 * logs and returns false.
 */
package app.crypto;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.diagnostics.ErrorLog;
import app.sdk.android.lib.core.net.HostResolver;
import app.sdk.android.lib.core.net.NetworkUtils;
import app.sdk.android.lib.core.net.http.HttpClient;
import app.sdk.android.lib.core.net.http.HttpResponse;

import com.funshion.toolkits.android.tksdk.common.error.CryptoException;
import com.funshion.toolkits.android.tksdk.common.error.RequestException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseFetcher {
    /**
     * Pairs a value with the cached flag; fetch sets that flag from HostResolver's verdict on the
     * response host, not from any cache lookup.
     */
    public static class Result<T> {
        public final boolean cached;
        @NonNull
        public final T value;

        public Result(@NonNull T t, boolean z) {
            this.value = t;
            this.cached = z;
        }
    }

    @NonNull
    @WorkerThread
    public static Result<byte[]> fetch(@NonNull String str) throws RequestException {
        try {
            HttpResponse execute = HttpClient.get().execute(str);
            if (execute.isSuccessful()) {
                return new Result<>(execute.body, HostResolver.get().isTrusted(execute.url.getHost()));
            }
            // Any unsuccessful response becomes ResponseCodeError carrying the status code and the
            // requested URL; I/O failures become NetworkIOFailed.
            throw new RequestException(RequestException.Reason.ResponseCodeError, String.format("response code: %d", Integer.valueOf(execute.code)), str);
        } catch (IOException e) {
            throw new RequestException(RequestException.Reason.NetworkIOFailed, e.getMessage(), str);
        }
    }

    @WorkerThread
    public static boolean tryFetch(@NonNull String str) {
        try {
            // The fetched body is discarded; only whether the request succeeded matters.
            fetch(str);
            return true;
        } catch (Exception e) {
            ErrorLog.log(e);
            return false;
        }
    }

    @NonNull
    @WorkerThread
    public static Result<JSONObject> fetchJson(@NonNull String str, boolean z) throws CryptoException, RequestException, JSONException {
        Result<byte[]> fetch = fetch(str);
        byte[] decodeBody = decodeBody(fetch.value, z, str);
        // The bytes become a String with the platform default charset, which is UTF-8 on Android.
        return new Result<>(new JSONObject(new String(decodeBody)), fetch.cached);
    }

    public static byte[] decodeBody(@NonNull byte[] bArr, boolean z, @NonNull String str) throws CryptoException, RequestException {
        // Decryption is skipped for empty bodies and the empty check runs after it, so both an
        // empty response and a decryption that yields nothing end as ResponseBodyEmpty.
        if (bArr.length > 0 && z) {
            bArr = Crypto.decryptBytes(bArr);
        }
        if (bArr.length == 0) {
            throw new RequestException(RequestException.Reason.ResponseBodyEmpty, "response body is empty", str);
        }
        return bArr;
    }

    public static boolean isAvailable(@NonNull Context context) {
        return NetworkUtils.checkNetwork(context, 1, 9);
    }
}
