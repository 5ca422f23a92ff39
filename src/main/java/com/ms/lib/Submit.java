/*
 * Runs as its own thread: it waits delay milliseconds, then calls NetOp.submit with api, payload
 * and tryTimes and passes the result to the callback. go starts the thread, and a Thread can be
 * started only once, so each instance submits once.
 */
package com.ms.lib;

/**
 * 数据提交服务集
 * 
 * 
 */

public class Submit extends Thread {

	private long delay = 0;

	private String api;

	private String payload;

	private SubmitCallBack submitCallBack;
	/**
	 * The constructors without tryTimes keep this default of one attempt.
	 */
	private int tryTimes = 1;

	public Submit(String api, String payload, int tryTimes, long delay, SubmitCallBack submitCallBack) {
		this.submitCallBack = submitCallBack;
		this.api = api;
		this.payload = payload;
		this.tryTimes = tryTimes;
		this.delay = delay;
	}

	public Submit(String api, String payload, int tryTimes, SubmitCallBack submitCallBack) {
		this.submitCallBack = submitCallBack;
		this.api = api;
		this.payload = payload;
		this.tryTimes = tryTimes;
	}

	public Submit(String api, String payload, SubmitCallBack submitCallBack) {
		this.submitCallBack = submitCallBack;
		this.api = api;
		this.payload = payload;
	}

	public void go() {
		this.start();
	}

	@Override
	public void run() {
		if (delay > 0) {
			try {
				Thread.sleep(delay);
			} catch (Exception e) {
			}
		}

		String value = NetOp.submit(api, payload, tryTimes);
		// The callback runs on this worker thread, not on the caller's thread.
		if (submitCallBack != null) submitCallBack.OnOver(value);
	}

	public interface SubmitCallBack {
		public void OnOver(String value);
	}

}
