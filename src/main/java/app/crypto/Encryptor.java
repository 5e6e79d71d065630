/*
 * Both methods return the very array they are given, so encrypt followed by decrypt gives back the
 * input; the throws clauses declare the checked I/O and cipher exceptions that callers must still
 * handle.
 */
package app.crypto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Encryptor {
    public byte[] encrypt(byte[] bArr) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return bArr;
    }

    public byte[] decrypt(byte[] bArr) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return bArr;
    }
}
