/*
 * Times and stores one analytics event. The shared event map in DataCollectImpl pairs a start time
 * with its later end, keyed by page id and event id. Begin and resume store the supplied time. End
 * and pause read back the stored time, set the generated time and duration, and write the event to
 * the database. Normal events are written at once with the supplied time.
 */
package com.melrolia.DataCollect.Thread;

import android.content.Context;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Common.Util.GetPhoneProp;
import com.ralneza.DataCollect.DataCollectImpl;

public class EventRunnable implements Runnable {
	public final static String TAG = EventRunnable.class.getSimpleName();

	public enum EventState {
		ON_RESUME, ON_PAUSE, ON_BEGIN, ON_END, ON_NORMAL
	}

	private DCEvent m_hEvent = null;
	private EventState m_hState = EventState.ON_NORMAL;
	private long m_lCurTime = 0;

	public EventRunnable(DCEvent e) {
		m_hEvent = e;
		m_hState = EventState.ON_NORMAL;
	}

	public EventRunnable(DCEvent e, EventState state, long lCurTime) {
		m_hEvent = e;
		m_hState = state;
		m_lCurTime = lCurTime;
	}

	public void run() {
        if (m_hEvent == null) {
            return;
        }

		Long lInsertTime;
		String szKey = m_hEvent.getPageId() + "_" + m_hEvent.getEventId();
		// The entry is removed before the switch, so a second begin replaces the first and a
		// second end finds nothing.
		lInsertTime = DataCollectImpl.getEventMap().remove(szKey);

		switch (m_hState) {
		case ON_BEGIN: {
			DataCollectImpl.getEventMap().put(szKey, m_lCurTime);
			break;
		}
		case ON_END:
			// An end with no stored begin returns without writing anything.
			if (lInsertTime == null) {
                return;
            }
			m_hEvent.setGeneratedTime(lInsertTime);
			// For example, a begin at 1000 and an end at 4500 give a duration of 3500.
			m_hEvent.setDuration(m_lCurTime - lInsertTime);
			DataCollectImpl.getDBHelper().flushToDB(m_hEvent);
			break;

		case ON_RESUME:
			DataCollectImpl.getEventMap().put(szKey, m_lCurTime);
			DataCollectImpl.setFirst(m_lCurTime);
			break;

		case ON_PAUSE: {
			if (lInsertTime == null) {
                return;
            }
			m_hEvent.setGeneratedTime(lInsertTime);
			m_hEvent.setDuration(m_lCurTime - lInsertTime);
			// When getFirst returns true, the row is written with event id -1 and the package
			// version; otherwise it gets 0.
			if (DataCollectImpl.getFirst(m_lCurTime)) {
                m_hEvent.setEventId(-1);
                //set version name here
                Context context = DataCollectImpl.getContext(null);
				String versionName =  GetPhoneProp.getPackageVersion(context);
				m_hEvent.setPackageVersion(versionName);
            }
			else {
                m_hEvent.setEventId(0);
            }
			DataCollectImpl.getDBHelper().flushToDB(m_hEvent);
			m_hEvent.setEventId(0);
			break;
		}
		case ON_NORMAL:
			m_hEvent.setGeneratedTime(m_lCurTime);
			DataCollectImpl.getDBHelper().flushToDB(m_hEvent);
			break;

		}
	}

}
