package cn.belnorex.middleware.model.converter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Implementations are chosen by type string. Returning null or throwing JsonParseException makes
 * ResponseConverter drop that item.
 */
public interface IConverter<T> {

    /**
     * Convert to item.
     *
     * @param context application context
     * @param itemJson json object.
     * @return the parse result.
     * @throws JsonParseException if the json object is invalid.
     */
    @Nullable
    T convert(@NonNull Context context, @NonNull JsonObject itemJson) throws JsonParseException;
}
