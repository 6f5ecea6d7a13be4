/*
 * Reversibly scrambles a string by cutting it into five-character blocks, reordering each block
 * and XOR-ing every character with a fixed mask chosen by its position in the block. deCrypt
 * applies the inverse order and the same masks. Missing characters in the last block are written
 * as '\0', so the encoded length is the input length rounded up to a multiple of five, and deCrypt
 * drops '\0' and '\1' characters. Null and strings shorter than two characters are returned
 * unchanged.
 */
package ir.zallario.libs.tools.utils;

public final class CryptUtils {

	private CryptUtils() {
	}

	public static final class SimpleCrypt {

		private final static int XORPASS[] = new int[] { 0x1111, 0x2222, 0x3333, 0x4444, 0x5555, 0x6666, 0x7777, 0x1212, 0x2323, 0x3434, 0x4545, 0x5656 };
		private final static int PART_LENGTH = 5;

		private SimpleCrypt() {
		}

		/**
		 * Copies up to five characters starting at idx. Positions past the end make charAt throw,
		 * and those slots stay null.
		 */
		private final static void fillArray(final String str, final int idx, final Character[] arr) {
			for (int i = 0; i < SimpleCrypt.PART_LENGTH; i++) {
				arr[i] = null;
				try {
					arr[i] = str.charAt(idx + i);
				} catch (Throwable t) {
				}
			}
		}

		private final static void enAdd(final Character[] ch, final int idx1, final int idx2, final StringBuilder out) {
			if (ch[idx1] != null) {
				// The mask is picked by the source position idx1, and deAdd has to unmask with
				// that same position through its idx2 argument.
				out.append((char) (ch[idx1] ^ SimpleCrypt.XORPASS[idx1]));
			} else {
				out.append('\0');
			}
		}

		private final static void deAdd(final Character[] ch, final int idx1, final int idx2, final StringBuilder out) {
			if ((ch[idx1] != null) && (ch[idx1] != '\0') && (ch[idx1] != '\1')) {
				out.append((char) (ch[idx1] ^ SimpleCrypt.XORPASS[idx2]));
			}
		}

		private final static void enMove3(final String str, final int idx, final StringBuilder out) {
			final Character[] ch = new Character[SimpleCrypt.PART_LENGTH];
			SimpleCrypt.fillArray(str, idx, ch);
			SimpleCrypt.enAdd(ch, 2, 0, out);
			SimpleCrypt.enAdd(ch, 0, 1, out);
			SimpleCrypt.enAdd(ch, 1, 2, out);
		}

		private final static void deMove3(final String str, final int idx, final StringBuilder out) {
			final Character[] ch = new Character[SimpleCrypt.PART_LENGTH];
			SimpleCrypt.fillArray(str, idx, ch);
			SimpleCrypt.deAdd(ch, 1, 0, out);
			SimpleCrypt.deAdd(ch, 2, 1, out);
			SimpleCrypt.deAdd(ch, 0, 2, out);
		}

		private final static void enMove5(final String str, final int idx, final StringBuilder out) {
			final Character[] ch = new Character[SimpleCrypt.PART_LENGTH];
			SimpleCrypt.fillArray(str, idx, ch);
			SimpleCrypt.enAdd(ch, 2, 0, out);
			SimpleCrypt.enAdd(ch, 0, 1, out);
			SimpleCrypt.enAdd(ch, 4, 2, out);
			SimpleCrypt.enAdd(ch, 1, 3, out);
			SimpleCrypt.enAdd(ch, 3, 4, out);
		}

		/**
		 * Undoes enMove5. Slot k of an encoded block holds the source character at position p,
		 * masked with mask p, so reading slot k and unmasking with p restores it. For "abc" the
		 * encoded block is c^m2, a^m0, '\0', b^m1, '\0'. Reading slots 1, 3 and 0 gives a, b, c,
		 * and the two '\0' slots are skipped.
		 */
		private final static void deMove5(final String str, final int idx, final StringBuilder out) {
			final Character[] ch = new Character[SimpleCrypt.PART_LENGTH];
			SimpleCrypt.fillArray(str, idx, ch);
			SimpleCrypt.deAdd(ch, 1, 0, out);
			SimpleCrypt.deAdd(ch, 3, 1, out);
			SimpleCrypt.deAdd(ch, 0, 2, out);
			SimpleCrypt.deAdd(ch, 4, 3, out);
			SimpleCrypt.deAdd(ch, 2, 4, out);
		}

		private final static void enMove(final String str, final int idx, final StringBuilder out) {
			SimpleCrypt.enMove5(str, idx, out);
		}

		private final static void deMove(final String str, final int idx, final StringBuilder out) {
			SimpleCrypt.deMove5(str, idx, out);
		}

		public final static String enCrypt(String str) {
			if (str != null) {
				if (str.length() >= 2) {
					int i, len = str.length();
					StringBuilder out = new StringBuilder();
					for (i = 0; i < len; i += SimpleCrypt.PART_LENGTH) {
						SimpleCrypt.enMove(str, i, out);
					}
					str = out.toString();
				}
			}
			return str;
		}

		public final static String deCrypt(String str) {
			if (str != null) {
				if (str.length() >= 2) {
					int i, len = str.length();
					StringBuilder out = new StringBuilder();
					for (i = 0; i < len; i += SimpleCrypt.PART_LENGTH) {
						SimpleCrypt.deMove(str, i, out);
					}
					str = out.toString();
				}
			}
			return str;
		}
	}

}
