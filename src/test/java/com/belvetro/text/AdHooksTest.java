package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.stub.ConfigServer;
import com.belvetro.text.activity.LauncherActivity;
import com.belvetro.text.activity.LearnChineseActivity;
import com.belvetro.text.activity.PracticeWritingActivity;
import com.belvetro.text.activity.SetPersonalizedActivity;
import com.belvetro.text.activity.TestChineseActivity;
import com.belvetro.text.activity.WriteChineseListActivity;
import com.belvetro.text.ad.AdManager;
import com.belvetro.text.ad.AppConfig;
import com.belvetro.text.fragment.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;


import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
public class AdHooksTest {

    @Before
    @After
    public void freshProcess() {
        // AppConfig lives as long as the process; each start here begins with ads allowed.
        AppConfig.adClosed = false;
        AppConfig.showSplash = true;
    }

    private static Intent launch(int closeAd) throws Exception {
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

    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherWithAdsStartsAnalyticsAsksForSplashAndOpensMainWhenNoAdComes() throws Exception {
        Intent main = launch(0);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(logged("UMConfigure", "init appKey=1"));
        assertTrue(AdManager.isSdkReady());
        assertTrue(logged("广告TAG", "开屏广告加载失败"));
    }

    @Test
    public void launcherWithAdsClosedGoesStraightToMain() throws Exception {
        Intent main = launch(1);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(logged("UMConfigure", "init"));
        assertFalse(logged("广告TAG", "开始初始化"));
    }

    private static Intent onlyStarted(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        return next;
    }

    private static Intent tapItem(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return onlyStarted(activity);
    }

    @Test
    public void tapsOpenTheirScreenOnceWhenNoAdComes() throws Exception {
        // Tab page (AdFragment): the chosen button opens its screen once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button5).performClick();
        Intent writeList = onlyStarted(main);
        assertEquals(WriteChineseListActivity.class.getName(), writeList.getComponent().getClassName());

        // AdBaseActivity: the tap opens practice once, and coming back does not open it again.
        ActivityController<WriteChineseListActivity> list = Robolectric.buildActivity(WriteChineseListActivity.class, writeList).setup();
        Intent practice = tapItem(list.get(), R.id.rv_list, 3);
        assertEquals(PracticeWritingActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(3, practice.getIntExtra("position", -1));
        list.pause().resume();
        assertNull(onlyStarted(list.get()));

        // ad.BaseActivity: the tap opens the test once.
        main.findViewById(R.id.button1).performClick();
        Intent learn = onlyStarted(main);
        LearnChineseActivity learnChinese = Robolectric.buildActivity(LearnChineseActivity.class, learn).setup().get();
        RecyclerView chars = learnChinese.findViewById(R.id.rv_list);
        NetTestSupport.await(() -> chars.getAdapter().getItemCount() > 0);
        Intent test = tapItem(learnChinese, R.id.rv_list, 2);
        assertEquals(TestChineseActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(2, test.getIntExtra("position", -1));
    }

    private static boolean shows(ImageView view, int res) {
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(res).getConstantState());
    }

    private static ImageView personalisedIcon() {
        Activity activity = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.qib_personalized_ad);
    }

    @Test
    public void personalisedAdsToggleIsKeptAndSeenByTheSettingsTab() {
        ImageView icon = personalisedIcon();
        assertTrue(shows(icon, R.mipmap.icon_set_notice_open));

        icon.performClick();
        assertTrue(shows(icon, R.mipmap.icon_set_notice_close));
        assertFalse(AdManager.isPersonalizedAdEnabled());
        assertTrue(shows(personalisedIcon(), R.mipmap.icon_set_notice_close));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        assertTrue(shows(host.findViewById(R.id.qib_user_notice), R.mipmap.icon_set_notice_close));

        shadowOf(Looper.getMainLooper()).idle();
        icon.performClick();
        assertTrue(shows(icon, R.mipmap.icon_set_notice_open));
        assertTrue(AdManager.isPersonalizedAdEnabled());
        // Lets the click debounce end, which a later test's taps need.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
