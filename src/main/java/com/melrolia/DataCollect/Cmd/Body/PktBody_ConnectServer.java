package com.melrolia.DataCollect.Cmd.Body;

/**
 * Connect body: the new AES session key.
 */
public class PktBody_ConnectServer extends PktBody {
	private byte[] m_byKey;

	public PktBody_ConnectServer(byte[] byKey) {
		m_byKey = byKey;
	}

	@Override
	public byte[] getBytes() {
		return m_byKey;
	}
}
