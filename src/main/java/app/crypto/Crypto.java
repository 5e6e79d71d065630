/*
 * Wraps two cipher paths behind one checked exception: strings are AES-encrypted to hex through
 * Hashing with the fixed key string below, and byte arrays are decrypted with the library's
 * triple-DES cipher.
 */
package app.crypto;

import androidx.annotation.NonNull;

import com.funshion.toolkits.android.tksdk.common.cipher.CipherFactory;
import com.funshion.toolkits.android.tksdk.common.error.CryptoException;

public class Crypto {
    private static final String KEY_FLICKY = "ENCRYPTION_KEY_PLACEHOLDER";

    @NonNull
    public static String encryptString(String str) throws CryptoException {
        // A null input yields an empty string rather than an exception.
        if (str == null) {
            return "";
        }
        try {
            return Hashing.encryptAes(str, KEY_FLICKY);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    @NonNull
    public static byte[] decryptBytes(@NonNull byte[] bArr) throws CryptoException {
        try {
            // Empty input is returned unchanged, so the cipher never receives a zero-length array.
            if (bArr.length == 0) {
                return bArr;
            }
            return CipherFactory.fs(CipherFactory.Algorithm.DES_EDE3).decrypt(bArr);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }
}
