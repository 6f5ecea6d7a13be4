/*
 * Tests StringUtils.join for varargs and for Iterable, and RemoveHtmlTags.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

	@Test
	public void joinPutsTheDelimiterBetweenItems() {
		// Mixed item types are joined as text. The delimiter goes only between items, so one item
		// gets none and no items give "".
		assertEquals("a, 1, c", StringUtils.join(", ", "a", 1, 'c'));
		assertEquals("x", StringUtils.join(", ", "x"));
		assertEquals("", StringUtils.join(", "));
		assertEquals("x-y", StringUtils.join("-", Arrays.asList("x", "y")));
		assertEquals("", StringUtils.join("-", Collections.emptyList()));
	}

	@Test
	public void removeHtmlTagsStripsTagsAndDecodesEntities() {
		// Tags are dropped and entities such as &amp; are decoded.
		assertEquals("bold & plain", StringUtils.RemoveHtmlTags("<b>bold</b> &amp; <i>plain</i>"));
		assertNull(StringUtils.RemoveHtmlTags(null));
	}
}
