package com.melrolia.DataCollect.Common.StatusObsrv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.BatteryManager;

import com.ralneza.DataCollect.DataConfig;
import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.Util.UserData;
import com.melrolia.DataCollect.Thread.JRunnable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton that collects battery, connectivity and traffic status and lets observers read it. The
 * list of status objects holds at most one entry per type.
 */
public class InfraStatus extends Observable {
	public static final String TAG = InfraStatus.class.getSimpleName() ;

	public static final long ONE_DAY = 86400000;
	
	public static final int STATUS_BASE = 1 ;
	public static final int STATUS_BATTERY = 2 ;
	public static final int STATUS_CONNECTIVITY = 3 ;
	public static final int STATUS_SIGNAL_STRENGH = 4 ;
	public static final int STATUS_NETWORK_USING = 5 ;
	public static final int STATUS_NETWORK_SELFSEND = 6 ;
	public static final int STATUS_NETWORK_AGENTSEND = 7 ;
	
	private Context m_hContext = null ;
	private ConnectivityManager m_cmConnect = null ;
	private PackageManager m_pmPackage = null ;
	private Thread m_thdUsage = null ;
	private List<StatusObject> m_lstStatus = new CopyOnWriteArrayList<StatusObject>() ;
	
	/**
	 * Send quota is kept in bytes and read and written both by the traffic thread and by
	 * CustomNotify callers.
	 */
	private volatile float m_fSendQuota = 0 ;
	private volatile long m_lSendTotal = 0 ;
	private volatile long m_lQuotaTime = 0;
	private volatile Map<Long, Long> m_mSendRecord = new Hashtable<Long, Long>() ;
	
	private static InfraStatus m_isStatus = new InfraStatus() ;
	private InfraStatus() {}
	
	// Get the only instance.
	public static InfraStatus instance() { return m_isStatus ; }
	
	// Initialize object, data, and resource.
	public void Init(Context hContext) {
		// Ensure uninitialized.
		Uninit() ;
		
		// The context must be set before the steps that follow, because they all read m_hContext
		// or m_cmConnect.
		init_objects(hContext) ;
		init_custom_data();
		init_status_data() ;
		init_receiver() ;
		init_thread() ;
	}
	
	// Deinitialize all the modules. 
	public void Uninit() {
		uninit_thread() ;
		uninit_receiver() ;
		uninit_custom_data();
		uninit_objects() ;
	}
	
	// Gets object which will be used by other functions. 
	private void init_objects(Context hContext) {
		m_hContext = hContext.getApplicationContext() ;
		m_cmConnect = (ConnectivityManager)m_hContext.getSystemService(Context.CONNECTIVITY_SERVICE) ;
		m_pmPackage = m_hContext.getPackageManager() ;
	}
	
	private void init_custom_data() {
		// Runs only once per process, because a nonzero quota time means the quota is already
		// loaded. Uninit keeps it, so a later Init reuses the in-memory values.
		if (m_lQuotaTime != 0) return;
		m_lQuotaTime = UserData.getLastTime(m_hContext);
		// A fixed quota always restarts the day window, discarding the stored flow.
		if( DataConfig.getEnableFixedFlowQuota() ) {
			m_lQuotaTime = System.currentTimeMillis();
			m_fSendQuota = DataConfig.getRestrictionFlowQuota();
		} else {
			m_fSendQuota = UserData.getLastFlow(m_hContext) ;
			if( m_lQuotaTime == 0 ) {
				m_lQuotaTime = System.currentTimeMillis();
				m_fSendQuota = DataConfig.getRestrictionFlowQuota();
			} else if(System.currentTimeMillis() >= m_lQuotaTime + ONE_DAY ) {
				m_lQuotaTime = System.currentTimeMillis();
				m_fSendQuota = DataConfig.getRestrictionFlowQuota();
			}
		}
		UserData.setLastFlow(m_hContext, m_fSendQuota);
		UserData.setLastTime(m_hContext, m_lQuotaTime);
	}
	
