package com.melrolia.DataCollect.Common.Crypt;

import com.melrolia.DataCollect.Common.Logger;
import com.melrolia.DataCollect.Common.Util.PktStream;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one AES-256 session key for each user UUID and encrypts or decrypts packet bodies under
 * it. Without a key, as for the connect packet that carries the new key, the bytes pass unchanged.
 */
public class CryptObject {
	public static final String TAG = CryptObject.class.getSimpleName();

	public static final int UUID_LEN = 16;

	private static final CryptObject m_hInstance = new CryptObject();

	private final Map<UUID, CryptSyn> m_mapKeys = new ConcurrentHashMap<UUID, CryptSyn>();

	public static CryptObject getInstance() {
		return m_hInstance;
	}

	public void setAESKey(UUID uuid, byte[] byKey) {
		try {
			CryptSyn synCrypt = new CryptSyn();
			synCrypt.init(CryptSyn.EJ_AES_256, byKey);
			m_mapKeys.put(uuid, synCrypt);
		} catch (Exception e) {
			Logger.e(TAG, "setAESKey() Exception = " + e);
		}
	}

	public void clearAESKey(UUID uuid) {
		m_mapKeys.remove(uuid);
	}

	public byte[] encrypt(byte[] byData, UUID uuid) {
		return crypt(byData, uuid, true);
	}

	public byte[] decrypt(byte[] byData, UUID uuid) {
		return crypt(byData, uuid, false);
	}

	private byte[] crypt(byte[] byData, UUID uuid, boolean bEncrypt) {
		CryptSyn synCrypt = (uuid == null) ? null : m_mapKeys.get(uuid);
		if (byData == null || synCrypt == null) {
			return byData;
		}
		try {
			synchronized (synCrypt) {
				return bEncrypt ? synCrypt.encrypt(byData) : synCrypt.decrypt(byData);
			}
		} catch (Exception e) {
			Logger.e(TAG, "crypt() Exception = " + e);
			return null;
		}
	}

	public static byte[] appendUUID(byte[] byData, UUID uuid) {
		return PktStream.append(byData, getBytesFromUUID(uuid));
	}

	/**
	 * Fills byData with all but the last 16 bytes of byRaw and returns the UUID those 16 hold.
	 */
	public static UUID removeUUID(byte[] byRaw, byte[] byData) {
		int iLen = byRaw.length - UUID_LEN;
		System.arraycopy(byRaw, 0, byData, 0, iLen);
		return getUUIDFromBytes(Arrays.copyOfRange(byRaw, iLen, byRaw.length));
	}

	public static byte[] getBytesFromUUID(UUID uuid) {
		ByteBuffer buffer = ByteBuffer.allocate(UUID_LEN);
		buffer.putLong(uuid.getMostSignificantBits());
		buffer.putLong(uuid.getLeastSignificantBits());
		return buffer.array();
	}

	public static UUID getUUIDFromBytes(byte[] byUUID) {
		ByteBuffer buffer = ByteBuffer.wrap(byUUID);
		return new UUID(buffer.getLong(), buffer.getLong());
	}
}
