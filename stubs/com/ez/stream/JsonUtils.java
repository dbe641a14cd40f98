package com.ez.stream;

import com.google.gson.Gson;

/** Stand-in for the stream library's JSON helper. */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
