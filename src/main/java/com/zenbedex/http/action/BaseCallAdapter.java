/*
 * Base Retrofit CallAdapter that stores the response type given at construction and reports it
 * through responseType; subclasses supply only adapt.
 */
package com.zenbedex.http.action;

import java.lang.reflect.Type;

import retrofit2.CallAdapter;

public abstract class BaseCallAdapter<R, T> implements CallAdapter<R, T> {

    protected final Type responseType;

    BaseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public final Type responseType() {
        return responseType;
    }
}
