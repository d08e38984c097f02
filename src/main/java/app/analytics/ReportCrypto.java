/*
 * Encrypts report text with AES under a key read from the preferences held in prefs, and turns the
 * ciphertext into lowercase hex that the senders wrap in their JSON body. encrypt reads the key on
 * every call, so prefs must be assigned before a report goes out.
 */
package app.analytics;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.content.SharedPreferences;

import kotlin.text.Charsets;

public final class ReportCrypto {

    /**
     * While this is null, encrypt finds no key and returns null, so no request body can be built.
     */
    public static SharedPreferences prefs;

    static {
        Charsets charsets = Charsets.INSTANCE;
    }

    /**
     * Each byte becomes two lowercase hex digits through %02x. For example, bytes {0x0A, (byte)
     * 0xFF} give "0aff", and an empty array gives an empty string.
     */
    public static String toHex(byte[] arr) {
        StringBuilder sb = new StringBuilder();
        int length = arr.length;
        int i = 0;
        while (i < length) {
            byte b = arr[i];
            sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            i++;
        }
        String sb2 = sb.toString();
        return sb2;
    }

    // AES/CBC with a zero IV, keyed by the stored "report_key"; returns hex, or null without a key
    public static String encrypt(String str) {
        SharedPreferences sp = prefs;
        String str2 = (sp != null ?
                sp.getString("report_key", null) : null);
        if (str2 == null) {
            return null;
        } else {
            try {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = str2.getBytes(charset);
                Charset charset2 = Charsets.UTF_8;
                byte[] bytes2 = str.getBytes(charset2);
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
                byte[] bArr = new byte[16];
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr);
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // A stored key whose UTF-8 length is not 16, 24 or 32 bytes makes init throw, and
                // the catch below turns that into a null result.
                instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                byte[] bytes3 = instance.doFinal(bytes2);
                return toHex(bytes3);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
