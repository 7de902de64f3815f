/*
 * STAND-IN for the maker's collector server, which can't be had: a small UDP server on loopback
 * port 60000 that speaks the library's protocol with the project's own classes. It keeps the
 * session key of each connect, answers get config from its own settings, puts the parts of each
 * send-data sequence together, decodes the DCEventSet and keeps it, and acknowledges every packet.
 */
package com.ralneza.collector;

import com.melrolia.DataCollect.Cmd.ConfigData;
import com.melrolia.DataCollect.Cmd.DCEventSet;
import com.melrolia.DataCollect.Cmd.PktHeader_ACP;
import com.melrolia.DataCollect.Cmd.PktHeader_FPP;
import com.melrolia.DataCollect.Common.Crypt.CryptObject;
import com.melrolia.DataCollect.Common.Crypt.CryptSyn;
import com.melrolia.DataCollect.Common.Util.PktStream;
import com.ralneza.DataCollect.PktDispatcher;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.avro.io.DecoderFactory;
import org.apache.avro.specific.SpecificDatumReader;

public class Collector implements AutoCloseable {
    public static final int PORT = 60000;
    public static final int CMD_CONNECT = 50334721;
    public static final int CMD_DISCONNECT = 50334722;
    public static final int CMD_GET_CONFIG = 50334723;
    public static final int CMD_SEND_DATA = 67111939;
    public static final int CMD_ACK = 16778246;

    /** Settings the collector hands out on get config. */
    public volatile int expirySeconds = 3600;
    public volatile int uploadEnable = 1;
    /** When false, send-data packets are received but not acknowledged. */
    public volatile boolean ackData = true;

    /** What arrived: each command id in order, the most parts one sequence had, the decoded sets. */
    public final List<Integer> commands = Collections.synchronizedList(new ArrayList<Integer>());
    public final List<DCEventSet> sets = Collections.synchronizedList(new ArrayList<DCEventSet>());
    public volatile int maxParts = 0;

    private final DatagramSocket socket;
    private final Map<UUID, CryptSyn> keys = new HashMap<UUID, CryptSyn>();
    private final Map<Long, TreeMap<Integer, byte[]>> parts = new HashMap<Long, TreeMap<Integer, byte[]>>();
    private final Set<Long> done = new HashSet<Long>();

    public Collector() throws Exception {
        socket = new DatagramSocket(PORT, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "collector");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[65536];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                handle(Arrays.copyOf(packet.getData(), packet.getLength()), packet.getSocketAddress());
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private synchronized void handle(byte[] raw, SocketAddress from) throws Exception {
        byte[] data = new byte[raw.length - PktHeader_FPP.BYTE_COUNT_IMEI];
        UUID uuid = CryptObject.removeUUID(raw, data);
        PktHeader_FPP header = new PktHeader_FPP(data);
        byte[] body = Arrays.copyOfRange(data, PktHeader_FPP.getSize(), header.m_iLenPkt);
        CryptSyn key = keys.get(uuid);
        byte[] reply = null;
        commands.add(header.m_iIdFun);

        switch (header.m_iIdFun) {
        case CMD_CONNECT:
            key = new CryptSyn();
            key.init(CryptSyn.EJ_AES_256, body);
            keys.put(uuid, key);
            break;
        case CMD_GET_CONFIG:
            key.decrypt(body);
            reply = PktStream.append(new ConfigData(501, expirySeconds).getBytes(),
                    new ConfigData(2001, uploadEnable).getBytes());
            break;
        case CMD_SEND_DATA:
            if (!ackData) {
                return;
            }
            byte[] part = key.decrypt(body);
            keepPart(header, Arrays.copyOfRange(part, PktHeader_ACP.getSize(), part.length));
            break;
        case CMD_DISCONNECT:
            keys.remove(uuid);
            break;
        default:
            return;
        }

        if (reply != null) {
            reply = key.encrypt(reply);
        }
        PktHeader_FPP ack = new PktHeader_FPP();
        ack.m_iLenPktHead = PktHeader_FPP.getSize();
        ack.m_iLenPkt = PktHeader_FPP.getSize() + (reply == null ? 0 : reply.length);
        ack.m_iIdFun = CMD_ACK;
        ack.m_iStatusInfo = PktDispatcher.ACCEPT_VIA_SERVER;
        ack.m_lSeqNo = header.m_lSeqNo;
        ack.m_iPartNo = header.m_iPartNo;
        ack.m_iTotalNo = header.m_iTotalNo;
        byte[] out = CryptObject.appendUUID(PktStream.append(ack.getBytes(), reply), uuid);
        socket.send(new DatagramPacket(out, out.length, from));
    }

    private void keepPart(PktHeader_FPP header, byte[] part) throws Exception {
        maxParts = Math.max(maxParts, header.m_iTotalNo);
        if (done.contains(header.m_lSeqNo)) {
            return;
        }
        TreeMap<Integer, byte[]> seq = parts.computeIfAbsent(header.m_lSeqNo, k -> new TreeMap<Integer, byte[]>());
        seq.put(header.m_iPartNo, part);
        if (seq.size() < header.m_iTotalNo) {
            return;
        }
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (byte[] p : seq.values()) {
            whole.write(p);
        }
        parts.remove(header.m_lSeqNo);
        done.add(header.m_lSeqNo);
        sets.add(new SpecificDatumReader<DCEventSet>(DCEventSet.getClassSchema())
                .read(null, DecoderFactory.get().binaryDecoder(whole.toByteArray(), null)));
    }

    public int count(int command) {
        synchronized (commands) {
            return Collections.frequency(commands, command);
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
