/*
 * Stand-in for RxHttp's plugin settings (the library is not served): the response cache used by
 * i.f.i.q. h(dir, maxSize, mode) sets where bodies are kept, how many bytes at most, and when they
 * are read; j(keys) names the form fields left out of a cache key.
 */
package i;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import i.f.b.b;

public class e_2 {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static b cacheMode;
    public static final Set<String> excludedCacheKeys = new HashSet<>();

    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedCacheKeys.addAll(Arrays.asList(keys));
    }
}
