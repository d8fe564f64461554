/*
 * Thin static wrappers around one shared Gson instance that turn objects into JSON and back,
 * including lists whose element type is passed as a Class.
 */
package com.nlf.newbase.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Reads a JSON array into an ArrayList of real cls objects.
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Each element is parsed with the concrete cls, so the list holds real cls objects. An
        // empty array gives an empty list, and input that is not a JSON array makes getAsJsonArray
        // throw IllegalStateException.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
