package com.ralneza.dataagent;

import com.ralneza.dataagent.IRemoteAIDLCallback;

/** The phone's Data Agent service, which sends and receives the library's datagrams. */
interface IUdpService {
    boolean init(int apkInfo, IRemoteAIDLCallback callback, String host, int port, int localPort, int timeout, boolean debug);
    void deInit(int apkInfo);
    boolean sendData(int apkInfo, in byte[] data);
    boolean isReady(int apkInfo);
}
