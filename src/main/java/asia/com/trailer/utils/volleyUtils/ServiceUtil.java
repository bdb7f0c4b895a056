/*
 * Sends GET or form POST requests to CommonUrl.BASEURL plus a relative path through one shared
 * Volley queue, and hands the decoded reply to a VolleyCallback. Both request methods use
 * getListener, which parses the reply as a JSON object, converts its transData to the requested
 * type and passes it on with the integer status. Failures go to errorListener, which only logs
 * them, so the callback is never called for a failed request. The queue is created on first use
 * and then kept in a static field.
 */
package asia.com.trailer.utils.volleyUtils;

import android.content.Context;
import android.util.Log;

import asia.com.trailer.injector.network.CommonUrl;
import asia.com.trailer.utils.JsonUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 用 Volley 请求后台 (相对于 CommonUrl.BASEURL). 回复 {status, transData} 中的 transData 按 clazz
 * 解析后交给回调; clazz 为 String 时交出文字本身.
 */
public class ServiceUtil {

    /**
     * Receives the converted transData and the reply's status. result is a String when clazz is
     * String.class, and otherwise whatever JsonUtil.transJsonToObject returns.
     */
    public interface VolleyCallback {
        void onSuccess(Object result, int status);
    }

    private static RequestQueue requestQueue;

    public static void getResponse(VolleyCallback callback, Context context, String relativeUrl, Class clazz) {
        getRequestQueue(context).add(new StringRequest(Request.Method.GET, CommonUrl.BASEURL + relativeUrl,
                getListener(callback, clazz), errorListener));
    }

    public static void volleyPost(VolleyCallback callback, Context context, final HashMap<String, String> params,
                                  String relativeUrl, Class clazz) {
        getRequestQueue(context).add(new StringRequest(Request.Method.POST, CommonUrl.BASEURL + relativeUrl,
                getListener(callback, clazz), errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The application context is used so that the queue in the static field keeps no
            // activity alive. The method is synchronized so that two first calls cannot create two
            // queues.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    private static Response.Listener<String> getListener(final VolleyCallback callback, final Class clazz) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                JsonElement transData = jsonObject.get("transData");
                Object result;
                if (clazz == String.class) {
                    // A primitive gives its bare text, so the JSON string "abc" becomes abc
                    // without quotes. An object or array gives its JSON text, so {"a":1} stays
                    // {"a":1}.
                    result = transData.isJsonPrimitive() ? transData.getAsString() : transData.toString();
                } else {
                    result = JsonUtil.transJsonToObject(transData.toString(), clazz);
                }
                callback.onSuccess(result, jsonObject.get("status").getAsInt());
            }
        };
    }

    private static Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.e("ServiceUtil", error.toString());
        }
    };
}
