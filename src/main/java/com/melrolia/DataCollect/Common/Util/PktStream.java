/*
 * Packs and unpacks binary packet data: fixed-width big-endian integers, byte-array concatenation,
 * hex text for logging, and Avro binary encoding of event objects. getBytes builds a buffer by
 * passing each field through valToByteArray, and byteArrayToVal reverses that conversion for a
 * single field. The Avro helpers encode with each generated class's own schema, so bytes from
 * getBytesFromEvent can be read back with getEventFromBytes. All methods are static and keep no
 * state between calls.
 */
package com.melrolia.DataCollect.Common.Util;

import com.melrolia.DataCollect.Cmd.DCEvent;
import com.melrolia.DataCollect.Cmd.DCEventSet;
import com.melrolia.DataCollect.Common.Logger;

import java.io.ByteArrayOutputStream;

import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

public class PktStream {

    public static final String TAG = PktStream.class.getSimpleName();

    public static final int BIT_COUNT_BYTE = 8;

    /**
     * Concatenates head then tail, treating null as empty; returns null rather than an empty array
     * when both are null or empty, so callers must check for null.
     */
    public static byte[] append(byte[] byHead, byte[] byTail) {
        final int iHeadLen = (null == byHead) ? 0 : byHead.length;
        final int iTailLen = (null == byTail) ? 0 : byTail.length;

        if (iHeadLen + iTailLen == 0) {
            return null;
        }

        byte[] byResult = new byte[iHeadLen + iTailLen];
        if (null != byHead) {
            System.arraycopy(byHead, 0, byResult, 0, iHeadLen);
        }
        if (null != byTail) {
            System.arraycopy(byTail, 0, byResult, iHeadLen, iTailLen);
        }
        return byResult;
    }

    /**
     * Each row is {value, byteCount}, and the rows are written in order as big-endian fields, e.g.
     * {{0x1234, 2}, {7, 1}} gives 12 34 07.
     */
    public static byte[] getBytes(long[][] aryFields) {
        ByteArrayOutputStream outs = new ByteArrayOutputStream();
        for (int i = 0; i < aryFields.length; i++) {
            byte[] byData = valToByteArray(aryFields[i][0], (int)aryFields[i][1]);
            outs.write(byData, 0, byData.length);
        }
        byte[] byResult = outs.toByteArray();
        try {
            outs.close();
        } catch (Exception e) {
            Logger.e(TAG, "getBytes() Exception = " + e);
        }
        return byResult;
    }

    /**
     * Writes the low iByteCnt bytes of lVal, with the least significant byte in the last slot;
     * higher bytes are dropped, so 0x1234 with 1 byte gives 34 and with 3 bytes gives 00 12 34.
     * The shift is arithmetic, so -1 in 2 bytes gives FF FF.
     */
    public static byte[] valToByteArray(long lVal, int iByteCnt) {
        byte[] byResult = new byte[iByteCnt];
        int iPos = iByteCnt - 1;

        long byteMask = 0xFF;
        long lValSrc = lVal;
        for (int i = 0; i < iByteCnt; i++) {
            iPos = iByteCnt - (i + 1);
            byResult[iPos] = (byte)(lValSrc & byteMask);
            lValSrc = lValSrc >> BIT_COUNT_BYTE;
        }
        return byResult;
    }

    /**
     * Reads the array as an unsigned big-endian number; masking with 0xFF stops sign extension, so
     * FF FF gives 65535, not -1. With more than 8 bytes only the last 8 remain in the result.
     */
    public static long byteArrayToVal(byte[] byData) {
        long lVal = 0;
        int iByteCnt = byData.length;
        for (int i = 0; i < iByteCnt; i++) {
            lVal <<= BIT_COUNT_BYTE;
            lVal |= (byData[i]&0xFF);
        }
        return lVal;
    }

    public static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static String byteToHexString(byte[] bytes) {
        if (null == bytes) {
            return "null";
        }
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking keeps v in 0..255, so both nibble indexes fall in 0..15; e.g. bytes 0x0A,
            // 0xFF give "0AFF".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] getBytesFromEvent(DCEvent event) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The binary encoder buffers its output, so the flush below must run before the stream's
        // bytes are read.
        BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);
        DatumWriter<DCEvent> writer = new SpecificDatumWriter<DCEvent>(DCEvent.getClassSchema());
        try {
            writer.write(event, encoder);
            encoder.flush();
            out.close();
        }catch (Exception e) {
            Logger.e(TAG, "eventToBytes() Exception = " + e);
        }
        // Closing a ByteArrayOutputStream has no effect, so reading it after close still works.
        return out.toByteArray();
    }

    /**
     * Decodes one DCEvent from bytes written with the same schema, as getBytesFromEvent does;
     * returns null if decoding throws.
     */
    public static DCEvent getEventFromBytes(byte[] byData) {
        SpecificDatumReader<DCEvent> reader = new SpecificDatumReader<DCEvent>(DCEvent.getClassSchema());
        Decoder decoder = DecoderFactory.get().binaryDecoder(byData, null);
        DCEvent event = null;
        try {
            event = reader.read(null, decoder);
        } catch (Exception e) {
            Logger.e(TAG, "getEventFromBytes() Exception = " + e);
        }
        return event;
    }

    public static byte[] getBytesFromEventSet(DCEventSet set) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);
        DatumWriter<DCEventSet> writer = new SpecificDatumWriter<DCEventSet>(DCEventSet.getClassSchema());
        try {
            writer.write(set, encoder);
            encoder.flush();
            out.close();
        }catch (Exception e) {
            Logger.e(TAG, "getBytesFromEventSet() Exception = " + e);
        }
        return out.toByteArray();
    }
}
