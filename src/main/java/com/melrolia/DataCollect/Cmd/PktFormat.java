/*
 * Shared byte widths for packet fields, and the getBytes contract that headers and packets
 * implement to serialize themselves.
 */
package com.melrolia.DataCollect.Cmd;

/** 封包格式 */
public interface PktFormat {
	public static final int BYTE_COUNT_IMEI = 16;
	
	public static final int BYTE_COUNT_LONG64 = 8;
	public static final int BYTE_COUNT_INT32 = 4;
	public static final int BYTE_COUNT_SHORT16 = 2;
	public static final int BYTE_COUNT_BYTE = 1;
	public static final int BYTE_COUNT_FLOAT = 4;

	/** 取得 bytes */
	public byte[] getBytes();
}
