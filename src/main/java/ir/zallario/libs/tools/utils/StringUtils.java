/*
 * Joins values into delimited text and strips HTML markup to plain text through Html.fromHtml.
 */
package ir.zallario.libs.tools.utils;

import android.text.Html;

import java.util.Collection;

public final class StringUtils {
	private StringUtils() {
	}

	/**
	 * Calls toString on each element, so every element must be non-null. join(",", 1, 2, 3) gives
	 * "1,2,3", and no elements give an empty string.
	 */
	public static <T> String join(String delimiter, T... inStr) {
		StringBuilder sb = new StringBuilder();
		if (inStr.length > 0) {
			sb.append(inStr[0].toString());
			for (int i = 1; i < inStr.length; i++) {
				sb.append(delimiter);
				sb.append(inStr[i].toString());
			}
		}
		return sb.toString();
	}

	public static String join(String delimiter, Collection<?> items) {
		return join(delimiter, items.toArray());
	}

	public static String RemoveHtmlTags(String str) {
		return str == null ? null : Html.fromHtml(str).toString();
	}
}
