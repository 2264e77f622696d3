/*
 * Exercises MyImageView loading images from a local file and from an HTTP URL, judging the result
 * by the drawable the view ends up with. A generated 7x5 PNG is the shared fixture. The local test
 * uses a temporary folder. The network test serves the PNG from a loopback HttpServer and drives
 * the async load by hand through a paused executor and an idled main looper.
 */
package com.normenex.xian.weight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());

	/**
	 * Encodes a blank 7 by 5 bitmap as lossless PNG bytes, so the size of the shown bitmap proves
	 * it was decoded from these bytes.
	 */
	private static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private void assertShows7x5() {
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(7, shown.getWidth());
		assertEquals(5, shown.getHeight());
	}

	@Test
	public void storedImageShowsAndMissingOrEmptyShowsNothing() throws IOException {
		view.loadNativeImage(folder.getRoot() + "/missing.png");
		view.loadNativeImage(folder.newFile("empty.png").getPath());
		// Neither a missing path nor a zero-byte file may set a drawable.
		assertNull(view.getDrawable());
		File file = folder.newFile("stored.png");
		Files.write(file.toPath(), png());
		// Counts open file descriptors through /proc/self/fd before and after the read, so a
		// stream left open by getDataFromFile would show up as an extra entry.
		int open = new File("/proc/self/fd").list().length;
		MyImageView.getDataFromFile(file.getPath());
		assertEquals(open, new File("/proc/self/fd").list().length);
		view.loadNativeImage(file.getPath());
		assertShows7x5();
	}

	@Test
	public void networkImageIsSavedAndShownAnd404ShowsNothing() throws IOException {
		final byte[] png = png();
		// Port 0 lets the system choose a free port, which is read back when building base.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				boolean found = exchange.getRequestURI().getPath().equals("/a.png");
				// Only /a.png gets a 200 with the PNG. Any other path gets a 404, and the length
				// of -1 means no body is sent.
				exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
				if (found) {
					exchange.getResponseBody().write(png);
				}
				exchange.close();
			}
		});
		server.start();
		PausedExecutorService background = new PausedExecutorService();
		// AsyncTask work queues on this executor and runs only on runAll. Idling the main looper
		// afterwards delivers the results posted back to the UI thread.
		ShadowPausedAsyncTask.overrideExecutor(background);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			File missing = new File(folder.getRoot(), "dir/none.png");
			view.loadNetworkImage(base + "/none.png", missing.getPath());
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
			// A 404 must neither create the target file nor set a drawable.
			assertFalse(missing.exists());
			assertNull(view.getDrawable());

			File saved = new File(folder.getRoot(), "dir/a.png");
			view.loadNetworkImage(base + "/a.png", saved.getPath());
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
			// The saved file must hold exactly the served bytes, and the same image must be shown.
			assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
			assertShows7x5();
		} finally {
			server.stop(0);
		}
	}
}
