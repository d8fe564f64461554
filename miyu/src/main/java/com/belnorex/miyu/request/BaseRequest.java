/*
 * Shared plumbing for every business-server request. A subclass calls post with an action and
 * key/value pairs. post builds a JSON object from the pairs, sends it through send on a new
 * thread, parses the answer and posts the result to the main looper. There onSuccess receives the
 * data part when the code is 0, and onFailure receives any other code. Any exception, including a
 * missing code field or an HTTP error status, becomes code -1 with a fixed network-error message.
 * Callbacks run on the main thread, so subclasses can touch views and activities directly.
 */
package com.belnorex.miyu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belnorex.miyu.R;
import com.belnorex.miyu.util.PropertiesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of every request to the business server: POSTs a JSON body to the server url plus the
 * action on a background thread and hands the answer {"code","msg","data"} back on the main
 * thread. The server url is the SERVER_URL setting, else the string resource server_url. Each
 * request runs on its own thread named "request <action>".
 */
public abstract class BaseRequest {

    /**
     * Gson instances are thread-safe; this one is used only in post, on the caller's thread.
     */
    private static final Gson gson = new Gson();
    protected final Context context;

    protected BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * The server url: the SERVER_URL setting, else the string resource server_url.
     */
    public static String serverUrl(Context context) {
        // Read on every call, so a changed SERVER_URL applies to the next request. The action is
        // appended directly, so the base needs its trailing slash: ".../api/" plus "user/info".
        return PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SERVER_URL,
                context.getString(R.string.server_url));
    }

    protected void post(final String action, Object... keysAndValues) {
        final JsonObject body = new JsonObject();
        // Elements are read in pairs; an odd last element has no value and is skipped. For example
        // ("userId", 7L, "x") gives {"userId":7}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // toJsonTree serializes any value, so numbers stay numbers and model objects become
            // nested objects.
            body.add(String.valueOf(keysAndValues[i]), gson.toJsonTree(keysAndValues[i + 1]));
        }
        final String url = serverUrl(context) + action;
        // Created here on the main looper, so results return to the main thread whichever thread
        // called post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                String data = null;
                try {
                    // Runs on the worker thread; send can block for up to the 10-second connect
                    // timeout plus the 10-second read timeout.
                    JsonObject answer = JsonParser.parseString(send(url, body.toString())).getAsJsonObject();
                    // If code is missing, get returns null and this throws, which lands in the
                    // catch as -1.
                    code = answer.get("code").getAsInt();
                    msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                    // data is passed on as JSON text; a missing data becomes the text null, which
                    // Gson reads back as null.
                    data = answer.has("data") ? answer.get("data").toString() : "null";
                } catch (Exception e) {
                    code = -1;
                    msg = "网络异常";
                    Log.w("BaseRequest", action, e);
                }
                // Copied into final locals because the inner Runnable can capture only final
                // locals.
                final int resultCode = code;
                final String resultMsg = msg;
                final String resultData = data;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 0 counts as success; the network case reaches onFailure marked
                        // by -1.
                        if (resultCode == 0) {
                            onSuccess(resultData);
                        } else {
                            onFailure(resultCode, resultMsg);
                        }
                    }
                });
            }
        }, "request " + action).start();
    }

    private static String send(String url, String body) throws Exception {
        // A new connection for each request; the disconnect in finally releases it whether or not
        // the exchange succeeded.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body must be written before getInputStream, because reading the response commits
            // the request.
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // getInputStream throws for HTTP error statuses, so a 4xx or 5xx answer reaches post
            // as an exception and becomes code -1.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the response declares.
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Main thread; the answer's code was 0. dataJson is the "data" part as JSON text.
     */
    protected abstract void onSuccess(String dataJson);

    /**
     * Main thread; a server error (code != 0) or a network failure (code -1).
     */
    protected void onFailure(int code, String msg) {
        // The default only logs; subclasses override it to show the message or notify a caller.
        Log.w("BaseRequest", code + " " + msg);
    }
}
