package com.startapp.sdk.json.strings;

import common.format.json.list.util.StringLists;

import com.startapp.sdk.adsbase.util.StringCodec;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the string stored under a fixed key from each object of a
 * {@code JSONArray} and returns a {@code JSONArray} holding those strings
 * joined into a single value.
 */
public final class JsonStringJoiner extends JsonArrayProcessor {

    /**
     * Decoded once at class load, so every call reads the same key.
     */
    private static final String valueKey = StringCodec.decode(new int[] {101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    /** {@inheritDoc} */
    @Override
    public final JSONArray joinValues(JSONArray jsonStrings) throws JSONException {

        JSONArray ret = new JSONArray();
        ArrayList<String> values = new ArrayList<String>(jsonStrings.length());
        for (int i = 0, size = jsonStrings.length(); i < size; i++) {
            // Throws JSONException when an element is not an object, so one bad entry fails the
            // whole call.
            JSONObject jsonString = jsonStrings.getJSONObject(i);
            if (jsonString != null) values.add(jsonString.getString(valueKey));
        }
        // The result always holds exactly one element, even for an empty input array.
        ret.put(StringLists.join(values));
        return ret;
    }


}
