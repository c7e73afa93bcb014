/*
 * Stand-in for RxHttp's plugin settings (the library is not served): the response cache used by
 * RxHttpFormParam. setCache(dir, maxSize, mode) sets where bodies are kept, how many bytes at most,
 * and when they are read; setExcludeCacheKeys(keys) names the form fields left out of a cache key.
 */
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static CacheMode cacheMode;
    public static final Set<String> excludedCacheKeys = new HashSet<>();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedCacheKeys.addAll(Arrays.asList(keys));
    }
}
