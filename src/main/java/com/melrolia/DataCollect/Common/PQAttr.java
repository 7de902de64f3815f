package com.melrolia.DataCollect.Common;

/**
 * Queue rules of one packet: which part it is, how long to wait before sending it again, how many
 * sends at most, and the drop timeout (0 drops it after the first send).
 */
public class PQAttr {
	public PktAttr m_pktAttr = null;
	public long m_lRetTimeout = 0;
	public int m_iMaxRetTimes = 0;
	public long m_lDrpTimeout = 0;

	public void setAttr(PktAttr pktAttr, long lRetTimeout, int iMaxRetTimes, long lDrpTimeout) {
		m_pktAttr = pktAttr;
		m_lRetTimeout = lRetTimeout;
		m_iMaxRetTimes = iMaxRetTimes;
		m_lDrpTimeout = lDrpTimeout;
	}

	/**
	 * True when sequence, part and total all match.
	 */
	public boolean contain(PktAttr pktAttr) {
		return m_pktAttr != null && pktAttr != null
				&& m_pktAttr.m_lSeqNo == pktAttr.m_lSeqNo
				&& m_pktAttr.m_iPartNo == pktAttr.m_iPartNo
				&& m_pktAttr.m_iTotalNo == pktAttr.m_iTotalNo;
	}
}
