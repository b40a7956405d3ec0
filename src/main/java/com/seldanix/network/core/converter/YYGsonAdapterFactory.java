/*
 * Provides two Gson factories that wrap the adapter Gson would otherwise use. They change only how
 * values are read; writes go straight to that delegate. PRIMARY handles primitive and boxed number
 * and boolean targets, and rewrites string and null tokens before delegating. FALLBACK handles
 * every non-primitive, non-JsonElement type: it parses the value into a tree first and turns a
 * conversion failure into null.
 */
package com.seldanix.network.core.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Tolerant reading of server replies. PRIMARY reads an empty string or null given for a number or boolean as
 * no value (the type's zero for a primitive); FALLBACK reads a value that doesn't fit its field's type as null,
 * so one odd field doesn't fail the whole reply.
 */
public abstract class YYGsonAdapterFactory implements TypeAdapterFactory {

    public static final YYGsonAdapterFactory PRIMARY = new YYGsonAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            boolean primitive = raw.isPrimitive();
            // boxOf lets int and Integer pass the same check below. char has no entry, stays
            // char.class, and is skipped.
            Class<?> boxed = primitive ? boxOf(raw) : raw;
            if (!Number.class.isAssignableFrom(boxed) && boxed != Boolean.class) {
                return null;
            }
            // getDelegateAdapter skips this factory, so the wrapper calls the adapter Gson would
            // have chosen without it, rather than calling itself.
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    // Only string and null tokens are rewritten, and the text is trimmed; for
                    // example, " 42 " for an int becomes 42. A blank or null value gives 0 (false
                    // for boolean) for a primitive and null for a boxed type. For a number field,
                    // non-numeric text such as "abc" still reaches the delegate and its error.
                    if (token == JsonToken.NULL || token == JsonToken.STRING) {
                        String text = token == JsonToken.NULL ? null : in.nextString();
                        if (token == JsonToken.NULL) {
                            in.nextNull();
                        }
                        if (text == null || text.trim().isEmpty()) {
                            return primitive ? delegate.fromJsonTree(zeroOf(boxed)) : null;
                        }
                        return delegate.fromJsonTree(new JsonPrimitive(text.trim()));
                    }
                    return delegate.read(in);
                }
            };
        }
    };

    public static final YYGsonAdapterFactory FALLBACK = new YYGsonAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Primitives are excluded because null cannot be returned for them, and JsonElement
            // targets already accept any JSON.
            if (raw.isPrimitive() || JsonElement.class.isAssignableFrom(raw)) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    // The value is parsed whole before conversion, so the reader has already moved
                    // past it even if conversion fails. A RuntimeException, such as "abc" for an
                    // Integer field, then yields null.
                    JsonElement element = JsonParser.parseReader(in);
                    try {
                        return delegate.fromJsonTree(element);
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
            };
        }
    };

    private static Class<?> boxOf(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        if (primitive == boolean.class) return Boolean.class;
        return primitive;
    }

    /**
     * JsonPrimitive(0) converts to the zero of any numeric type, for example 0 for int and 0.0 for
     * double; boolean gets false.
     */
    private static JsonElement zeroOf(Class<?> boxed) {
        return boxed == Boolean.class ? new JsonPrimitive(false) : new JsonPrimitive(0);
    }
}
