/*
 * Holds one shared Gson, configured with TypeAdapterFactories.DEFAULT, and one JsonParser, and
 * exposes thin parse and serialize wrappers around them plus a text pretty-printer. Several
 * methods are aliases: fromJson(JsonElement) calls fromJsonElement, parse and toJsonElement call
 * parseJson, and parseJsonAs calls fromJson(String). Only fromJsonOrNull catches
 * JsonParseException; the others let it propagate.
 */
package cn.belnorex.base.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.seldanix.network.core.converter.TypeAdapterFactories;

import java.io.InputStreamReader;
import java.lang.reflect.Type;

public final class JsonUtils {

    /**
     * Built once at class load; callers needing other settings can start from createGsonBuilder,
     * which carries the same factory.
     */
    public static final Gson GSON = createGsonBuilder().create();

    public static final JsonParser PARSER = new JsonParser();

    /**
     * Gson的解析缺省支持null,如果想做特殊处理，应注册相关的类型的 <code>TypeAdapter</code>.
     */
    public static <T> T fromJsonElement(JsonElement jsonElement, Type type) throws JsonParseException {
        return GSON.fromJson(jsonElement, type);
    }

    @NonNull
    public static <T> T fromJsonReader(@NonNull InputStreamReader json, @NonNull Type type) throws JsonParseException {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) throws JsonParseException {
        return GSON.fromJson(json, type);
    }

    /**
     * The same as fromJsonElement, for callers that name it fromJson.
     */
    public static <T> T fromJson(JsonElement jsonElement, Type type) throws JsonParseException {
        return fromJsonElement(jsonElement, type);
    }

    public static <T> T fromJsonOrNull(JsonElement jsonElement, Type type) {
        // Catches JsonParseException and its subclasses, such as JsonSyntaxException; other
        // runtime exceptions still propagate.
        try {
            return fromJsonElement(jsonElement, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Returns number tab characters; zero or a negative count gives an empty string.
     */
    public static String indent(int number) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < number; i++) {
            sb.append('\t');
        }
        return sb.toString();
    }

    public static GsonBuilder createGsonBuilder() {
        GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapterFactory(TypeAdapterFactories.DEFAULT);

        return builder;
    }

    /**
     * Indents by raw characters, with the depth kept in number and no tracking of quotes, so
     * punctuation inside string values is laid out like structure and existing whitespace is
     * copied. Example: {"a":1,"b":[]} becomes four lines: {, then a tab and "a": 1, then a tab and
     * "b": [], then }.
     */
    public static String formatJson(String json) {
        StringBuffer result = new StringBuffer();
        int length = json.length();
        int number = 0;
        char key = 0;
        char previous = 0;
        for (int i = 0; i < length; i++) {
            key = json.charAt(i);
            if (key == '{') {
                number++;
                result.append(key + "\n");
                result.append(indent(number));
            } else if (key == '}') {
                number--;
                result.append("\n");
                result.append(indent(number));
                result.append(key);
            } else if (key == ',') {
                result.append(key + "\n");
                result.append(indent(number));
            } else if (key == ':') {
                result.append(key + " ");
            } else if (key == '[') {
                number++;
                // Peeks at the next character so an empty array stays as [] with no line break.
                char end = json.charAt(i + 1);
                if (end == ']') {
                    result.append(key);
                } else {
                    result.append(key + "\n");
                    result.append(indent(number));
                }
            } else if (key == ']') {
                number--;
                // Pairs with the peek above: a ] right after [ is appended directly.
                if (previous == '[') {
                    result.append(key);
                } else {
                    result.append("\n" + indent(number) + key);
                }
            } else {
                result.append(key);
            }
            previous = key;
        }
        return result.toString();
    }

    public static JsonElement parseJson(String json) throws JsonParseException {
        return PARSER.parse(json);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static JsonElement parse(String json) throws JsonParseException {
        return parseJson(json);
    }

    public static JsonElement toJsonElement(String json) throws JsonParseException {
        return parseJson(json);
    }

    public static <T> T parseJsonAs(String json, Type type) throws JsonParseException {
        return fromJson(json, type);
    }
}
