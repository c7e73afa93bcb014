/*
 * Stand-in for RxHttp (the library is not served): a form request to the configured domain plus a
 * path. n(path) starts a form POST, d(key, value) adds a field; m(client) sets the OkHttpClient
 * every request goes through, p(debug, segmented) logs each exchange, setDomain(url) sets the base
 * address the paths are resolved against.
 */
package i.f.i;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class o {
    static OkHttpClient client;
    static String domain = "";
    static boolean debug;
    static boolean segmentPrint;

    final String path;
    final Map<String, String> params = new LinkedHashMap<>();

    o(String path) {
        this.path = path;
    }

    public static q n(String path) {
        return new q(path);
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugLog, boolean segmented) {
        debug = debugLog;
        segmentPrint = segmented;
    }

    public static void setDomain(String url) {
        domain = url;
    }

    public o d(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    static OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    static void log(String msg) {
        if (!debug) return;
        // Logcat cuts long lines, so the segmented mode prints them in pieces.
        int step = segmentPrint ? 3000 : Math.max(msg.length(), 1);
        for (int i = 0; i < msg.length(); i += step) {
            Log.d("RxHttp", msg.substring(i, Math.min(msg.length(), i + step)));
        }
    }
}
