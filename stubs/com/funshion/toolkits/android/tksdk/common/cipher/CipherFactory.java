// Stand-in for the Funshion toolkit (com.funshion.toolkits.android.tksdk, not served; written from its callers here):
// the factory of the toolkit's ciphers; fs() gives the toolkit's own DES-EDE3 cipher.
package com.funshion.toolkits.android.tksdk.common.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherFactory {
    public enum Algorithm {
        DES_EDE3("DESede", "DESede/ECB/PKCS5Padding");

        final String keyAlgorithm;
        final String transformation;

        Algorithm(String keyAlgorithm, String transformation) {
            this.keyAlgorithm = keyAlgorithm;
            this.transformation = transformation;
        }
    }

    /** The toolkit's key (24 bytes for DES-EDE3); the real one is not known, this is a placeholder. */
    public static final byte[] FS_KEY = "FS_DES_EDE3_KEY_PLACEHLD".getBytes(StandardCharsets.US_ASCII);

    public static FsCipher fs(Algorithm algorithm) {
        return new FsCipher(algorithm);
    }

    public static final class FsCipher {
        private final Algorithm algorithm;

        FsCipher(Algorithm algorithm) {
            this.algorithm = algorithm;
        }

        public byte[] decrypt(byte[] data) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance(algorithm.transformation);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(FS_KEY, algorithm.keyAlgorithm));
            return cipher.doFinal(data);
        }
    }
}
