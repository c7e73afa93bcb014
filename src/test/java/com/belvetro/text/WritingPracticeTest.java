/*
 * Tests writing practice. Two list screens split the common characters at index 100. The practice
 * screen animates the chosen character's strokes over a grey outline, a strip switches characters,
 * and a tracing canvas has undo, redo and an eraser. Native graphics mode lets checks read real
 * pixels by drawing a view into a bitmap. strokePixel maps the midpoint of a stroke's median from
 * the stroke data's 1024-unit box into view coordinates, and a light or dark red channel tells
 * outline from fill.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvetro.text.activity.PracticeWritingActivity;
import com.belvetro.text.activity.WriteChineseListActivity;
import com.belvetro.text.adapter.BaseCharacterAdapter;
import com.belvetro.text.pinyin.PinyinData;
import com.belvetro.text.pinyin.StrokeDataRepository;
import com.belvetro.text.view.ChineseCharacterView;
import com.belvetro.text.view.sign.PaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

/** The writing practice: the two character lists, the animated character and the tracing canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WritingPracticeTest {
    /**
     * Used to build intents and look up colours.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachListShowsItsCharacters() {
        List<String> common = PinyinData.getCommonCharacters();
        // The first list shows the first 100 common characters and the second shows the rest from
        // index 100. For example, 300 common characters would leave 200 in the second list.
        RecyclerView first = openList("写汉字(1)").get().findViewById(R.id.rv_list);
        assertEquals(100, first.getAdapter().getItemCount());
        assertEquals(common.get(0), text(first, 0));
        RecyclerView rest = openList("写汉字(2)").get().findViewById(R.id.rv_list);
        assertEquals(common.size() - 100, rest.getAdapter().getItemCount());
        assertEquals(common.get(100), text(rest, 0));
    }

    @Test
    public void tappingACharacterOpensItsPracticeDrawnAndAnimated() {
        ActivityController<WriteChineseListActivity> lists = openList("写汉字(1)");
        RecyclerView list = lists.get().findViewById(R.id.rv_list);
        // Taps the third character of the first list.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent intent = shadowOf(lists.get()).getNextStartedActivity();
        assertEquals(PracticeWritingActivity.class.getName(), intent.getComponent().getClassName());
        // The tap opens its screen once: coming back to the list does not open it again.
        lists.pause().resume();
        idle();
        assertNull(shadowOf(lists.get()).getNextStartedActivity());
        // Frames run only as the clock moves, so the animation can be seen at its start.
        ShadowChoreographer.setPaused(true);
        PracticeWritingActivity practice = Robolectric.buildActivity(PracticeWritingActivity.class, intent).setup().get();
        // Fifty milliseconds let setup's posted work run while the paused frames keep the
        // animation at its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView strip = practice.findViewById(R.id.rv_data);
        // The strip checks the position passed in the intent.
        assertEquals(2, ((BaseCharacterAdapter<?, ?>) strip.getAdapter()).getBaseCheckPosition());
        String character = PinyinData.getCommonCharacters().get(2);
        View view = practice.findViewById(R.id.qcv_character);
        // At the start only the grey outline shows; the animation then fills the strokes.
        assertTrue(isOutline(strokePixel(view, character, 0)));
        animate();
        assertTrue(isFilled(strokePixel(view, character, 0)));
        // The last stroke's index is the stroke count minus one; if it is filled, every stroke was
        // drawn.
        int last = StrokeDataRepository.getInstance().getStrokeData(character).getStrokes().size() - 1;
        assertTrue(isFilled(strokePixel(view, character, last)));
    }

    @Test
    public void nextReplaysTheAnimation() {
        PracticeWritingActivity practice = openPractice(0);
        View view = practice.findViewById(R.id.qcv_character);
        animate();
        // Next resets the same character, 汉 at position 0, to its outline, and another 30 seconds
        // fill it again.
        practice.findViewById(R.id.qib_next).performClick();
        assertTrue(isOutline(strokePixel(view, "汉", 0)));
        animate();
        assertTrue(isFilled(strokePixel(view, "汉", 0)));
    }

    @Test
    public void tappingAnotherCharacterInTheStripSwitchesToIt() {
        PracticeWritingActivity practice = openPractice(0);
        RecyclerView strip = practice.findViewById(R.id.rv_data);
        View view = practice.findViewById(R.id.qcv_character);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        animate();
        assertEquals(1, ((BaseCharacterAdapter<?, ?>) strip.getAdapter()).getBaseCheckPosition());
        assertTrue(isFilled(strokePixel(view, "一", 0)));
        // The pixel on 汉's first stroke is now fully transparent, so nothing of the previous
        // character is drawn.
        assertEquals(0, Color.alpha(strokePixel(view, "汉", 0)));
        GradientDrawable checked = (GradientDrawable) strip.findViewHolderForAdapterPosition(1).itemView.getBackground();
        // The selected strip cell's background takes the writing_checked colour.
        assertEquals(app.getColor(R.color.writing_checked), checked.getColor().getDefaultColor());
    }

    @Test
    public void strokesUndoAndRedoAndBothSetTheEraserBackToThePen() {
        PracticeWritingActivity practice = openPractice(0);
        PaintView paint = practice.findViewById(R.id.qpv_paint);
        View undo = practice.findViewById(R.id.qib_undo);
        View redo = practice.findViewById(R.id.qib_redo);
        View eraser = practice.findViewById(R.id.qib_eraser);
        assertFalse(undo.isEnabled());
        trace(paint, 0.5f);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        // The OR sets alpha to 255, so only the colour channels are compared with the pen colour.
        assertEquals(Color.parseColor("#E53935"), centre(paint, 0.5f) | 0xFF000000);

        eraser.performClick();
        trace(paint, 0.5f);
        // An eraser stroke along the same line clears it to transparent.
        assertEquals(0, Color.alpha(centre(paint, 0.5f)));
        undo.performClick();
        // Undo deselects the eraser, makes redo available and brings the red line back.
        assertFalse(eraser.isSelected());
        assertTrue(redo.isEnabled());
        assertTrue(Color.alpha(centre(paint, 0.5f)) > 0);

        eraser.performClick();
        // With the eraser selected again, redo reapplies the erase and also deselects the eraser,
        // leaving nothing to redo.
        redo.performClick();
        assertFalse(eraser.isSelected());
        assertFalse(redo.isEnabled());
        assertEquals(0, Color.alpha(centre(paint, 0.5f)));
        // The redo put the pen back: a new stroke draws.
        trace(paint, 0.25f);
        assertTrue(Color.alpha(centre(paint, 0.25f)) > 0);

        // The history now holds the first line, the erase and the quarter-height line. Three undos
        // empty it and leave the centre transparent.
        undo.performClick();
        undo.performClick();
        undo.performClick();
        assertFalse(undo.isEnabled());
        assertEquals(0, Color.alpha(centre(paint, 0.5f)));
    }

    @Test
    public void theEraserToggles() {
        PracticeWritingActivity practice = openPractice(0);
        PaintView paint = practice.findViewById(R.id.qpv_paint);
        View eraser = practice.findViewById(R.id.qib_eraser);
        eraser.performClick();
        assertTrue(eraser.isSelected());
        // Toggling twice returns to the pen, so both traces draw.
        eraser.performClick();
        assertFalse(eraser.isSelected());
        trace(paint, 0.5f);
        trace(paint, 0.5f);
        assertTrue(Color.alpha(centre(paint, 0.5f)) > 0);
    }

    private ActivityController<WriteChineseListActivity> openList(String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches the list screen from a host activity. The intent it starts is then
        // rebuilt as a real activity, so the title reaches the list as start packs it.
        WriteChineseListActivity.Companion.start(host, title);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<WriteChineseListActivity> activity = Robolectric.buildActivity(WriteChineseListActivity.class, intent).setup();
        idle();
        return activity;
    }

    private PracticeWritingActivity openPractice(int position) {
        // The title picks the list. In the first list, position 0 is 汉 and position 1 is 一, as the
        // tests show.
        Intent intent = new Intent(app, PracticeWritingActivity.class).putExtra("position", position).putExtra("title", "写汉字(1)");
        PracticeWritingActivity activity = Robolectric.buildActivity(PracticeWritingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_tv_name)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void animate() {
        // Thirty seconds of clock, which these tests rely on being enough for every stroke to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /** Draws a horizontal line across the canvas at the given height (a fraction of it). */
    private static void trace(View view, float height) {
        // Down at x=10, then moves every 20 pixels from 30 while below width-10, then up at
        // width-10, all with one timestamp. For example, a width of 700 gives moves at 30, 50 and
        // so on up to 670, which is 33 moves.
        float y = view.getHeight() * height;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x < view.getWidth() - 10; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth() - 10, y, 0));
    }

    private static int centre(View view, float height) {
        // Reads the pixel at the horizontal centre and at the given fraction of the height.
        return pixel(view, view.getWidth() / 2, (int) (view.getHeight() * height));
    }

    /** The pixel in the middle of a stroke's median line, mapped from the 1024 box (y up) to the view. */
    private static int strokePixel(View view, String character, int stroke) {
        List<List<Integer>> median = StrokeDataRepository.getInstance().getStrokeData(character).getMedians().get(stroke);
        // For an odd point count both indexes pick the middle point. For an even count they pick
        // the two middle points, which are averaged. For example, 5 points give indexes 2 and 2,
        // and 4 points give 1 and 2.
        List<Integer> a = median.get((median.size() - 1) / 2);
        List<Integer> b = median.get(median.size() / 2);
        // The character is drawn in a square whose side is the smaller padded side of the view,
        // centred in it.
        float size = Math.min(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
        float x = (a.get(0) + b.get(0)) / 2f * size / 1024 + (view.getWidth() - size) / 2;
        // y is flipped because the data has y up: a median y of 900 maps to the top edge of the
        // square, and smaller values map further down.
        float y = (900 - (a.get(1) + b.get(1)) / 2f) * size / 1024 + (view.getHeight() - size) / 2;
        return pixel(view, (int) x, (int) y);
    }

    private static int pixel(View view, int x, int y) {
        assertTrue(view.getWidth() > 0);
        // The whole view is redrawn on each call, so a read reflects the current state; the width
        // check catches a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static boolean isOutline(int pixel) {
        // Outline pixels are opaque with a red channel above 0xC0 (192), meaning light grey;
        // filled pixels are opaque with red below 0x60 (96), meaning dark.
        return Color.alpha(pixel) == 255 && Color.red(pixel) > 0xC0;
    }

    private static boolean isFilled(int pixel) {
        return Color.alpha(pixel) == 255 && Color.red(pixel) < 0x60;
    }
}
