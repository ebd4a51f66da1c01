// The setting that points the app at this machine: a JVM-wide https handler that sends every
// https:// URL (any host) to the plain-http base in a system property, same path and query.
package backend;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Installed at most once per JVM; the base can be changed at any time. Each Robolectric sandbox
 * has its own statics, so the base and the "installed" flag live in system properties.
 */
public final class HttpsRedirect {
    public static final String BASE = "backend.https.redirect.base";
    private static final String INSTALLED = "backend.https.redirect.installed";

    private HttpsRedirect() {}

    /** Sends every https URL to {@code base} (e.g. http://127.0.0.1:PORT) from now on. */
    public static synchronized void install(String base) {
        System.setProperty(BASE, base);
        if (System.getProperty(INSTALLED) == null) {
            URL.setURLStreamHandlerFactory(
                    protocol -> "https".equals(protocol) ? new Handler() : null);
            System.setProperty(INSTALLED, "true");
        }
    }

    static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return new URL(System.getProperty(BASE) + u.getFile()).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return new URL(System.getProperty(BASE) + u.getFile()).openConnection(p);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }
}
