/*
 * Moves the logger's buffered entries to a file. Under the logger's lock it copies and clears
 * logger.logs; then, outside the lock, it creates the directory and file if needed and appends
 * each entry as its own line. The logger field must be set before run is called.
 */
package com.yy.android.udbopensdk.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Takes the logger's saved entries as pendingLogs, appends them, one per line, to
 * logPath/logName, then empties the list.
 */
class LogFileWriter implements Runnable {
	private ArrayList pendingLogs;

	LogImpl logger;

	@Override
	public void run() {
		// Same lock as the synchronized saveLog, so no entry can be added between the copy and the
		// clear.
		synchronized (logger) {
			pendingLogs = new ArrayList(logger.logs);
			logger.logs.clear();
		}
		File dirFile = new File(logger.logPath);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		File desFile = new File(logger.logPath, logger.logName);

		BufferedWriter writer = null;
		try {
			if (!desFile.exists()) {
				desFile.createNewFile();
			}

			writer = new BufferedWriter(new FileWriter(desFile, true));

			for (String log : (ArrayList<String>) pendingLogs) {
				writer.write(log);
				writer.newLine();
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		pendingLogs.clear();

	}

}
