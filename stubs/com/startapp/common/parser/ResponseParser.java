// Stand-in for the StartApp SDK's response parser (not served by the registries here); Gson
// does the parsing.
package com.startapp.common.parser;

import com.google.gson.Gson;

public class ResponseParser {
    public static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
