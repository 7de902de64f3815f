/*
 * Reads and writes a fixed 52-byte packet header of seven ints and three longs. Each static getter
 * pulls one field out of a raw array at its OFFSET_ constant, and the byte-array constructor calls
 * all of them in turn. getBytes writes the same fields back in the same order, so the offset
 * table, getSize and the field list in getBytes must change together. Packet relies on getPktLen
 * and getSize to validate and slice incoming data.
 */
package com.melrolia.DataCollect.Cmd;

import com.melrolia.DataCollect.Common.Util.PktStream;

import java.util.Arrays;

/** 标头格式 */
public class PktHeader_FPP implements PktFormat 
{
	//封包长度
	public int m_iLenPkt = 0;
	//标头长度
	public int m_iLenPktHead = 0;
	//封包协定版本号
	public int m_iVerProtocol = 0;
	//功能代号(Command)
	public int m_iIdFun = 0;
	
	public long m_lSeqNo = 0;
	public int m_iPartNo = 0;
	public int m_iTotalNo = 0;
	
	public long m_lpfnCompl = 0;
	public long m_lpfnCompl2 = 0;
	public int m_iStatusInfo = 0;
	
	/**
	 * Each offset is the previous one plus that field's width: 0, 4, 8 and 12 for the ints, 16 for
	 * the sequence number, then 24, 28, 32, 40 and 48 for the status field, which ends at byte 52.
	 */
	public static final int OFFSET_PKT_LEN = 0;
	public static final int OFFSET_PKT_HEAD_LEN = OFFSET_PKT_LEN+BYTE_COUNT_INT32;
	public static final int OFFSET_PROTOCOL_VER = OFFSET_PKT_HEAD_LEN+BYTE_COUNT_INT32;
	public static final int OFFSET_CMD_ID = OFFSET_PROTOCOL_VER+BYTE_COUNT_INT32;
	public static final int OFFSET_SEQ_NO = OFFSET_CMD_ID+BYTE_COUNT_INT32;
	public static final int OFFSET_PART_NO = OFFSET_SEQ_NO+BYTE_COUNT_LONG64;
	public static final int OFFSET_TOTAL_NO = OFFSET_PART_NO+BYTE_COUNT_INT32;
	public static final int OFFSET_LPFNCOMPL = OFFSET_TOTAL_NO+BYTE_COUNT_INT32;
	public static final int OFFSET_LPFNCOMPL2 = OFFSET_LPFNCOMPL+BYTE_COUNT_LONG64;
	public static final int OFFSET_STATUS_INFO = OFFSET_LPFNCOMPL2+BYTE_COUNT_LONG64;
	
	public PktHeader_FPP()
	{
	}
	
	public PktHeader_FPP(byte[] byRaw)
	{
		// A null array gives an all-zero header; a short array gives zero for each field that does
		// not fit, through the getters' length checks.
		boolean bEmpty = (null == byRaw);
		m_iLenPkt = bEmpty?0:PktHeader_FPP.getPktLen(byRaw);
		m_iLenPktHead = bEmpty?0:PktHeader_FPP.getPktHeadLen(byRaw);
		m_iVerProtocol = bEmpty?0:PktHeader_FPP.getProtocolVer(byRaw);
		m_iIdFun = bEmpty?0:PktHeader_FPP.getCmdId(byRaw);
		m_lSeqNo = bEmpty?0:PktHeader_FPP.getSeqNo(byRaw);
		
		m_iPartNo = bEmpty?0:PktHeader_FPP.getPartNo(byRaw);
		m_iTotalNo = bEmpty?0:PktHeader_FPP.getTotalNo(byRaw);
		m_lpfnCompl = bEmpty?0:PktHeader_FPP.getLpfnCompl(byRaw);
		m_lpfnCompl2 = bEmpty?0:PktHeader_FPP.getLpfnCompl2(byRaw);
		m_iStatusInfo = bEmpty?0:PktHeader_FPP.getStatusInfo(byRaw);
	}
	
	/** 取得Bytes 固定 52 Bytes  */
	@Override
	public byte[] getBytes() 
	{
		byte[] byRet = null;

		// The order and widths here must mirror the OFFSET_ constants so that a parsed header
		// serializes back to the same layout.
		long[][] aryFields = 
			{	{ m_iLenPkt, BYTE_COUNT_INT32 },
				{ m_iLenPktHead, BYTE_COUNT_INT32 },
				{ m_iVerProtocol, BYTE_COUNT_INT32 },
				{ m_iIdFun, BYTE_COUNT_INT32 },
				{ m_lSeqNo, BYTE_COUNT_LONG64 },
				{ m_iPartNo, BYTE_COUNT_INT32 },
				{ m_iTotalNo, BYTE_COUNT_INT32 },
				{ m_lpfnCompl, BYTE_COUNT_LONG64 },
				{ m_lpfnCompl2, BYTE_COUNT_LONG64 },
				{ m_iStatusInfo, BYTE_COUNT_INT32}
			};
		
		byRet = PktStream.getBytes(aryFields);
		return byRet;
	}
	
