/*
 * Sends and receives UDP traffic through a bound external data-agent service instead of a local
 * socket. init() only requests the bind. When onServiceConnected runs, it wraps the binder and
 * starts a thread running m_runServiceInit, whose preProcess registers this app key and mCallback
 * with the service. Datagrams the service receives arrive on mCallback, are trimmed and queued for
 * getData() to poll, while sendData and isReady forward to the service. A failed registration, a
 * termination message or a RemoteException on send each hand a TERMINATED DBObject to the
 * IComplete handler. mService is the shared state that gates every call, and deInit clears it and
 * unbinds.
 */
package com.melrolia.DataCollect.Network;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.ralneza.dataagent.IRemoteAIDLCallback;
import com.ralneza.dataagent.IUdpService;
import com.melrolia.DataCollect.Cmd.DBObject;
import com.melrolia.DataCollect.Cmd.Packet;
import com.melrolia.DataCollect.Common.IComplete;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.Queue.Queue;
import com.melrolia.DataCollect.Common.StatusObsrv.InfraStatus;
import com.melrolia.DataCollect.Thread.JRunnable;

import java.util.Arrays;

public class UDPAgent implements Socket {

	public static final String TAG = UDPAgent.class.getSimpleName();
	
	
	private Context m_hContext = null;
	private IComplete m_hdlrCompl = null;
	/**
	 * Written by mCallback when a datagram arrives and drained by getData().
	 */
	private Queue m_lstObj = new Queue();
	/**
	 * App key sent with every service call so the service can tell this client apart; it also tags
	 * each log line.
	 */
	private int m_iAPKInfo = 0;
	private Thread m_thdServiceinit;
	
