package com.daltetro.mbxiaoyaxiao.pub.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.levi.http.inter.IRespProcessor;

/**
 * 返回数据处理: reads the API's reply {"code":1,"msg":"…","data":…}. Code 1 is a success; its
 * data is handed on as JSON text, the extra part is the whole reply text.
 */
public class RespProcessor implements IRespProcessor {

    /**
     * Compared as text, so {"code":1} and {"code":"1"} both count as success.
     */
    public static final String SUCCESS_CODE = "1";

    private static RespProcessor sInstance;

    public static RespProcessor getInstance() {
        if (sInstance == null) {
            synchronized (RespProcessor.class) {
                if (sInstance == null) {
                    sInstance = new RespProcessor();
                }
            }
        }
        return sInstance;
    }

    private RespProcessor() {
    }

    /**
     * The reply as a JSON object that carries a code; anything else is not a reply of the API.
     */
    static JsonObject envelope(String body) {
        // A null body is parsed as empty text, which is not an object, so it throws like any
        // non-reply.
        JsonElement element = JsonParser.parseString(body == null ? "" : body);
        if (!element.isJsonObject()) {
            throw new JsonParseException("reply is not a JSON object");
        }
        JsonObject object = element.getAsJsonObject();
        JsonElement code = object.get("code");
        // A code that is an object or array is rejected here, so code() can read it as a string.
        if (code == null || !code.isJsonPrimitive()) {
            throw new JsonParseException("reply has no code");
        }
        return object;
    }

    static String code(JsonObject envelope) {
        // Gives the number's own text, so code 1.0 reads "1.0" and is not a success.
        return envelope.get("code").getAsString();
    }

    static String message(JsonObject envelope) {
        JsonElement msg = envelope.get("msg");
        if (msg == null || msg.isJsonNull()) {
            return "";
        }
        // A text or number msg gives its value; an object or array gives its JSON text.
        return msg.isJsonPrimitive() ? msg.getAsString() : msg.toString();
    }

    @Override
    public boolean isSuccess(String body) {
        return SUCCESS_CODE.equals(code(envelope(body)));
    }

    @Override
    public String getData(String body) {
        JsonElement data = envelope(body).get("data");
        // Gives JSON text, so "data":"ok" is handed on as "ok" with its quotes, which RespParser
        // strips for String.
        return data == null || data.isJsonNull() ? null : data.toString();
    }

    @Override
    public String getExtra(String body) {
        // Re-serialised, so spacing of the original body is not kept.
        return envelope(body).toString();
    }

    @Override
    public String getMessage(String body) {
        return message(envelope(body));
    }
}
