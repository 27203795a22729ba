/*
 * Posts form Tasks through the HttpUtil singleton to a loopback TestServer. The callback records
 * each start, end or exception call as a string, and the tests compare that list after waiting for
 * it to fill.
 */
package com.solvalia.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> calls = new ArrayList<String>();
	private final TestServer server;

	/**
	 * Each phase is recorded with its task id; the end entry also holds the response text.
	 */
	private final IUrlRequestCallBack callback = new IUrlRequestCallBack() {
		public void urlRequestStart(Task result) {
			calls.add("start " + result.getmTaskId());
		}

		public void urlRequestEnd(Task result) {
			calls.add("end " + result.getmTaskId() + " " + result.getReponseData());
		}

		public void urlRequestException(Task result) {
			calls.add("exception " + result.getmTaskId());
		}
	};

	/**
	 * JUnit makes a new instance per test, so each test gets its own server on a fresh port, and
	 * tearDown stops it.
	 */
	public HttpUtilTest() throws Exception {
		server = new TestServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Task task(int id, String url) {
		// LinkedHashMap keeps insertion order, so the form is sent as name first, then score.
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("name", "张三");
		params.put("score", 12);
		return new Task(context, id, url, params);
	}

	@Test
	public void formIsPostedOnceAndTheAnswerComesBack() throws Exception {
		HttpUtil.getInstance().doPostTask(task(1, server.url()), callback);
		// The same task id 1 is posted twice, and the test expects only one request and one
		// start/end pair.
		HttpUtil.getInstance().doPostTask(task(1, server.url()), callback);
		TestServer.await(() -> calls.size() == 2);

		// The two-character name is sent as six percent-encoded UTF-8 bytes: 5 + 18 + 9 = 32
		// characters in all, which is why the answer says 32.
		assertEquals("name=%E5%BC%A0%E4%B8%89&score=12", server.bodies.get(0));
		assertEquals(1, server.bodies.size());
		assertEquals("start 1", calls.get(0));
		assertEquals("end 1 received 32 bytes", calls.get(1));
	}

	@Test
	public void requestWhereNothingListensEndsInException() throws Exception {
		String url = server.url();
		// The port is closed before posting, so the connection fails.
		server.stop();
		HttpUtil.getInstance().doPostTask(task(2, url), callback);
		TestServer.await(() -> calls.size() == 2);
		// Entry 0 is the start call, and the failure arrives as entry 1.
		assertEquals("exception 2", calls.get(1));
	}
}
