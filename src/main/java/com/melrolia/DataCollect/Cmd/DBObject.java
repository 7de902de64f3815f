/*
 * Carries one stored packet part: its sequence number, part index, part total, packet size, a
 * status string, and the body already serialized to bytes.
 */
package com.melrolia.DataCollect.Cmd;

import com.melrolia.DataCollect.Cmd.Body.PktBody;

public class DBObject {
    //-- Members
    public long     m_lSeqNo;
    public int      m_iPartNo;
    public int      m_iTotalNo;
    public int      m_iPktSize;
    public String   m_szStatus;

    public byte[]   m_byBody;

    //-- Constants
    public static final int TERMINATED = -1;

    //-- Constructor
    public DBObject(long lSeqNo) {
        m_lSeqNo = lSeqNo;
        m_iPartNo = 0;
        m_iTotalNo = 0;
        m_iPktSize = 0;

        m_byBody = null;
    }

    public DBObject(long lSeqNo, int iPartNo, int iTotalNo,
                    int iPktSize, String szStatus,
                    PktBody pktBody) {
        m_lSeqNo = lSeqNo;
        m_iPartNo = iPartNo;
        m_iTotalNo = iTotalNo;
        m_iPktSize = iPktSize;

        m_szStatus = szStatus;

        // The body is serialized once here through PktBody.getBytes, and a null body stays a null
        // array, as in the short constructor, which also leaves the status null.
        m_byBody = pktBody == null
                ? null
                : pktBody.getBytes();
    }

}
