/*
 * Sanitizes an HTML fragment with jsoup's relaxed whitelist, wraps it as a right-to-left Persian
 * page with UTF-8 meta tags and a font from the app assets, and loads it into a WebView. When a
 * listener is given, the first image with a src is taken out of the page and its URL is handed to
 * the listener.
 */
package ir.zallario.privates.hamayeshevfe.utils;

import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Whitelist;

public final class WebViewHtml {

	static final String UTF8 = "UTF-8";

	public static void ToHTML(final WebView webView, final String data,
			final ImageLoader.ImageLoaderListener imageLoaderListener) {

		webView.getSettings().setDefaultTextEncodingName(WebViewHtml.UTF8);

		// The cleaner returns a new shell document, so html, head and body exist and the selects
		// below find them.
		final Document doc = new Cleaner(Whitelist.relaxed()).clean(Jsoup.parse(data));
		final Element html = doc.select("html").first();
		html.before("<!DOCTYPE html>");
		html.attr("dir", "rtl");
		html.attr("lang", "fa-IR");

		final Element head = doc.select("head").first();
		head.append("<meta charset=\"" + WebViewHtml.UTF8 + "\" />");
		head.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
				+ WebViewHtml.UTF8 + "\" />");
		head.append("<style type=\"text/css\" />");

		final Element style = head.select("style").first();
		style.append("@font-face {font-family: 'MyFont';src: url('file:///android_asset/fonts/cando.ttf');}");
		style.append("body {color: black; font-weight: normal; font-size: medium; line-height: 150%; font-family: 'MyFont';}");

		// the first image is handed to the listener and removed from the page
		if (imageLoaderListener != null) {
			final Element img = doc.select("img[src]").first();

			if (img == null) {
				// An empty url, not null, tells the listener that the page had no image.
				imageLoaderListener.setUrl("");
			} else {
				final String url = img.attr("src");
				imageLoaderListener.setUrl(url);
				img.remove();
			}
		}

		// The asset base URL lets relative links and the font's file URL resolve inside the app's
		// assets.
		webView.loadDataWithBaseURL("file:///android_asset/", doc.outerHtml(), "text/html",
				WebViewHtml.UTF8, null);
	}

}
