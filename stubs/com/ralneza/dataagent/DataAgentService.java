/*
 * STAND-IN for the phone's Data Agent service, which can't be had: an Android Service whose binder
 * implements IUdpService. init opens a UDP socket on the given local port and hands each datagram
 * it receives to the callback as a Message (what 0, "data" and "length" in its bundle); sendData
 * sends to the given host and port; isReady tells whether the socket is open; deInit closes it.
 */
package com.ralneza.dataagent;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class DataAgentService extends Service {
    private volatile DatagramSocket socket;
    private volatile IRemoteAIDLCallback callback;
    private volatile InetAddress host;
    private volatile int port;

    private final IUdpService.Stub binder = new IUdpService.Stub() {
        @Override
        public boolean init(int apkInfo, IRemoteAIDLCallback cb, String hostName, int serverPort, int localPort,
                            int timeout, boolean debug) {
            deInit(apkInfo);
            try {
                host = InetAddress.getByName(hostName);
                port = serverPort;
                callback = cb;
                socket = new DatagramSocket(localPort);
            } catch (Exception e) {
                return false;
            }
            final DatagramSocket receiving = socket;
            new Thread(() -> receive(receiving), "data-agent").start();
            return true;
        }

        @Override
        public void deInit(int apkInfo) {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }

        @Override
        public boolean sendData(int apkInfo, byte[] data) {
            try {
                socket.send(new DatagramPacket(data, data.length, host, port));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean isReady(int apkInfo) {
            return socket != null && !socket.isClosed();
        }
    };

    private void receive(DatagramSocket receiving) {
        byte[] buffer = new byte[20480];
        while (!receiving.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                receiving.receive(packet);
                Bundle bundle = new Bundle();
                bundle.putByteArray("data", Arrays.copyOf(packet.getData(), packet.getLength()));
                bundle.putInt("length", packet.getLength());
                Message msg = Message.obtain();
                msg.what = 0;
                msg.setData(bundle);
                callback.handleMsg(msg);
            } catch (Exception e) {
                // closed by deInit
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
