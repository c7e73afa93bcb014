/*
 * Runs two features through real activities and the shipped database. DictionaryActivity looks up
 * each typed character on a worker thread and fills two text views. The brain-teaser tab opens
 * DatiActivity per level, which steps through questions and saves a revealed answer. A last test
 * checks DatabaseManager.getRandomIdioms and the idiom table size it relies on.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.activity.DatiActivity;
import com.belvetro.text.activity.DictionaryActivity;
import com.belvetro.text.entity.HomeModel;
import com.belvetro.text.entity.idiommodel;
import com.belvetro.text.pinyin.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
public class DictionaryAndQuizTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text and waits for the lookup thread; returns the two result views' text. */
    private static String[] type(DictionaryActivity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_dictionary)).setText(text);
        TextView word = activity.findViewById(R.id.tv_dictionary1);
        TextView details = activity.findViewById(R.id.tv_dictionary2);
        // Polls up to 100 times, 20 ms each (about 2 s), until the word view shows the typed text;
        // on timeout it returns what is shown and the caller's asserts decide.
        for (int i = 0; i < 100 && !text.equals(word.getText().toString()); i++) {
            Thread.sleep(20);
            idle();
        }
        return new String[]{word.getText().toString(), details.getText().toString()};
    }

    @Test
    public void typingACharacterShowsItsEntryAndEmptyingClearsIt() throws Exception {
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        String[] shown = type(activity, "好");
        assertEquals("好", shown[0]);
        // Details read pinyin, stroke count, traditional form and radical, one per line, then a
        // blank line and the explanation.
        assertTrue(shown[1], shown[1].startsWith("拼音：hǎo, hào\n笔画：6\n繁体：好\n部首：女\n\n"));
        assertTrue(shown[1], shown[1].contains("good"));

        shown = type(activity, "马");
        assertEquals("马", shown[0]);
        assertTrue(shown[1], shown[1].startsWith("拼音：mǎ\n笔画：3\n繁体：馬\n"));

        // A character the table lacks leaves the previous entry.
        type(activity, "A");
        // The word view never shows "A", so type waited its full 2 s; 300 ms more gives any late
        // lookup time to land.
        Thread.sleep(300);
        idle();
        assertEquals("马", ((TextView) activity.findViewById(R.id.tv_dictionary1)).getText().toString());

        // A character without a radical has no radical line.
        shown = type(activity, "刀");
        assertEquals("刀", shown[0]);
        assertFalse(shown[1], shown[1].contains("部首"));

        // Empty input clears both views.
        shown = type(activity, "");
        assertEquals("", shown[0]);
        assertEquals("", shown[1]);
    }

    /** The brain-teaser tab, with a level tapped; returns the DatiActivity intent it starts. */
    private static Intent tapLevel(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.rv);
        // Scrolling first lays the row out so it has a view holder to click.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Takes the intent off the queue, so each tap is checked on its own.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Reads one text view of the quiz screen as a string.
     */
    private static String text(DatiActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void levelsOpenTheirQuestionsAndCheckStoresTheAnswerState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The group's third button selects the brain-teaser list.
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        ((RadioButton) tabs.getChildAt(2)).setChecked(true);
        idle();
        RecyclerView list = main.findViewById(R.id.rv);
        assertEquals(HomeModel.getBrains().size(), list.getAdapter().getItemCount());

        Intent first = tapLevel(main, 0);
        assertEquals(DatiActivity.class.getName(), first.getComponent().getClassName());
        // The type extra is the tapped position.
        assertEquals(0, first.getIntExtra("type", -1));
        DatiActivity quiz = Robolectric.buildActivity(DatiActivity.class, first).setup().get();
        assertEquals("脑筋急转弯第201题（示例题目）", text(quiz, R.id.tvContent));

        Intent last = tapLevel(main, 7);
        assertEquals(7, last.getIntExtra("type", -1));
        quiz = Robolectric.buildActivity(DatiActivity.class, last).setup().get();
        assertEquals("脑筋急转弯第1201题（示例题目）", text(quiz, R.id.tvContent));
        quiz.findViewById(R.id.tvPrevious).performClick();
        // Previous on a level's first question only shows a toast; the question stays.
        assertEquals("当前是第一题", ShadowToast.getTextOfLatestToast());

        quiz.findViewById(R.id.btnCheck).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.btnCheck).getVisibility());
        assertEquals("第1201题的答案（示例）", text(quiz, R.id.tvAnswer));
        // The state is in the database file, read anew as after a restart.
        assertEquals(1, DatabaseManager.getTimudetails().get(1200).state);
        // Question 1201 is list index 1200; the next question, at index 1201, still has state 0.
        assertEquals(0, DatabaseManager.getTimudetails().get(1201).state);

        quiz.findViewById(R.id.tvNext).performClick();
        assertEquals("脑筋急转弯第1202题（示例题目）", text(quiz, R.id.tvContent));
        // Moving on hides the answer and shows the button again.
        assertEquals(View.GONE, quiz.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnCheck).getVisibility());
        // 98 more clicks go from question 1202 to 1300, the level's 100th and last.
        for (int i = 1; i < 99; i++) {
            quiz.findViewById(R.id.tvNext).performClick();
        }
        assertEquals("脑筋急转弯第1300题（示例题目）", text(quiz, R.id.tvContent));
        // Past the last question only a toast shows, and the question stays.
        quiz.findViewById(R.id.tvNext).performClick();
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals("脑筋急转弯第1300题（示例题目）", text(quiz, R.id.tvContent));
    }

    @Test
    public void randomIdiomsAreFourCharacterRowsAtAnyOffset() {
        List<idiommodel> idioms = DatabaseManager.getRandomIdioms();
        // Four idioms, each a four-character title with an explanation.
        assertEquals(4, idioms.size());
        for (idiommodel idiom : idioms) {
            assertEquals(4, idiom.title.length());
            assertFalse(idiom.explanation.isEmpty());
        }
        // The random offset reaches 28999, so four rows must follow it.
        SQLiteDatabase db = new DatabaseManager().openDatabase(App.getContext());
        try (Cursor c = db.rawQuery("select count(*) from idiommodel where length(title) = 4", null)) {
            c.moveToFirst();
            // Offset 28999 reads zero-based rows 28999 to 29002, so at least 29003 such rows must
            // exist.
            assertTrue(c.getInt(0) >= 29003);
        } finally {
            // Closed even when the query or an assert fails.
            db.close();
        }
    }
}
