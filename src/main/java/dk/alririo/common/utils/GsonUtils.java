/*
 * Builds a default Gson on the first call and hands the same instance to every later caller.
 */
package dk.alririo.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One shared Gson for the services' JSON.
 */
public class GsonUtils {

    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }
}
