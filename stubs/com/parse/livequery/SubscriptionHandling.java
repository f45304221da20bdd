package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Parse LiveQuery Android client's subscription (not served by a registry): the
 * callbacks that one subscription of {@link ParseLiveQueryClient} hands its events to. Callbacks run on
 * the client's socket thread, not the main thread.
 */
public class SubscriptionHandling<T extends ParseObject> {

    /** The LiveQuery protocol's event ops. */
    public enum Event {
        CREATE, ENTER, UPDATE, LEAVE, DELETE
    }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    private final ParseQuery<T> query;
    private final List<Event> events = new CopyOnWriteArrayList<>();
    private final List<HandleEventCallback<T>> callbacks = new CopyOnWriteArrayList<>();

    SubscriptionHandling(ParseQuery<T> query) {
        this.query = query;
    }

    ParseQuery<T> getQuery() {
        return query;
    }

    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        events.add(event);
        callbacks.add(callback);
        return this;
    }

    void deliver(Event event, T object) {
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i) == event) {
                callbacks.get(i).onEvent(query, object);
            }
        }
    }
}
