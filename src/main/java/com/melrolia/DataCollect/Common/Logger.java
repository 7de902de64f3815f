package com.melrolia.DataCollect.Common;

import android.content.Context;
import android.util.Log;

import com.ralneza.DataCollect.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Log front for the library. Info lines are held back unless BuildConfig.LOGGER_INFO or debug mode
 * is on; debug mode also writes one trace line for each upload step.
 */
public class Logger {
	public static final String TAG = "DataCollect";

	private static volatile boolean m_bDebug = false;

	public static void setDebug(Context context, boolean bDebug) {
		m_bDebug = bDebug;
	}

	public static boolean getDebug() {
		return m_bDebug;
	}

	public static void i(String szTag, String szMsg) {
		if (BuildConfig.LOGGER_INFO || m_bDebug) {
			Log.i(szTag, szMsg);
		}
	}

	public static void d(String szTag, String szMsg) {
		Log.d(szTag, szMsg);
	}

	public static void w(String szTag, String szMsg) {
		Log.w(szTag, szMsg);
	}

	public static void e(String szTag, String szMsg) {
		Log.e(szTag, szMsg);
	}

	public static void debug(String szMsg) {
		if (m_bDebug) {
			Log.d(TAG, szMsg);
		}
	}

	/**
	 * One trace line of an upload step: step, sequence, part of total, size in bytes, the row ids
	 * it carries and the phone status.
	 */
	public static void debug(String szStep, long lSeq, int iPart, int iTotal, int iSize, Long[] lRows, String szStatus) {
		if (m_bDebug) {
			Log.d(TAG, getTime(System.currentTimeMillis()) + "\t" + szStep + "\t" + lSeq + "\t" + iPart + "/" + iTotal
					+ "\t" + iSize + "\t" + (lRows == null ? "" : Arrays.toString(lRows)) + "\t" + szStatus);
		}
	}

	public static String getTime(long lTime) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(lTime));
	}
}
