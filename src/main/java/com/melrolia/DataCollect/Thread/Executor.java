package com.melrolia.DataCollect.Thread;

import com.melrolia.DataCollect.Common.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks one at a time, in the order given, on one background thread, so that a resume is
 * handled before its pause and a begin before its end.
 */
public class Executor {
	public static final String TAG = Executor.class.getSimpleName();

	private final ExecutorService m_exeSrv = Executors.newSingleThreadExecutor();

	public void execute(Runnable runnable) {
		m_exeSrv.execute(runnable);
	}

	/**
	 * Stops taking tasks and lets those already queued finish, so no event given before is lost.
	 */
	public void deInit() {
		m_exeSrv.shutdown();
		try {
			m_exeSrv.awaitTermination(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Logger.e(TAG, "deInit() Exception = " + e);
		}
	}
}
