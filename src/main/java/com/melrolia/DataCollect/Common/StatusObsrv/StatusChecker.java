package com.melrolia.DataCollect.Common.StatusObsrv;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Turns InfraStatus updates into a single pass or fail result. It notifies its own observers only
 * when that result changes.
 */
abstract class StatusChecker extends Observable implements Observer {
	private InfraStatus m_isStatus = null ;
	private boolean m_bLastResult = false;
	
	public StatusChecker() {}
	
	public void init(InfraStatus is) {
		m_isStatus = is ;
		if (m_isStatus != null) m_isStatus.addObserver(this) ;
	}
	
	public void uninit() {
		if (m_isStatus != null) {
			m_isStatus.deleteObserver(this) ;
			m_isStatus = null ;
		}
	}
	
	public void update(Observable observable, Object data) {
		// Only update data reported by InfraStatus object.
		if (observable == m_isStatus) setStatus(m_isStatus.getStatus()) ;
	}

	public abstract boolean isPass() ;
	
	@Override
	public void addObserver(Observer observer) {
		super.addObserver(observer) ;
		
		// A new observer receives the current result immediately instead of waiting for the next
		// change.
		observer.update(this, isPass()) ;
	}
	
	protected void setStatus(List<StatusObject> lstStatus) {
		// Update all the parameters with status list.
		for (StatusObject so : lstStatus) {
			setStatus(so) ;
		}
		// Notify that this checker's output is changed according to input with changed or not.
		if( m_bLastResult != isPass() ) {
			m_bLastResult = isPass() ;
			setChanged() ;
			notifyObservers(isPass()) ;
		}
	}
	
	protected abstract void setStatus(StatusObject so) ;
}
