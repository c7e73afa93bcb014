/*
 * Opens MainActivity, switches to the tab holding Tab3Frament and checks it. Its three buttons
 * open GuessActivity with type 0, 1 and 2, and its list holds every article of
 * HomeModel.getData1(). Tapping an article opens ArticleDetailActivity with its title in the top
 * bar and its cleaned HTML in the web view.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.activity.ArticleDetailActivity;
import com.belvetro.text.activity.GuessActivity;
import com.belvetro.text.entity.HomeModel;
import com.belvetro.text.fragment.Tab3Frament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Runs every task already queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity main;

    /** Opens the main screen, chooses the Tab3 tab and returns the tab's view. */
    private View openTab3() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The group's second button selects this tab.
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        ((RadioButton) tabs.getChildAt(1)).setChecked(true);
        idle();
        // The tab is found by its class among all fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab3Frament) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Tab3 tab");
    }

    @Test
    public void theThreeButtonsOpenTheThreeGuessingModes() {
        View tab = openTab3();
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        for (int mode = 0; mode < 3; mode++) {
            tab.findViewById(buttons[mode]).performClick();
            idle();
            // Each call takes the oldest started intent off Robolectric's queue, so every round
            // sees only the intent its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(GuessActivity.class.getName(), intent.getComponent().getClassName());
            // -1 marks a missing extra.
            assertEquals(mode, intent.getIntExtra("type", -1));
        }
    }

    @Test
    public void aTappedArticleOpensWithItsTitleAndCleanedText() throws Exception {
        RecyclerView list = openTab3().findViewById(R.id.list1);
        assertEquals(HomeModel.getData1().size(), list.getAdapter().getItemCount());
        // Position 2 must already be laid out for its view holder to exist.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        HomeModel model = (HomeModel) intent.getSerializableExtra("model");
        // The file path identifies the article.
        assertEquals(HomeModel.getData1().get(2).filePath, model.filePath);

        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        QMUITopBarLayout topBar = article.findViewById(R.id.topbar);
        assertEquals(model.title, topBar.getTopBar().getTitle().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView));
        // The article is cleaned on a worker thread that posts back to the main looper.
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s of real time, sleeping 20 ms and running the looper each round, until a
        // load arrives.
        while (web.getLastLoadDataWithBaseURL() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(web.getLastLoadDataWithBaseURL());
        String html = web.getLastLoadDataWithBaseURL().data;
        // The cleaned text keeps images at full width, drops inline styles, keeps links without
        // their href and removes the reply-read part.
        assertTrue(html.contains("<img"));
        assertTrue(html.contains("width=\"100%\""));
        assertFalse(html.contains("style="));
        assertTrue(html.contains("<a>"));
        assertFalse(html.contains("href"));
        assertFalse(html.contains("reply-read"));
    }
}
