package com.ralneza.DataCollect;

import com.melrolia.DataCollect.Common.Util.PktStream;

/**
 * Accumulates key/value records into one byte buffer; each setProperties call appends a record
 * after any earlier ones, so call order is record order.
 */
public class Properties {
    // Members
    public static final String TAG = Properties.class.getSimpleName();
    private byte[] byObject    = null;

    // Constructor
    public Properties(){
        byObject = null;
    }

    /**
     * String record is a 2-byte key, a 4-byte length, then the string bytes. The length is the
     * byte count.
     */
    public void setProperties(short shKey, String szValue) {
        byte[] byValue = szValue.getBytes();
        byObject = PktStream.append(byObject,
                PktStream.valToByteArray(shKey, 2));
        byObject = PktStream.append(byObject,
                PktStream.valToByteArray(byValue.length, 4));
        byObject = PktStream.append(byObject, byValue);
    }

    /**
     * Int record has no length field: a 2-byte key followed by exactly 4 value bytes.
     */
    public void setProperties(short shKey, int iValue) {
        byObject = PktStream.append(byObject,
                PktStream.valToByteArray(shKey, 2));
        byObject = PktStream.append(byObject,
                PktStream.valToByteArray(iValue, 4));
    }

    public void setProperties(short shKey, long lValue) {
        byObject = PktStream.append(byObject,
                PktStream.valToByteArray(shKey, 2));
        byObject = PktStream.append(byObject,
                PktStream.valToByteArray(lValue, 8));
    }

    /**
     * Returns null until a setProperties call has appended something.
     */
    public byte[] getBytes() { return byObject; }

    /**
     * Encodes a string alone as a 4-byte byte count followed by its bytes, with no key.
     */
    static public byte[] getBytes(String szValue) {
        byte[] byResult = null;
        byte[] byValue = szValue.getBytes();

        byResult = PktStream.append(byResult,
                PktStream.valToByteArray(byValue.length, 4));
        byResult = PktStream.append(byResult, byValue);

        return byResult;
    }

}
