/*
 * Decrypts base64-encoded AES/CBC/PKCS5 ciphertext with a string key, returning the plaintext, or
 * null when either argument is null or any step fails.
 */
package cn.drarenex.library.util;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.drarenex.library.codec.Base64Decoder;

public final class AesUtils {
	public static String decrypt(String code, String key) {
		String data=null;
		SecretKeySpec skey=null;
		if (code != null) {
			try {
				if (key != null) {
					byte[] raw=key.getBytes();
					byte[] rawkey=new byte[16];
					// The key's default-charset bytes fill a 16-byte AES key: a 20-byte key keeps
					// its first 16 bytes, a 5-byte key leaves the last 11 bytes zero.
					for (int i=0; i < raw.length && i < rawkey.length; i++) {
						rawkey[i]=raw[i];
					}
					skey=new SecretKeySpec(rawkey, "AES");
				} else {
					return data;
				}
			} catch (Exception e) {
				return data;
			}

			if (skey == null) {
				return data;
			}
			try {
				Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
				IvParameterSpec iv=new IvParameterSpec("0102030405060708".getBytes());
				cipher.init(Cipher.DECRYPT_MODE, skey, iv);
				// Base64Decoder rejects malformed text with a RuntimeException and doFinal throws
				// on bad padding; both reach the catch below and yield null.
				byte[] dcode=Base64Decoder.decode(code.getBytes("utf-8"));
				byte[] dress=cipher.doFinal(dcode);
				// The plaintext bytes are decoded with the platform default charset.
				data=new String(dress);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				return data;
			}

		}
		return data;
	}
}
