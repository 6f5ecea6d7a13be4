/*
 * Holds process-wide helpers: a lazily created database helper, default links and texts, and the
 * two sync routines. syncControls reads a version number from the server, makes sure a Control row
 * exists for it, fills that row from the matching XML file and marks it downloaded. The getters
 * prefer values from the first downloaded Control and fall back to the DEF_ constants. sync
 * downloads the RSS feed named by that control and stores each entry as a Feed row.
 */
package ir.zallario.privates.hamayeshevfe.app;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.github.kevinsawicki.http.HttpRequest;
import com.sun.syndication.feed.synd.SyndCategoryImpl;
import com.sun.syndication.feed.synd.SyndContentImpl;
import com.sun.syndication.feed.synd.SyndEntry;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.fetcher.FeedFetcher;
import com.sun.syndication.fetcher.FetcherException;
import com.sun.syndication.fetcher.impl.HttpURLFeedFetcher;
import com.sun.syndication.io.FeedException;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import ir.zallario.privates.hamayeshevfe.db.Control;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.db.___DatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class Static
{
	private static ___DatabaseHelper databaseHelper;

	/**
	 * The helper is created through OpenHelperManager on the first call only, and later calls
	 * ignore the context. The no-argument overload returns null until this has run once, and
	 * Application.onCreate calls it at startup.
	 */
	public static ___DatabaseHelper getHelper(Context context)
	{
		if (databaseHelper == null)
		{
			databaseHelper = OpenHelperManager.getHelper(context, ___DatabaseHelper.class);
		}
		return getHelper();
	}

	public static ___DatabaseHelper getHelper()
	{
		return databaseHelper;
	}


	public static final String URL_EMAIL = "mailto:info@developer.example";
	public static final String URL_BLOG = "http://developer.example";

	public static final String URL_CONTROLS_PREFIX = "http://developer.example/works/hvfe/control.";
	public static final String URL_CONTROLS_POSTFIX = ".xml";
	public static final String URL_CONTROLS_VERSION = "http://developer.example/works/hvfe/version.txt";
	public static final String DEF_REGISTER = "https://www.dropbox.com/sh/example/register_form.pdf";
	public static final String DEF_RSS_LINK = "http://conference.example/news/?feed=rss2";
	public static final String DEF_MAP = "https://maps.google.com/maps?ie=UTF8&cid=7429682195929881233&q=Olympic+Hotel&iwloc=A&gl=US&hl=en&mid=1391855127";
	public static final String DEF_ADDRESS = "<add>تهران، هتل المپیک</add><tel>تلفکس: 00000000-00000000</tel><mail>ایمیل:\u200cinfo@conference.example</mail>";
	public static final String DEF_LOCATION = "محل برگزاری;35.723998;51.266356;10;0;0";
	public static final String DEF_PROGRAMS = "";


	/**
	 * Takes the first row returned by getByIsDownloaded(true) and throws IndexOutOfBoundsException
	 * when no control has been downloaded yet. Each caller below catches that and keeps its
	 * default.
	 */
	public static Control getLastControl()
	{
		return Control.getByIsDownloaded(true).get(0);
	}
	
	/**
	 * The control's value is used unless there is no downloaded control, the value is null
	 * (NullPointerException) or it is empty (the thrown Exception). Each of these cases lands in
	 * the empty catch and returns the DEF_ constant. The getters down to getLocation repeat this
	 * pattern.
	 */
	public static String getFeedLink()
	{
		String link = DEF_RSS_LINK;
		try
		{
			Control control = getLastControl();
			if (control.getRss().length() <= 0)
			{
				throw new Exception();
			}
			link = control.getRss();
		}
		catch (Throwable t)
		{
		}
		return link;
	}

	public static String getPrograms()
	{
		String programs = DEF_PROGRAMS;
		try
		{
			Control control = getLastControl();
			if (control.getPrograms().length() <= 0)
			{
				throw new Exception();
			}
			programs = control.getPrograms();
		}
		catch (Throwable t)
		{
		}
		return programs;
	}

	public static String getMap()
	{
		String map = DEF_MAP;
		try
		{
			Control control = getLastControl();
			if (control.getMap().length() <= 0)
			{
				throw new Exception();
			}
			map = control.getMap();
		}
		catch (Throwable t)
		{
		}
		return map;
	}

	public static String getRegister()
	{
		String register = DEF_REGISTER;
		try
		{
			Control control = getLastControl();
			if (control.getRegister().length() <= 0)
			{
				throw new Exception();
			}
			register = control.getRegister();
		}
		catch (Throwable t)
		{
		}
		return register;
	}

	public static String getAddress()
	{
		String address = DEF_ADDRESS;
		try
		{
			Control control = getLastControl();
			if (control.getAddress().length() <= 0)
			{
				throw new Exception();
			}
			address = control.getAddress();
		}
		catch (Throwable t)
		{
		}
		return address;
	}

	public static String getLocation()
	{
		String location = DEF_LOCATION;
		try
		{
			Control control = getLastControl();
			if (control.getLocation().length() <= 0)
			{
				throw new Exception();
			}
			location = control.getLocation();
		}
		catch (Throwable t)
		{
		}
		return location;
	}

	/**
	 * Unlike the string getters there is no emptiness check: a downloaded control's flag is used
	 * as is, and true applies only when no control is available.
	 */
	public static boolean isRow3Visible()
	{
		boolean row3 = true;
		try
		{
			Control control = getLastControl();
			row3 = control.isRow3Visible();
		}
		catch (Throwable t)
		{
		}
		return row3;
	}

	/**
	 * Any failure, including a network or parse error wrapped by getMostRecentNews, is printed and
	 * stops the loop, while entries already saved stay saved.
	 */
	public static void sync()
	{
		try
		{
			SyndFeed feeds = getMostRecentNews(getFeedLink());

			List<SyndEntry> syncFeeds = feeds.getEntries();
			// Entries are handled from the end of the list to the start, and null entries are
			// skipped.
			for (int i = syncFeeds.size() - 1; i >= 0; --i)
			{
				SyndEntry entry = syncFeeds.get(i);
				if (entry != null)
				{
					String id = entry.getUri();
					// The lookup by entry URI makes a repeated sync update the same row instead of
					// adding a duplicate. A new Feed is built only when no row matches.
					Feed feed = Feed.getById(id);
					if (feed == null)
					{
						feed = new Feed(id);
					}
					feed.setTitle(entry.getTitle());
					feed.setDes(entry.getDescription() == null ? null : entry.getDescription().getValue());
					// All content parts are joined in order with no separator, so an entry with no
					// contents gets an empty text.
					StringBuilder contentSb = new StringBuilder();
					for (Object object : entry.getContents())
					{
						SyndContentImpl syndContent = (SyndContentImpl) object;
						contentSb.append(syndContent.getValue());
					}
					feed.setText(contentSb.toString());
					feed.setLink(entry.getLink());
					// The date falls back from published to updated to the current time, so every
					// saved feed has a date.
					feed.setPubDate(entry.getPublishedDate() == null ? (entry.getUpdatedDate() == null ? new Date() : entry.getUpdatedDate()) : entry.getPublishedDate());
					try
					{
						// Only the first category's name is stored.
						feed.setCat(((SyndCategoryImpl) entry.getCategories().get(0)).getName());
					}
					catch (Throwable t)
					{
						// entry has no category
					}
					feed.createOrUpdate();
				}
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}

	}

	/**
	 * Wraps the checked fetch exceptions in a RuntimeException so the single catch in sync handles
	 * them.
	 */
	private static SyndFeed getMostRecentNews(String url)
	{
		try
		{
			return retrieveFeed(url);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	private static SyndFeed retrieveFeed(String feedUrl) throws IOException, FeedException, FetcherException
	{
		FeedFetcher feedFetcher = new HttpURLFeedFetcher();
		return feedFetcher.retrieveFeed(new URL(feedUrl));
	}

	private static File _imagesDir = null;

	/**
	 * Builds android/data/<package>/images/ under external storage on the first call and creates
	 * it if missing. Later calls return the cached File without checking it again.
	 */
	public static File getImagesDir(Context context)
	{
		if (_imagesDir == null)
		{
			_imagesDir = new File(Environment.getExternalStorageDirectory(), "android/data/" + context.getPackageName() + "/images/");
			if (_imagesDir != null && !_imagesDir.exists())
				_imagesDir.mkdirs();
		}
		return _imagesDir;
	}

	/**
	 * Runs syncControls off the UI thread, and any failure, such as no network or an unparsable
	 * version, is dropped silently.
	 */
	public static void asyncSyncControls(final Context context)
	{
		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected Void doInBackground(Void... params)
			{
				try
				{
					syncControls(context);
				}
				catch (Throwable t)
				{
				}
				return null;
			}
		}.execute();
	}

	/**
	 * The version text must parse as a whole int; surrounding whitespace or a trailing newline
	 * makes Integer.valueOf throw, and nothing is saved. If no Control with that id exists, one is
	 * saved as not downloaded so syncControl has a row to fill. For example, version text "3"
	 * leads to control.3.xml being fetched.
	 */
	public static void syncControls(Context context)
	{
		final String versionString = HttpRequest.get(URL_CONTROLS_VERSION).body();
		final int versionInt = Integer.valueOf(versionString);
		Control control = Control.getById(versionInt);
		if (control == null)
		{
			control = new Control(versionInt);
			control.setDownloaded(false);
			control.save();
		}
		syncControl(control);
	}


	/**
	 * The XML is downloaded again even for a version already marked downloaded, so the stored
	 * values are replaced with the server's on every run.
	 */
	private static void syncControl(Control control)
	{
		if (control != null)
		{
			final String controlString = HttpRequest.get(URL_CONTROLS_PREFIX + control.getId() + URL_CONTROLS_POSTFIX).body();
			// An empty body leaves the control unchanged, so a new one stays undownloaded and
			// getLastControl will not pick it up.
			if (controlString != null && controlString.length()>0)
			{
				// Each field is selected as a child of the control element. When the element is
				// missing, first() returns null, and the resulting NullPointerException is caught
				// so the fallback value is stored. Address and programs keep their inner HTML
				// markup, while the other fields take plain text.
				Document document = Jsoup.parse(controlString);
				try
				{
					control.setAddress(document.select("control address").first().html());
				}
				catch (Exception e)
				{
					control.setAddress(null);
				}
				try
				{
					control.setMap(document.select("control map").first().text());
				}
				catch (Exception e)
				{
					control.setMap(null);
				}
				try
				{
					// minVersion falls back to 0 and row3 falls back to true, while the other
					// fields fall back to null.
					control.setMinVersion(document.select("control minVersion").first().html());
				}
				catch (Exception e)
				{
					control.setMinVersion(0);
				}
				try
				{
					control.setPrograms(document.select("control programs").first().html());
				}
				catch (Exception e)
				{
					control.setPrograms(null);
				}
				try
				{
					control.setRegister(document.select("control register").first().text());
				}
				catch (Exception e)
				{
					control.setRegister(null);
				}
				try
				{
					control.setRss(document.select("control rss").first().text());
				}
				catch (Exception e)
				{
					control.setRss(null);
				}
				try
				{
					control.setLocation(document.select("control location").first().text());
				}
				catch (Exception e)
				{
					control.setLocation(null);
				}
				try
				{
					control.setRow3Visible(document.select("control row3").first().text());
				}
				catch (Exception e)
				{
					control.setRow3Visible(true);
				}
				// The control is marked downloaded and saved only after every field is set, and
				// from then on the getters can see its values.
				control.setLastEditTime(new Date());
				control.setDownloaded(true);
				control.save();
			}
		}
	}
}
