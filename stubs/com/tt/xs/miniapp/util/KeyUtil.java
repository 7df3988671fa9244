// Stand-in for the xs mini-game SDK: KeyUtil, which takes the host's package key (a base64 X.509 public key) before games are opened.
package com.tt.xs.miniapp.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class KeyUtil {
    private static volatile PublicKey key;

    private KeyUtil() {
    }

    /**
     * Parses the key. A blank key is taken without error but leaves no key, so every later check
     * against it refuses; a non-blank key that does not parse throws.
     */
    public static void initKey(String base64Key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (base64Key == null || base64Key.trim().isEmpty()) {
            key = null;
            return;
        }
        byte[] encoded;
        try {
            encoded = Base64.decode(base64Key.trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new InvalidKeySpecException("key is not base64", e);
        }
        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
