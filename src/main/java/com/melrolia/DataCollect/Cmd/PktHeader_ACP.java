/*
 * Holds and serializes a header of four ints, a 16-byte IMEI field, two longs and four reserved
 * ints. getBytes writes these in that order, and getSize reports their combined fixed width.
 */
package com.melrolia.DataCollect.Cmd;

import com.melrolia.DataCollect.Common.Util.PktStream;

/** 标头格式 */
public class PktHeader_ACP implements PktFormat {

	public static final String TAG = PktHeader_ACP.class.getSimpleName();
	
	//封包长度
	public int m_iLenPkt = 0;
	//标头长度
	public int m_iLenPktHead = 0;
	//APK 信息
	public int m_iAPKInfo = 0;
	//功能代号(Command)
	public int m_iCmdID = 0;
	
	//IMEI 16 Byte*8Bit
	public byte[] m_byIMEI = null;
	
	//封包生成日期
	public long m_lTimestampGen = 0;
	//封包送达日期
	public long m_lTimestampSnt = 0;
	//保留字
	public int m_iReserved1 = 0;
	//保留字
	public int m_iReserved2 = 0;
	//保留字
	public int m_iReserved3 = 0;
	//保留字
	public int m_iReserved4 = 0;
	
	@Override
	/** 取得Bytes 固定64 Bytes  */
	public byte[] getBytes() {
		byte[] byRet = null;
		long[][] aryFields = {
				
				{ m_iLenPkt, BYTE_COUNT_INT32 },
				{ m_iLenPktHead, BYTE_COUNT_INT32 },
				{ m_iAPKInfo, BYTE_COUNT_INT32 },
				{ m_iCmdID, BYTE_COUNT_INT32 }
		};
		
		byRet = PktStream.getBytes(aryFields);
		// The IMEI bytes sit between the first four ints and the timestamps, so the output length
		// matches getSize() only when m_byIMEI holds exactly BYTE_COUNT_IMEI bytes.
		byRet = PktStream.append(byRet, m_byIMEI);
		
		long[][] aryFields1 = {
				
				{ m_lTimestampGen, BYTE_COUNT_LONG64 },
				{ m_lTimestampSnt, BYTE_COUNT_LONG64 },
				{ m_iReserved1, BYTE_COUNT_INT32 },
				{ m_iReserved2, BYTE_COUNT_INT32 },
				{ m_iReserved3, BYTE_COUNT_INT32 },
				{ m_iReserved4, BYTE_COUNT_INT32 }
		};
		
		byte[] byField1 = PktStream.getBytes(aryFields1);
		byRet = PktStream.append(byRet, byField1);
		
		return byRet;
	}
	
	/*
	 * 取得免头介定长度
	 */
	public static int getSize() {
		// Sums to 16 + 16 + 16 + 16 = 64 bytes, one term for each segment getBytes concatenates.
		return BYTE_COUNT_INT32 * 4//4 Word
				+ BYTE_COUNT_IMEI * 1//IMEI Size
		        + BYTE_COUNT_LONG64 * 2
		        + BYTE_COUNT_INT32 * 4
				;
	}
}
