/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters.
 */
package asia.com.trailer.utils;

import android.text.TextUtils;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * MD5 as lowercase hex. An empty string stays empty, so an empty password is still seen as
     * missing.
     */
    public static String encryptByMD5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a byte such as -1 into 255, printed "ff"; %02x pads 10
                // to "0a", so every byte gives two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
