/*
 * PhoneStatusChecker reduces the status entries that InfraStatus publishes to three pass flags:
 * battery at least 30 percent, enough send quota, and an available connection that is Wi-Fi when
 * Wi-Fi-only mode is on. The base class passes each entry to setStatus, then compares isPass with
 * its last result. All three flags start false, so nothing passes until battery, quota and
 * connectivity entries have set them.
 */
package com.melrolia.DataCollect.Common.StatusObsrv;

import android.net.ConnectivityManager;

import com.ralneza.DataCollect.DataCollectImpl;
import com.melrolia.DataCollect.Common.Logger;

public class PhoneStatusChecker extends StatusChecker {
	public static final String TAG = PhoneStatusChecker.class.getSimpleName() ;
	
	private boolean m_bBatteryPercentage = false ;		// Meet request on whether phone can send data or not.
	private boolean m_bNetworkQuota = false ;			// Meet request on whether phone can send data or not.
	private boolean m_bNetworkLevel = false;			// Meet request on whether phone can send data or not.
	private int m_iBatteryPercentage = 0 ;
	private float m_fNetworkQuota = 0 ;
	private long m_lNetworkTotal = 0 ;
	private int m_iNetworkLevel = 0 ;

	
	public boolean isPass() {
		Logger.i(TAG, "Bat Per = " + m_iBatteryPercentage + ", Net Quota = " + m_fNetworkQuota + ", Net Level = " + m_iNetworkLevel) ;
		return m_bBatteryPercentage && m_bNetworkQuota && m_bNetworkLevel ;
	}
	
	public String getStatus() {
		return m_iBatteryPercentage + "\t" + m_fNetworkQuota + "\t" + m_lNetworkTotal + "\t" + m_iNetworkLevel;
	}

	protected void setStatus(StatusObject so) {
		switch (so.m_iType) {
		case InfraStatus.STATUS_BATTERY:
			m_iBatteryPercentage = (int)so.m_lArg0 ;
			// The level is the percentage InfraStatus derives from the battery level and scale.
			m_bBatteryPercentage = so.m_lArg0 >= 30;			
			break ;
		case InfraStatus.STATUS_NETWORK_SELFSEND:
			m_fNetworkQuota = (Float)so.m_obj ;
			m_lNetworkTotal = so.m_lArg1 ;
			boolean bOriginNetworkQuota = m_bNetworkQuota;
			// Hysteresis: enable at or above the upper bound, disable below the lower bound.
			m_bNetworkQuota = m_fNetworkQuota >= 16384.0F ? true : m_bNetworkQuota;
			// With a quota of 10000, the flag keeps its previous value; at 3000 it turns false and
			// stays false until the quota reaches 16384.
			m_bNetworkQuota = m_fNetworkQuota < 4096.0F ? false : m_bNetworkQuota;
			if( bOriginNetworkQuota != m_bNetworkQuota ){
				Logger.d(TAG, "STATUS_NETWORK_SELFSEND, setStatus, m_fNetworkQuota = " + m_fNetworkQuota + ", m_bNetworkQuota = " + m_bNetworkQuota);
			} else {
				Logger.i(TAG, "STATUS_NETWORK_SELFSEND, setStatus, m_fNetworkQuota = " + m_fNetworkQuota + ", m_bNetworkQuota = " + m_bNetworkQuota);
			}
			break ;
		case InfraStatus.STATUS_CONNECTIVITY:
			m_iNetworkLevel = (int)so.m_lArg0;
			// InfraStatus reports -1 when there is no available active network.
			if(m_iNetworkLevel == -1) {
				m_bNetworkLevel = false;
			} else {
				m_bNetworkLevel = true;
				try {
	                // If isWiFiOnly throws, the exception is ignored and the flag stays true.
	                if(DataCollectImpl.isWiFiOnly() && m_iNetworkLevel != ConnectivityManager.TYPE_WIFI){
                        m_bNetworkLevel =  false;
                    }
                } catch (Exception e) {
                }
				return;
			}
			break;
		default:
			break ;
		}
	}
}
