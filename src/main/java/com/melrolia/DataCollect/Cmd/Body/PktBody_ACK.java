package com.melrolia.DataCollect.Cmd.Body;

/**
 * Body of the collector's acknowledgement, kept as received.
 */
public class PktBody_ACK extends PktBody {
	private byte[] m_byBody;

	public PktBody_ACK(byte[] byBody) {
		m_byBody = byBody;
	}

	@Override
	public byte[] getBytes() {
		return m_byBody;
	}
}
