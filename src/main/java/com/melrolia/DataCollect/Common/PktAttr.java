package com.melrolia.DataCollect.Common;

/**
 * Identifies one packet part by its sequence, part and total numbers.
 */
public class PktAttr {
	public long m_lSeqNo;
	public int m_iPartNo;
	public int m_iTotalNo;

	public PktAttr(long lSeqNo, int iPartNo, int iTotalNo) {
		m_lSeqNo = lSeqNo;
		m_iPartNo = iPartNo;
		m_iTotalNo = iTotalNo;
	}
}
