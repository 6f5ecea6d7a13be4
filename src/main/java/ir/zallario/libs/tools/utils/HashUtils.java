/*
 * Computes message digests of byte arrays or strings with MessageDigest, and can turn them into
 * lowercase hex text. Every path ends in hash(String, byte[]). The string overload first encodes
 * the text as UTF-8. The named wrappers fix the algorithm and swallow any thrown error, returning
 * null instead. The hash_ methods then pass a non-null digest through Hex. No state is kept, and
 * each call gets its own digest instance.
 */
package ir.zallario.libs.tools.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
	private HashUtils() {
	}

	/**
	 * Returns null without touching MessageDigest unless both the name and the data are non-null.
	 * An unknown name propagates NoSuchAlgorithmException. An empty array is still hashed and
	 * gives a full-length digest, e.g. 16 bytes for MD5.
	 */
	public static byte[] hash(String alguritm, byte[] data) throws NoSuchAlgorithmException {
		byte[] hash = null;
		if (data != null && alguritm != null) {
			MessageDigest md = MessageDigest.getInstance(alguritm);
			md.reset();
			md.update(data);
			hash = md.digest();
		}

		return hash;
	}

	/**
	 * UTF-8 encoding makes the same text give the same digest whatever the device's default
	 * charset is. A null string returns null here; a null algorithm name reaches the byte overload
	 * and returns null there.
	 */
	public static byte[] hash(String alguritm, String data) throws NoSuchAlgorithmException {
		byte[] hash = null;
		if (data != null) {
			try {
				hash = hash(alguritm, data.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

		return hash;
	}

	/**
	 * Each fixed-algorithm wrapper catches every Throwable, so a null result stands both for null
	 * input and for a digest that could not be made.
	 */
	public static byte[] MD4(byte[] data) {
		byte[] hash = null;
		try {
			hash = hash("MD4", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] MD4(String data) {
		byte[] hash = null;
		try {
			hash = hash("MD4", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] MD5(byte[] data) {
		byte[] hash = null;
		try {
			hash = hash("MD5", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] MD5(String data) {
		byte[] hash = null;
		try {
			hash = hash("MD5", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] SHA1(byte[] data) {
		byte[] hash = null;
		try {
			// The standard algorithm name carries a hyphen, unlike the method name.
			hash = hash("SHA-1", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] SHA1(String data) {
		byte[] hash = null;
		try {
			hash = hash("SHA-1", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] SHA256(byte[] data) {
		byte[] hash = null;
		try {
			hash = hash("SHA-256", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] SHA256(String data) {
		byte[] hash = null;
		try {
			hash = hash("SHA-256", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		}  catch (Throwable e) {
			// Ignore
		}

		return hash;
	}

	public static byte[] SHA512(byte[] data) {
		byte[] hash = null;
		try {
			hash = hash("SHA-512", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		}  catch (Throwable e) {
			// Ignore
		}
		return hash;
	}

	public static byte[] SHA512(String data) {
		byte[] hash = null;
		try {
			hash = hash("SHA-512", data);
		} catch (NoSuchAlgorithmException e) {
			// Ignore
		}  catch (Throwable e) {
			// Ignore
		}
		return hash;
	}

	/**
	 * Returns null for null input or when the digest could not be made; otherwise the hex text
	 * from Hex.
	 */
	public static String hash_MD4(byte[] data) {
		String hash = null;
		if (data != null) {
			byte[] b = MD4(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_MD4(String data) {
		String hash = null;
		if (data != null) {
			byte[] b = MD4(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	/**
	 * A Long is hashed through its decimal text: 42L hashes the UTF-8 bytes of "42". A null Long
	 * hashes the text "null" rather than returning null.
	 */
	public static String hash_MD4(Long data) {
		return hash_MD4("" + data);
	}

	public static String hash_MD5(byte[] data) {
		String hash = null;
		if (data != null) {
			byte[] b = MD5(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_MD5(String data) {
		String hash = null;
		if (data != null) {
			byte[] b = MD5(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_MD5(Long data) {
		return hash_MD5("" + data);
	}

	public static String hash_SHA1(byte[] data) {
		String hash = null;
		if (data != null) {
			byte[] b = SHA1(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_SHA1(String data) {
		String hash = null;
		if (data != null) {
			byte[] b = SHA1(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_SHA1(Long data) {
		return hash_SHA1("" + data);
	}

	public static String hash_SHA256(byte[] data) {
		String hash = null;
		if (data != null) {
			byte[] b = SHA256(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_SHA256(String data) {
		String hash = null;
		if (data != null) {
			byte[] b = SHA256(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_SHA256(Long data) {
		return hash_SHA256("" + data);
	}

	public static String hash_SHA512(byte[] data) {
		String hash = null;
		if (data != null) {
			byte[] b = SHA512(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_SHA512(String data) {
		String hash = null;
		if (data != null) {
			byte[] b = SHA512(data);
			if (b != null)
				hash = Hex(b);
		}
		return hash;
	}

	public static String hash_SHA512(Long data) {
		return hash_SHA512("" + data);
	}

	/**
	 * Writes two lowercase characters per byte with no separator, e.g. a 32-byte SHA-256 digest
	 * gives 64 characters. Null input gives null, and an empty array gives an empty string.
	 */
	public static String Hex(byte[] bytes) {
		String res = null;
		if (bytes != null) {
			int len = bytes.length;
			// len << 1 equals len * 2, the exact final length, so the builder never grows.
			StringBuilder result = new StringBuilder(len << 1);
			for (int i = 0; i < len; i++) {
				// One byte to two hex
				result.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
				result.append(Character.forDigit(bytes[i] & 0x0f, 16));
			}
			res = result.toString();
		}
		return res;
	}
}
