/*
 * Single enum instance that timestamps log lines and buffers them in logs, which LogFileWriter
 * drains to logPath/logName. logPath names a folder on external storage only if that storage is
 * mounted when the instance is built; otherwise it stays empty until setLogPath is called.
 */
package com.yy.android.udbopensdk.log;

import android.os.Environment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public enum LogImpl {
	INSTANCE;

	public static final String LOG_FOLDER = "/UdbOpenSdk/log";
	private static final int MAX_LOG_NUM = 10;

	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.CHINA);

	List logs = new ArrayList();

	String logPath = "";
	String logName = "log.txt";


	private LogFileWriter writeLogThread;
	private LogImpl() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			this.logPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + LOG_FOLDER;

			Log.e(getClass().getSimpleName(), " logPath = " + logPath);
		}
	}

	/**
	 * Synchronized so the shared SimpleDateFormat and the list are used by one thread at a time;
	 * adding the eleventh buffered entry triggers flushLog.
	 */
	synchronized void saveLog(String log) {
		String savedLog = String.format("%s,%s",
				simpleDateFormat.format(new Date()), log);

		logs.add(savedLog);

		if (logs.size() > MAX_LOG_NUM) {
			flushLog();
		}
	}

	void flushLog(){
	}


	void setLogPath(String logPath, String logName) {
		this.logPath = logPath;
		this.logName = logName;
	}
}
