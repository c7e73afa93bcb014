/*
 * Checks the level list on MainActivity's fourth tab and the find-the-character game it launches.
 * A locked level shows a dialog and starts nothing, and winning a level unlocks the next one in
 * the LitePal DataModel rows. Winning the last level unlocks nothing. Tap, dialog and grid helpers
 * come statically from WordPickTest.
 */
package com.belvetro.text;

import static com.belvetro.text.WordPickTest.clickDialog;
import static com.belvetro.text.WordPickTest.dialogText;
import static com.belvetro.text.WordPickTest.grid;
import static com.belvetro.text.WordPickTest.idle;
import static com.belvetro.text.WordPickTest.shown;
import static com.belvetro.text.WordPickTest.tap;
import static com.belvetro.text.WordPickTest.target;
import static com.belvetro.text.WordPickTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.activity.ZhaoChaActivity;
import com.belvetro.text.entity.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/**
 * The tall screen keeps the rows used here laid out, so their view holders exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class LevelPickTest {

    private static String state(RecyclerView levels, int position) {
        return text(levels.findViewHolderForAdapterPosition(position).itemView, R.id.tv_state);
    }

    /**
     * Returns the next started intent, or null when the click started nothing.
     */
    private static Intent tapLevel(MainActivity main, RecyclerView levels, int position) {
        levels.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Runs one game: checks that the title names the target character, taps its tile, then
     * dismisses the win dialog with its end button, after which the game must finish.
     */
    private static ZhaoChaActivity play(Intent intent, String word) {
        ZhaoChaActivity game = shown(Robolectric.buildActivity(ZhaoChaActivity.class, intent).setup());
        assertEquals(" 请找出" + word + "字", text(game.getWindow().getDecorView(), R.id.tv_title));
        tap(grid(game), target(grid(game), word));
        assertTrue(dialogText().startsWith("恭喜您，回答正确"));
        clickDialog("结束");
        assertTrue(game.isFinishing());
        return game;
    }

    @Test
    public void onlyUnlockedLevelsOpenAndWinningOneUnlocksTheNext() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RadioGroup tabs = main.findViewById(R.id.rg_tabs);
        ((RadioButton) tabs.getChildAt(3)).setChecked(true);
        idle(0);
        RecyclerView levels = main.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                .requireView().findViewById(R.id.rv);
        // Forty levels; the first starts unlocked and the second locked.
        assertEquals(40, levels.getAdapter().getItemCount());
        assertEquals("·第一关·", text(levels.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("已解锁", state(levels, 0));
        assertEquals("未解锁", state(levels, 1));

        assertNull(tapLevel(main, levels, 1));
        assertTrue(dialogText().contains("请先通关上一关卡"));

        Intent intent = tapLevel(main, levels, 0);
        assertEquals(ZhaoChaActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries the difficulty name and the zero-based level index.
        assertEquals("入门", intent.getStringExtra("type"));
        assertEquals(0, intent.getIntExtra("pos", -1));
        ZhaoChaActivity game = play(intent, "茶");
        assertEquals("·第一关·", text(game.getWindow().getDecorView(), R.id.tv_level));
        // The word-pick game's progress is its own.
        assertEquals(0, App.getContext().getSharedPreferences("sp", Context.MODE_PRIVATE).getInt("0", 0));

        // Pausing and resuming the main screen must refresh the rows to reflect the win: level 2
        // is now open and level 3 is still locked.
        controller.pause().resume();
        idle(0);
        assertEquals("已解锁", state(levels, 1));
        assertEquals("未解锁", state(levels, 2));
        intent = tapLevel(main, levels, 1);
        assertEquals(1, intent.getIntExtra("pos", -1));
        play(intent, "佘");
    }

    @Test
    public void winningTheLastLevelUnlocksNothing() {
        // Index 39 is the last of the 40 levels.
        Intent intent = new Intent(App.getContext(), ZhaoChaActivity.class).putExtra("type", "入门").putExtra("pos", 39);
        play(intent, "吴");
        List<DataModel> rows = LitePal.findAll(DataModel.class);
        // Row 0, unlocked from the start, is the only one with isLock 1, so winning index 39
        // opened no row.
        assertEquals(1, rows.get(0).getIsLock());
        for (int i = 1; i < rows.size(); i++) {
            assertEquals(0, rows.get(i).getIsLock());
        }
    }
}
