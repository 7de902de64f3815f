package com.melrolia.DataCollect.Cmd.Body;

import com.melrolia.DataCollect.Cmd.PktHeader_ACP;
import com.melrolia.DataCollect.Common.Util.PktStream;

/**
 * Send-data body: an ACP header followed by one part of an encoded event set.
 */
public class PktBody_SendData extends PktBody {
	/**
	 * Largest part in bytes; 1024 keeps each datagram under a usual MTU.
	 */
	public static final int MAX_LEN = 1024;

	public PktHeader_ACP m_pktHeader = new PktHeader_ACP();

	public PktBody_SendData(byte[] byData) {
		m_byBody = byData;
	}

	public int getSize() {
		return PktHeader_ACP.getSize() + m_byBody.length;
	}

	@Override
	public byte[] getBytes() {
		return PktStream.append(m_pktHeader.getBytes(), m_byBody);
	}
}
