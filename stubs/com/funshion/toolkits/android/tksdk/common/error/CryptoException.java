// Stand-in for the Funshion toolkit (com.funshion.toolkits.android.tksdk, not served; written from its callers here):
// a failed encryption or decryption.
package com.funshion.toolkits.android.tksdk.common.error;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
