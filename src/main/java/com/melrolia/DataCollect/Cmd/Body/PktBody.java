package com.melrolia.DataCollect.Cmd.Body;

import com.melrolia.DataCollect.Cmd.PktFormat;

/** 封包主体: the body's bytes, as sent or as received. */
public abstract class PktBody implements PktFormat {
	protected byte[] m_byBody;

	@Override
	public byte[] getBytes() {
		return m_byBody;
	}
}
