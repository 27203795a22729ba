/*
 * Posts to a URL over HttpURLConnection, either as multipart form data with byte-array files or as
 * a URL-encoded form built from a Task. Both build the whole body in memory and hand it to send,
 * which returns the response text. post propagates failures as IOException, while postByString
 * logs them and returns null.
 */
package com.solvalia.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CustomerHttpClient {
	private static final String CHARSET = "UTF-8";
	private static final int TIMEOUT = 15000;

	/**
	 * 以 multipart/form-data 提交参数和文件，请求失败时抛出异常
	 */
	public static String post(String url, Map<String, Object> params, HashMap<String, byte[]> files) throws IOException {
		String boundary = "----solvalia" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				// A param uid=7 becomes --boundary, a Content-Disposition line naming uid, a blank
				// line, then 7; values go through string concatenation, so a null value prints as
				// null.
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
						+ entry.getValue() + "\r\n").getBytes(CHARSET));
			}
		}
		if (files != null) {
			for (Map.Entry<String, byte[]> entry : files.entrySet()) {
				// Each file part uses its map key as both the field name and the filename.
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
						+ entry.getKey() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(CHARSET));
				body.write(entry.getValue());
				body.write("\r\n".getBytes(CHARSET));
			}
		}
		// The closing delimiter is written even when both maps are null, leaving a body with no
		// parts.
		body.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
		return send(url, "multipart/form-data; boundary=" + boundary, body.toByteArray());
	}

	/**
	 * 以表单 (application/x-www-form-urlencoded) 提交任务参数，请求失败时返回 null
	 */
	public static String postByString(Task task) {
		try {
			StringBuilder form = new StringBuilder();
			if (task.getmTaskParams() != null) {
				for (Map.Entry<String, Object> entry : task.getmTaskParams().entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					// Keys and values are URL-encoded as UTF-8, so name mapped to "a b" becomes
					// name=a+b; pairs are joined with &.
					form.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), CHARSET));
				}
			}
			return send(task.getmTaskUrl(), "application/x-www-form-urlencoded; charset=" + CHARSET, form.toString().getBytes(CHARSET));
		} catch (IOException e) {
			Log.i("mylog", "------------------exception:   " + e);
			return null;
		}
	}

	private static String send(String url, String contentType, byte[] body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", contentType);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// Any status other than 200, including other 2xx codes, becomes an IOException
			// carrying the code.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				response.write(buffer, 0, len);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the server declares.
			return response.toString(CHARSET);
		} finally {
			conn.disconnect();
		}
	}
}
