/*
 * Runs HTTP requests asynchronously on one shared OkHttp client and delivers each outcome to a
 * callback on the main thread. Both public methods build a Request for enqueue, where a transport
 * error or a non-2xx status becomes onFailure and a 2xx body becomes onResponse. sendComplexForm
 * adds an adapter that parses that body into a JSONObject. getInstance creates the single instance
 * on its first call.
 */
package com.briralix.www.bkklogin.net;

import android.os.Handler;
import android.os.Looper;

import com.briralix.www.bkklogin.utils.LogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests on OkHttp. Answers reach the callbacks on the main thread, as they touch views.
 */
public class OKManager {
    private static final String TAG = OKManager.class.getSimpleName();
    private static OKManager instance;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface FuncJson {
        void onFailure();

        void onResponse(JSONObject jsonObject) throws JSONException;
    }

    public interface FuncString {
        void onFailure();

        void onResponse(String result);
    }

    /**
     * synchronized so that two threads calling first at once cannot both see null and build two
     * instances.
     */
    public static synchronized OKManager getInstance() {
        if (instance == null) {
            instance = new OKManager();
        }
        return instance;
    }

    /** Posts the params as a form; the answer is read as a JSON object. */
    public void sendComplexForm(String url, Map<String, String> params, final FuncJson callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), new FuncString() {
            @Override
            public void onFailure() {
                callback.onFailure();
            }

            @Override
            public void onResponse(String result) {
                try {
                    // A body that is not a JSON object and a JSONException thrown by the caller's
                    // own onResponse both land in the catch below, which logs the text and calls
                    // onFailure.
                    callback.onResponse(new JSONObject(result));
                } catch (JSONException e) {
                    LogUtil.logE(TAG, "not JSON: " + result);
                    callback.onFailure();
                }
            }
        });
    }

    /** Gets the url; the answer is handed on as text. */
    public void asyncJsonStringByURL(String url, FuncString callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    private void enqueue(Request request, final FuncString callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.logE(TAG, "request failed: " + e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                // Read on OkHttp's worker thread; only the finished string and the status flag are
                // posted, so no network I/O reaches the main thread.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On a non-2xx status the body is dropped and the caller sees only
                        // onFailure.
                        if (ok) {
                            callback.onResponse(body);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }
}
