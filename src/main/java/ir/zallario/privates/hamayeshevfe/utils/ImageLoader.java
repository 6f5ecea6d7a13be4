/*
 * Downloads one URL to a local cache file on an AsyncTask background thread. A listener object
 * carries the URL, the target file and the last error, and receives the callbacks. The cache file
 * lives in Static's images directory under the MD5 hash of the URL, so a URL always maps to the
 * same file. Start asks the listener's canStart first; onPreStart and onFinish run on the UI
 * thread, onStart on the worker thread. As an AsyncTask, each ImageLoader runs once, so every
 * download needs a new one.
 */
package ir.zallario.privates.hamayeshevfe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.common.io.ByteStreams;

import ir.zallario.libs.tools.utils.HashUtils;
import ir.zallario.privates.hamayeshevfe.app.Static;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageLoader extends AsyncTask<Void, Void, Boolean> {

	public static String getFileName(final String url) {
		return HashUtils.hash_MD5(url);
	}

	public static File getImageFile(final Context context, final String url) {
		final String name = getFileName(url);
		// The name always ends in .jpg, whatever the downloaded content is.
		return new File(Static.getImagesDir(context), name + ".jpg");
	}

	private final ImageLoaderListener imageLoaderListener;

	public ImageLoader(final ImageLoaderListener imageLoaderListener) {
		this.imageLoaderListener = imageLoaderListener;
	}

	public ImageLoaderListener getImageLoaderListener() {
		return this.imageLoaderListener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.imageLoaderListener.onPreStart();
	}

	@Override
	protected Boolean doInBackground(final Void... params) {
		// Runs off the UI thread, so an override must not touch views.
		this.imageLoaderListener.onStart();
		// The URL stream is opened before the file, so a bad URL fails without creating the file;
		// both streams are closed on every path.
		try (final InputStream is = new URL(this.imageLoaderListener.getUrl()).openStream();
				final OutputStream os = new FileOutputStream(this.imageLoaderListener.getFile())) {
			ByteStreams.copy(is, os);
			os.flush();
			// Clearing the error lets callers read a null getError as success, since onFinish
			// receives no result.
			this.imageLoaderListener.setError(null);
			return true;
		} catch (final FileNotFoundException e) {
			this.imageLoaderListener.setError(e);
			e.printStackTrace();
		} catch (final MalformedURLException e) {
			this.imageLoaderListener.setError(e);
			e.printStackTrace();
		} catch (final IOException e) {
			this.imageLoaderListener.setError(e);
			e.printStackTrace();
		} catch (final Throwable e) {
			this.imageLoaderListener.setError(e);
			e.printStackTrace();
		}
		// Every failure reaches here after its error is stored; a null or empty url, as
		// WebViewHtml may set, fails in new URL with MalformedURLException.
		return false;
	}

	@Override
	protected void onPostExecute(final Boolean res) {
		// The Boolean result is ignored; listeners check getError instead.
		this.imageLoaderListener.onFinish();
	}

	/**
	 * If canStart returns false, nothing runs and no callback fires.
	 */
	public final void Start() {
		if (this.imageLoaderListener.canStart()) {
			this.execute();
		}
	}

	public static class ImageLoaderListener {
		private final Context context;

		private String url;
		private File file;
		private Throwable error;

		/**
		 * Returns null when the file cannot be opened or its bytes are not a decodable image.
		 */
		public static Bitmap GetBitmap(final File imageFile) {
			Bitmap bitmap = null;
			try (final InputStream is = new FileInputStream(imageFile)) {
				bitmap = BitmapFactory.decodeStream(is);
			} catch (final IOException e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		public Bitmap GetBitmap() {
			return ImageLoaderListener.GetBitmap(this.getFile());
		}

		public ImageLoaderListener(final Context context) {
			this.context = context;
		}

		public ImageLoaderListener(final Context context, final String url) {
			this(context);
			this.setUrl(url);
		}

		// the local cache file is derived from the url
		public void setUrl(final String url) {
			this.url = url;
			// Only a null url clears the file; any other string, empty included, maps to a hashed
			// file name.
			this.file = url == null ? null : ImageLoader.getImageFile(this.context, url);
		}

		public final Context Context() {
			return this.context;
		}

		public final String getUrl() {
			return this.url;
		}

		public final File getFile() {
			return this.file;
		}

		public final Throwable getError() {
			return this.error;
		}

		public final void setError(final Throwable error) {
			this.error = error;
		}

		public void onPreStart() {
		}

		public void onStart() {
		}

		public void onFinish() {
		}

		public boolean canStart() {
			return true;
		}

	}

}
