/*
 * Common contract for the UDP transports: setup, teardown, sending, polling received packets and a
 * readiness check.
 */
package com.melrolia.DataCollect.Network;

public interface Socket {
	public boolean init();
	public void deInit();
	public boolean sendData(byte[] byData);
	public Object getData();
	public boolean isReady();
}
