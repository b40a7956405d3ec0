/*
 * Runs one blocking HTTP request described by an HttpModel and hands the body text, or the error,
 * to a DataCallback. setHttpModel has to come before loadData, which otherwise fails at once, as
 * it also does when timeoutMillis is below 1. Each loadData builds a new client, stores the call
 * and the response body in public fields, and closes the body before returning.
 */
package cn.belnorex.mine.view;

import androidx.annotation.NonNull;

import fairy.easy.httpmodel.load.HttpException;
import fairy.easy.httpmodel.model.HttpModel;
import fairy.easy.httpmodel.model.ModelLoader;
import fairy.easy.httpmodel.model.RequestMethod;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.text.TextUtils;

import cn.belnorex.logger.Logs;

public class OkHttpDataFetcher implements ModelLoader<String> {
    public OkHttpClient client;
    public volatile Call call;
    public HttpModel request = null;
    /**
     * Milliseconds, used alike for the connect, read and write timeouts; 5000 by default.
     */
    public int timeoutMillis = 5 * 1000;
    public ResponseBody responseBody;

    @Override
    public void loadData(@NonNull final DataCallback<? super String> callback) {
        if (request == null || timeoutMillis < 1) {
            Logs.info("Failed to load data");
            callback.onLoadFailed(new IllegalArgumentException("Failed to load data"));
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        client = builder
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder newRequest = new Request.Builder().url(request.toStringUrl());
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            newRequest.addHeader(entry.getKey(), entry.getValue());
        }
        // Only a POST with a non-empty string parameter gets a body; otherwise no method is set
        // and the builder's default GET is sent.
        if (RequestMethod.POST == request.getRequestMethod() && !TextUtils.isEmpty(request.getPostParam().getStringParam())) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.getPostParam().getStringParam().getBytes());
            newRequest.post(requestBody);
        }
        call = client.newCall(newRequest.build());

        try {
            // Blocks the calling thread until the response arrives or a timeout raises
            // IOException.
            Response response = call.execute();
            responseBody = response.body();
            if (response.isSuccessful()) {
                callback.onDataReady(responseBody.string());
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onLoadFailed(e);
        }

        // Reached after success, HTTP error or IOException alike, releasing the body held in
        // responseBody.
        closeResponseBody();
    }

    @Override
    public ModelLoader<String> setHttpModel(HttpModel request) {
        this.request = request;
        return this;
    }

    public void closeResponseBody() {
        if (responseBody != null) {
            responseBody.close();
        }
    }
}
