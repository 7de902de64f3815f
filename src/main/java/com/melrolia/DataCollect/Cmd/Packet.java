/*
 * Turns a protocol packet to and from its wire form: a PktHeader_FPP, an optionally encrypted
 * body, and a UUID carried alongside them. The byte-array constructor strips the UUID, checks the
 * header length, then decrypts and builds a body. getBytes reverses this by serializing and
 * encrypting the body, fixing the header length and appending the UUID. Both directions choose
 * their steps by the header's command id and pass m_UUID to CryptObject.
 */
package com.melrolia.DataCollect.Cmd;

import com.melrolia.DataCollect.Cmd.Body.PktBody;
import com.melrolia.DataCollect.Cmd.Body.PktBody_ACK;
import com.melrolia.DataCollect.Cmd.Body.PktBody_ConnectServer;
import com.melrolia.DataCollect.Cmd.Body.PktBody_FlowStop;
import com.melrolia.DataCollect.Cmd.Body.PktBody_GetConfig;
import com.melrolia.DataCollect.Cmd.Body.PktBody_SendData;
import com.melrolia.DataCollect.Common.Crypt.CryptObject;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.Util.PktStream;

import java.util.Arrays;
import java.util.UUID;

/** 封包
 *  内含 (　标头[FPP]、主体内容 ) 
 **/
public class Packet implements PktFormat 
{
	public static final String TAG = Packet.class.getSimpleName();
	
	public UUID m_UUID;
	
	//标头
	public PktHeader_FPP m_pktHeader;

	//主体内容
	public PktBody m_pktBody;
	
	public Packet(UUID uuid, PktBody pktBody)
	{
		m_UUID = uuid;
		m_pktHeader = new PktHeader_FPP();
		m_pktBody = pktBody;
	}
	
	public Packet(byte[] byRaw)
	{
		// Input of BYTE_COUNT_IMEI bytes or fewer returns at once, leaving every field null.
		if (byRaw.length <= BYTE_COUNT_IMEI)
			return;
		
		byte[] byData = new byte[byRaw.length - BYTE_COUNT_IMEI];
		m_UUID = CryptObject.removeUUID(byRaw, byData);
		// The header's first field must equal the byte count left after the UUID is removed; on
		// mismatch the error is logged and the header and body stay null.
		if (byData.length != PktHeader_FPP.getPktLen(byData))
		{
			Logger.e(TAG, "byData.length == "+byData.length+"["+PktHeader_FPP.getPktLen(byData)+"]");
			return;
		}
		
		
		m_pktHeader = new PktHeader_FPP(byData);
		byte[] byBody = Arrays.copyOfRange(byData, PktHeader_FPP.getSize(), m_pktHeader.m_iLenPkt);
		// Only the two command ids listed in decryptBody are decrypted; any other id, or an empty
		// body, yields null, and initBody likewise builds no body for other ids.
		byBody = decryptBody(m_pktHeader.m_iIdFun, byBody);
		m_pktBody = initBody(m_pktHeader.m_iIdFun, byBody);
	}
	
	/** 解密 */
	public byte[] decryptBody(int iCmdId, byte[] byData)
	{
		if(null == byData || byData.length <= 0)
			return null;

		byte[] byRet = null;

		switch(iCmdId)
		{
		case 16778241:
		case 16778246:
			byRet = CryptObject.getInstance().decrypt(byData, m_UUID);
			break;
			
		default:
			break;
		}
		
		return byRet;
	}
	
	protected PktBody initBody(int iCmdId, byte[] byBody)
	{
		PktBody pktBody = null;
		if (iCmdId == 16778246)
			pktBody = new PktBody_ACK(byBody);
		else if (iCmdId == 16778241)
			pktBody = new PktBody_FlowStop(byBody);
		
		return pktBody;
	}
	
	@Override
	public byte[] getBytes()
	{
		byte[] byData = null;
		byte[] byRet = null;

		int iCmdId = m_pktHeader.m_iIdFun;
		if (iCmdId == 50334721)
			byData = ((PktBody_ConnectServer)m_pktBody).getBytes();
		else if (iCmdId == 50334723)
			byData = ((PktBody_GetConfig)m_pktBody).getBytes();
		else if (iCmdId == 67111939)
			byData = ((PktBody_SendData)m_pktBody).getBytes();
		
		byData = encryptBody(iCmdId, byData);
		// The length is set before the header is serialized on the next line, so it counts the
		// 52-byte header plus the encrypted body; e.g. a 100-byte encrypted body gives 152.
		m_pktHeader.m_iLenPkt = PktHeader_FPP.getSize() + ((byData!=null)?byData.length:0);
		byRet = PktStream.append(m_pktHeader.getBytes(), byData);
		byRet = CryptObject.appendUUID(byRet, m_UUID);
		return byRet;
	}
	
	/** 加密 */
	public byte[] encryptBody(int iCmdId, byte[] byData)
	{
		byte[] byRet = null;
		
		switch(iCmdId)
		{
		case 50334721:
		case 50334723:
		case 67111939:
			byRet = CryptObject.getInstance().encrypt(byData, m_UUID);
			break;
			
		default:
			break;
		}
		
		return byRet;
	}
}
