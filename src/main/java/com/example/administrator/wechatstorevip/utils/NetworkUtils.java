/*
 * Sends GET or form POST requests through one shared Volley queue and turns each answer into an
 * instance of the caller's class with Gson. BeanRequest parses on Volley's worker thread in
 * parseNetworkResponse. On success, deliverResponse calls callBack.callBack; a network failure or
 * a ParseError goes to the error listener and callBackWithException. Both are delivered on the
 * main thread.
 */
package com.example.administrator.wechatstorevip.utils;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests to the JSON backend with Volley: GET with everything in the url, or POST of a form.
 * The answer is parsed with Gson into the given bean and reaches callBack on the main thread; a
 * network error, or an answer that does not parse, reaches callBackWithException.
 */
public class NetworkUtils {

    /**
     * Socket timeout per request: 30 s.
     */
    private static final int TIMEOUT_MS = 30000;
    private static RequestQueue sQueue;
    private static final Gson GSON = new Gson();

    /**
     * Created lazily under the class lock, from the application context, so the queue holds no
     * activity.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    public static void getNetData(Context context, String url, Class<?> clazz, NetWorkCallBack callBack) {
        // A GET sends no body, so every argument must already be in the url.
        getQueue(context).add(new BeanRequest(Request.Method.GET, url, clazz, callBack, null));
    }

    public static void getNetWorkDataPost(Context context, String url, Class<?> clazz, NetWorkCallBack callBack,
                                          Map<String, String> params) {
        getQueue(context).add(new BeanRequest(Request.Method.POST, url, clazz, callBack, params));
    }

    private static class BeanRequest extends Request<Object> {
        private final Class<?> clazz;
        private final NetWorkCallBack callBack;
        /**
         * A copy of the caller's map, so later changes to that map do not affect the request.
         */
        private final Map<String, String> params = new HashMap<>();

        BeanRequest(int method, String url, Class<?> clazz, final NetWorkCallBack callBack, Map<String, String> params) {
            super(method, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callBack.callBackWithException(error, error.getMessage());
                }
            });
            this.clazz = clazz;
            this.callBack = callBack;
            if (params != null) {
                // Volley refuses null keys and values: a missing value is sent empty.
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Example: a null key, or a key of "null", becomes "", and a null value
                    // becomes "", but a value of "null" is sent as it is.
                    this.params.put(StringUtils.NullToStr(e.getKey()), e.getValue() == null ? "" : e.getValue());
                }
            }
            // No response caching: every call goes to the server.
            setShouldCache(false);
            // No retries, so a timeout reaches callBackWithException after a single attempt and
            // the backoff multiplier has no effect.
            setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        }

        @Override
        protected Map<String, String> getParams() {
            // Volley form-encodes this map as the POST body.
            return params;
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                String json = new String(response.data,
                        Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                Object bean = GSON.fromJson(json, clazz);
                // Gson returns null for an empty body, which is treated as a parse failure.
                if (bean == null) {
                    return Response.error(new ParseError(response));
                }
                return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object response) {
            callBack.callBack(response);
        }
    }
}
