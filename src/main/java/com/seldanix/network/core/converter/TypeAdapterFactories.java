/*
 * Provides a Gson factory that handles only String targets and reads them from any JSON value
 * instead of failing on non-string tokens. Writing is unchanged: a String is written as a JSON
 * string.
 */
package com.seldanix.network.core.converter;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * DEFAULT reads any JSON value given for a String field as text: a boolean as "true"/"false", an object or
 * array as its JSON.
 */
public final class TypeAdapterFactories {

    public static final TypeAdapterFactory DEFAULT = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson that this factory does not handle the type, so Gson tries
            // the next factory.
            if (type.getRawType() != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    // Each branch consumes exactly one whole value: true becomes "true", {"a":1}
                    // becomes its JSON text, and a number such as 12.5 reaches nextString and
                    // returns "12.5". JSON null stays a null String.
                    switch (token) {
                        case NULL:
                            in.nextNull();
                            return null;
                        case BOOLEAN:
                            return Boolean.toString(in.nextBoolean());
                        case BEGIN_OBJECT:
                        case BEGIN_ARRAY:
                            return JsonParser.parseReader(in).toString();
                        default:
                            return in.nextString();
                    }
                }
            };
        }
    };

    private TypeAdapterFactories() {
    }
}
