/*
 * When AdCore reports debug mode, stores the given message in one text file on external storage
 * under the current app key, rewriting the file so that lines starting with that key are replaced
 * by the new entry. Outside debug mode no file work is done. Both paths measure elapsed time and
 * print it only when it exceeds a fixed threshold.
 */
package com.telmeno.core.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DebugLogWriter {

	private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Resolved on the first debug-mode call, then reused for the life of the process.
	 */
	private static String logFilePath = null;

	public static void appendLog(String message) {
		long startTime = System.currentTimeMillis();
		if(!AdCore.isDebug()) {
			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1692773678687L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		} else {
			if(logFilePath == null) {
				logFilePath = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			if(!TextUtils.isEmpty(message)) {
				File file = new File(logFilePath);
				if(!file.exists()) {
					// Creation failures are swallowed; the reader below then throws, its exception
					// is printed, and content stays empty.
					file.getParentFile().mkdirs();

					try {
						file.createNewFile();
					} catch (IOException e) {
					}
				}

				// Keep every line except the one previously written for this app key
				String content = "";

				BufferedReader reader;
				try {
					String line;
					reader = new BufferedReader(new FileReader(file));

					while(true) {
						line = reader.readLine();
						if(line == null) {
							reader.close();
							break;
						}

						// This is a prefix match, so with key "ab" a line for key "abc" is dropped
						// as well.
						if(!line.startsWith(AdCore.getAppKey())) {
							content = content + line + "\n";
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Passing false truncates the file, so the kept lines plus the new entry
					// become its whole content.
					BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
					writer.write(content);
					String entry = AdCore.getAppKey() + separator + message;
					// The entry has no trailing newline; the next call's read adds "\n" when it
					// copies the line back.
					writer.write(entry);
					writer.flush();
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			long elapsed = System.currentTimeMillis() - startTime;
			if(elapsed > 1692773678687L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

		}
	}
}
