package app.measurement.service;

import java.util.List;
import java.util.Map;

public interface ResultReceiver {
    void deliver(String string, int n, Throwable throwable, byte[] byArray, Map<String, List<String>> map);
}
