/*
 * An abstract step that turns one JSONArray into a new one and may throw JSONException on entries
 * it can't handle.
 */
package com.startapp.sdk.json.strings;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayProcessor {

    /**
     * Reduces the given array to a new {@code JSONArray}.
     */
    public abstract JSONArray joinValues(JSONArray jsonStrings) throws JSONException;
}
