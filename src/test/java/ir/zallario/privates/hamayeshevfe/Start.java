package ir.zallario.privates.hamayeshevfe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import ir.zallario.privates.hamayeshevfe.activity.NewsActivity;
import ir.zallario.privates.hamayeshevfe.db.Control;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.utils.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import webserver.ContentServer;

/**
 * The start of the app, not a test: it does the host's part. It starts the content server
 * stand-in and points the JVM's proxy at it, then Robolectric creates the manifest's Application
 * as Android would, the launcher intent opens the main screen, the start-up syncs finish, and a
 * PNG of the main screen and of the news screen goes to target/.
 *
 * mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@BeforeClass
	public static void startContentServer() throws IOException {
		final ContentServer server = new ContentServer(0, new File(System.getProperty("content.data")));
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	private static void writePng(final Activity activity, final String name) throws IOException {
		final View screen = activity.getWindow().getDecorView();
		final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(new File("target", name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/" + name);
	}

	@Test
	public void start() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final ActivityController<? extends Activity> main = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();

		TestData.idleUntil(() -> Control.countIsDownloaded(true) > 0 && Feed.getByCatLike("اخبار").size() > 0);
		main.pause().resume();
		writePng(main.get(), "main.png");

		final Activity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		final File image = ImageLoader.getImageFile(context, "http://conference.example/images/venue.png");
		TestData.idleUntil(() -> image.exists());
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		writePng(news, "news.png");
	}
}
