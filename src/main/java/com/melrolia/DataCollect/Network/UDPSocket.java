/*
 * Sends and receives UDP datagrams directly with a local DatagramSocket. The constructor resolves
 * the remote host once. init() binds a local port and starts a thread running m_runReceiver, whose
 * mainProcess waits for a datagram, copies it into a Packet and queues it for getData() to poll.
 * m_stSocket is shared by the sender, the receiver and deInit.
 */
package com.melrolia.DataCollect.Network;

import com.melrolia.DataCollect.Cmd.DBObject;
import com.melrolia.DataCollect.Cmd.Packet;
import com.melrolia.DataCollect.Common.IComplete;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.Queue.Queue;
import com.melrolia.DataCollect.Common.StatusObsrv.InfraStatus;
import com.melrolia.DataCollect.Thread.JRunnable;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

public class UDPSocket  implements Socket {

	public static final String TAG = UDPSocket.class.getSimpleName();
	
	/**
	 * Size of the receive buffer; longer datagrams are cut to this many bytes by DatagramSocket.
	 */
	public static final int MAX_LEN_BUF_RECV = 20480;
	/**
	 * Local ports 50000 through 50999 are tried in turn.
	 */
	public static final int MAX_RETRY_PORT = 1000;
	public InetAddress m_inetAddress = null;
	public int m_iPort = 0;
	
	private DatagramSocket m_stSocket;
	private Thread m_thdReceiver;
	private Queue m_lstObj = new Queue();
	
	private IComplete m_hdlrCompl = null;
	
	public UDPSocket(IComplete compl){
		
		m_hdlrCompl = compl;
		m_iPort = 60000;
		
		try{
			m_inetAddress = InetAddress.getByName("dc-cloud.example");
		}
		catch(UnknownHostException e){
			// address stays null
		}
	}
	
	
	@Override
	public boolean init(){
		
		// bind to the first free local port from 50000 on
		for(int i=0; i<MAX_RETRY_PORT; i++){
			
			try {
				// The constructor binds immediately and throws if the port is taken; the loop then
				// tries the next one, e.g. 50000 busy gives 50001.
				m_stSocket = new DatagramSocket(50000 + i);
				m_stSocket.setReuseAddress(true);
				break;
			}  
	        catch (Exception e) {
	        	Logger.e(TAG, "UDPSocket() Exception = "+e);
	        }
		}
		
		m_runReceiver.init();
		m_thdReceiver = new Thread(m_runReceiver);
		m_thdReceiver.start();
		
		return true;
	}
	
	@Override
	public void deInit(){
		
		// Closing the socket before interrupting the thread makes a blocked receive() throw, so
		// the receiver returns.
		m_runReceiver.deInit();
		
		if(m_stSocket != null)
		{
			m_stSocket.close();
			m_stSocket = null;
		}
		
		if(m_thdReceiver != null)
		{
			m_thdReceiver.interrupt();
			m_thdReceiver = null;
		}
		
	}
	
	@Override
	public boolean sendData(byte[] byData){
		
		boolean bRet = true;
		// Each datagram goes to the host resolved in the constructor, on port 60000.
		final DatagramPacket pack = new DatagramPacket(byData,byData.length,m_inetAddress,m_iPort);
		
		try {
			if(m_stSocket != null)
				m_stSocket.send(pack);
			InfraStatus.instance().CustomNotify(InfraStatus.STATUS_NETWORK_SELFSEND, byData.length + 28, 0L, null);//network stats, 28 = IP + UDP header
		} 
		catch (SocketException e){
			if (m_hdlrCompl != null)
				m_hdlrCompl.onComplete(new DBObject(DBObject.TERMINATED));
			bRet = false;
		}  
        catch (Exception e) {
        	Logger.e(TAG, "sendData() Exception = "+e);
        	bRet = false;
        }
		
		return bRet;
	}

	@Override
	public Object getData() {
		
		// Never blocks: returns null when nothing is queued.
		return m_lstObj.isEmpty()?null:m_lstObj.removeFirst();
	}
	
	
	private JRunnable m_runReceiver = new JRunnable(UDPSocket.TAG){
		
		
		@Override
		public void preProcess(){
			Logger.i(UDPSocket.TAG, "m_runReceiver starting...");
		}
		
		@Override
		public void mainProcess(){
			
			byte[] buffer = new byte[MAX_LEN_BUF_RECV];
			DatagramPacket pack = new DatagramPacket(buffer,MAX_LEN_BUF_RECV);
			
			try {
				m_stSocket.receive(pack);
				// The copy keeps only the received bytes; 300 bytes read into the 20480-byte
				// buffer give a 300-byte Packet.
				Packet packet = new Packet(Arrays.copyOfRange(pack.getData(), 0, pack.getLength()));
				InfraStatus.instance().CustomNotify(InfraStatus.STATUS_NETWORK_SELFSEND, pack.getLength() + 28, 0L, null);//network stats, 28 = IP + UDP header
				m_lstObj.insert(packet);
			} 
	        catch (Exception e) {
	        	// Errors, including the one a closed socket raises during deInit, are logged, and
	        	// this call returns without queuing anything.
	        	Logger.e(UDPSocket.TAG, "mainProcess() Exception = "+e);
	        }
		}
		
		@Override
		public void postProcess(){
			Logger.i(UDPSocket.TAG, "m_runReceiver terminated...");
		}
	};
	
	@Override
	public boolean isReady(){
		// Ready only means a local socket is open; it says nothing about whether the remote host
		// can be reached.
		return m_stSocket != null;
	}

}
