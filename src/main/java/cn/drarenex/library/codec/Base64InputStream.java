package cn.drarenex.library.codec;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that decodes base64 text read from an underlying stream.
 */
public final class Base64InputStream extends InputStream {

	/**
	 * Holds the 1 to 3 bytes decoded from the latest four-character group; bufferPos is the index
	 * of the next byte to return.
	 */
	private int[] buffer;
	private int bufferPos=0;
	private boolean eof=false;
	private InputStream source;

	public Base64InputStream(InputStream source) {
		this.source=source;
	}

	@Override
	public void close() throws IOException {
		source.close();
	}

	@Override
	public int read() throws IOException {
		// Refill by reading characters until a full group of four is collected or the source ends.
		if (buffer == null || bufferPos == buffer.length) {
			if (eof) {
				return -1;
			}
			char[] four=new char[4];
			int c, count=0;
			while (true) {
				c=source.read();
				if (c == -1) {
					// Input that ends partway through a group is rejected. CR and LF are not
					// counted toward the group.
					if (count != 0) {
						throw new IOException("Bad base64 stream");
					} else {
						buffer=new int[0];
						eof=true;
						break;
					}
				}
				if (Base64Constants.ALPHABET.indexOf((char) c) != -1 || c == Base64Constants.PAD) {
					four[count++]=(char) c;
				} else if (c == '\r' || c == '\n') {
					// CR or LF can be embedded in the stream
				} else {
					throw new IOException("Bad base64 stream");
				}
				// Once '=' appears in a group, every later character of that group must also be
				// '='.
				if (count >= 4) {
					boolean padding=false;
					for (int i=0; i < 4; ++i) {
						if (four[i] == Base64Constants.PAD) {
							if (!padding) {
								padding=true;
							}
						} else {
							if (padding) {
								throw new IOException("Bad base64 stream");
							}
						}
					}
					int outlen=3;
					// A padded group must be the last one, so any further byte but CR or LF is an
					// error. "QQ==" yields 1 byte and "QUI=" yields 2.
					if (four[3] == Base64Constants.PAD) {
						while ((c=source.read()) == '\r' || c == '\n') {
						}
						if (c != -1) {
							throw new IOException("Bad base64 stream");
						}
						eof=true;
						if (four[2] == Base64Constants.PAD) {
							outlen=1;
						} else {
							outlen=2;
						}
					}
					// Four 6-bit values pack into 24 bits, first character highest. For example,
					// "TWFu" gives 0x4D616E, which is read out as the bytes 0x4D, 0x61, 0x6E.
					int bits=0;
					for (int i=0; i < 4; ++i) {
						if (four[i] != Base64Constants.PAD) {
							bits |= (Base64Constants.ALPHABET.indexOf(four[i])) << (6 * (3 - i));
						}
					}
					buffer=new int[outlen];
					for (int i=0; i < outlen; ++i) {
						buffer[i]=(bits >>> (8 * (2 - i))) & 0xFF;
					}
					break;
				}
			}
			// An empty buffer marks clean end of input.
			if (buffer.length == 0) {
				buffer=null;
				return -1;
			}
			bufferPos=0;
		}

		return buffer[bufferPos++];
	}
}
