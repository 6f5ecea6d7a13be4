/*
 * Stand-in for the conference's web servers (developer.example and conference.example), which
 * cannot be reached here: a small file server on the JDK's HttpServer. A GET for
 * http://HOST/PATH is answered with the file FOLDER/HOST/PATH (a path ending in / with its
 * index.xml), and anything else with 404. The app keeps its fixed URLs and reaches this server
 * through the JVM's proxy setting: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 *
 * Run by itself: java stubs/server/webserver/ContentServer.java 8080 stubs/server/data
 */
package webserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ContentServer {
	private final HttpServer server;
	private final File folder;

	/**
	 * Starts serving on the loopback address; port 0 takes a free one.
	 */
	public ContentServer(final int port, final File folder) throws IOException {
		this.folder = folder;
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.server.createContext("/", this::handle);
		this.server.start();
	}

	public int getPort() {
		return this.server.getAddress().getPort();
	}

	public void stop() {
		this.server.stop(0);
	}

	private void handle(final HttpExchange exchange) throws IOException {
		final String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String path = exchange.getRequestURI().getPath();
		if (path.endsWith("/")) {
			path += "index.xml";
		}
		final File file = new File(new File(this.folder, host), path);
		if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		final byte[] body = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String contentType(final String name) {
		if (name.endsWith(".xml")) {
			return "text/xml; charset=UTF-8";
		}
		if (name.endsWith(".png")) {
			return "image/png";
		}
		return "text/plain; charset=UTF-8";
	}

	public static void main(final String[] args) throws IOException {
		final ContentServer server = new ContentServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Serving " + args[1] + " on 127.0.0.1:" + server.getPort());
	}
}
