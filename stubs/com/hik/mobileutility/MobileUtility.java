package com.hik.mobileutility;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the native mobile utility library: password strength and the QR code that
 * carries a list of LAN devices. The stand-in's QR text is its own: "LANDEV:" version ":" count
 * ":" the Base64 of the device list (JSON), AES-encrypted with a key from the password. A QR code
 * is read in two steps, the header first, then the devices with the password.
 */
public class MobileUtility {

    private static final String PREFIX = "LANDEV";
    private static final MobileUtility instance = new MobileUtility();

    private String scanned;

    public static MobileUtility getInstance() {
        return instance;
    }

    /**
     * 0 risky (shorter than 8, the user name or its reverse, or one kind of character), 1 weak
     * (two kinds among digits, lower case, upper case, others), 2 medium (three), 3 strong (four).
     */
    public int checkPasswordLevel(String password, String userName) {
        if (password == null || password.length() < 8) {
            return 0;
        }
        if (userName != null && (password.equalsIgnoreCase(userName)
                || password.equalsIgnoreCase(new StringBuilder(userName).reverse().toString()))) {
            return 0;
        }
        boolean digit = false;
        boolean lower = false;
        boolean upper = false;
        boolean other = false;
        for (char c : password.toCharArray()) {
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else {
                other = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        return kinds - 1;
    }

    /** Encodes the devices as QR text, encrypted with the password; null when there is nothing to encode. */
    public String getDeviceQRStringEx(QrDeviceInfo[] devices, String password, int version) {
        if (devices == null || devices.length == 0 || password == null) {
            return null;
        }
        try {
            JSONArray list = new JSONArray();
            for (QrDeviceInfo device : devices) {
                list.put(new JSONObject().put("n", device.getDeviceName()).put("t", device.getRegType())
                        .put("a", device.getaddress()).put("p", device.getport()).put("d", device.getDomainName())
                        .put("u", device.getUserName()).put("w", device.getPassword()));
            }
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password, iv)
                    .doFinal(list.toString().getBytes(StandardCharsets.UTF_8));
            byte[] payload = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, payload, iv.length, encrypted.length);
            return PREFIX + ":" + version + ":" + devices.length + ":" + Base64.encodeToString(payload, Base64.NO_WRAP);
        } catch (JSONException | GeneralSecurityException e) {
            return null;
        }
    }

    /** Reads the header of a scanned QR text and keeps the text for {@link #getDeviceListEx}; null if it is no device QR code. */
    public synchronized QrHeaderInfo getQRHeaderInfo(String qrText) {
        String[] parts = qrText == null ? new String[0] : qrText.split(":", 4);
        if (parts.length != 4 || !PREFIX.equals(parts[0])) {
            scanned = null;
            return null;
        }
        try {
            QrHeaderInfo header = new QrHeaderInfo();
            header.version = Integer.parseInt(parts[1]);
            header.deviceCount = Integer.parseInt(parts[2]);
            scanned = parts[3];
            return header;
        } catch (NumberFormatException e) {
            scanned = null;
            return null;
        }
    }

    /** The devices of the last scanned QR code, decrypted with the password; null when it does not open. */
    public synchronized QrDeviceInfo[] getDeviceListEx(String userName, String password) {
        if (scanned == null || password == null) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(scanned, Base64.NO_WRAP);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(payload, 16))
                    .doFinal(payload, 16, payload.length - 16);
            JSONArray list = new JSONArray(new String(plain, StandardCharsets.UTF_8));
            QrDeviceInfo[] devices = new QrDeviceInfo[list.length()];
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                devices[i] = new QrDeviceInfo(item.optString("n"), item.optInt("t"), item.optString("a"),
                        item.optInt("p"), item.optString("d"), item.optString("u"), item.optString("w"));
            }
            return devices;
        } catch (IllegalArgumentException | JSONException | GeneralSecurityException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String password, byte[] iv) throws GeneralSecurityException {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
