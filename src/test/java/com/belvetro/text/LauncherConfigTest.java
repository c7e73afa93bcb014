/*
 * Checks that the launcher fetches the remote config, applies the entry chosen by AppConfig.appKey
 * to the ad and splash settings, then opens MainActivity and finishes; it must also do so after
 * retrying a failing server. Each test serves over loopback HTTP and waits, advancing the main
 * looper, until the next activity starts.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvetro.stub.ConfigServer;
import com.belvetro.text.activity.LauncherActivity;
import com.belvetro.text.ad.AppConfig;
import com.belvetro.text.ad.BaseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {
    /**
     * Single quotes keep the JSON readable; NetTestSupport.serve turns them into double quotes.
     * The first entry is read when appKey keeps its reset value, and the second is keyed k1.
     */
    private static final String CONFIG = "{'pageDir':'.','policies':{},'configs':{"
            + "'zhaoyizhao.zxs.dabao':{'closeAd':0,'vacation':2,'obj':{'status':'1','adMode':'4','adDelay':'3','zol':'1','appName':'A'}},"
            + "'k1':{'closeAd':0,'vacation':3,'obj':{'status':'0','huawei':'5.4','adMode':'9','adDelay':'5','zol':''}}}}";

    /**
     * Runs both before and after each test because these static fields outlive a test in the same
     * JVM.
     */
    @Before
    @After
    public void resetConfig() {
        AppConfig.appKey = "1";
        AppConfig.adClosed = false;
        AppConfig.adMode = 0;
        AppConfig.showSplash = true;
        BaseActivity.adDelayMillis = 0;
    }

    private static void launchReachesMain() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The config fetch runs off the main thread, so this polls for up to 20 s while advancing
        // the looper's clock for any delayed launch.
        NetTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fixedKeyConfigIsApplied() throws Exception {
        ConfigServer server = NetTestSupport.serve(CONFIG);
        try {
            launchReachesMain();
        } finally {
            server.stop();
        }
        assertEquals(4, AppConfig.adMode);
        // adDelay "3" is read as minutes: 3 × 60 × 1000 = 180000 ms.
        assertEquals(3 * 60 * 1000, BaseActivity.adDelayMillis);
        assertFalse(AppConfig.showSplash);
        assertFalse(AppConfig.adClosed);
    }

    @Test
    public void appKeyConfigClosesAdsForTheChannelUnderReview() throws Exception {
        // With appKey k1 the k1 entry applies: adDelay "5" gives 300000 ms, ads are closed and the
        // splash stays on.
        AppConfig.appKey = "k1";
        ConfigServer server = NetTestSupport.serve(CONFIG);
        try {
            launchReachesMain();
        } finally {
            server.stop();
        }
        assertTrue(AppConfig.adClosed);
        assertEquals(3, AppConfig.adMode);
        assertEquals(5 * 60 * 1000, BaseActivity.adDelayMillis);
        assertTrue(AppConfig.showSplash);
    }

    @Test
    public void failingServerIsTriedThreeTimesThenMainOpens() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port; each request is counted and answered
        // with 500 and no body, length -1.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        NetTestSupport.useServerAt(failing.getAddress().getPort());
        try {
            launchReachesMain();
        } finally {
            failing.stop(0);
        }
        // Three requests (a first try and two retries), and adMode keeps its reset value 0.
        assertEquals(3, tries.get());
        assertEquals(0, AppConfig.adMode);
    }
}
