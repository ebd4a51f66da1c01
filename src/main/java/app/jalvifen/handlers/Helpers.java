/*
 * Static helpers that can't be instantiated, since the constructor is private. One gives a window
 * a solid colour and looks up a view; the others start a StringBuilder or build a one-entry
 * HashMap.
 */
package app.jalvifen.handlers;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own small helpers, called from the handlers.
 */
public final class Helpers {

    private Helpers() {
    }

    /** Gives the window a plain background of the given colour and returns the view under id. */
    public static View setBackgroundAndFind(int color, Window window, View view, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // The lookup runs on view, not on the window, so id must be in that view's tree;
        // findViewById gives null otherwise.
        return view.findViewById(id);
    }

    /** A builder that starts with s. */
    public static StringBuilder stringBuilder(String s) {
        return new StringBuilder(s);
    }

    /** A new mutable map holding key=value. */
    public static <K, V> Map<K, V> mapOf(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
