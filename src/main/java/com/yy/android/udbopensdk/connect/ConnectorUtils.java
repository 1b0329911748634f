/*
 * Runs the client half of the key exchange. getExchangeKeyReq makes a fresh RSA pair and returns
 * the public key to send. doExchangeKey then decrypts the server's answer with the private half to
 * get the session key. That key seeds two RC4 states, one for encrypt and one for decrypt, and
 * each keeps its stream position across calls. The pair lives in one field, so the same instance
 * must make the request and read the answer.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.utils.UdbException;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

/**
 * The key exchange that opens every connection: the first packet carries a new RSA public key
 * (X.509), the server answers with the session's RC4 key encrypted under it (PKCS#1). From then on
 * RC4 encrypts what is sent and decrypts what is read, one key stream each way.
 */
public class ConnectorUtils {
    private KeyPair keyPair;

    public byte[] getExchangeKeyReq() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            // Each call replaces the pair, so only the answer to the latest request can be
            // decrypted.
            keyPair = generator.generateKeyPair();
            return keyPair.getPublic().getEncoded();
        } catch (GeneralSecurityException e) {
            throw new UdbException("rsa key: " + e.getMessage());
        }
    }

    /**
     * The session key from the server's answer, or null when it cannot be read.
     */
    public ExchangeKeyResult doExchangeKey(byte[] data) {
        // Null before getExchangeKeyReq has run, or when no answer was given.
        if (keyPair == null || data == null) {
            return null;
        }
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            ExchangeKeyResult result = new ExchangeKeyResult();
            result.rc4 = rsa.doFinal(data);
            result.cipher = new Rc4Cipher(result.rc4);
            result.err = ConnectReporter.ConnectErr.UNKNOWN;
            return result;
        } catch (GeneralSecurityException e) {
            // Bad padding or a wrong size ends here too, so callers get null rather than an
            // exception.
            return null;
        }
    }

    public static class ExchangeKeyResult {
        public byte[] rc4;
        public Rc4Cipher cipher;
        public ConnectReporter.ConnectErr err;
    }

    /**
     * RC4 on the session key: one stream for what is sent, one for what is read.
     */
    public static class Rc4Cipher {
        private final Rc4 send;
        private final Rc4 receive;

        Rc4Cipher(byte[] key) {
            send = new Rc4(key);
            // Two states from the same key: both directions start at the same stream position but
            // advance separately.
            receive = new Rc4(key);
        }

        public void decrypt(byte[] data, int offset, int count) {
            receive.apply(data, offset, count);
        }

        public byte[] encrypt(byte[] data) {
            // Cloned so the caller's plaintext stays unchanged, while decrypt works in place.
            byte[] out = data.clone();
            send.apply(out, 0, out.length);
            return out;
        }
    }

    private static class Rc4 {
        private final int[] s = new int[256];
        private int i;
        private int j;

        Rc4(byte[] key) {
            for (int k = 0; k < 256; k++) {
                s[k] = k;
            }
            for (int k = 0, l = 0; k < 256; k++) {
                // Key bytes repeat, so with a 5-byte key k=7 uses key[2]. The & 0xff reads bytes
                // as unsigned and keeps l in 0..255.
                l = (l + s[k] + (key[k % key.length] & 0xff)) & 0xff;
                swap(k, l);
            }
        }

        void apply(byte[] data, int offset, int count) {
            // i and j persist between calls, so data must pass through in exactly the order it is
            // sent or read.
            for (int k = offset; k < offset + count; k++) {
                i = (i + 1) & 0xff;
                j = (j + s[i]) & 0xff;
                swap(i, j);
                data[k] ^= s[(s[i] + s[j]) & 0xff];
            }
        }

        private void swap(int a, int b) {
            int t = s[a];
            s[a] = s[b];
            s[b] = t;
        }
    }
}
