/*
 * Reads Retrofit reply bodies and writes request bodies with one shared Gson instance. For a
 * reply, the Gson adapter for the declared type reads straight from the body's character stream.
 * For a request, that adapter writes the value into an in-memory buffer, which is sent as UTF-8
 * JSON. Each converter looks up its adapter once, when Retrofit asks for the converter, and then
 * reuses it for every body it handles.
 */
package com.seldanix.network.core.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads reply bodies and writes request bodies as JSON with the given Gson.
 */
public final class YYGsonConverterFactory extends Converter.Factory {

    /**
     * Every request body made here carries this media type, and its charset matches the UTF-8
     * writer used to fill the buffer.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    public YYGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per converter rather than once per body, so every reply
        // body of this type reuses it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try (JsonReader reader = gson.newJsonReader(body.charStream())) {
                return adapter.read(reader);
            } finally {
                // Closing the body in finally frees it even when adapter.read throws, for example
                // on JSON that does not fit the type.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> {
            Buffer buffer = new Buffer();
            JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
            try {
                adapter.write(writer, value);
            } finally {
                // Closing the writer flushes what the OutputStreamWriter still holds into the
                // buffer, so this must happen before the buffer is read; otherwise the body could
                // come out short.
                writer.close();
            }
            // readByteString drains the buffer into a fixed byte string, so the request body has a
            // known length.
            return RequestBody.create(JSON, buffer.readByteString());
        };
    }
}
