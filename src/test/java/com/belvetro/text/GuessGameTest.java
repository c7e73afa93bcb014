/*
 * Plays the guessing screen in the modes set by its "type" extra. Each round has four clues and a
 * shuffled tile grid built from their answers' characters, and the player spells the current
 * clue's answer by tapping tiles. Helpers read state straight from the two RecyclerViews and the
 * tip view, spell answers through free tiles, and flatten the latest dialog into one string to
 * read the verdict. Tests cover winning clue by clue until the screen closes, a wrong pick
 * clearing the picks, and the hint opening the details screen with a layout that depends on the
 * mode.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.activity.GuessActivity;
import com.belvetro.text.activity.IdiomDetailsActivity;
import com.belvetro.text.adapter.CharAdapter;
import com.belvetro.text.adapter.IdiomAdapter;
import com.belvetro.text.entity.idiommodel;
import com.belvetro.text.pinyin.CharSplitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * The tall screen keeps all tiles and clue rows laid out; findViewHolderForAdapterPosition returns
 * null for rows that are not bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class GuessGameTest {
    private GuessActivity activity;
    private RecyclerView grid;
    private RecyclerView clues;

    private void open(int mode) {
        // The "type" extra picks the mode; the tests use 0, 1 and 2.
        Intent intent = new Intent(App.getContext(), GuessActivity.class).putExtra("type", mode);
        activity = Robolectric.buildActivity(GuessActivity.class, intent).setup().get();
        grid = activity.findViewById(R.id.list2);
        clues = activity.findViewById(R.id.list);
        // Idling runs posted work so the adapters are filled and laid out before view holders are
        // looked up.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharAdapter chars() {
        return (CharAdapter) grid.getAdapter();
    }

    private List<idiommodel> clueList() {
        return ToneQuizTest.items((IdiomAdapter) clues.getAdapter());
    }

    private String tip() {
        return ((TextView) activity.findViewById(R.id.tvtip)).getText().toString();
    }

    private String shownAnswer(int clue) {
        View row = clues.findViewHolderForAdapterPosition(clue).itemView;
        return ((TextView) row.findViewById(R.id.tv_answer)).getText().toString();
    }

    private void tap(int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets the click's dialog and adapter updates land before the caller asserts.
        idle();
    }

    /** Taps, in order, free tiles (neither solved nor picked) spelling the text. */
    private void spell(String text) {
        // Each chosen position goes into used, so a character repeated in the answer takes a
        // different tile; every character takes the lowest free matching position.
        List<Integer> used = chars().getList();
        for (String c : CharSplitter.split(text)) {
            for (int i = 0; i < chars().getItemCount(); i++) {
                if (chars().getItem(i).equals(c) && !used.contains(i)) {
                    used.add(i);
                    tap(i);
                    break;
                }
            }
        }
    }

    /** The words of the latest tip dialog. */
    private static String lastDialogText() {
        // Reads ShadowDialog's latest dialog and joins the text of every TextView in its decor
        // view, so the check does not depend on the dialog's layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A TextView, which includes buttons, adds its text and is not descended into; other
        // ViewGroups recurse in child order, depth first; any other view adds nothing.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> sorted(List<String> list) {
        // Sorting a copy compares the contents regardless of order without reordering the caller's
        // list.
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    /** The tiles are the characters of the four answers, shuffled. */
    private void assertPooled() {
        assertEquals(4, clueList().size());
        List<String> pool = new ArrayList<>();
        for (idiommodel clue : clueList()) {
            pool.addAll(CharSplitter.split(clue.title));
        }
        // Once sorted, the tile characters must equal all answer characters combined, so the
        // shuffle neither adds nor loses a tile.
        assertEquals(sorted(pool), sorted(ToneQuizTest.items(chars())));
        assertEquals(clueList().get(0).explanation, tip());
    }

    @Test
    public void riddlesAreWonClueByClueAndTheLastClosesTheScreen() {
        open(1);
        assertEquals("猜谜语", activity.<com.qmuiteam.qmui.widget.QMUITopBarLayout>findViewById(R.id.topbar)
                .getTopBar().getTitle().toString());
        assertPooled();
        List<idiommodel> round = clueList();
        List<String> riddles = new ArrayList<>();
        for (idiommodel riddle : idiommodel.getlistmy()) {
            riddles.add(riddle.title);
        }
        assertTrue(riddles.contains(round.get(0).title));
        assertEquals("？？？？", shownAnswer(0));
        // For each of the first three clues the test expects a correct dialog and the answer
        // revealed in its row. The tip must move on to the next clue, four more positions must be
        // used (4, 8, then 12), and no picks may be left pending.
        for (int i = 0; i < 3; i++) {
            spell(round.get(i).title);
            assertTrue(lastDialogText().contains("回答正确"));
            assertEquals(round.get(i).title, shownAnswer(i));
            assertEquals(round.get(i + 1).explanation, tip());
            assertEquals(4 * (i + 1), chars().getList().size());
            assertTrue(chars().getCurrentList().isEmpty());
        }
        assertFalse(activity.isFinishing());
        spell(round.get(3).title);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPickShowsTheErrorAndClearsThePicks() {
        open(2);
        assertPooled();
        idiommodel first = clueList().get(0);
        // The first tile whose character differs from the first answer; tapping it alone is enough
        // for the game to judge the answer.
        int wrong = -1;
        for (int i = 0; i < chars().getItemCount(); i++) {
            if (!chars().getItem(i).equals(first.title)) {
                wrong = i;
                break;
            }
        }
        tap(wrong);
        assertTrue(lastDialogText().contains("回答错误"));
        // A wrong answer empties the used-position list while the clue stays masked and current.
        assertTrue(chars().getList().isEmpty());
        assertEquals("？", shownAnswer(0));
        assertEquals(first.explanation, tip());

        spell(first.title);
        assertTrue(lastDialogText().contains("回答正确"));
        assertEquals(first.title, shownAnswer(0));
        assertEquals(clueList().get(1).explanation, tip());
    }

    @Test
    public void idiomsComeFromTheDatabaseAndTheHintShowsThePronunciation() {
        open(0);
        assertPooled();
        for (idiommodel idiom : clueList()) {
            assertEquals(4, idiom.title.length());
        }
        spell(clueList().get(0).title);
        assertEquals(clueList().get(0).title, shownAnswer(0));

        // After the first clue is solved, the hint refers to the second one, now current.
        idiommodel current = clueList().get(1);
        activity.findViewById(R.id.hint).performClick();
        IdiomDetailsActivity details = openDetails(current, 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll2).getVisibility());
        assertEquals(current.pinyin, text(details, R.id.tv_pronounce));
        // A blank pronunciation fails here even if the pinyin field is also blank.
        assertNotEquals("", text(details, R.id.tv_pronounce));
        assertEquals("释义", text(details, R.id.tv1));
    }

    @Test
    public void riddleHintHidesThePronunciationAndRelabels() {
        open(2);
        idiommodel current = clueList().get(0);
        activity.findViewById(R.id.hint).performClick();
        IdiomDetailsActivity details = openDetails(current, 2);
        assertEquals(View.GONE, details.findViewById(R.id.ll2).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll3).getVisibility());
        assertEquals("提示问题", text(details, R.id.tv1));
    }

    /** Checks the hint's intent and opens the details screen with it. */
    private IdiomDetailsActivity openDetails(idiommodel current, int mode) {
        // Takes the intent the hint started and checks its target class and mode extra. It then
        // builds the details screen from that same intent, so the screen sees exactly what the
        // hint sent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdiomDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getIntExtra("type", -1));
        IdiomDetailsActivity details = Robolectric.buildActivity(IdiomDetailsActivity.class, intent).setup().get();
        assertEquals(current.title, text(details, R.id.tv_title));
        assertEquals(current.explanation, text(details, R.id.tv_meaning));
        return details;
    }

    private static String text(android.app.Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
