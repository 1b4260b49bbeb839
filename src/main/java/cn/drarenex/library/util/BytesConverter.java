/*
 * Decodes bytes with a named charset, returning an empty string for null or empty input or an
 * unsupported charset name.
 */
package cn.drarenex.library.util;

import java.io.UnsupportedEncodingException;

public final class BytesConverter {
	public static String toString(byte[] bytes, String charsetName) {
		String returnMsg="";
		if (bytes != null && bytes.length > 0) {
			try {
				returnMsg=new String(bytes, charsetName);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return returnMsg;
	}
}
