package com.melrolia.DataCollect.Common;

/**
 * One queue entry: the object, its queue rules, how often it was sent and when it was queued or
 * last sent.
 */
public class PQObject {
	public Object m_objParam;
	public PQAttr m_pqAttr;
	public int m_iRetTimes = 0;
	public long m_lCurTime;

	public PQObject(int iPri, Object objParam, PQAttr pqAttr) {
		m_objParam = objParam;
		m_pqAttr = pqAttr;
		m_lCurTime = System.currentTimeMillis();
	}
}
