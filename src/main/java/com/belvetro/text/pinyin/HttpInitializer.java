package com.belvetro.text.pinyin;

import android.app.Application;

import i.f.i.o;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import zhaoyizhao.zxs.dabao.R;

public class HttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // Cookies and the cache sit under the external cache directory, so clearing the app cache
        // removes both.
        final File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write each time out after 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new i.f.e.a(cookieFile))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        o.m(builder.build());
        // The config server's address is a setting (res/values/net.xml).
        o.setDomain(application.getString(R.string.net_base_url));

        o.p(true, true);

        //ตั้งค่าแคช อ่านแคชเมื่อเรียกเครือข่ายล้มเหลว
        i.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, i.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);

        i.e_2.j("time");
    }
}
