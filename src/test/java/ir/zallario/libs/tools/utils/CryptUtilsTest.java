/*
 * Round-trip tests for CryptUtils.SimpleCrypt. Encrypted text must differ from the input, have a
 * length that is a multiple of 5, and decrypt back to the input. Very short text and null pass
 * through unchanged.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CryptUtilsTest {

	@Test
	public void deCryptGivesBackWhatEnCryptHid() {
		// The inputs include Persian letters, digits and punctuation.
		for (final String text : new String[] { "ab", "abcde", "hello world", "سلام دنیا، 1392!" }) {
			final String hidden = CryptUtils.SimpleCrypt.enCrypt(text);
			assertNotEquals(text, hidden);
			assertEquals(0, hidden.length() % 5);
			assertEquals(text, CryptUtils.SimpleCrypt.deCrypt(hidden));
		}
	}

	@Test
	public void shortTextAndNullPassThrough() {
		// A single character comes back unchanged rather than padded.
		assertEquals("a", CryptUtils.SimpleCrypt.enCrypt("a"));
		assertEquals("", CryptUtils.SimpleCrypt.deCrypt(""));
		assertNull(CryptUtils.SimpleCrypt.enCrypt(null));
		assertNull(CryptUtils.SimpleCrypt.deCrypt(null));
	}
}
