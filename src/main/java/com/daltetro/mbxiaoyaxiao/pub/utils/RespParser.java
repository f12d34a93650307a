package com.daltetro.mbxiaoyaxiao.pub.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.levi.http.inter.IRespParser;

import java.lang.reflect.Type;

/**
 * 数据解析: turns a part of the reply into the task's type with Gson. Void gives null; String gives
 * the text (a JSON string without its quotes, anything else as its JSON text); null stays null.
 */
public class RespParser<T> implements IRespParser<T> {

    /**
     * One Gson instance is shared by every parser.
     */
    private static final Gson GSON = new Gson();

    @Override
    @SuppressWarnings("unchecked")
    public T parse(String json, Type type) {
        if (json == null || type == null || type == Void.class || type == void.class) {
            return null;
        }
        // Malformed text throws JsonSyntaxException; empty text parses to JSON null and gives
        // null.
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonNull()) {
            return null;
        }
        // Example: "ok" with quotes gives ok, 5 gives "5", and {"a":1} gives its JSON text.
        if (type == String.class) {
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                return (T) element.getAsString();
            }
            return (T) element.toString();
        }
        return GSON.fromJson(element, type);
    }
}
