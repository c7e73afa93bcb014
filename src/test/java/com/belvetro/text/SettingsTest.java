/*
 * Drives the settings screens by tapping rows and checking the intent each tap starts. It also
 * covers the ad personalisation toggle stored through AdManager, the about screen and the
 * filing-number web page. Fragments are hosted in a bare FragmentActivity. Before each click, tap
 * resets ButterKnife's static debounce flag, so consecutive taps within one test are not
 * swallowed. It then reads the started intent from the activity's Robolectric shadow.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.belvetro.text.activity.AboutActivity;
import com.belvetro.text.activity.FeedbackActivity;
import com.belvetro.text.activity.IcpActivity;
import com.belvetro.text.activity.PrivacyActivity;
import com.belvetro.text.activity.SetPersonalizedActivity;
import com.belvetro.text.ad.AdManager;
import com.belvetro.text.fragment.SetFragment;
import com.belvetro.text.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Adds the fragment to the content view with commitNow, so its views exist as soon as this
     * returns. With a plain commit, findViewById would return null until the looper ran the
     * transaction.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Taps a view and returns the activity it started. ButterKnife's debounce is let go first: its
     * re-enable message is dropped when Robolectric clears the main looper after a test.
     */
    static Intent tap(Activity activity, int id) {
        try {
            // The field is static, hence the null receiver in setBoolean. If the field cannot be
            // found, the test fails with an AssertionError instead of silently leaving the click
            // debounced.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        // Returns null when the tap started nothing, so callers that read the result then fail.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Only the component's class name is compared, so extras and flags are checked separately
        // where they matter.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void setTabRowsLeadWhereTheySay() {
        FragmentActivity activity = host(new SetFragment());
        assertOpens(FeedbackActivity.class, tap(activity, R.id.qib_feedback));
        assertOpens(AboutActivity.class, tap(activity, R.id.qib_about));
        assertOpens(SetPersonalizedActivity.class, tap(activity, R.id.qib_ad_set));
        Intent privacy = tap(activity, R.id.qib_private);
        assertOpens(PrivacyActivity.class, privacy);
        // The privacy row passes type 0, the same value that loads the privacy policy page in
        // PrivacyPagesTest; the -1 default makes a missing extra fail.
        assertEquals(0, privacy.getIntExtra("type", -1));

        // The share row wraps its send intent in a chooser, so the inner ACTION_SEND intent is
        // pulled out of EXTRA_INTENT. Both the chooser title and the shared text must carry the
        // app name.
        Intent chooser = tap(activity, R.id.qib_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String appName = activity.getString(R.string.app_name);
        assertEquals(appName, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(appName));
    }

    @Test
    public void settingTabRowsLeadWhereTheySayAndShowTheIcpNumber() {
        FragmentActivity activity = host(new SettingFragment());
        assertOpens(FeedbackActivity.class, tap(activity, R.id.qib_advice));
        // The user row opens the policy screen with type 1 and the private row with type 0.
        assertEquals(1, tap(activity, R.id.qib_user).getIntExtra("type", -1));
        assertEquals(0, tap(activity, R.id.qib_private).getIntExtra("type", -1));
        assertEquals("粤ICP备2023133403号-23A", ((TextView) activity.findViewById(R.id.tv_provider)).getText().toString());
    }

    private static boolean shows(ImageView view, int res) {
        // Compares constant states rather than Drawable objects, because each getDrawable call
        // returns a new instance. Drawables loaded from the same resource share a constant state.
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(res).getConstantState());
    }

    @Test
    public void personalisedRowTogglesAndTheChoiceIsKept() {
        // The stored choice is set first so the starting icon does not depend on what an earlier
        // test stored.
        AdManager.setPersonalizedAdEnabled(true);
        FragmentActivity activity = host(new SettingFragment());
        ImageView icon = activity.findViewById(R.id.qib_user_notice);
        assertTrue(shows(icon, R.mipmap.icon_set_notice_open));

        // Tapping the row flips the stored choice to off, swaps the icon and shows a toast.
        tap(activity, R.id.qib_user_notice);
        assertTrue(shows(icon, R.mipmap.icon_set_notice_close));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.isPersonalizedAdEnabled());
        // A new settings tab and the ad settings screen read the stored choice; that screen's row flips it too.
        ImageView again = host(new SettingFragment()).findViewById(R.id.qib_user_notice);
        assertTrue(shows(again, R.mipmap.icon_set_notice_close));
        // The ad settings screen is built on its own and reads the same stored value as the tab.
        Activity adSet = Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get();
        ImageView row = adSet.findViewById(R.id.qib_personalized_ad);
        assertTrue(shows(row, R.mipmap.icon_set_notice_close));
        tap(adSet, R.id.qib_personalized_ad);
        assertTrue(shows(row, R.mipmap.icon_set_notice_open));
        assertTrue(AdManager.isPersonalizedAdEnabled());
        // A second tap on the ad screen's row leaves the choice off again before the original tab
        // is used.
        tap(adSet, R.id.qib_personalized_ad);
        assertFalse(AdManager.isPersonalizedAdEnabled());

        // The original tab's row then turns the choice back on, with the matching icon and toast.
        tap(activity, R.id.qib_user_notice);
        assertTrue(shows(icon, R.mipmap.icon_set_notice_open));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AdManager.isPersonalizedAdEnabled());
    }

    @Test
    public void aboutShowsTheVersionAndOpensIcpAndPolicyPages() {
        // Checks the version label, then taps both text views that open the ICP screen and the two
        // policy rows.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V5.4", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        assertOpens(IcpActivity.class, tap(activity, R.id.tv));
        assertOpens(IcpActivity.class, tap(activity, R.id.tv_icp));
        assertEquals(1, tap(activity, R.id.qib_user).getIntExtra("type", -1));
        assertEquals(0, tap(activity, R.id.qib_private).getIntExtra("type", -1));
        // The right image of the top bar closes the screen; isFinishing is true once finish has
        // been called.
        tap(activity, R.id.top_bar_right_image);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void icpPageOpensTheFilingSiteAndBackWalksItsHistoryBeforeClosing() {
        // Robolectric's WebView loads nothing: the URL is only recorded, so no network is used.
        IcpActivity activity = Robolectric.buildActivity(IcpActivity.class).setup().get();
        android.webkit.WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        // The ICP screen loads the filing site as soon as it is created.
        assertEquals("https://beian.miit.gov.cn/#/home", web.getLastLoadedUrl());

        // Two history entries make the WebView able to go back. So the first back tap calls goBack
        // instead of finishing, and goBack is counted once. With nothing further back, the second
        // tap closes the activity.
        web.pushEntryToHistory("https://beian.miit.gov.cn/#/home");
        web.pushEntryToHistory("https://beian.miit.gov.cn/#/Integrated/recordQuery");
        tap(activity, R.id.qmui_topbar_item_left_back);
        assertFalse(activity.isFinishing());
        assertEquals(1, web.getGoBackInvocations());
        tap(activity, R.id.qmui_topbar_item_left_back);
        assertTrue(activity.isFinishing());
    }
}
