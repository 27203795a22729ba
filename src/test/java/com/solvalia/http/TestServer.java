/*
 * Runs a loopback HTTP server on a free port. It records each request body and answers with the
 * body's byte count. The static await helper lets tests wait for work done on other threads while
 * still running the main looper.
 */
package com.solvalia.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The game server in tests: a loopback server that records each body and answers with its size. */
public class TestServer {
	/**
	 * A copy-on-write list, because the server's handler thread adds to it while the test thread
	 * reads it.
	 */
	public final List<String> bodies = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public TestServer() throws IOException {
		// Port 0 lets the system pick a free port, and url() reads it back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// ISO_8859_1 maps every byte to one char, so length() equals the byte count, and
			// binary parts survive unchanged.
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			bodies.add(body);
			// A 32-byte body, for example, yields the answer "received 32 bytes".
			byte[] answer = ("received " + body.length() + " bytes").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	public String url() {
		// The context on "/" matches every path, so "/upload" reaches the same handler.
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
	}

	public void stop() {
		server.stop(0);
	}

	/** Runs the main looper until the condition holds, as the app's UI thread would. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// The 10-second deadline makes a condition that never holds fail with "timed out" instead
		// of hanging.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			// Work posted back to the main thread only runs when the test idles the main looper,
			// so it is idled on each turn.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
