package com.parse;

import java.util.HashMap;
import java.util.Map;

/**
 * For tests: makes the SDK's current Parse Config the server's with some keys changed, as if the server
 * gave those values, for one test; {@link #reset()} goes back to the server's.
 */
public final class TestConfig {
    private TestConfig() {
    }

    /** Keys and values in turn: set("feedbackOpen", true, "ownerId", id). */
    public static void set(Object... keysAndValues) throws ParseException {
        Map<String, Object> params = new HashMap<>(ParseConfig.get().getParams());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        ParseTaskUtils.wait(ParseConfig.getConfigController().getCurrentConfigController()
                .setCurrentConfigAsync(new ParseConfig(params)));
    }

    public static void reset() throws ParseException {
        ParseConfig.get();
    }
}
