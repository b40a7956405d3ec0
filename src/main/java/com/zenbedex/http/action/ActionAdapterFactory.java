/*
 * Retrofit CallAdapter.Factory that maps service methods returning Observable, Single, Flowable,
 * Action, or a bare Completable onto one Single built by makeSingle. That Single runs the call
 * synchronously on the io scheduler through executeCall. executeCall clones the Call, parses the
 * body with GsonHelper into the declared type, logs the request and response, and wraps any
 * failure in an ActionException. A Data result with code 7012 triggers a kick-off notification and
 * then never completes. For Action return types, an X-cache-time request header enables caching
 * under a key built from method, URL, body and the user's uin.
 */
package com.zenbedex.http.action;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.zenbedex.http.helper.ExecuteTimer;
import com.zenbedex.http.info.HttpExecuteEvent;
import com.zenbedex.http.json.GsonHelper;
import com.zenbedex.http.model.UserKickOffResp;
import com.zenbedex.reportlibrary.RDEvent;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.reportlibrary.config.ReportLevel;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ActionAdapterFactory extends CallAdapter.Factory {

    /**
     * The counter is static, so one instance is shared by the ExecuteTimer of every call made
     * through any factory instance.
     */
    private static final AtomicInteger atomicInteger = new AtomicInteger();

    public static CallAdapter.Factory create() {
        return new ActionAdapterFactory();
    }

    /**
     * 1、隐藏Body层级
     * 2、抛出ActionException
     * 3、打印入参和出参
     *
     * @throws ActionException
     */
    private static <T> T executeCall(Call<T> call, Type responseType) {

        // These values come from the original call; the clone executed below sends the same
        // request.
        final String url = call.request().url().toString();
        final String method = call.request().method();

        final String requestStr = getRequestInfo(call);
        String localId = "";
        int code = 0;
        String responseStr = null;

        try {
            // The Call is cloned because a Retrofit Call can execute only once, while each
            // subscription to the Single executes it again.
            Response<T> response = call.clone().execute();
            code = response.code();
            localId = response.headers().get("local-id");

            Object obj;
            // 原始类型直接使用body，不做解析
            if (responseType == Object.class || responseType == ResponseBody.class) {
                obj = response.body();
                responseStr = obj.toString();
            } else {
                responseStr = getStringResponse(response);
                obj = GsonHelper.fromJson(responseStr, responseType);
            }

            boolean shouldHttpLog = "1".equals(response.headers().get("local-log"));
            // The log level is ERROR for an unsuccessful Data regardless of headers. Otherwise it
            // is INFO when the local-log header is "1", and DEBUG in all other cases.
            ReportLevel level = ReportLevel.DEBUG;
            if ((obj instanceof Data) && !((Data) obj).isSuccess()) {
                level = ReportLevel.ERROR;
            } else if (shouldHttpLog) {
                level = ReportLevel.INFO;
            }

            RDLog.printLog(level, "%s , httpCode=%s ,method=%s ,reqId=%s \n,request=%s\n,response=%s", url, code, method, localId, requestStr, responseStr);

            return (T) obj;
        } catch (Exception e) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so timeouts and
            // interrupted calls are not logged here, although they are still wrapped and thrown.
            if (!(e instanceof InterruptedIOException)) {
                RDLog.e("fail url = %s ,httpCode=%s ,method=%s ,reqId=%s \n,request=%s\n,error=%s, response=%s", url, code, method, localId, requestStr, Log.getStackTraceString(e), responseStr);
            }
            // getErrorCode keeps the code of an ActionException already thrown by
            // getStringResponse. Other throwables get a code chosen by type, or by the network
            // check first.
            throw ActionUtils.createHttpActionException(e);
        }
    }

    private static String getCacheKey(Request request) {
        // Worked example: if method+URL hashes to 123 and the wrapped body to 45, the key is "168"
        // followed by the uin. Int addition may wrap on overflow, but the result stays
        // deterministic.
        int bodyHash = (request.method() + request.url().toString()).hashCode();
        RequestBody requestBody = request.body();
        String uin = HttpAssist.getInstance().getUin();
        if (requestBody instanceof RequestWrapper) {
            int combineCode = bodyHash + ((RequestWrapper) requestBody).getBody().hashCode();
            return String.valueOf(combineCode) + uin;
        }
        return String.valueOf(bodyHash) + uin;
    }

    private static Pair<String, Integer> getCachePair(Call call) {
        Request request = call.request();
        // The header gives a time in seconds. When it is absent or empty, null is returned and no
        // caching is set. A value such as "600" gives 600, while an unparsable value falls back to
        // 1800 with a warning.
        String cacheSeconds = request.header("X-cache-time");
        if (TextUtils.isEmpty(cacheSeconds)) {
            return null;
        }
        int seconds;
        try {
            seconds = Integer.parseInt(cacheSeconds);
        } catch (Exception e) {
            seconds = 30 * 60;
            RDLog.w("error occurs when parsing cache time -> %s", e);
        }
        return Pair.create(getCacheKey(request), seconds);
    }

    private static String getRequestInfo(Call call) {
        String requestStr = "";
        RequestBody requestBody = call.request().body();
        // Only RequestWrapper bodies have their text logged; any other body is logged as an empty
        // string.
        if (requestBody instanceof RequestWrapper) {
            requestStr = ((RequestWrapper) requestBody).getBody();
        }
        return requestStr;
    }

    /**
     * @param response raw response
     * @return 处理http错误后的原始字符串
     * @throws ActionException
     */
    private static String getStringResponse(Response response) throws IOException {
        // A non-2xx response becomes an ActionException carrying the HTTP status and the error
        // body text, which string() reads fully.
        if (!response.isSuccessful()) {
            String error = response.errorBody().string();
            throw new ActionException(response.code(), error);
        }
        // neither success nor error
        if (response.body() == null) {
            // A 2xx response with no body is also treated as a failure.
            throw new ActionException(74645, "empty response from http");
        }

        if (response.body() instanceof ResponseBody) {
            // string() reads the whole body into memory and closes it, so it can be read only
            // once.
            return ((ResponseBody) response.body()).string();
        }

        return response.body().toString();
    }

    /**
     * realType is the declared inner type, for example Data<User>, and is the target for Gson
     * parsing in executeCall.
     */
    private <R> Single<R> makeSingle(final Call<R> call, final Type realType) {
        final String url = call.request().url().toString();

        return Single.create(new SingleOnSubscribe<R>() {
            @Override
            public void subscribe(SingleEmitter<R> e) throws Exception {

                // A fresh timer is made for each subscription, so repeated subscriptions are timed
                // separately.
                ExecuteTimer timer = new ExecuteTimer(atomicInteger);
                try {
                    timer.start();
                    R r = executeCall(call, realType);

                    // A success is reported as an event only when the timer flags it as slow,
                    // whereas every failure seen by an observer is reported below.
                    if (timer.isTimeout()) {// 监听超时
                        HttpExecuteEvent event = new HttpExecuteEvent(ReportLevel.INFO, url).setTime(timer.getElapsedTime());
                        RDEvent.event(event);
                    }
                    e.onSuccess(r);
                } catch (Exception error) {
                    // When the subscriber is already disposed, the error is only logged. Calling
                    // onError then would route it to RxJava's global undeliverable-error handler
                    // instead.
                    if (e.isDisposed()) {
                        RDLog.i("throw away error [%s] because there are no observers", error);
                    } else {
                        RDEvent.event(new HttpExecuteEvent(ReportLevel.ERROR, url).setTime(timer.getElapsedTime()).setError(error.getLocalizedMessage()));
                        e.onError(error);
                    }
                }
            }
        }).flatMap(new Function<R, SingleSource<? extends R>>() {
            @Override
            public SingleSource<? extends R> apply(R r) throws Exception {
                if (r instanceof Data) {
                    Data data = (Data) r;
                    if (data.code == 7012) {
                        // kick off account
                        UserKickOffResp.notifyKickOff(data.error);
                        // Single.never leaves the subscriber with neither a value nor an error for
                        // this call, so no receiver sees the 7012 response.
                        return Single.never();
                    }
                }
                return Single.just(r);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Of the non-generic return types, only Completable is handled; any other returns null so
        // Retrofit tries its next factory.
        if (!(type instanceof ParameterizedType)) {
            if (type == Completable.class) {// 完成
                return new CompletableCallAdapter<>(ResponseBody.class);
            }
            return null;
        }
        Class<?> rawType = getRawType(type);
        // For example, Observable<Data<User>> yields Data<User>, which becomes the adapter's
        // responseType.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) type);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType == Response.class && !(observableType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized,for example,Response<Foo> or Response<? extends Foo>");
        }
        if (rawType == Observable.class) {
            return new ObservableCallAdapter<>(observableType);
        }
        if (rawType == Single.class) {
            return new SingleCallAdapter<>(observableType);
        }
        if (rawType == Flowable.class) {
            return new FlowableCallAdapter<>(observableType);
        }
        if (rawType == Action.class) {
            return new ActionCallAdapter<>(observableType);
        }
        return null;
    }

    private class ActionCallAdapter<R> extends BaseCallAdapter<R, Action<?>> {

        ActionCallAdapter(Type responseType) {
            super(responseType);
        }

        @Override
        public Action<?> adapt(Call<R> call) {
            // pair is null when the request carries no X-cache-time header.
            Pair<String, Integer> pair = getCachePair(call);
            // Action adds its own io and main-thread scheduling on top of the io subscription from
            // makeSingle.
            Action<?> action = Action.from(makeSingle(call, responseType).toObservable());
            if (pair != null) {
                action.setCachePair(pair.first, pair.second);
            }
            return action;
        }
    }

    private class ObservableCallAdapter<R> extends BaseCallAdapter<R, Observable<?>> {

        ObservableCallAdapter(Type responseType) {
            super(responseType);
        }

        @Override
        public Observable<?> adapt(Call<R> call) {
            return makeSingle(call, responseType).toObservable();
        }
    }

    private class SingleCallAdapter<R> extends BaseCallAdapter<R, Single<?>> {

        SingleCallAdapter(Type responseType) {
            super(responseType);
        }

        @Override
        public Single<?> adapt(Call<R> call) {
            return makeSingle(call, responseType);
        }
    }

    private class FlowableCallAdapter<R> extends BaseCallAdapter<R, Flowable<?>> {

        FlowableCallAdapter(Type responseType) {
            super(responseType);
        }

        @Override
        public Flowable<?> adapt(Call<R> call) {
            return makeSingle(call, responseType).toFlowable();
        }
    }

    private class CompletableCallAdapter<R> extends BaseCallAdapter<R, Completable> {

        CompletableCallAdapter(Type responseType) {
            super(responseType);
        }

        @Override
        public Completable adapt(Call<R> call) {
            // ResponseBody.class is forced so executeCall returns the raw body without parsing.
            // Because no one reads it, the map step closes it to release the connection.
            return makeSingle(call, ResponseBody.class)
                    // 关闭ResponseBody
                    .map(new Function<R, R>() {
                        @Override
                        public R apply(R r) throws Exception {
                            if (r instanceof ResponseBody) {
                                ((ResponseBody) r).close();
                            }
                            return r;
                        }
                    })
                    .toCompletable();
        }
    }
}
