/*
 * Tests the find-the-character game. A 100-cell grid holds the target exactly once. A wrong tap
 * colours the cell and opens a dialog. The right tap colours the cell, stops the chronometer,
 * saves the level as solved in the "sp" preferences, and offers refresh or end. A hint reveals the
 * target without saving, and the level list opens a level and then marks it solved. The helpers
 * move the looper clock with idleFor so the chronometer's seconds are controlled, and read dialog
 * texts by walking its view tree.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.belvetro.text.activity.WordPickActivity;
import com.belvetro.text.adapter.WordAdapter;
import com.belvetro.text.entity.WordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class WordPickTest {

    static void idle(int seconds) {
        // idleFor advances the main looper clock and runs everything that falls due; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the latest dialog, in order. */
    static List<TextView> dialogTexts() {
        List<TextView> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Depth-first and pre-order, so texts come in layout order. Children of a TextView are not
     * visited. Buttons are TextViews, so their labels are collected too.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String dialogText() {
        StringBuilder out = new StringBuilder();
        // The texts are joined with no separator, so callers check the result with contains or
        // startsWith.
        dialogTexts().forEach(view -> out.append(view.getText()));
        return out.toString();
    }

    /** Clicks an action of the latest dialog; says whether the dialog is still showing. */
    static boolean clickDialog(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // contentEquals compares the action with the view's CharSequence directly. get() throws
        // NoSuchElementException when no view has that text, which fails the test.
        dialogTexts().stream().filter(view -> action.contentEquals(view.getText())).findFirst().get().performClick();
        idle(0);
        // Read after idling, so a dismiss posted by the click has already taken effect.
        return dialog.isShowing();
    }

    static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    /** Position of the only cell showing word. */
    static int target(RecyclerView grid, String word) {
        // Also checks the grid size and that the word is unique: a second match fails
        // assertEquals(-1, found). If the word is absent the result is -1, and a later tap on it
        // fails.
        WordAdapter cells = (WordAdapter) grid.getAdapter();
        assertEquals(100, cells.getItemCount());
        int found = -1;
        for (int i = 0; i < 100; i++) {
            if (cells.getItem(i).getContent().equals(word)) {
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    static void tap(RecyclerView grid, int position) {
        // Off-screen positions have no view holder, so the grid is scrolled first and laid out by
        // idling.
        grid.scrollToPosition(position);
        idle(0);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    /** Asserts that a cell shows the colour res. */
    static void assertColour(int res, RecyclerView grid, int position) {
        idle(0);
        Drawable background = grid.findViewHolderForAdapterPosition(position).itemView.getBackground();
        // The cell background is either a GradientDrawable or a ColorDrawable; any other type
        // fails the cast.
        assertEquals(App.getContext().getColor(res), background instanceof GradientDrawable
                ? ((GradientDrawable) background).getColor().getDefaultColor()
                : ((ColorDrawable) background).getColor());
    }

    /**
     * Robolectric leaves the window hidden from the app (so a Chronometer never ticks); this
     * tells it the window is shown, as the window manager does.
     */
    static <T extends Activity> T shown(ActivityController<T> controller) {
        // dispatchAppVisibility is a hidden ViewRootImpl method, so it is called by reflection
        // with an explicit boolean parameter type.
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle(0);
        return controller.get();
    }

    private static WordPickActivity open(int pos) {
        Intent intent = new Intent(App.getContext(), WordPickActivity.class)
                .putExtra("model", WordModel.getWord().get(pos)).putExtra("pos", pos);
        return shown(Robolectric.buildActivity(WordPickActivity.class, intent).setup());
    }

    private static int solved(String pos) {
        // Returns the stored count for the level index written as a string, or 0 when nothing was
        // saved.
        return App.getContext().getSharedPreferences("sp", Context.MODE_PRIVATE).getInt(pos, 0);
    }

    @Test
    public void findingTheCharacterStopsTheTimerSavesTheLevelAndOffersRefreshOrEnd() {
        WordPickActivity activity = open(0);
        RecyclerView grid = grid(activity);
        assertEquals("第一关", text(activity.getWindow().getDecorView(), R.id.tv_level));
        assertEquals(" 请找出祖字", text(activity.getWindow().getDecorView(), R.id.tv_title));
        int right = target(grid, "祖");
        // Three seconds of clock show 00:03, which holds only because the window was marked shown.
        idle(3);
        assertEquals("00:03", text(activity.getWindow().getDecorView(), R.id.ch_time));

        // Picks any cell other than the target: cell 1 when the target sits at 0, otherwise cell
        // 0.
        int wrong = right == 0 ? 1 : 0;
        tap(grid, wrong);
        assertColour(R.color.pick_wrong, grid, wrong);
        assertTrue(dialogText().contains("回答错误"));
        assertEquals(0, solved("0"));

        // Two more seconds before the right tap: 3 + 2 gives the 00:05 in the success message.
        idle(2);
        tap(grid, right);
        assertColour(R.color.pick_right, grid, right);
        assertEquals(1, solved("0"));
        assertTrue(dialogText().startsWith("恭喜您，回答正确,用时00:05"));
        // Four more seconds still leave 00:05, so the chronometer stopped when the target was
        // found.
        idle(4);
        assertEquals("00:05", text(activity.getWindow().getDecorView(), R.id.ch_time));

        // Refresh dismisses the dialog and rebuilds the grid, so the target is looked up again.
        // The wrong cell's colour is reset, and the chronometer restarts from zero (00:02 after
        // two seconds).
        assertFalse(clickDialog("刷新"));
        right = target(grid, "祖");
        assertColour(R.color.pick_cell, grid, wrong);
        idle(2);
        assertEquals("00:02", text(activity.getWindow().getDecorView(), R.id.ch_time));
        tap(grid, right);
        // End closes the level screen.
        clickDialog("结束");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hintRevealsTheTargetWithoutSolvingAndAFurtherTapAsksToRefreshOrEnd() {
        WordPickActivity activity = open(1);
        RecyclerView grid = grid(activity);
        int right = target(grid, "亳");
        // ButterKnife's click debouncer is static; an earlier test's click may have left it shut.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The hint colours the target as right, but the chronometer stays at 00:00 after three
        // seconds.
        activity.findViewById(R.id.qib_hint).performClick();
        assertColour(R.color.pick_right, grid, right);
        idle(3);
        assertEquals("00:00", text(activity.getWindow().getDecorView(), R.id.ch_time));

        // A tap after the hint asks whether to refresh, and the level is not saved.
        tap(grid, right == 0 ? 1 : 0);
        assertTrue(dialogText().startsWith("是否刷新数据?"));
        assertEquals(0, solved("1"));
        assertFalse(clickDialog("刷新"));
        // After refresh the revealed colour is gone and the level can be won normally.
        assertColour(R.color.pick_cell, grid, right);
        tap(grid, target(grid, "亳"));
        assertTrue(dialogText().startsWith("恭喜您"));
    }

    @Test
    public void levelListOpensTheLevelAndShowsItSolvedOnceWon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        ((RadioButton) tabs.getChildAt(4)).setChecked(true);
        idle(0);
        RecyclerView levels = main.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                .requireView().findViewById(R.id.rv);
        assertEquals(24, levels.getAdapter().getItemCount());
        View third = levels.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("第三关", text(third, R.id.tv_title));
        assertEquals("未通关", text(third, R.id.tv_state));

        third.performClick();
        idle(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WordPickActivity.class.getName(), intent.getComponent().getClassName());
        WordPickActivity game = shown(Robolectric.buildActivity(WordPickActivity.class, intent).setup());
        assertEquals("第三关", text(game.getWindow().getDecorView(), R.id.tv_level));
        // Wins the third level and ends it, which returns to the list.
        tap(grid(game), target(grid(game), "拔"));
        clickDialog("结束");

        idle(0);
        // After idling, only the won level reads solved; the first level is unchanged.
        assertEquals("已通关", text(levels.findViewHolderForAdapterPosition(2).itemView, R.id.tv_state));
        assertEquals("未通关", text(levels.findViewHolderForAdapterPosition(0).itemView, R.id.tv_state));
    }
}
