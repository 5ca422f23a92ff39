// Stand-in for the JSON library that the bridge reaches under an obfuscated name: i(json) parses
// an object, t(key) reads a string field (null when missing), on org.json.
package b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private final JSONObject object;

    private a_2(JSONObject object) {
        this.object = object;
    }

    public static a_2 i(String json) {
        try {
            return new a_2(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String t(String key) {
        return object.optString(key, null);
    }
}
