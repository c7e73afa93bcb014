/*
 * Stand-in for RxHttp's form request (the library is not served). asClass(type) gives an Observable
 * that, on an io thread, POSTs the fields as a form through RxHttp's OkHttpClient to domain + path and
 * parses the JSON answer into type with Gson. A non-2xx answer is an error. With the cache mode set
 * by RxHttpPlugins.setCache, each answer is kept on disk under a key of URL and fields (less those
 * named by RxHttpPlugins.setExcludeCacheKeys), and a failed request is answered from there when it
 * holds one.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String path) {
        super(path);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            try {
                T value = new Gson().fromJson(execute(), type);
                if (value == null) {
                    throw new IOException("empty answer from " + domain + path);
                }
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Exception e) {
                // A request cut off by dispose is not an error for anyone.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String url = domain + path;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        File cache = cacheFile(url);
        try (Response response = client().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            String body = response.body().string();
            log(url + " " + params + " -> " + body);
            if (cache != null) {
                writeCache(cache, body);
            }
            return body;
        } catch (IOException e) {
            log(url + " " + params + " failed: " + e);
            if (cache != null && cache.isFile()) {
                return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
            }
            throw e;
        }
    }

    private File cacheFile(String url) {
        if (RxHttpPlugins.cacheDir == null || RxHttpPlugins.cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        Map<String, String> keyed = new TreeMap<>(params);
        keyed.keySet().removeAll(RxHttpPlugins.excludedCacheKeys);
        String key = url + keyed;
        return new File(RxHttpPlugins.cacheDir, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
    }

    /** Writes the body, then drops the oldest entries while the directory holds more than the limit. */
    private static void writeCache(File file, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > RxHttpPlugins.cacheMaxSize) {
            return;
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        File[] files = file.getParentFile().listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; total > RxHttpPlugins.cacheMaxSize && i < files.length; i++) {
            if (!files[i].equals(file)) {
                total -= files[i].length();
                files[i].delete();
            }
        }
    }
}
