/*
 * Encrypts a UTF-8 string with AES and renders bytes as lowercase hex; encryptAes hands its
 * ciphertext to toHex to produce its text result.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class Hashing {
    public static String encryptAes(String str, String str2) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        byte[] bytes = str.getBytes("utf-8");
        // The key is the 16-byte MD5 digest of the key string, which gives an AES-128 key whatever
        // the key string's length.
        SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(str2.getBytes("utf-8")), "AES");
        Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE; ECB with PKCS5 padding takes no IV, so equal inputs with
        // equal keys give equal output.
        instance.init(1, secretKeySpec);
        // getOutputSize includes the padding, e.g. 5 input bytes need a 16-byte buffer; update's
        // return value is the offset where doFinal continues writing.
        byte[] bArr = new byte[instance.getOutputSize(bytes.length)];
        instance.doFinal(bArr, instance.update(bytes, 0, bytes.length, bArr, 0));
        return toHex(bArr);
    }

    public static String toHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 turns a signed byte such as -1 into 255 so it prints as ff, and a
            // single digit gets a leading zero so each byte takes exactly two characters.
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }
}
