/*
 * Holds one key/value configuration entry and converts it to and from a byte record made of a
 * 4-byte total length, a 4-byte key id, and then the value's bytes. getBytes writes that layout
 * and takes the length field from getSize. The byte-array constructor reads it back through
 * getKeyLen, getKeyId and getKeyValue. Those three return 0 or null instead of throwing when the
 * buffer is too short.
 */
package com.melrolia.DataCollect.Cmd;

import com.melrolia.DataCollect.Common.Util.PktStream;

import java.util.Arrays;

public class ConfigData implements PktFormat {
    // Members
    public int    m_iKey = 0;
    public String m_szValue = null;

    // Constants
    public static final int OFFSET_KEY_LENGTH   = 0;
    public static final int OFFSET_KEY_ID       = 4;
    /**
     * Also the header size: getSize adds it to the value length, and the parsing constructor
     * subtracts it from the stored length.
     */
    public static final int OFFSET_KEY_VALUE    = 8;


    // Constructor
    public ConfigData(int iKey, String szValue) {
        m_iKey = iKey;
        m_szValue = szValue;
    }

    public ConfigData(int iKey, int iValue) {
        m_iKey = iKey;
        m_szValue = String.valueOf(iValue);
    }

    public ConfigData(byte[] byRaw) {
        boolean bEmpty = (null == byRaw);
        // The stored length includes the 8 header bytes, so subtracting them leaves the value
        // length; a stored length of 11 gives 3 value bytes at offsets 8 to 10.
        int iLen = bEmpty ? 0 : getKeyLen(byRaw) - OFFSET_KEY_VALUE;
        m_iKey = bEmpty ? 0 : getKeyId(byRaw);
        byte[] byValue = bEmpty ? null : getKeyValue(byRaw, iLen);

        // Reached for a null buffer, a length field below 8, or a buffer shorter than the stated
        // value, so each of these yields an empty string rather than null.
        if(null == byValue)
        {
            m_szValue = "";
        }
        else
        {
            // The value bytes are the text that getBytes writes.
            m_szValue = new String(byValue);
        }
    }


    // Interface
    @Override
    public byte[] getBytes() {
        byte[] byResult = null;
        // Header fields in write order, total length first and then key id, matching the offsets
        // the parser reads.
        long[][] aryFields = {
                { getSize(), BYTE_COUNT_INT32 },
                { m_iKey, BYTE_COUNT_INT32 }
        };

        byResult = PktStream.getBytes(aryFields);
        byResult = PktStream.append(byResult, m_szValue.getBytes());
        return byResult;
    }


    // General
    public int getSize() {
        // Counts the value's encoded bytes, as getBytes writes them.
        return OFFSET_KEY_VALUE + (m_szValue == null? 0 : m_szValue.getBytes().length);
    }


    // Static
    static public int getKeyLen(byte[] byRaw) {
        // Returns 0 for a buffer shorter than 4 bytes; the constructor then asks for a value of
        // length -8, which getKeyValue answers with null.
        if (byRaw.length < Integer.BYTES) {
            return 0;
        }

        return (int) PktStream.byteArrayToVal(
                Arrays.copyOfRange(byRaw, 0, Integer.BYTES));
    }

    static public int getKeyId(byte[] byRaw) {
        if (byRaw.length < Integer.BYTES * 2) {
            return 0;
        }

        return (int) PktStream.byteArrayToVal(
                Arrays.copyOfRange(byRaw, Integer.BYTES, Integer.BYTES * 2));
    }

    /**
     * iLen counts only the value bytes; a negative length, or one running past the end of the
     * buffer, returns null.
     */
    static public byte[] getKeyValue(byte[] byRaw, int iLen) {
        if (iLen < 0 || byRaw.length < Integer.BYTES * 2 + iLen) {
            return null;
        }

        return Arrays.copyOfRange(byRaw, Integer.BYTES * 2, Integer.BYTES * 2 + iLen);
    }

}
