package com.melrolia.DataCollect.Cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melrolia.DataCollect.Cmd.Body.PktBody_ACK;
import com.melrolia.DataCollect.Cmd.Body.PktBody_SendData;
import com.melrolia.DataCollect.Common.Crypt.CryptObject;
import com.melrolia.DataCollect.Common.Crypt.CryptSyn;
import com.melrolia.DataCollect.Common.PQAttr;
import com.melrolia.DataCollect.Common.PktAttr;
import com.melrolia.DataCollect.Common.Queue.PriorityQueue;
import com.melrolia.DataCollect.Common.Util.PktStream;
import com.ralneza.DataCollect.Properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

/** The queue, crypt and packet rules the upload rests on. */
public class CoreTypesTest {
    private static PQAttr attr(long seq, int part, int total, long retry, int maxTimes) {
        PQAttr attr = new PQAttr();
        attr.setAttr(new PktAttr(seq, part, total), retry, maxTimes, 10000L);
        return attr;
    }

    @Test
    public void theQueueGivesAnEntryWhenDueByPriorityAndDropsItAfterItsLastTry() throws Exception {
        List<Object> completed = new ArrayList<Object>();
        PriorityQueue queue = new PriorityQueue(completed::add);
        queue.insert(4, "data", attr(2, 1, 1, 200, 10));
        queue.insert(3, "connect", attr(1, 1, 1, 200, 2));
        Thread.sleep(10);

        assertEquals("connect", queue.removeFirst());
        assertNull(queue.removeFirst());
        Thread.sleep(250);
        assertEquals("connect", queue.removeFirst());
        assertEquals(-1L, ((DBObject) completed.get(0)).m_lSeqNo);
        assertEquals("data", queue.removeFirst());
    }

    @Test
    public void deleteMatchesSequencePartAndTotal() throws Exception {
        PriorityQueue queue = new PriorityQueue(null);
        queue.insert(4, "part1", attr(7, 1, 2, 200, 10));
        queue.insert(4, "part2", attr(7, 2, 2, 200, 10));

        assertFalse(queue.delete(new PktAttr(7, 2, 3)));
        assertTrue(queue.delete(new PktAttr(7, 2, 2)));
        Thread.sleep(10);
        assertEquals("part1", queue.removeFirst());
        assertTrue(queue.delete(new PktAttr(7, 1, 2)));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void cryptRoundTripsUnderTheKeyAndPassesThroughWithoutOne() throws Exception {
        CryptSyn syn = new CryptSyn();
        syn.init(CryptSyn.EJ_AES_256);
        UUID uuid = UUID.randomUUID();
        byte[] data = "phone information".getBytes();
        CryptObject crypt = CryptObject.getInstance();

        assertSame(data, crypt.encrypt(data, uuid));
        crypt.setAESKey(uuid, syn.getKey());
        byte[] sealed = crypt.encrypt(data, uuid);
        assertFalse(new String(sealed).contains("phone"));
        assertArrayEquals(data, crypt.decrypt(sealed, uuid));
        assertArrayEquals(data, syn.decrypt(sealed));
        assertNull(crypt.encrypt(null, uuid));
        crypt.clearAESKey(uuid);
        assertSame(sealed, crypt.decrypt(sealed, uuid));
        assertEquals(uuid, CryptObject.getUUIDFromBytes(CryptObject.getBytesFromUUID(uuid)));
    }

    @Test
    public void aPacketReadsBackWithItsHeaderUuidAndAckBody() throws Exception {
        CryptSyn syn = new CryptSyn();
        syn.init(CryptSyn.EJ_AES_256);
        UUID uuid = UUID.randomUUID();
        CryptObject.getInstance().setAESKey(uuid, syn.getKey());
        Packet sent = new Packet(uuid, new PktBody_SendData(new byte[300]));
        sent.m_pktHeader.m_iLenPktHead = PktHeader_FPP.getSize();
        sent.m_pktHeader.m_iVerProtocol = 226;
        sent.m_pktHeader.m_iIdFun = 67111939;
        sent.m_pktHeader.m_lSeqNo = 1234567890123L;
        sent.m_pktHeader.m_iPartNo = 2;
        sent.m_pktHeader.m_iTotalNo = 3;
        sent.m_pktHeader.m_iStatusInfo = 1;

        Packet read = new Packet(sent.getBytes());
        assertEquals(uuid, read.m_UUID);
        assertArrayEquals(sent.m_pktHeader.getBytes(), read.m_pktHeader.getBytes());

        sent.m_pktHeader.m_iIdFun = 16778246;
        byte[] body = "ack body".getBytes();
        byte[] sealed = syn.encrypt(body);
        sent.m_pktHeader.m_iLenPkt = PktHeader_FPP.getSize() + sealed.length;
        read = new Packet(CryptObject.appendUUID(PktStream.append(sent.m_pktHeader.getBytes(), sealed), uuid));
        assertArrayEquals(body, ((PktBody_ACK) read.m_pktBody).getBytes());
        CryptObject.getInstance().clearAESKey(uuid);
    }

    @Test
    public void recordsReadBackAsWrittenAndTheirLengthsCountBytes() {
        assertEquals("3600", new ConfigData(new ConfigData(501, 3600).getBytes()).m_szValue);

        String value = "\uD83D\uDE00"; // two chars, never encoded as two bytes
        byte[] alone = Properties.getBytes(value);
        assertEquals(alone.length - 4, PktStream.byteArrayToVal(Arrays.copyOf(alone, 4)));
        Properties record = new Properties();
        record.setProperties((short) 1, value);
        byte[] keyed = record.getBytes();
        assertEquals(keyed.length - 6, PktStream.byteArrayToVal(Arrays.copyOfRange(keyed, 2, 6)));
    }
}
