package cn.belnorex.middleware.model.converter;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.belnorex.logger.Logs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A converter that convert a group of json response to general item list.
 */
public class ResponseConverter {

    private final String mTypeKey;
    @NonNull
    private final Map<String, IConverter<?>> mTypeConverterMap;

    /**
     * Takes the builder's map as it is, without copying it.
     */
    private ResponseConverter(String typeKey, @NonNull Map<String, IConverter<?>> typeConverterMap) {
        mTypeKey = typeKey;
        mTypeConverterMap = typeConverterMap;
    }

    /**
     * Convert a list of json object to item objects.
     * <p>
     * The item will be disposed if the builder cannot find the corresponding item in the builder list
     * according to the type from the json value.
     * <p>
     * The builder will parse the json item ignore the exception. So if the json object should contain the
     * type item.
     *
     * @param context   the application context.
     * @param responses json array.
     * @return converted item list.
     */
    @NonNull
    public List<Object> convertToItems(Context context, @NonNull List<JsonObject> responses) {
        List<Object> results = new ArrayList<>();

        for (JsonObject itemJson : responses) {
            JsonElement typeElement = itemJson.get(mTypeKey);
            // Skips items whose type is missing, JSON null, an object or an array. Numbers and
            // booleans pass and are looked up by their string form, e.g. 1 as "1".
            if (!(typeElement instanceof JsonPrimitive)) {
                continue;
            }
            IConverter<?> converter = mTypeConverterMap.get(typeElement.getAsString());
            if (converter == null) {
                continue;
            }

            Object item = null;
            try {
                // Only JsonParseException is caught here; any other exception from a converter
                // ends the whole conversion.
                item = converter.convert(context, itemJson);
            } catch (JsonParseException e) {
                Logs.e("Invalid json object: " + e.toString());
            }

            // Null results are dropped, whether returned or left by a caught exception. The result
            // can be shorter than responses but keeps their order.
            if (item == null) {
                continue;
            }

            results.add(item);
        }
        return results;
    }

    public static final class Builder {

        /**
         * Default key read from each item to choose its converter.
         */
        private String typeKey = "type";
        @NonNull
        private Map<String, IConverter<?>> typeConverterMap;

        public Builder() {
            typeConverterMap = new HashMap<>();
        }

        public Builder addConverter(@NonNull String type, @NonNull IConverter<?> converter) {
            // A second converter for the same type replaces the first.
            typeConverterMap.put(type, converter);
            return this;
        }

        /**
         * The built converter shares this map, so converters added to this builder later also
         * apply to it.
         */
        public ResponseConverter build() {
            return new ResponseConverter(typeKey, typeConverterMap);
        }

        public Builder typeKey(String typeKey) {
            this.typeKey = typeKey;
            return this;
        }
    }

}
