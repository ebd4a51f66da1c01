package app.measurement.service;

import java.util.List;
import java.util.Map;

public interface ResultCallback {
    void onResult(String string, int n, Throwable throwable, byte[] byArray, Map<String, List<String>> map);
}
