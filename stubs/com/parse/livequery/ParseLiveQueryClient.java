package com.parse.livequery;

import android.util.Log;

import com.parse.LiveQueryAccess;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stand-in for the Parse LiveQuery Android client (not served by a registry): it speaks parse-server's
 * LiveQuery protocol over an OkHttp WebSocket. It connects on the first subscription ("connect" with the
 * application id and the current user's session token), sends each query as a "subscribe", and turns the
 * server's create/enter/update/leave/delete messages into objects of the registered ParseObject subclass,
 * handed to the {@link SubscriptionHandling} callbacks on the socket's thread.
 */
public class ParseLiveQueryClient {
    private static final String TAG = "ParseLiveQueryClient";

    public static class Factory {
        public static ParseLiveQueryClient getClient(URI uri) {
            return new ParseLiveQueryClient(uri);
        }
    }

    private final URI uri;
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new ConcurrentHashMap<>();
    private WebSocket socket;
    private boolean connected;
    private int nextRequestId = 1;

    ParseLiveQueryClient(URI uri) {
        this.uri = uri;
    }

    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query);
        int requestId = nextRequestId++;
        subscriptions.put(requestId, handling);
        if (socket == null) {
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(uri.toString()).build(), new Listener());
        } else if (connected) {
            sendSubscribe(requestId, handling);
        }
        return handling;
    }

    private void sendSubscribe(int requestId, SubscriptionHandling<?> handling) {
        try {
            JSONObject state = LiveQueryAccess.queryJson(handling.getQuery());
            JSONObject query = new JSONObject().put("className", state.getString("className"))
                    .put("where", state.getJSONObject("where"));
            socket.send(new JSONObject().put("op", "subscribe").put("requestId", requestId).put("query", query).toString());
        } catch (JSONException e) {
            Log.e(TAG, "subscribe", e);
        }
    }

    @SuppressWarnings("unchecked")
    private void onEvent(JSONObject message, SubscriptionHandling.Event event) throws JSONException {
        SubscriptionHandling<ParseObject> handling =
                (SubscriptionHandling<ParseObject>) subscriptions.get(message.getInt("requestId"));
        if (handling != null) {
            JSONObject object = message.getJSONObject("object");
            handling.deliver(event, LiveQueryAccess.fromJson(object, object.optString("className")));
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            try {
                JSONObject connect = new JSONObject().put("op", "connect")
                        .put("applicationId", LiveQueryAccess.applicationId());
                ParseUser user = ParseUser.getCurrentUser();
                if (user != null && user.getSessionToken() != null) {
                    connect.put("sessionToken", user.getSessionToken());
                }
                webSocket.send(connect.toString());
            } catch (JSONException e) {
                Log.e(TAG, "connect", e);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                JSONObject message = new JSONObject(text);
                String op = message.getString("op");
                if (op.equals("connected")) {
                    synchronized (ParseLiveQueryClient.this) {
                        connected = true;
                        for (Map.Entry<Integer, SubscriptionHandling<?>> entry : subscriptions.entrySet()) {
                            sendSubscribe(entry.getKey(), entry.getValue());
                        }
                    }
                } else if (op.matches("create|enter|update|leave|delete")) {
                    onEvent(message, SubscriptionHandling.Event.valueOf(op.toUpperCase(Locale.ROOT)));
                } else if (op.equals("error")) {
                    // A server error is only logged here, unlike the Parse client, which passes it
                    // to the subscription's error callbacks.
                    Log.e(TAG, text);
                }
            } catch (JSONException e) {
                Log.e(TAG, "message " + text, e);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "socket failed", t);
        }
    }
}