	/**
	 * Volatile because it is written by the connection callbacks, the init thread and deInit, and
	 * read by every public call; null means not connected or not usable.
	 */
	private volatile IUdpService mService = null;
	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {

			Logger.i(TAG, "onServiceDisconnected, AppKey = " + m_iAPKInfo + ", " + name.toString());
			// Only clears the reference, so sendData and isReady fail from here on; no TERMINATED
			// completion is sent on disconnect.
			mService = null;
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
	
			Logger.i(TAG, "onServiceConnected, AppKey = " + m_iAPKInfo + ", " + name.toString());
			// The remote init call runs on a new thread rather than inside this connection
			// callback.
			mService = IUdpService.Stub.asInterface(service);
			m_runServiceInit.init();
			m_thdServiceinit = new Thread(m_runServiceInit);
			m_thdServiceinit.start();

		}
	};

	private JRunnable m_runServiceInit = new JRunnable(TAG) {

		@Override
		public void preProcess() {
			Logger.i(UDPAgent.TAG, "m_runServiceInit starting.., AppKey = " + m_iAPKInfo);
			boolean result = false;
			try {
				if (mService != null) {
					// server host, server port, local port, socket timeout, shutdown time
					result = mService.init(m_iAPKInfo, mCallback, "dc-cloud.example", 60000, 50000, 15000, Logger.getDebug());
				} else {
					Logger.w(UDPAgent.TAG, "m_runServiceInit preProcess(), mService == null, AppKey = " + m_iAPKInfo);
				}
			} catch (RemoteException e) {
				Logger.e(UDPAgent.TAG, "m_runServiceInit preProcess(), AppKey = " + m_iAPKInfo + ", " + e.toString());
				e.printStackTrace();
			} catch (Exception e) {
				Logger.e(UDPAgent.TAG, "m_runServiceInit preProcess(), AppKey = " + m_iAPKInfo + ", " + e.toString());
				e.printStackTrace();
			}

			// A failed init clears mService so isReady() and sendData() report failure, and the
			// TERMINATED DBObject tells the owner the link is unusable.
			if (!result) {
				mService = null;
				try {
					if (m_hdlrCompl != null) {
						m_hdlrCompl.onComplete(new DBObject(DBObject.TERMINATED));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void mainProcess() {
			deInit();
		}

		@Override
		public void postProcess() {
			Logger.i(UDPAgent.TAG, "m_runServiceInit terminated..., AppKey = " + m_iAPKInfo);
		}
	};

	
	private IRemoteAIDLCallback mCallback = new IRemoteAIDLCallback.Stub() {

		@Override
		public void handleMsg(Message msg) throws RemoteException {
			
			// what 0 carries a received datagram and what 1 a termination; any other value is
			// logged and ignored.
			switch(msg.what)
			{
				case 0: // WHAT_UDP_RECEIVE
					try
					{
						Logger.i(TAG, "handleMsg, WHAT_UDP_RECEIVE, AppKey = "+m_iAPKInfo);
						Bundle bundle = msg.getData();
						byte[] byData = bundle.getByteArray("data");
						int length = bundle.getInt("length");
						// The service sends a buffer plus a separate length, so only the first
						// length bytes become the Packet; e.g. a 512-byte array with length 100
						// gives a 100-byte Packet. A missing bundle entry throws, and the catch
						// below drops that message.
						Packet packet = new Packet(Arrays.copyOfRange(byData, 0, length));
						Logger.i(TAG, "Receive length = "+length);
						// A 100-byte payload is counted as 128 bytes.
						InfraStatus.instance().CustomNotify(InfraStatus.STATUS_NETWORK_AGENTSEND, length + 28, 0L, null);//network stats, 28 = IP + UDP header
						m_lstObj.insert(packet);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					break;
				// Passes the service's termination on to the owner; mService is left as it is.
				case 1: // WHAT_TERMIATE
					try
					{
						Logger.i(TAG, "handleMsg, WHAT_TERMIATE, AppKey = "+m_iAPKInfo);
						if (m_hdlrCompl != null) {
							m_hdlrCompl.onComplete(new DBObject(DBObject.TERMINATED));
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					break;
				default:
					Logger.d(TAG, "handleMsg, Unknown What = " + msg.what + ", AppKey = "+m_iAPKInfo);
					break;
			}
		}
	};
	
	/**
	 * Only stores its arguments; nothing is bound until init() is called.
	 */
	public UDPAgent(Context context, IComplete compl, int iAPKInfo){
		
		m_hContext = context;
		m_hdlrCompl = compl;
		m_iAPKInfo = iAPKInfo;
	}
	
	@Override
	public boolean init(){
		boolean result = true;
		try
		{
			// The action and package together make the intent explicit, which Android requires for
			// bindService.
			Intent localIntent = new Intent();
			localIntent.setAction("com.ralneza.dataagent.start");
			localIntent.setPackage("com.ralneza.dataagent");
			// A true result only means the bind was accepted; mService stays null until
			// onServiceConnected runs.
			boolean isBound = m_hContext.bindService(localIntent, this.mConnection, Context.BIND_AUTO_CREATE);
			if (!isBound) {
				Logger.e(TAG, "bind Data Agent Service fail, AppKey = " + m_iAPKInfo);
				result = false;
			}
		}
		catch(Exception e)
		{
			// Reached, for example, when bindService throws a SecurityException.
			Logger.e(TAG, "init() fail, " + e.toString());
			result = false;
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public void deInit() {
		
		// Teardown runs in three separately guarded steps: stop the init thread, release this app
		// key in the service, then unbind. A failure in one step does not skip the later ones, and
		// the remote deInit must run before unbinding while the binder is still in use.
		try
		{
			m_runServiceInit.deInit();
			
			if(m_thdServiceinit != null)
			{
				m_thdServiceinit.interrupt();
				m_thdServiceinit = null;
			}
		}
		catch(Exception e)
		{
			Logger.e(TAG, "deInit() fail, " + e.toString());
			
			e.printStackTrace();
			
		}
		//deInit service, ending thread
		try
		{
			if(mService != null)
			{
				mService.deInit(m_iAPKInfo);
			}
		}
		catch (Exception e) {
			Logger.e(TAG, " mService.deInit(), " + e.toString());
			e.printStackTrace();
			
		}
		finally
		{
			// Cleared even when the remote deInit throws, so later calls see the agent as not
			// connected.
			mService = null;
		}
		
		try
		{
			// unbindService throws IllegalArgumentException when nothing is bound, e.g. after a
			// failed init or a second deInit; the catch only logs it.
			if (m_hContext != null && mConnection != null) 
			{
				m_hContext.unbindService(mConnection);
			}
		}
		catch(Exception e)
		{
			Logger.e(TAG, "unbindService() fail, " + e.toString());
			e.printStackTrace();
			
		}
	}

	@Override
	public boolean sendData(byte[] byData) {
		Logger.i(TAG, "sendData, byData.length = "+byData.length);
		boolean result = false;
		try
		{
			if(mService != null)
			{
				result = mService.sendData(m_iAPKInfo, byData);
			}
			else
				Logger.e(TAG, "sendData, mService == null");
				
		}
		catch(RemoteException e)
		{
			// A RemoteException means the binder link failed, so the owner gets the TERMINATED
			// completion; other exceptions only return false.
			Logger.e(TAG, "sendData, RemoteException = "+e.toString());
			try {
				if (m_hdlrCompl != null) {
					m_hdlrCompl.onComplete(new DBObject(DBObject.TERMINATED));
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			
		}
		catch(Exception e)
		{
			Logger.e(TAG, "sendData Exception = "+e.toString());
			e.printStackTrace();
		}
		try
		{
			// Traffic is only counted when the service accepted the send; a 200-byte send is
			// recorded as 228 bytes.
			if(result)
				InfraStatus.instance().CustomNotify(InfraStatus.STATUS_NETWORK_AGENTSEND, byData.length + 28, 0L, null);//network stats, 28 = IP + UDP header
		}
		catch(Exception e)
		{
			Logger.e(TAG, "CustomNotify Exception = "+e.toString());
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public Object getData() {
		
		Object result = null;
		
		try
		{
			
			if(m_lstObj != null)
			{
				
				// Never blocks: returns null when nothing is queued, otherwise the entry
				// removeFirst() yields.
				if(!m_lstObj.isEmpty())
					result = m_lstObj.removeFirst();
			}
			
		}
		catch(Exception e)
		{
			Logger.e(TAG, "getData Exception = "+e.toString());
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public boolean isReady() {
		
		boolean result = false;
		
		try
		{
			// Asks the service about this app key; the result is false before connection, after a
			// failed init or disconnect, and after deInit.
			if(mService != null){
				result = mService.isReady(m_iAPKInfo);
			}	
		}
		catch(RemoteException e)
		{
			// Unlike sendData, a RemoteException here only yields false and does not notify the
			// owner.
			Logger.e(TAG, "isReady, RemoteException = "+e.toString());
			
		}
		catch(Exception e)
		{
			Logger.e(TAG, "isReady Exception = "+e.toString());
			e.printStackTrace();
		}
		
		return result;
	}

	
}
