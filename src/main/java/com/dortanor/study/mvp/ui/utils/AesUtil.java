package com.dortanor.study.mvp.ui.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with a 16-character key and IV; the cipher text travels as Base64 (no line
 * breaks), as the share code copied to the clipboard.
 */
public class AesUtil {

    /**
     * Each value is 16 ASCII characters, so 16 UTF-8 bytes: a 128-bit key and a block-sized IV.
     */
    public static final String AESKey = "StudyLoungeKey16";
    public static final String AESIv = "StudyLoungeIv016";

    public static String encrypt_AES(String key, String content, String iv) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the code on one line, so it can be copied whole.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Throws on text that is not a code made by encrypt_AES with the same key and IV.
     */
    public static String decrypt(String key, String content, String iv) throws Exception {
        // A wrong key or altered text usually fails at the padding check and throws.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
