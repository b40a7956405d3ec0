// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only). It runs the diagnoses that
// need no native tools on a worker thread: INDEX (address and time), NET (connectivity), HTTP (a GET through the
// model loader, timed), HOST and NSLOOKUP (DNS lookup) and PORT_SCAN (TCP connects to 80 and 443); PING, MTU_SCAN
// and TRACE_ROUTE report that they are not supported here.
package fairy.easy.httpmodel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import fairy.easy.httpmodel.model.HttpModel;
import fairy.easy.httpmodel.model.ModelLoader;
import fairy.easy.httpmodel.model.RequestMethod;
import fairy.easy.httpmodel.resource.HttpFactory;
import fairy.easy.httpmodel.resource.HttpListener;
import fairy.easy.httpmodel.resource.HttpType;

public class HttpModelHelper {
    private static final HttpModelHelper INSTANCE = new HttpModelHelper();

    private Context context;
    private boolean china;
    private ModelLoader<String> modelLoader;
    private HttpFactory httpFactory;

    public static HttpModelHelper getInstance() {
        return INSTANCE;
    }

    public HttpModelHelper init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public HttpModelHelper setChina(boolean china) {
        this.china = china;
        return this;
    }

    @SuppressWarnings("unchecked")
    public HttpModelHelper setModelLoader(ModelLoader<?> modelLoader) {
        this.modelLoader = (ModelLoader<String>) modelLoader;
        return this;
    }

    public HttpFactory setFactory() {
        httpFactory = new HttpFactory();
        return httpFactory;
    }

    /** Diagnoses on a worker thread; the listener hears each result on the main thread, where it updates its views. */
    public void startAsync(final String address, final HttpListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final HttpListener onMain = new HttpListener() {
            @Override
            public void onSuccess(HttpType type, JSONObject result) {
                main.post(() -> listener.onSuccess(type, result));
            }

            @Override
            public void onFail(String message) {
                main.post(() -> listener.onFail(message));
            }

            @Override
            public void onFinish(JSONObject all) {
                main.post(() -> listener.onFinish(all));
            }
        };
        new Thread(() -> run(address, onMain), "httpmodel").start();
    }

    private void run(String address, HttpListener listener) {
        if (context == null || address == null || address.isEmpty()) {
            listener.onFail("The input address must not be null");
            return;
        }
        JSONObject all = new JSONObject();
        try {
            String host = URI.create(address).getHost();
            for (HttpType type : httpFactory == null ? new HttpFactory().getTypes() : httpFactory.getTypes()) {
                JSONObject result = diagnose(type, address, host);
                all.put(type.getName(), result);
                listener.onSuccess(type, result);
            }
        } catch (Exception e) {
            listener.onFail(String.valueOf(e.getMessage()));
            return;
        }
        listener.onFinish(all);
    }

    private JSONObject diagnose(HttpType type, String address, String host) throws JSONException {
        JSONObject result = new JSONObject();
        switch (type) {
            case INDEX:
                result.put("address", address).put("time", System.currentTimeMillis());
                break;
            case NET:
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                result.put("isNetworkAvailable", info != null && info.isConnected());
                break;
            case HTTP:
                long start = System.currentTimeMillis();
                final Object[] outcome = new Object[1];
                if (modelLoader != null) {
                    modelLoader.setHttpModel(new HttpModel(address, RequestMethod.GET, null)).loadData(new ModelLoader.DataCallback<String>() {
                        @Override
                        public void onDataReady(String data) {
                            outcome[0] = data;
                        }

                        @Override
                        public void onLoadFailed(Exception e) {
                            outcome[0] = e;
                        }
                    });
                }
                result.put("success", outcome[0] instanceof String).put("totalTime", (System.currentTimeMillis() - start) + "ms");
                if (outcome[0] instanceof Exception) {
                    result.put("error", String.valueOf(((Exception) outcome[0]).getMessage()));
                }
                break;
            case HOST:
            case NSLOOKUP:
                JSONArray ips = new JSONArray();
                try {
                    for (InetAddress inetAddress : InetAddress.getAllByName(host)) {
                        ips.put(inetAddress.getHostAddress());
                    }
                } catch (Exception e) {
                    result.put("error", String.valueOf(e.getMessage()));
                }
                result.put("host", host).put("ip", ips);
                break;
            case PORT_SCAN:
                for (int port : new int[]{80, 443}) {
                    try (Socket socket = new Socket()) {
                        socket.connect(new InetSocketAddress(host, port), 3000);
                        result.put(String.valueOf(port), true);
                    } catch (Exception e) {
                        result.put(String.valueOf(port), false);
                    }
                }
                break;
            default:
                result.put("supported", false);
                break;
        }
        return result;
    }
}
