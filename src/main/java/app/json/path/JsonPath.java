/*
 * Parses a JSON text whose top level is an object or an array, and answers path queries against it
 * as strings. The constructor checks the top-level type once with a tokener, then parses the text
 * again into a JsonObjectRoot or JsonArrayRoot. The getRoot method of that wrapper gives query its
 * starting node. query splits the path into segments and applies index delimiters and keys one
 * segment at a time, handing keys met on an array to queryArray. A failed lookup yields an empty
 * string rather than an exception, so callers cannot tell a missing key from an empty value.
 */
package app.json.path;

import android.text.TextUtils;

import app.text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON 路径处理。
 */
public class JsonPath {

    public JsonRoot root;

    /**
     * Null, blank, non-JSON and scalar input are all rejected with IllegalArgumentException. A
     * parse failure sets value to null, so it reaches the same throw as a scalar.
     */
    public JsonPath(String json) {
        if (json == null || json.trim().isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        json = json.trim();
        Object value;
        try {
            value = new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            value = null;
        }
        boolean isArray = value instanceof JSONArray;
        boolean isObject = value instanceof JSONObject;
        if (!isArray && !isObject) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // The text is parsed a second time here, and any failure is rethrown as
        // IllegalArgumentException so the constructor throws only that type.
        try {
            root = isArray ? new JsonArrayRoot(json) : new JsonObjectRoot(json);
        } catch (Throwable th) {
            throw new IllegalArgumentException(th);
        }
    }

    /**
     * Returns "" for an empty path, when the walk reaches null, or when any step throws. Otherwise
     * it returns the string form of the last node reached, which may be a nested object or array
     * printed as JSON text.
     */
    public String query(String path) {
        if (TextUtils.isEmpty(path)) return "";

        String result = "";
        try {
            String[] paths = path.split(StringDecoder.decode("~"));
            Object obj = root.getRoot();
            for (String p : paths) {
                if (obj == null) return result;

                // 处理下标
                for (int si = p.indexOf(StringDecoder.decode("(")); si > 0; si = p.indexOf(StringDecoder.decode("("))) {
                    int ei = p.indexOf(StringDecoder.decode(")"));
                    int i = Integer.parseInt(p.substring(si + 1, ei));
                    if (obj instanceof JSONArray) {
                        obj = ((JSONArray) obj).get(i);
                    }
                    else if (obj instanceof JSONObject) {
                        String key = p.substring(0, si);
                        obj = ((JSONObject) obj).getJSONArray(key).get(i);
                    }
                    p = p.substring(ei + 1);
                }

                // A segment that is used up entirely by index pairs moves on without a key lookup.
                if (p.isEmpty()) continue;

                // 处理键名
                if (obj instanceof JSONArray) {
                    obj = queryArray((JSONArray) obj, p);
                }
                else if (obj instanceof JSONObject) {
                    JSONObject object = (JSONObject) obj;
                    // A missing key is logged and turns the node into "". The next segment then
                    // treats it as a scalar and returns "".
                    if (!TextUtils.isEmpty(p)) {
                        try {
                            obj = object.get(p);
                            continue;
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    obj = "";
                }
                else {
                    // A scalar reached before the path ends stops the walk and is returned, and
                    // the remaining segments are ignored.
                    return String.valueOf(obj);
                }
            }
            return String.valueOf(obj);
        } catch (Throwable th) {
            th.printStackTrace();
            return result;
        }
    }

    /**
     * Resolves one key against an array. A key equal to one decoded token returns the array length
     * as a string. Index delimiters step into nested elements. Any trailing text has its first and
     * last characters dropped and the rest is parsed as an index into the array passed in. Errors
     * give "".
     */
    public static Object queryArray(JSONArray array, String key) {
        if (TextUtils.isEmpty(key)) return "";
        try {
            if (StringDecoder.decode("#").equals(key)) {
                return String.valueOf(array.length());
            }

            Object obj = array;
            int si = key.indexOf(StringDecoder.decode("("));
            // Unlike in query, a delimiter at position 0 is handled here, which is how a segment
            // that starts with an index reaches an element.
            while (si >= 0) {
                int ei = key.indexOf(StringDecoder.decode(")"));
                int i = Integer.parseInt(key.substring(si + 1, ei));
                if (obj instanceof JSONArray) {
                    obj = ((JSONArray) obj).get(i);
                }
                else if (obj instanceof JSONObject) {
                    String k = key.substring(0, si);
                    obj = ((JSONObject) obj).getJSONArray(k).get(i);
                }
                key = key.substring(ei + 1);
                si = key.indexOf(StringDecoder.decode("("));
            }

            // Returns the nested element once all index pairs are used up. The trailing index
            // below reads from the original array rather than from obj.
            if (key.isEmpty()) return obj;
            int i = Integer.parseInt(key.substring(1, key.length() - 1));
            return array.get(i);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return "";
    }

    /**
     * Holds the parsed top-level container so query can start from either kind through one getRoot
     * call.
     */
    public abstract static class JsonRoot {

        public abstract Object getRoot();
    }

    public static class JsonObjectRoot extends JsonRoot {

        public JSONObject jsonObject;

        /**
         * Throws JSONException if the text is not an object; the JsonPath constructor wraps that
         * exception.
         */
        public JsonObjectRoot(String json) throws JSONException {
            jsonObject = new JSONObject(json);
        }

        @Override
        public Object getRoot() {
            return jsonObject;
        }
    }

    public static class JsonArrayRoot extends JsonRoot {

        public JSONArray jsonArray;

        public JsonArrayRoot(String json) throws JSONException {
            jsonArray = new JSONArray(json);
        }

        @Override
        public Object getRoot() {
            return jsonArray;
        }
    }
}
