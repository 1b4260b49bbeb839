/*
 * Copies one file to another path, creating the destination directory first when it is missing.
 */
package cn.drarenex.library.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
	static String logTag="FileTool";

	/**
	 * Copies only when the source exists and the destination is absent or overwrite is true.
	 * Any IOException is swallowed.
	 */
	public static void copyFile(String oriFilePath,
			String destFilePath,
			String destFileDir,
			boolean overwrite) {

		try {
			File ori_File=new File(oriFilePath);

			if (!ori_File.exists()) {
				Log.i(logTag, "oriFile   not exist");
			} else {
				// The directory comes from destFileDir alone; nothing ties it to destFilePath, and
				// the mkdirs result is not checked.
				File destDir=new File(destFileDir);
				File destFile=new File(destFilePath);
				if (!destDir.exists()) {
					destDir.mkdirs();
					Log.i(logTag, "dir.mkdir()");
				}
				if (!destFile.exists() || overwrite) {
					// The input opens before the try, so the finally closes it even if the output
					// cannot be opened; opening the output truncates an existing file when
					// overwrite is set.
					FileInputStream fis=new FileInputStream(oriFilePath);
					FileOutputStream fos=null;
					try {
						fos=new FileOutputStream(destFile);
						byte[] buf=new byte[1024];
						int c;
						// Each chunk of up to 1024 bytes is written one byte at a time.
						while ((c=fis.read(buf)) != -1) {
							int i=0;
							while (i < c) {
								fos.write(buf[i]);
								i++;
							}
						}
					} finally {
						fis.close();
						if (fos != null) {
							fos.close();
						}
					}
				}
			}

		} catch (IOException e) {
		}
	}
}
