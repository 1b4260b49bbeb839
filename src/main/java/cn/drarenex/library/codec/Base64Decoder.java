/*
 * Decodes an in-memory base64 byte array by streaming it through Base64InputStream and collecting
 * the decoded bytes in a ByteArrayOutputStream.
 */
package cn.drarenex.library.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Base64Decoder {
	/**
	 * Drains the input in chunks of up to 1024 bytes until read returns -1.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf=new byte[1024];
		while (true) {
			int count=in.read(buf);
			if (count == -1) {
				break;
			}
			out.write(buf, 0, count);
		}
	}

	public static byte[] decode(byte[] b) {
		ByteArrayInputStream in=new ByteArrayInputStream(b);
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		try {
			copy(new Base64InputStream(in), out);
		} catch (IOException e) {
			throw new RuntimeException("Unexpected I/O error", e);
		} finally {
			try {
				in.close();
			} catch (Throwable ignore) {
			}
			try {
				out.close();
			} catch (Throwable ignore) {
			}
		}
		return out.toByteArray();
	}
}
