package com.elledor.webtv.basiclib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * The encrypted-request protocol: bodies are DESede (ECB, PKCS5 padding) encrypted with a
 * per-request key and sent as Base64 text. The key is "Z5" + timestamp + "I2863", the timestamp
 * (yyyyMMddHHmmssSSS) also travels in the address as "?timestamp=", so the server can rebuild it.
 */
public class DESedeUtil {
    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final String KEY_PREFIX = "Z5";
    private static final String KEY_SUFFIX = "I2863";

    /** Encrypts data with key; the result is Base64 without line breaks. */
    public static String encrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            byte[] out = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DESede encryption failed", e);
        }
    }

    /** Reverses encrypt. */
    public static String decrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            byte[] out = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalArgumentException("DESede decryption failed", e);
        }
    }

    /**
     * For an encrypted call to address (an address from the channel settings, such as the school
     * address): "url" is the address with a fresh "?timestamp=", "codeKey" the key made from the
     * same timestamp.
     */
    public static Map<String, String> getUrlMap(String address) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        Map<String, String> map = new HashMap<>();
        String base = address == null ? "" : address;
        map.put("url", base + (base.contains("?") ? "&" : "?") + "timestamp=" + timestamp);
        map.put("codeKey", KEY_PREFIX + timestamp + KEY_SUFFIX);
        return map;
    }

    /** DESede takes 24 key bytes: longer keys are cut, shorter ones padded with zeros. */
    private static SecretKey secretKey(String key) throws GeneralSecurityException {
        byte[] raw = new byte[24];
        byte[] given = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, raw, 0, Math.min(given.length, raw.length));
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESedeKeySpec(raw));
    }
}
