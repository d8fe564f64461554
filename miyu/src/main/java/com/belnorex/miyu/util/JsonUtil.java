/*
 * Static helpers convert between JSON text and objects through one shared Gson. Both readers catch
 * Gson's parse exception and return null instead.
 */
package com.belnorex.miyu.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson conversions. A text that does not parse gives null.
 */
public class JsonUtil {

    /**
     * One Gson serves every call; Gson instances can be shared between threads.
     */
    private static final Gson gson = new Gson();

    public static <T> List<T> Json2List(String json, Class<T> clazz) {
        try {
            // The list type is built at runtime because generics are erased; with a plain
            // List.class, Gson would fill the list with maps rather than clazz objects.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String Object2Json(Object object) {
        return gson.toJson(object);
    }

    public static <T> T Json2T(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
