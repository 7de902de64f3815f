/*
 * Moves protocol packets between an in-memory priority queue and a socket on two worker threads,
 * and reports finished work to the IComplete handler given at construction. init builds the queue,
 * starts watching phone status, and picks an agent-based or direct UDP socket depending on a
 * system feature. It starts the receiver and dispatcher threads only if the socket initialises.
 * The dispatcher sends at most one queued packet per pass while the status passes and the socket
 * is ready. The receiver reads packets and, on a matching server ack, reports a DBObject and drops
 * the pending queue entry. insertPkt needs init to have created the queue.
 */
package com.ralneza.DataCollect;

import android.content.Context;

import com.melrolia.DataCollect.Cmd.Body.PktBody_SendData;
import com.melrolia.DataCollect.Cmd.DBObject;
import com.melrolia.DataCollect.Cmd.Packet;
import com.melrolia.DataCollect.Cmd.PktHeader_FPP;
import com.melrolia.DataCollect.Common.IComplete;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.PQAttr;
import com.melrolia.DataCollect.Common.PktAttr;
import com.melrolia.DataCollect.Common.Queue.PriorityQueue;
import com.melrolia.DataCollect.Common.StatusObsrv.InfraStatus;
import com.melrolia.DataCollect.Common.StatusObsrv.PhoneStatusChecker;
import com.melrolia.DataCollect.Network.Socket;
import com.melrolia.DataCollect.Network.UDPAgent;
import com.melrolia.DataCollect.Network.UDPSocket;
import com.melrolia.DataCollect.Thread.JRunnable;

import java.util.Observable;
import java.util.Observer;

public class PktDispatcher implements IComplete
{
	public static final String TAG = PktDispatcher.class.getSimpleName();

	public static final int ACCEPT_VIA_SERVER = 3;

	private Context m_hContext = null;
	private IComplete m_hdlrCompl = null;
	private PriorityQueue m_lstObj = null;

	private Thread m_thdDispatcher = null;
	private Thread m_thdReceiver = null;
	private Socket m_hSocket = null;
	private long m_lTimeout = 0;
	private int m_iAPKInfo = 0;

	/**
	 * Gate for sending, replaced by the phone-status observer. It starts true, so sending is
	 * allowed until the first update arrives.
	 */
	private boolean m_bIsPass = true;

	private PhoneStatusChecker m_pscChecker;

	private Observer m_obsObserver = new Observer()
	{
		@Override
		public void update(Observable subject, Object obj)
		{
			// Notifications from any other Observable are ignored. The checker's payload is
			// unboxed as a Boolean, so it must be one.
			if (subject == m_pscChecker)
			{
				m_bIsPass = (Boolean) obj;
			}
			else
			{
				return;
			}
		}
	};

	public PktDispatcher(IComplete compl, int iAPKInfo)
	{
		m_hdlrCompl = compl;
		m_iAPKInfo = iAPKInfo;
	}

	public void init(Context context)
	{
		m_hContext = context;
		m_lTimeout = System.currentTimeMillis();

		m_lstObj = new PriorityQueue(m_hdlrCompl);
		InfraStatus.instance().Init(m_hContext);

		this.m_pscChecker = new PhoneStatusChecker();
		this.m_pscChecker.init(InfraStatus.instance());
		this.m_pscChecker.addObserver(m_obsObserver);

		if (m_hContext.getPackageManager().hasSystemFeature("com.ralneza.DataCollect"))
		{
			Logger.d(TAG, "There is Agent feature, APK Info = " + m_iAPKInfo);
			// The dispatcher passes itself to either socket as its IComplete, so completions
			// raised by the socket go through onComplete below.
			m_hSocket = new UDPAgent(m_hContext, this, m_iAPKInfo);
		}
		else
		{
			Logger.d(TAG, "No Agent feature, APK Info = " + m_iAPKInfo);
			m_hSocket = new UDPSocket(this);
		}

		// Threads start only after the socket initialises. On failure, deInit runs with both
		// thread fields still null.
		if (m_hSocket.init())
		{
			m_runReceiver.init();
			m_thdReceiver = new Thread(m_runReceiver);
			m_thdReceiver.start();

			m_runDispatcher.init();
			m_thdDispatcher = new Thread(m_runDispatcher);
			m_thdDispatcher.start();
		}
		else
		{
			deInit();
		}
	}
	
