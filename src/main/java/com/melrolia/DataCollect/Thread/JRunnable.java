/*
 * Base loop for worker threads: run calls preProcess once, then sleeps the timeout and calls
 * mainProcess until deInit or an interrupt stops it, then calls postProcess.
 */
package com.melrolia.DataCollect.Thread;

import com.melrolia.DataCollect.Common.Logger;

public abstract class JRunnable implements Runnable {
	/**
	 * The field is volatile so that a deInit call from another thread ends the loop.
	 */
	private volatile boolean m_bRun = true;
	private String m_szTag = "";
	private long m_lTimeout = 0;

	public JRunnable(String szTag) {
		m_szTag = szTag;
		// Default poll interval in milliseconds, passed to Thread.sleep.
		m_lTimeout = 50;
	}

	public JRunnable(String szTag, long lTimeout) {
		m_szTag = szTag;
		m_lTimeout = lTimeout;
	}

	public void init() {
		m_bRun = true;
	}

	public void deInit() {
		m_bRun = false;
	}

	public abstract void preProcess();

	public abstract void mainProcess();

	public abstract void postProcess();

	public void run() {
		preProcess();
		while (m_bRun) {
			try {
				Thread.sleep(m_lTimeout);
				mainProcess();
			} catch (InterruptedException e) {
				m_bRun = false;
			} catch (Exception e) {
				// Other exceptions are logged and the loop continues.
				e.printStackTrace();
				Logger.e(m_szTag, "run() Exception = " + e);
			}
		}
		postProcess();
	}
}
