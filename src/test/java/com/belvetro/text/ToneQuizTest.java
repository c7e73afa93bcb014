/*
 * Covers the tone quiz. Tapping a character in the learning grid starts the quiz for it, and the
 * quiz lists four toned spellings. Each answer opens a result dialog whose buttons either retry
 * the same character or move to the next one. The helpers build the quiz at a position, wait for
 * its rows, tap an option and return the latest dialog, and press dialog buttons. They idle the
 * main looper after each click so posted updates land before the assertions.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.activity.LearnChineseActivity;
import com.belvetro.text.activity.TestChineseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/** The tone quiz: the character grid opens the quiz, then right, wrong, retry, next and the end. */
@RunWith(RobolectricTestRunner.class)
public class ToneQuizTest {

    /** Idles the main looper until the list (loaded on a worker thread) has rows on screen. */
    static void waitForRows(RecyclerView list) throws InterruptedException {
        // Gives up after 300 rounds of 10 ms, about three seconds, without failing. If rows never
        // appear, the caller then fails on a null view holder.
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The adapter's items, in order. */
    static <T> List<T> items(BaseQuickAdapter<T, ?> adapter) {
        // Reads each item through getItem, so the result compares directly with Arrays.asList.
        List<T> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    private static TestChineseActivity quiz(Intent intent) throws InterruptedException {
        TestChineseActivity quiz = Robolectric.buildActivity(TestChineseActivity.class, intent).setup().get();
        waitForRows(quiz.findViewById(R.id.rv_list));
        return quiz;
    }

    private static TestChineseActivity quizAt(int position) throws InterruptedException {
        // The position extra picks the character index; the tests use 0 for the first character
        // and 71 for the last.
        return quiz(new Intent(App.getContext(), TestChineseActivity.class).putExtra("position", position));
    }

    private static String text(Object owner, int id) {
        // Dialog views live in the dialog's own window, so the root is chosen by the owner's type.
        // Any other owner must be the quiz activity, or the cast fails.
        View root = owner instanceof Dialog ? ((Dialog) owner).getWindow().getDecorView()
                : ((TestChineseActivity) owner).getWindow().getDecorView();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the option and returns the result dialog. */
    private static Dialog choose(TestChineseActivity quiz, int option) {
        RecyclerView options = quiz.findViewById(R.id.rv_list);
        // The option index is the adapter position. The holder must already be laid out, which
        // quiz ensured by waiting for rows.
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows the result dialog, so the latest dialog is the one just opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedCharacterOpensQuizWithItsFourTones() throws Exception {
        LearnChineseActivity learn = Robolectric.buildActivity(LearnChineseActivity.class).setup().get();
        RecyclerView grid = learn.findViewById(R.id.rv_list);
        waitForRows(grid);
        // Position 2 is the third cell of the grid; the quiz opened from it shows 三.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(learn).getNextStartedActivity();
        assertEquals(TestChineseActivity.class.getName(), started.getComponent().getClassName());
        // A second read returning null shows the tap started exactly one activity.
        assertNull(shadowOf(learn).getNextStartedActivity());
        TestChineseActivity quiz = quiz(started);
        assertEquals("三", text(quiz, R.id.tv_text));
        BaseQuickAdapter<?, ?> options = (BaseQuickAdapter<?, ?>) ((RecyclerView) quiz.findViewById(R.id.rv_list)).getAdapter();
        // The four options come in tone order, first through fourth.
        assertEquals(Arrays.asList("sān", "sán", "sǎn", "sàn"), items(options));
    }

    @Test
    public void rightAnswerThenNextShowsFollowingCharacter() throws Exception {
        TestChineseActivity quiz = quizAt(0);
        // Option 0 is correct for the first character. The dialog shows its pinyin and character
        // and hides the retry button, leaving only next.
        Dialog dialog = choose(quiz, 0);
        assertEquals("回答正确", text(dialog, R.id.tv_title));
        assertEquals("yī", text(dialog, R.id.tv_pinyin));
        assertEquals("一", text(dialog, R.id.tv_text));
        assertEquals(View.GONE, dialog.findViewById(R.id.ib_btn).getVisibility());

        press(dialog, R.id.ib_btn2);
        assertFalse(dialog.isShowing());
        assertEquals("二", text(quiz, R.id.tv_text));
        // Moving to the next character clears the correct-pinyin label.
        assertEquals("", text(quiz, R.id.tv_correct_pinyin));
    }

    @Test
    public void wrongAnswerThenRetryKeepsCharacter() throws Exception {
        TestChineseActivity quiz = quizAt(0);
        // Option 3 is wrong for the first character. The quiz screen then shows the correct
        // pinyin, and the dialog hides next and its centre block, leaving only retry.
        Dialog dialog = choose(quiz, 3);
        assertEquals("回答错误", text(dialog, R.id.tv_title));
        assertEquals("yì", text(quiz, R.id.tv_correct_pinyin));
        assertEquals(View.GONE, dialog.findViewById(R.id.ib_btn2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_center).getVisibility());

        press(dialog, R.id.ib_btn);
        assertFalse(dialog.isShowing());
        assertEquals("一", text(quiz, R.id.tv_text));
        assertEquals("", text(quiz, R.id.tv_correct_pinyin));
    }

    @Test
    public void nextAfterLastCharacterShowsToast() throws Exception {
        // Position 71 is the last character, and option 1 is correct for it.
        TestChineseActivity quiz = quizAt(71);
        assertEquals("年", text(quiz, R.id.tv_text));
        press(choose(quiz, 1), R.id.ib_btn2);
        // Next at the end shows a toast instead of advancing.
        assertEquals("已是最后一题了~", ShadowToast.getTextOfLatestToast());
        assertEquals("年", text(quiz, R.id.tv_text));
        // The quiz stays on the last character and still takes answers.
        assertEquals("回答正确", text(choose(quiz, 1), R.id.tv_title));
    }
}
