/*
 * Standard base64 alphabet and padding character, read by Base64InputStream when decoding.
 */
package cn.drarenex.library.codec;

final class Base64Constants {
	static String ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	static char PAD='=';
}