	/** 取得免头介定长度 固定 52 bytes */
	public static int getSize() 
	{
		// The seven ints take 28 bytes and the three longs 24, for 52, which also equals
		// OFFSET_STATUS_INFO plus its 4 bytes.
		return BYTE_COUNT_INT32 * 7//7 Word = 224 Bit
				 + BYTE_COUNT_LONG64 * 3//3 Long = 192 Bit
		        ;
	}

	public static int getPktLen(byte[] raw)
	{
		// Each getter returns 0 instead of reading past the end when the array stops before its
		// field does; e.g. a 30-byte array yields a sequence number and a part number but 0 for
		// the total count, which needs 32 bytes.
		if(raw.length < OFFSET_PKT_LEN+BYTE_COUNT_INT32)
			return 0;
		
		long l = PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_PKT_LEN, OFFSET_PKT_LEN+BYTE_COUNT_INT32));
		// Casting the long from byteArrayToVal to int keeps its low 32 bits; every int getter in
		// this class uses the same cast.
		return (int)l;
	}
	
	public static int getPktHeadLen(byte[] raw)
	{
		if(raw.length < OFFSET_PKT_HEAD_LEN+BYTE_COUNT_INT32)
			return 0;
		
		long l = PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_PKT_HEAD_LEN, OFFSET_PKT_HEAD_LEN+BYTE_COUNT_INT32));
		return (int)l;
	}
	
	public static int getProtocolVer(byte[] raw)
	{
		if(raw.length < OFFSET_PROTOCOL_VER+BYTE_COUNT_INT32)
			return 0;
		
		long l = PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_PROTOCOL_VER, OFFSET_PROTOCOL_VER+BYTE_COUNT_INT32));
		return (int)l;
	}
	
	public static  int getCmdId(byte[] raw)
	{
		if(raw.length < OFFSET_CMD_ID+BYTE_COUNT_INT32)
			return 0;
		
		long l = PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_CMD_ID, OFFSET_CMD_ID+BYTE_COUNT_INT32));
		return (int)l;
	}
	
	/**
	 * @param raw 合成的byte数组
	 * @return 返回长整型的序列号 SeqNo
	 */
	public static  long getSeqNo(byte[] raw)
	{
		if(raw.length < OFFSET_SEQ_NO+BYTE_COUNT_LONG64)
			return 0;
		
		// Eight bytes are read here and no cast is applied, so the sequence number keeps the full
		// long range.
		return PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_SEQ_NO, OFFSET_SEQ_NO+BYTE_COUNT_LONG64));
	}
	
	public static  int getPartNo(byte[] raw)
	{
		if(raw.length < OFFSET_PART_NO+BYTE_COUNT_INT32)
			return 0;
		
		long l = PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_PART_NO, OFFSET_PART_NO+BYTE_COUNT_INT32));
		return (int)l;
	}
	
	public static  int getTotalNo(byte[] raw)
	{
		if(raw.length < OFFSET_TOTAL_NO+BYTE_COUNT_INT32)
			return 0;
		
		long l = PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_TOTAL_NO, OFFSET_TOTAL_NO+BYTE_COUNT_INT32));
		return (int)l;
	}
	
	public static  long getLpfnCompl(byte[] raw)
	{
		if(raw.length < OFFSET_LPFNCOMPL+BYTE_COUNT_LONG64)
			return 0;
		
		return PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_LPFNCOMPL, OFFSET_LPFNCOMPL+BYTE_COUNT_LONG64));
	}

	public static  long getLpfnCompl2(byte[] raw)
	{
		if(raw.length < OFFSET_LPFNCOMPL2+BYTE_COUNT_LONG64)
			return 0;
		
		return PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_LPFNCOMPL2, OFFSET_LPFNCOMPL2+BYTE_COUNT_LONG64));
	}
	
	public static  int getStatusInfo(byte[] raw)
	{
		if(raw.length < OFFSET_STATUS_INFO+BYTE_COUNT_INT32)
			return 0;
		
		return (int)PktStream.byteArrayToVal(Arrays.copyOfRange(raw, OFFSET_STATUS_INFO, OFFSET_STATUS_INFO+BYTE_COUNT_INT32));
	}
}
