package com.melrolia.DataCollect.Cmd.Body;

/**
 * Body of the collector's acknowledgement, kept as received.
 */
public class PktBody_ACK extends PktBody {
	public PktBody_ACK(byte[] byBody) {
		m_byBody = byBody;
	}
}
