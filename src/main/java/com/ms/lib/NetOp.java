/*
 * POSTs a JSON payload with retries, opening a fresh connection on each try; only an HTTP 200
 * answer ends the loop with its body, so any other status or an exception moves straight on to the
 * next try, with no pause between tries.
 */
package com.ms.lib;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 网络操作
 */
public class NetOp {

	/**
	 * POSTs the payload to api, trying up to tryTimes times.
	 *
	 * @return the answer's body, or null when every try failed
	 */
	public static String submit(String api, String payload, int tryTimes) {
		// With tryTimes of zero or less, no request is made and null is returned.
		for (int i = 0; i < tryTimes; i++) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(api).openConnection();
				conn.setRequestMethod("POST");
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(payload.getBytes(StandardCharsets.UTF_8));
				}
				// Only 200 counts; a 201 or a redirect status is treated as a failed try.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					try (InputStream in = conn.getInputStream()) {
						ByteArrayOutputStream body = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						int n;
						while ((n = in.read(buffer)) != -1) {
							body.write(buffer, 0, n);
						}
						return body.toString("UTF-8");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// This also runs on the early return, so each try's connection is released.
				if (conn != null) conn.disconnect();
			}
		}
		return null;
	}
}