	// Initialize status with current values of system.
	private void init_status_data() {
		// Retrieve basic status from system.
		setStatus(new StatusObject(STATUS_NETWORK_SELFSEND, 0, m_lSendTotal, m_fSendQuota), false) ;
		// Passing a null receiver returns the sticky broadcast without registering anything, so
		// the current values can be read at once. The result may be null.
		Intent iBattery = m_hContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ;
		setStatusByIntent(iBattery, false) ;
		Intent iConnectivity = m_hContext.registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) ;
		// Only the connectivity result notifies observers. The battery and self-send entries are
		// filled in silently just before it.
		setStatusByIntent(iConnectivity, true) ;
	}
	
	// Registers system request receiver for phone status updating.
	private void init_receiver() {
		IntentFilter ifStatus = new IntentFilter() ;
		ifStatus.addAction(Intent.ACTION_BATTERY_CHANGED) ;
		ifStatus.addAction(ConnectivityManager.CONNECTIVITY_ACTION) ;
		m_hContext.registerReceiver(m_rcvReceiver, ifStatus) ;
	}
	
	// Initialize and start all the threads used in this module.
	private void init_thread() {
		m_runUsage.init() ;
		m_thdUsage = new Thread(m_runUsage) ;
		m_thdUsage.start() ;
	}
	
	// Resets the object used by this module.
	private void uninit_objects() {
		m_hContext = null ;
	}
	
	private void uninit_custom_data(){
		// Persists only when both the quota and the quota time are positive, so a used-up quota of
		// 0 is not written here.
		if( m_fSendQuota > 0 && m_lQuotaTime > 0) {
			if(System.currentTimeMillis() >= m_lQuotaTime + ONE_DAY ) {
				m_lQuotaTime = System.currentTimeMillis();
				m_fSendQuota = DataConfig.getRestrictionFlowQuota();
			}
			UserData.setLastFlow(m_hContext, m_fSendQuota);
			UserData.setLastTime(m_hContext, m_lQuotaTime);
		}
	}
	
	// Unresgiter all the registered receivers for this.
	private void uninit_receiver() {
		// Guards against the first Init call, which runs Uninit before any context exists.
		if (m_hContext != null) m_hContext.unregisterReceiver(m_rcvReceiver) ;
	}
	
	// Terminates all the threads which is created by this module.
	private void uninit_thread() {
		m_runUsage.deInit() ;
		if (m_thdUsage != null) {
			m_thdUsage.interrupt() ;
			m_thdUsage = null ;
		}
	}
	
	/**
	 * Returns clones, so callers can read entries without touching the shared list. Any entry that
	 * fails to clone is left out of the result.
	 */
	public List<StatusObject> getStatus() {
		List<StatusObject> lstStatus = new ArrayList<StatusObject>() ;
		// Duplicate all status.
		for (StatusObject so : m_lstStatus) {
			try {
				lstStatus.add((StatusObject)so.clone()) ;
			} catch (CloneNotSupportedException e) {
			}
		}
		return lstStatus ;
	}
	
	/**
	 * Updates the entry with the same type in place. It appends only when no entry of that type
	 * exists, so there is never more than one per type.
	 */
	private void setStatus(StatusObject so, boolean bNotifyNow) {
		// Check update existing status or not.
		boolean bExist = false ;
		for (StatusObject objTemp : m_lstStatus) {
			if (objTemp.m_iType != so.m_iType) continue ;
			objTemp.m_lArg0 = so.m_lArg0 ;
			objTemp.m_lArg1 = so.m_lArg1 ;
			objTemp.m_obj = so.m_obj ;
			
			bExist = true ;
			break ;
		}
		// Append status which doesn't exist in list.
		if (!bExist) m_lstStatus.add(so) ;
		
		// Record changes if so declared.
		if (bNotifyNow) {
			setChanged() ;
			notifyObservers(so) ;
		}
	}
	
	private void setStatusByIntent(Intent intent, boolean bNotifyNow) {
		if (intent == null) return ;
		
		// Set status according to intent content.
    	String strAction = intent.getAction() ;
    	if (strAction.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
			int iStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ;
			boolean bCharging = iStatus == BatteryManager.BATTERY_STATUS_CHARGING ;
			bCharging |= iStatus == BatteryManager.BATTERY_STATUS_FULL ;
			
			int iLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ;
			int iScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ;
			// Scales the level to a percentage. For example, level 45 with scale 50 gives 90. A
			// missing scale of -1 yields a negative value.
			float fPercentage = (float)(iLevel * 100) / iScale ;
			StatusObject objBattery = new StatusObject(STATUS_BATTERY, (int)fPercentage, 0, bCharging) ;
			setStatus(objBattery, bNotifyNow) ;
    	} else if (strAction.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
    		// The extra is present only when there is no connectivity, so a missing extra counts
    		// as connected.
    		boolean bNoConnected = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) ;
    		int iConnType = -1 ;
    		NetworkInfo niActive = m_cmConnect.getActiveNetworkInfo() ;
    		// The type stays -1 when no network is available. Checkers treat -1 as having no
    		// usable network.
    		if (niActive != null && niActive.isAvailable()) iConnType = niActive.getType() ;
    		StatusObject objConn = new StatusObject(STATUS_CONNECTIVITY, iConnType, 0, !bNoConnected) ;
			setStatus(objConn, bNotifyNow) ;
    	}
	}
	
	/**
	 * This thread is used to watch the network traffic.
	 */
	
	private JRunnable m_runUsage = new JRunnable(TAG, 500) {
		private int m_iUID = 0 ;
		private long m_lStartTime = 0 ;
		private long m_lTx = 0 ;
		private long m_lRx = 0 ;
		
		public void preProcess() {
			try {
				ApplicationInfo ai = m_pmPackage.getApplicationInfo(m_hContext.getPackageName(), PackageManager.GET_ACTIVITIES) ;
				m_iUID = ai.uid ;
			} catch (Exception e) {
				m_iUID = 0 ;
				return ;
			}
			// The baseline is taken only on the first run. If the stored counters are lower than
			// the live ones, the stored baseline is used instead, so traffic from before the
			// restart is counted.
			if( m_lStartTime == 0 ) {
				m_lStartTime = System.currentTimeMillis() ;
				m_lTx = TrafficStats.getUidTxBytes(m_iUID) ;
				m_lRx = TrafficStats.getUidRxBytes(m_iUID) ;
				
				long lastTxFlow = UserData.getLastTxFlow(m_hContext);
				long lastRxFlow = UserData.getLastRxFlow(m_hContext);
				if( lastTxFlow < m_lTx || lastRxFlow < m_lRx ) {
					m_lStartTime = UserData.getLastNetworkUsingTime(m_hContext);
					m_lTx = lastTxFlow;
					m_lRx = lastRxFlow;
				} 
				// The running total starts at the baseline, so the first tick counts only new bytes.
				m_lSendTotal = m_lTx + m_lRx ;
			}
		}

		public void mainProcess() {
			// Calculate traffic gained by android.
			networkUsing();
			setChanged() ;
			notifyObservers() ;
		}

		public void postProcess() {
			UserData.setLastNetworkUsingTime(m_hContext, m_lStartTime);
			UserData.setLastTxFlow(m_hContext, m_lTx);
			UserData.setLastRxFlow(m_hContext, m_lRx);
		}

		private void networkUsing() {
			// A uid of 0 means the lookup in preProcess failed, so no traffic is tracked.
			if (m_iUID == 0) return ;

			long lNow = System.currentTimeMillis() ;
			long lTx = TrafficStats.getUidTxBytes(m_iUID) ;
			long lRx = TrafficStats.getUidRxBytes(m_iUID) ;
			long lDiff = lTx + lRx - m_lTx - m_lRx ;
			Logger.i(TAG,"networkUsing, lDiff = " + lDiff);
			long lSendTotal = lTx + lRx ;
			// No positive difference from the saved counters, but the total has changed.
			if( lDiff <= 0 && m_lSendTotal != lSendTotal) {
				lDiff = lSendTotal - m_lSendTotal;
				Logger.i(TAG,"m_lSendTotal != lSendTotal, lDiff = " + lDiff);
			}
			m_lSendTotal = lSendTotal ;
			if (lDiff <= 0) return ;

			// Sum up self-send data and record.
			long lSelfSent = 0 ;
			synchronized (m_mSendRecord) {
				List<Long> lstRemove = new ArrayList<Long>() ;
				Set<Long> areTimes = m_mSendRecord.keySet() ;
				if (areTimes != null) {
					// Iterate all the send data.
					for (Long time : areTimes) {
						// Only sends inside the window from the last check to now count as
						// self-sent. Any record older than now is then dropped.
						lSelfSent += (time >= m_lStartTime && time <= lNow) ? m_mSendRecord.get(time) : 0 ;
						// If a record is recorded before last usage checking, it will be removed.
						if (time < lNow) {
							lstRemove.add(time) ;
						}
					}
				}
				for (Long time : lstRemove) {
					m_mSendRecord.remove(time) ;
				}
				Logger.i(TAG, "networkUsing(), m_fSendQuota = " + m_fSendQuota + ", lSelfSent = " + lSelfSent);
				// Other traffic earns quota at 5% of its bytes. For example, 100000 bytes of
				// non-self traffic adds 5000.
				m_fSendQuota += (lDiff - lSelfSent) * 0.05F;
				// The daily reset overrides whatever quota was earned or spent in this cycle.
				if(System.currentTimeMillis() >= m_lQuotaTime + ONE_DAY ) {
					m_lQuotaTime = System.currentTimeMillis();
					m_fSendQuota = DataConfig.getRestrictionFlowQuota();
					UserData.setLastTime(m_hContext, m_lQuotaTime);
				}
				setStatus(new StatusObject(STATUS_NETWORK_SELFSEND, 0, m_lSendTotal, m_fSendQuota), false) ;
				UserData.setLastFlow(m_hContext, m_fSendQuota);
				Logger.d(TAG, "Flow gain... " + m_fSendQuota);
			}
			// The usage entry covers the window from the last check to now.
			setStatus(new StatusObject(STATUS_NETWORK_USING, m_lStartTime, lNow, lDiff - lSelfSent), false) ;
			m_lStartTime = lNow ;
			m_lTx = lTx ;
			m_lRx = lRx ;
		}
	} ;
	

	// Receiver to obtain the phone status from system.
	private BroadcastReceiver m_rcvReceiver = new BroadcastReceiver() {
	    @Override
    	public void onReceive(Context context, Intent intent) {
			setStatusByIntent(intent, true) ;
    	}
	} ;
	
	/**
	 * Ignored until Init has run. Self-sends are also recorded, so networkUsing does not count
	 * them as earned traffic. Agent sends only reduce the quota.
	 */
	public void CustomNotify(int iType, long lArg0, long lArg1, Object obj) {
		if (m_hContext == null) return ;
		switch (iType) {
		case STATUS_NETWORK_SELFSEND:
		case STATUS_NETWORK_AGENTSEND:
			if (iType == STATUS_NETWORK_SELFSEND) {
				long now = System.currentTimeMillis() ;
				synchronized (m_mSendRecord) {
					// Number of send data can be obtained through lArg0.
					m_mSendRecord.put(now, lArg0) ;
				}
			}
			Logger.i(TAG,"CustomNotify,  m_fSendQuota = " + m_fSendQuota + ", consume = " + lArg0);
			// Subtracts the consumed bytes, clamping the quota at zero, under the lock the traffic
			// thread adds earned quota under.
			synchronized (m_mSendRecord) {
				m_fSendQuota = ((m_fSendQuota - lArg0) > 0) ? m_fSendQuota - lArg0 : 0 ;
			}
			setStatus(new StatusObject(STATUS_NETWORK_SELFSEND, 0, m_lSendTotal, m_fSendQuota), true) ;
			UserData.setLastFlow(m_hContext, m_fSendQuota);
			Logger.d(TAG, "Flow consume... " + m_fSendQuota);			
			break ;
		case STATUS_NETWORK_USING:
		case STATUS_CONNECTIVITY:
		case STATUS_SIGNAL_STRENGH:
		default:
			break ;
		}
	}
}
