package com.melrolia.DataCollect.Common;

/**
 * Receives the result of a finished step, such as an acknowledged packet or a terminated transfer.
 */
public interface IComplete {
	public void onComplete(Object objCmd);
}
