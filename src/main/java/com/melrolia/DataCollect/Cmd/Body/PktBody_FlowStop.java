package com.melrolia.DataCollect.Cmd.Body;

/**
 * Body of the collector's flow-stop packet, kept as received.
 */
public class PktBody_FlowStop extends PktBody {
	private byte[] m_byBody;

	public PktBody_FlowStop(byte[] byBody) {
		m_byBody = byBody;
	}

	@Override
	public byte[] getBytes() {
		return m_byBody;
	}
}
