/*
 * Configures RxHttp's client, cookies, base address, debug logging and cache; init must run before
 * any RxHttp request.
 */
package com.belvetro.text.pinyin;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import zhaoyizhao.zxs.dabao.R;

public class HttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        final File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Cookies persist in a file under the external cache folder, and connect, read and write
        // each time out after 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        RxHttp.init(builder.build());
        // The config server's address is a setting (res/values/net.xml).
        RxHttp.setDomain(application.getString(R.string.net_base_url));

        RxHttp.setDebug(true, true);

        //ตั้งค่าแคช อ่านแคชเมื่อเรียกเครือข่ายล้มเหลว
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // The time parameter is left out of cache keys, so requests differing only in it share one
        // entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
