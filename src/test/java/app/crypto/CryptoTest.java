/*
 * Checks Crypto against the standard JCE. desEde3 encrypts with triple DES in ECB mode with PKCS5
 * padding under CipherFactory.FS_KEY, so Crypto.decryptBytes must undo it. Crypto.encryptString
 * must match Hashing.encryptAes under a fixed key.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.funshion.toolkits.android.tksdk.common.cipher.CipherFactory;
import com.funshion.toolkits.android.tksdk.common.error.CryptoException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class CryptoTest {
    static byte[] desEde3(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CipherFactory.FS_KEY, "DESede"));
        return cipher.doFinal(plain);
    }

    @Test
    public void decryptBytesUndoesDesEde3() throws Exception {
        byte[] plain = "{\"ok\":true}".getBytes();
        assertArrayEquals(plain, Crypto.decryptBytes(desEde3(plain)));
        // Empty input decrypts to an empty array instead of failing, while 3 bytes, not a whole
        // 8-byte block, must raise CryptoException.
        assertEquals(0, Crypto.decryptBytes(new byte[0]).length);
        assertThrows(CryptoException.class, () -> Crypto.decryptBytes(new byte[]{1, 2, 3}));
    }

    @Test
    public void encryptStringIsHashingAesUnderTheBuiltInKey() throws Exception {
        assertEquals(Hashing.encryptAes("abc", "ENCRYPTION_KEY_PLACEHOLDER"), Crypto.encryptString("abc"));
        // A null string encrypts to an empty string.
        assertEquals("", Crypto.encryptString(null));
    }
}
