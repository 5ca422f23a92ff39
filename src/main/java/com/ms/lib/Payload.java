/*
 * Collects key/value pairs in a HashMap through chained setters and turns them into a JSON string
 * with org.json. The no-argument constructor seeds only heartbeat_uuid, while the two-argument
 * constructor and init also set sn and vsn. Every setter returns this, so calls can be chained
 * before a final build or toString.
 */
package com.ms.lib;

import java.util.HashMap;

import org.json.JSONObject;

public class Payload {

	private HashMap<String, Object> payload = new HashMap<String, Object>();

	public Payload() {
		// heartbeat_uuid is the current time in milliseconds, stored as decimal text.
		payload.put("heartbeat_uuid", System.currentTimeMillis() + "");
	}

	public Payload(String sn, String vsn) {
		payload.put("sn", sn);
		payload.put("vsn", vsn);
		payload.put("heartbeat_uuid", System.currentTimeMillis() + "");
	}

	/**
	 * Any exception from JSONObject is swallowed, and null is returned, so toString can also yield
	 * null.
	 */
	public String build() {
		try {
			return new JSONObject(payload).toString();
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Empties the whole map, heartbeat_uuid, sn and vsn included. Call init afterwards to reseed
	 * them.
	 */
	public Payload clean() {
		payload.clear();
		return this;
	}

	public Payload clear() {
		if (payload != null)
			payload.clear();
		return this;
	}

	public Payload clearCreativeUrl() {
		if (payload != null)
			payload.remove("creative_url");
		return this;
	}

	public Payload init(String sn, String vsn) {
		payload.put("sn", sn);
		payload.put("vsn", vsn);
		// Unlike the constructors, this prefixes sn to the time: sn "A1" at millis 123 gives
		// "A1123".
		payload.put("heartbeat_uuid", sn + System.currentTimeMillis());
		return this;
	}

	public Payload putExtra(String key, Object value) {
		if (payload != null)
			payload.put(key, value);
		return this;
	}

	public Payload setAd(String ad) {
		if (payload != null)
			payload.put("ad", ad);
		return this;
	}

	public Payload setAdError(String adError) {
		if (payload != null)
			payload.put("adError", adError);
		return this;
	}

	public Payload setAdHit(boolean hit) {
		if (payload != null)
			payload.put("hit", hit);
		return this;
	}

	public Payload setAdRatio(int r) {
		if (payload != null)
			payload.put("r", r);
		return this;
	}

	public Payload setAdType(int type) {
		if (payload != null)
			payload.put("type", type);
		return this;
	}

	public Payload setAppname(String appname) {
		if (payload != null)
			payload.put("appname", appname);
		return this;
	}

	/**
	 * A null argument leaves any earlier creative_url in place. Use clearCreativeUrl to drop it.
	 */
	public Payload setCreativeUrl(String creativeUrl) {
		if (payload != null && creativeUrl != null)
			payload.put("creative_url", creativeUrl);
		return this;
	}

	/**
	 * t is stored as a long, so it serializes as a JSON number, not as text.
	 */
	public Payload setNow() {
		if (payload != null)
			payload.put("t", System.currentTimeMillis());
		return this;
	}

	public Payload setPackagename(String packagename) {
		if (payload != null)
			payload.put("package_name", packagename);
		return this;
	}

	/**
	 * A null passThru is ignored and keeps any earlier value.
	 */
	public Payload setPassThru(String passThru) {
		if (payload != null && passThru != null)
			payload.put("passthru", passThru);
		return this;
	}

	/**
	 * A null sm removes the key, so it vanishes from the JSON instead of staying stale.
	 */
	public Payload setSM(String sm) {
		if (payload != null)
			if (sm == null)
				payload.remove("sm");
			else
				payload.put("sm", sm);
		return this;
	}

	public Payload setSN(String sn) {
		if (payload != null)
			payload.put("sn", sn);
		return this;
	}

	public Payload setTpid(String tpid) {
		if (payload != null)
			payload.put("tpid", tpid);
		return this;
	}

	public Payload setVSN(String vsn) {
		if (payload != null)
			payload.put("vsn", vsn);
		return this;
	}

	@Override
	public String toString() {
		return build();
	}

}
