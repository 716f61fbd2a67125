package com.altalia.contractor.public_store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads server JSON into the maps that the list rows bind. A missing or null value reads as "",
 * 0 or false, so the rows never see null.
 */
public class GsonHelper {

    /**
     * Numbers and texts become Strings, so that rows can show them as they are; nested arrays and
     * objects are kept as JsonArray and JsonObject.
     */
    public static Map<String, Object> toMap(JsonObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        if (jsonObject == null) {
            return map;
        }
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                map.put(entry.getKey(), "");
            } else if (value.isJsonPrimitive()) {
                // getAsString turns numbers and booleans into text too, e.g. 12 gives "12" and
                // true gives "true".
                map.put(entry.getKey(), value.getAsString());
            } else {
                map.put(entry.getKey(), value);
            }
        }
        return map;
    }

    private static JsonElement get(JsonElement element, String key) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonElement value = element.getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value;
    }

    public static String joAsString(JsonElement element, String key) {
        JsonElement value = get(element, key);
        if (value == null) {
            return "";
        }
        // A nested object or array comes back as its JSON text rather than failing.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static int joAsInt(JsonElement element, String key) {
        return NumUtil.getInt(joAsString(element, key));
    }

    public static double joAsDouble(JsonElement element, String key) {
        return NumUtil.getDouble(joAsString(element, key));
    }

    /**
     * true, "true" and 1 all read as true.
     */
    public static boolean joAsBool(JsonElement element, String key) {
        String value = joAsString(element, key);
        // Any value that truncates to 1 also counts: "1.9" reads as 1 and so as true.
        return "true".equalsIgnoreCase(value) || NumUtil.getInt(value) == 1;
    }

    public static JsonObject fromObject(String json) {
        // Throws when json is not JSON at all, or is JSON but not an object, such as an array.
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
