package app.view.binding.helper;

import android.view.View;

import app.text.StringDecoder;

import java.util.Map;

public class KeyBuilder {

    // puts value under the first key and hands back the second, for the value that follows
    public static String putAndNextKey(String key, Map<String, String> map, String value, String nextKey) {
        map.put(StringDecoder.decode(key), value);
        return StringDecoder.decode(nextKey);
    }

    public static void applyVisibility(String tag, View view, int visibility) {
        view.setVisibility(visibility);
    }
}
