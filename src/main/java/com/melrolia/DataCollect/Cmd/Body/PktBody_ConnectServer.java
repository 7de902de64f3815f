package com.melrolia.DataCollect.Cmd.Body;

/**
 * Connect body: the new AES session key.
 */
public class PktBody_ConnectServer extends PktBody {
	public PktBody_ConnectServer(byte[] byKey) {
		m_byBody = byKey;
	}
}