	public void deInit()
	{
		Logger.i(TAG, "deInit");
		try
		{
			// Each runnable is told to stop before its thread is interrupted.
			m_runDispatcher.deInit();
			if (m_thdDispatcher != null)
			{
				m_thdDispatcher.interrupt();
				m_thdDispatcher = null;
			}

			m_runReceiver.deInit();
			if (m_thdReceiver != null)
			{
				m_thdReceiver.interrupt();
				m_thdReceiver = null;
			}

			if (m_hSocket != null)
			{
				m_hSocket.deInit();
				m_hSocket = null;
			}

			// m_pscChecker is nulled here, and once it is null hdlrDispatch skips its status
			// logging.
			InfraStatus.instance().Uninit();
			if (m_pscChecker != null)
			{
				m_pscChecker.deleteObserver(m_obsObserver);
				m_pscChecker.uninit();
				m_pscChecker = null;
			}

			if (m_hContext != null)
			{
				m_hContext = null;
			}
		}
		catch (Exception e)
		{
			Logger.e(TAG, "deInit fail, " + e.toString());
			e.printStackTrace();
		}
	}
	
	private JRunnable m_runDispatcher = new JRunnable(TAG) {	
		@Override
		public void preProcess() {
			Logger.i(TAG, "m_runDispatcher starting..., APK Info = " + m_iAPKInfo);
		}
		
		@Override
		public void mainProcess() {
			if (m_hSocket instanceof UDPSocket)
			{
				long lCurTime = System.currentTimeMillis();
				// Only in direct UDP mode: a TERMINATED DBObject is reported once every 15 s from init.
				if (lCurTime > m_lTimeout + (15 * 1000))
				{
					m_lTimeout = lCurTime;
					onComplete(new DBObject(DBObject.TERMINATED));
				}
			}

			// One packet per pass: the queue must be non-empty, the phone status must pass and the
			// socket must be ready. Otherwise the pass only logs which condition held it back.
			if (!m_lstObj.isEmpty() && m_bIsPass && m_hSocket.isReady())
			{
				Packet pkt = (Packet) m_lstObj.removeFirst();
				if (pkt != null)
				{
					hdlrDispatch(pkt);
				}
			}
			else
			{
				Logger.i(TAG, "Dispatcher, APK Info = " + m_iAPKInfo
						+ ", m_lstObj.isEmpty() = " + m_lstObj.isEmpty()
						+ ", m_bIsPass = " + m_bIsPass
						+ ", m_hSocket.isReady() = " + m_hSocket.isReady());
			}
		}
		
		@Override
		public void postProcess() {
			Logger.i(TAG, "m_runDispatcher terminated..., APK Info = " + m_iAPKInfo);
		}
	};
	
	private JRunnable m_runReceiver = new JRunnable(TAG) {	
		@Override
		public void preProcess() {
			Logger.i(TAG, "m_runReceiver starting..., APK Info = " + m_iAPKInfo);
		}
		
		@Override
		public void mainProcess() {
			// A null result is ignored by hdlrReceive.
			Packet pkt = (Packet) m_hSocket.getData();
			hdlrReceive(pkt);
		}
		
		@Override
		public void postProcess() {
			Logger.i(TAG, "m_runReceiver terminated..., APK Info = " + m_iAPKInfo);
		}
	};
	
