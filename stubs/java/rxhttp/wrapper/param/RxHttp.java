/*
 * Stand-in for RxHttp (the library is not served): a form request to the configured domain plus a
 * path. postForm(path) starts a form POST, add(key, value) adds a field; init(client) sets the
 * OkHttpClient every request goes through, setDebug(debug, segmented) logs each exchange,
 * setDomain(url) sets the base address the paths are resolved against.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client;
    static String domain = "";
    static boolean debug;
    static boolean segmentPrint;

    final String path;
    final Map<String, String> params = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debugLog, boolean segmented) {
        debug = debugLog;
        segmentPrint = segmented;
    }

    public static void setDomain(String url) {
        domain = url;
    }

    public RxHttp add(String key, Object value) {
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
