/*
 * Wraps JCE symmetric encryption. An AlgParam names the algorithm, mode, padding, key length in
 * bits and an optional IV, and preset values cover AES, RC4, DES and DESEDE. init must run first:
 * it generates or wraps one key and sets up a paired encrypt and decrypt Cipher from the same
 * settings. encrypt and decrypt then use those ciphers on whole buffers. getKey exposes the key
 * bytes so another instance with the same settings and key can reverse the data.
 */
package com.melrolia.DataCollect.Common.Crypt;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 同步加解密类。
 * 封装JDK API 同步加解密静态类。
 * <p>目前支持的算法包括：AES，RC4，DES，DESEDE，BLOWFISH</p>
 * <p>使用方法：</p>
 * <pre>
 *         CryptSyn des = new CryptSyn();
 *         des.init(new CryptSyn.AlgParam("DES", "CBC", "PKCS5Padding",56,
 *                  new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 }), null);
 *         byte bt[] = "Hello World".getBytes();
 *         bt = des.encrypt(bt);
 *         bt = des.decrypt(bt);
 *         String str = new String(bt);
 *         System.out.println(str);
 * </pre>
 */
public class CryptSyn {
	/**
	 * Fixed 8-byte IV matching the DES and DESEDE block size; the DES presets share this array.
	 */
	public static final byte IV_8[] = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };

	public static final byte IV_16[] = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Plain holder of cipher settings; nothing is checked until init hands them to the JCE.
	 */
	public static class AlgParam {
		public String m_szAlgorithm;

		public String m_szMode;

		public String m_szPadding;

		/**
		 * Key size in bits; used only when init generates the key, and skipped when 0 or less.
		 */
		public int m_iLength;

		/**
		 * IV given to both ciphers; null makes init call Cipher.init without an IV, as the RC4
		 * preset does.
		 */
		byte m_byInitVector[];

		public AlgParam(String szAlgorithm, String szMode, String szPadding,
				int iLength, byte[] byInitVector) {
			this.m_szAlgorithm = szAlgorithm;
			this.m_szMode = szMode;
			this.m_szPadding = szPadding;
			this.m_iLength = iLength;
			this.m_byInitVector = byInitVector;
		}
	}

	/**
	 * 默认的AES-128参数
	 */
	public static final AlgParam EJ_AES_128 = new AlgParam("AES", "CBC",
			"PKCS5Padding", 128, IV_16);

	/**
	 * 默认的AES-192参数
	 */
	public static final AlgParam EJ_AES_192 = new AlgParam("AES", "CBC",
			"PKCS5Padding", 192, IV_16);

	/**
	 * 默认的AES-256参数
	 */
	public static final AlgParam EJ_AES_256 = new AlgParam("AES", "CBC",
			"PKCS5Padding", 256, IV_16);

	/**
	 * 默认的RC4参数
	 */
	public static final AlgParam EJ_RC4 = new AlgParam("RC4", "", "", 128, null);

	/**
	 * 默认的单DES参数
	 */
	public static final AlgParam EJ_DES = new AlgParam("DES", "CBC",
			"PKCS5Padding", 56, IV_8);

	/**
	 * 默认的二重DES参数
	 */
	public static final AlgParam EJ_DES112 = new AlgParam("DESEDE", "CBC",
			"PKCS5Padding", 112, IV_8);

	/**
	 * 默认的三重DES参数
	 */
	public static final AlgParam EJ_3DES = new AlgParam("DESEDE", "CBC",
			"PKCS5Padding", 168, IV_8);

	/**
	 * Settings of the last successful init; assigned only after both ciphers are set up, so a
	 * throw midway leaves the previous value.
	 */
	public AlgParam m_Param = null;

	private Cipher m_ciEncrypt = null;

	private Cipher m_ciDecrypt = null;

	private SecretKey m_skKey = null;

	/**
	 * 初始化加解密引擎
	 * 
	 * @param cfgParam
	 *            加解密算法参数
	 */
	public void init(AlgParam cfgParam) throws Exception {
		init(cfgParam, null);
	}

	/**
	 * 初始化加解密引擎
	 * 
	 * @param cfgParam
	 *            加解密算法参数
	 * @param byKey
	 *            加解密专用密钥
	 */
	public void init(AlgParam cfgParam, byte[] byKey) throws Exception {
		// Without key bytes a fresh random key is generated, e.g. 56 bits for EJ_DES; with them
		// the bytes are wrapped as they are for the named algorithm.
		if (byKey == null) {
			KeyGenerator kgServer = KeyGenerator
					.getInstance(cfgParam.m_szAlgorithm);
			if (cfgParam.m_iLength > 0) {
				kgServer.init(cfgParam.m_iLength);
			}
			m_skKey = kgServer.generateKey();
		} else {
			m_skKey = new SecretKeySpec(byKey, cfgParam.m_szAlgorithm);
		}

		// Transformation is built as algorithm/mode/padding, e.g. "AES/CBC/PKCS5Padding" for
		// EJ_AES_128.
		m_ciEncrypt = Cipher.getInstance(cfgParam.m_szAlgorithm + "/"
				+ cfgParam.m_szMode + "/" + cfgParam.m_szPadding);
		if (cfgParam.m_byInitVector == null) {
			m_ciEncrypt.init(Cipher.ENCRYPT_MODE, m_skKey);
		} else {
			m_ciEncrypt.init(Cipher.ENCRYPT_MODE, m_skKey,
					new IvParameterSpec(cfgParam.m_byInitVector));
		}

		m_ciDecrypt = Cipher.getInstance(cfgParam.m_szAlgorithm + "/"
				+ cfgParam.m_szMode + "/" + cfgParam.m_szPadding);
		if (cfgParam.m_byInitVector == null) {
			m_ciDecrypt.init(Cipher.DECRYPT_MODE, m_skKey);
		} else {
			m_ciDecrypt.init(Cipher.DECRYPT_MODE, m_skKey,
					new IvParameterSpec(cfgParam.m_byInitVector));
		}
		m_Param = cfgParam;
	}

	/**
	 * 获取密钥。
	 * 
	 * @return 密钥数据。使用{@link #encrypt(byte[])}与{@link #decrypt(byte[])}
	 *         多次同步加解密必须保存此密钥。 密钥在{@link #init(AlgParam)}被初始化随机生成。
	 */
	public byte[] getKey() {
		// Null before init; otherwise the encoded key, which can be passed back as byKey to init
		// to rebuild the same key.
		return m_skKey != null ? m_skKey.getEncoded() : null;
	}

	/**
	 * 同步加密数据
	 * 
	 * @param byData
	 *            待加密的数据
	 * @return 加密返回值
	 */
	public byte[] encrypt(byte[] byData) throws Exception {
		// doFinal processes the whole buffer and resets the cipher to its init state, so every
		// call starts again from the configured IV; calling before init throws
		// NullPointerException.
		return m_ciEncrypt.doFinal(byData);
	}

	/**
	 * 同步解密数据
	 * 
	 * @param byData
	 *            待解密的数据
	 * @return 解密返回值
	 */
	public byte[] decrypt(byte[] byData) throws Exception {
		// Expects a complete output of encrypt made with the same key and settings; doFinal throws
		// on a wrong length or bad padding.
		return m_ciDecrypt.doFinal(byData);
	}
}
