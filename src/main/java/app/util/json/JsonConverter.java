package app.util.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's one Gson helper.
 */
public class JsonConverter {
    public static Gson gson;

    public static Gson prepare() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> T fromJson(String json, Type type) {
        return prepare().fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return prepare().fromJson(json, type);
    }

    public static String toJson(Object value) {
        return prepare().toJson(value);
    }
}
