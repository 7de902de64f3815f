package com.melrolia.DataCollect.Cmd.Body;

/**
 * Body of the collector's flow-stop packet, kept as received.
 */
public class PktBody_FlowStop extends PktBody {
	public PktBody_FlowStop(byte[] byBody) {
		m_byBody = byBody;
	}
}
