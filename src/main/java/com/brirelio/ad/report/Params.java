/*
 * Puts the name–value pairs into a JSONObject in the order given, so a later pair with the same
 * name replaces an earlier one; a JSONException, such as for a NaN number, stops the loop and
 * returns only what was added before it.
 */
package com.brirelio.ad.report;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the properties of a tracked event.
 */
public class Params {

    @SafeVarargs
    public static JSONObject of(Pair<String, ?>... pairs) {
        JSONObject properties = new JSONObject();
        try {
            for (Pair<String, ?> pair : pairs) {
                properties.put(pair.first, pair.second);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
