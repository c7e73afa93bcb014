/*
 * Opens the pinyin chart screen either from the word tab's buttons or directly with a title extra.
 * It checks each chart's size, its first label, and that every sound its items name exists as an
 * asset. It also drives playback through ShadowMediaPlayer: a tapped item is highlighted while its
 * sounds play one after another, and the highlight clears after the last. The shadow's static
 * state is reset after each test so the media info provider set in one test does not leak.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.activity.PinyinActivity;
import com.belvetro.text.adapter.PinyinAdapter;
import com.belvetro.text.entity.PinyinModel;
import com.belvetro.text.fragment.WordFrament;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/** The pinyin charts opened from the word tab, and playing an item's sounds. */
@RunWith(RobolectricTestRunner.class)
public class PinyinChartTest {

    @After
    public void tearDown() {
        ShadowMediaPlayer.resetStaticState();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the word tab's button and returns the chart it opens. */
    private static PinyinActivity openFromWordTab(int button) {
        // Hosts WordFrament in a plain FragmentActivity and commits it at once so its buttons
        // exist before the click.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WordFrament()).commitNow();
        host.findViewById(button).performClick();
        idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        PinyinActivity chart = Robolectric.buildActivity(PinyinActivity.class, started).setup().get();
        idle();
        return chart;
    }

    private static PinyinActivity chart(String title) {
        // The paramsTitle extra selects which chart is shown.
        Intent intent = new Intent(App.getContext(), PinyinActivity.class).putExtra("paramsTitle", title);
        PinyinActivity chart = Robolectric.buildActivity(PinyinActivity.class, intent).setup().get();
        idle();
        return chart;
    }

    private static RecyclerView list(PinyinActivity chart) {
        return chart.findViewById(R.id.recycler_pinyin);
    }

    /** Each chart's list, with an asset for every sound it can play. */
    private static void assertChart(PinyinActivity chart, int size, String first) throws Exception {
        PinyinAdapter adapter = (PinyinAdapter) list(chart).getAdapter();
        assertEquals(size, adapter.getItemCount());
        View item = list(chart).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first, ((TextView) item.findViewById(R.id.tv_pinyin)).getText().toString());
        for (PinyinModel model : ToneQuizTest.items(adapter)) {
            // The pinyins field is a comma-separated list of sound names; openFd throws when a
            // pinyin/<name>.MP3 asset is missing, which fails the test.
            for (String sound : model.getPinyins().split(",")) {
                chart.getAssets().openFd("pinyin/" + sound + ".MP3").close();
            }
        }
    }

    @Test
    public void wordTabOpensWholeSyllablesAndInitials() throws Exception {
        assertChart(openFromWordTab(R.id.button3), 16, "zhī zhí zhǐ zhì");
        assertChart(openFromWordTab(R.id.button4), 23, "b");
    }

    @Test
    public void finalsTitleShowsFinals() throws Exception {
        assertChart(chart("韵　母"), 24, "ā á ǎ à");
    }

    private static int background(PinyinActivity chart, int position) {
        View item = list(chart).findViewHolderForAdapterPosition(position).itemView;
        // Item backgrounds are expected to be plain ColorDrawables; any other kind fails the cast.
        return ((ColorDrawable) item.getBackground()).getColor();
    }

    @Test
    public void tapPlaysEachSoundInTurnAndClearsHighlightAfterLast() {
        List<DataSource> played = new ArrayList<>();
        // Each prepared source is recorded and reported as 500 ms long with no preparation delay,
        // so a sound completes after 500 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        PinyinActivity chart = chart("汉字认读(1)");
        int playing = chart.getColor(R.color.pinyin_playing);
        int idle = chart.getColor(R.color.pinyin_idle);

        // Item 1 is tapped; item 0 must stay idle, so only the tapped row is highlighted.
        list(chart).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(playing, background(chart, 1));
        assertEquals(idle, background(chart, 0));
        // The first sound is prepared on the tap; each 500 ms step completes one sound and starts
        // the next, so the count goes 2, 3, 4 while the highlight stays.
        for (int sound = 1; sound < 4; sound++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(sound + 1, played.size());
            assertEquals(playing, background(chart, 1));
        }
        // Completing the fourth sound starts nothing new, and the row returns to idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(4, played.size());
        assertEquals(idle, background(chart, 1));
    }
}
