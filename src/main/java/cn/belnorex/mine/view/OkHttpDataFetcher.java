package cn.belnorex.mine.view;

import androidx.annotation.NonNull;

import fairy.easy.httpmodel.load.HttpException;
import fairy.easy.httpmodel.model.RequestMethod;
import fairy.easy.httpmodel.model.b_2;
import fairy.easy.httpmodel.model.f_2;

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

import utils.AxisRenderer;
import utils.Logger2;

public class OkHttpDataFetcher implements f_2<String> {
    public OkHttpClient client;
    public volatile Call call;
    public b_2 request = null;
    /**
     * The default is 5 * 1000 = 5000 ms, applied separately to connect, read and write.
     */
    public int timeoutMillis = 5 * 1000;
    public ResponseBody responseBody;

    @Override
    public void a(@NonNull final a_2<? super String> callback) {
        // A missing request or a timeout of zero or less is reported without any network call.
        if (request == null || timeoutMillis < 1) {
            Logger2.log("Failed to load data");
            callback.b(new IllegalArgumentException("Failed to load data"));
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        // A new client is built on every call and replaces the previous one.
        client = builder
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder newRequest = new Request.Builder().url(request.g());
        for (Map.Entry<String, String> entry : request.b().entrySet()) {
            // addHeader appends, so every entry is sent, including repeated names.
            newRequest.addHeader(entry.getKey(), entry.getValue());
        }
        // Only a POST with a non-empty body gets one. Otherwise the builder keeps its default GET,
        // even when the method is POST.
        if (RequestMethod.POST == request.d() && AxisRenderer.isNotEmpty(request.c().a())) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.c().a().getBytes());
            newRequest.post(requestBody);
        }
        Request build = newRequest.build();

        call = client.newCall(build);

        try {
            // Blocks the calling thread until a response arrives or a timeout expires.
            Response response = call.execute();
            responseBody = response.body();
            if (response.isSuccessful()) {
                callback.d(responseBody.string());
            } else {
                callback.b(new HttpException(response.message(), response.code()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.b(e);
        }

        closeResponseBody();
    }

    @Override
    public f_2<String> b(b_2 request) {
        this.request = request;
        return this;
    }

    public void closeResponseBody() {
        if (responseBody != null) {
            responseBody.close();
        }
    }
}