	public boolean insertPkt(Packet pkt)
	{
		if (pkt == null)
		{
			return false;
		}

		PQAttr oPQAttr = new PQAttr();
		// The queue entry is keyed by sequence, part and total numbers, the same key hdlrReceive
		// deletes on an ack. The remaining arguments are 5 s, 10 and 10 hours (36,000,000 ms).
		oPQAttr.setAttr(new PktAttr(pkt.m_pktHeader.m_lSeqNo, pkt.m_pktHeader.m_iPartNo, pkt.m_pktHeader.m_iTotalNo),
				5 * 1000L, 10, 10 * 60 * 60 * 1000L);

		// The top byte of the function id, taken by an arithmetic shift, is the first argument to
		// the queue's insert, and insert's result is returned unchanged.
		return m_lstObj.insert(pkt.m_pktHeader.m_iIdFun >> 24, pkt, oPQAttr);
	}

	private void hdlrDispatch(Packet pkt)
	{
		if (pkt == null)
		{
			return;
		}

		PktHeader_FPP header = pkt.m_pktHeader;
		int iCmdId = header.m_iIdFun;

		// send data
		if (iCmdId == 67111939)
		{
			PktBody_SendData body = (PktBody_SendData) pkt.m_pktBody;
			// Tick point of packet send.
			body.m_pktHeader.m_lTimestampSnt = System.currentTimeMillis();
		}

		try
		{
			// A missing socket or a failed send returns without logging.
			if (m_hSocket == null || !m_hSocket.sendData(pkt.getBytes()))
			{		
				return;
			}
			
			if (m_pscChecker == null)
			{
				return;
			}
			
			String szStatus = m_pscChecker.getStatus();
			if (iCmdId == 50334721)
			{
				Logger.debug("connect", header.m_lSeqNo, 1, 1, pkt.getBytes().length + 28, null, szStatus);
			}
			else if (iCmdId == 50334723)
			{
				Logger.debug("getconfig", header.m_lSeqNo, 1, 1, pkt.getBytes().length + 28, null, szStatus);
			}
			else if (iCmdId == 50334722)
			{
				Logger.debug("disconnect", header.m_lSeqNo, 1, 1, pkt.getBytes().length + 28, null, szStatus);
			}
			else if (iCmdId == 67111939)
			{
				Logger.debug("senddata", header.m_lSeqNo, header.m_iPartNo, header.m_iTotalNo, pkt.getBytes().length + 28, null, szStatus);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void hdlrReceive(Packet pkt)
	{
		if (pkt == null)
		{
			return;
		}

		PktHeader_FPP header = pkt.m_pktHeader;
		int iCmdId = header.m_iIdFun;
		// server ack accepted via server
		if (iCmdId == 16778246 && header.m_iStatusInfo == ACCEPT_VIA_SERVER) {
			Logger.i(TAG, "hdlrReceive, CMD_SRV_ACK && ACCEPT_VIA_SERVER");
			// onComplete runs before the queue delete. The DBObject carries the same sequence,
			// part and total numbers used as the queue key, plus the current phone status and the
			// body.
			onComplete(new DBObject(header.m_lSeqNo, header.m_iPartNo, header.m_iTotalNo, pkt.getBytes().length + 28, m_pscChecker.getStatus(), pkt.m_pktBody));
			m_lstObj.delete(new PktAttr(header.m_lSeqNo, header.m_iPartNo, header.m_iTotalNo));
		} else if (iCmdId == 16778241)
		{
			Logger.i(TAG, "hdlrReceive, CMD_SRV_FLOW_STOP, APK Info = " + m_iAPKInfo);
		} else {
			Logger.i(TAG, "hdlrReceive, APK Info = " + m_iAPKInfo
					+ ", iCmdId = " + iCmdId
					+ ", pktHeader.m_iStatusInfo = " + header.m_iStatusInfo);
		}
	}

	/**
	 * Forwards to the handler given at construction; with none set, completions are only logged.
	 */
	@Override
	public void onComplete(Object objCmd)
	{
		Logger.i(TAG, "onComplete, APK Info = " + m_iAPKInfo);
		if (m_hdlrCompl != null)
		{
			m_hdlrCompl.onComplete(objCmd);
		}
	}
}
