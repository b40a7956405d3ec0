/*
 * Gives Retrofit the same request and response converter for every type, ignoring the type and
 * annotations. Request values become bodies by kind: null becomes empty plain text, a String is
 * sent as JSON text unchanged, a File is sent as binary, a Convertible is sent as its convert()
 * result, and anything else is serialized with GsonHelper. Response bodies pass through untouched,
 * so call adapters receive the raw ResponseBody.
 */
package com.zenbedex.http.action;

import com.zenbedex.http.json.GsonHelper;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpConverterFactory extends Converter.Factory {

    public static Converter.Factory create() {
        return new HttpConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestConverter();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter();
    }

    private class RequestConverter implements Converter<Object, RequestBody> {

        final MediaType jsonType = MediaType.a("application/json");
        final MediaType plainType = MediaType.a("text/plain");
        final MediaType binaryType = MediaType.a("application/binary");

        @Override
        public RequestBody convert(Object value) throws IOException {
            if (value == null) {
                return RequestWrapper.wrapper(plainType, "");
            }
            // A String is taken as JSON already and is not serialized again, since Gson would wrap
            // it in quotes.
            if (value instanceof String) {
                return RequestWrapper.wrapper(jsonType, value.toString());
            }
            if (value instanceof File) {
                return RequestWrapper.wrapper(binaryType, (File) value);
            }
            if (value instanceof Convertible) {
                Object v = ((Convertible) value).convert();
                // Example: convert() returning "{}" sends {} as it is, while returning a map sends
                // the map's JSON.
                if (!(v  instanceof String)) {
                    v = GsonHelper.toJson(v);
                }
                return RequestWrapper.wrapper(jsonType, v.toString());
            }

            String jsonString = GsonHelper.toJson(value);
            return RequestWrapper.wrapper(jsonType, jsonString);
        }
    }

    private class ResponseConverter implements Converter<ResponseBody, Object> {
        @Override
        public Object convert(ResponseBody value) throws IOException {
            return value;
        }
    }
}
