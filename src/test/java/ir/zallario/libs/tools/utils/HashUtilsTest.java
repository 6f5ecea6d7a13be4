/*
 * Tests HashUtils against the known digests of "abc". Every digest comes out as lowercase hex. A
 * null input gives null, and an unknown algorithm name throws.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.security.NoSuchAlgorithmException;

import org.junit.Test;

public class HashUtilsTest {

	@Test
	public void digestsAreLowercaseHex() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hash_MD5("abc"));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtils.hash_SHA1("abc"));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				HashUtils.hash_SHA256("abc".getBytes()));
		// SHA-512 gives 64 bytes, which is 128 hex characters.
		assertEquals(128, HashUtils.hash_SHA512("abc").length());
		// The long overloads hash the number's decimal text.
		assertEquals(HashUtils.hash_MD5("42"), HashUtils.hash_MD5(42L));
		assertEquals(HashUtils.hash_MD4("42"), HashUtils.hash_MD4(42L));
		// Each byte becomes two digits, so 0x0A keeps its leading zero.
		assertEquals("0aff", HashUtils.Hex(new byte[] { 0x0A, (byte) 0xFF }));
	}

	@Test
	public void nullInputGivesNull() throws NoSuchAlgorithmException {
		assertNull(HashUtils.hash_MD5((String) null));
		assertNull(HashUtils.hash_SHA256((byte[]) null));
		assertNull(HashUtils.hash("MD5", (byte[]) null));
		assertNull(HashUtils.Hex(null));
	}

	@Test(expected = NoSuchAlgorithmException.class)
	public void anUnknownAlgorithmThrowsFromHash() throws NoSuchAlgorithmException {
		// Unlike the fixed-algorithm helpers, hash passes NoSuchAlgorithmException on to the
		// caller.
		HashUtils.hash("NO-SUCH", "abc");
	}
}
