/*
 * Checks Hashing by reversing its output by hand with the standard JCE.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import java.security.MessageDigest;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class HashingTest {
    @Test
    public void encryptAesIsAesEcbUnderTheMd5OfTheKeyInHex() throws Exception {
        String hex = Hashing.encryptAes("hello, 世界", "secret");
        // "hello, 世界" is 13 UTF-8 bytes (7 ASCII plus 3 for each CJK character). These pad to a
        // single 16-byte AES block, which is 32 hex digits.
        assertEquals(32, hex.length());
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The AES key is the 16-byte MD5 digest of the key string's UTF-8 bytes, so this is
        // AES-128.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest("secret".getBytes("utf-8")), "AES"));
        assertEquals("hello, 世界", new String(cipher.doFinal(bytes), "utf-8"));
    }

    @Test
    public void toHexKeepsLeadingZeros() {
        // Each byte must give exactly two digits, so 0 becomes 00 and 15 becomes 0f.
        assertEquals("000fa0ff", Hashing.toHex(new byte[]{0, 15, (byte) 0xa0, (byte) 0xff}));
    }
}
