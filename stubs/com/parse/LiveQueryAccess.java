package com.parse;

import org.json.JSONObject;

/**
 * Part of the stand-in for the Parse LiveQuery Android client (com.parse.livequery): it sits in the Parse
 * SDK's package to read what the SDK keeps package-private: the application id, a query's class name and
 * where-JSON, and the decoding of an object's JSON into the registered ParseObject subclass.
 */
public final class LiveQueryAccess {
    private LiveQueryAccess() {
    }

    public static String applicationId() {
        return ParsePlugins.get().applicationId();
    }

    /** The query as the REST API sends it: className, where, and the other options. */
    public static JSONObject queryJson(ParseQuery<?> query) {
        return query.getBuilder().build().toJSON(PointerEncoder.get());
    }

    public static <T extends ParseObject> T fromJson(JSONObject json, String className) {
        return ParseObject.fromJSON(json, className, ParseDecoder.get());
    }
}
