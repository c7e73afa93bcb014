/*
 * Each test serves a config with closeAd 0 or 1 from a local stub, then starts LauncherActivity.
 * It waits until the launcher opens the next screen and is finishing, and then checks the ad log
 * messages under one tag.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belvetro.stub.ConfigServer;
import com.belvetro.text.activity.LauncherActivity;
import com.belvetro.text.ad.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdHooksTest {

    /**
     * Resetting after each test as well leaves the static flags clear for later tests in the same
     * process.
     */
    @Before
    @After
    public void freshProcess() {
        // AppConfig lives as long as the process; each start here begins with ads allowed.
        AppConfig.adClosed = false;
        AppConfig.showSplash = true;
    }

    private static Intent launch(int closeAd) throws Exception {
        // Config for the app's package: status 1, ad mode 4 and closeAd as passed in.
        ConfigServer server = NetTestSupport.serve("{'configs':{'zhaoyizhao.zxs.dabao':{'closeAd':" + closeAd
                + ",'vacation':2,'obj':{'status':'1','adMode':'4','zol':''}}}}");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = AppStartTest.awaitNextStarted(launcher);
            assertTrue(launcher.isFinishing());
            return next;
        } finally {
            server.stop();
        }
    }

    /**
     * True when any message under the tag starts with the prefix.
     */
    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherWithAdsAsksForSplashAndOpensMainWhenNoAdComes() throws Exception {
        Intent main = launch(0);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(logged("广告TAG", "开屏广告加载失败"));
    }

    @Test
    public void launcherWithAdsClosedGoesStraightToMain() throws Exception {
        Intent main = launch(1);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(logged("广告TAG", "开始初始化"));
    }
}
