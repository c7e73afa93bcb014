/*
 * Drives the feedback screen under Robolectric. Blank input is refused while the screen stays
 * open, and a phone number alone submits and closes it. The four category tiles act as one choice,
 * judged by their background image. A picker result either leaves or replaces the shown picture.
 * Native graphics mode gives bitmaps real pixels, so centre colours can be compared.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetro.text.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    private final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

    private void tap(int id) {
        SettingsTest.tap(activity, id);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void blankFeedbackIsRefusedAndTheScreenStays() {
        // Spaces only: the test expects this to count as empty input.
        type(R.id.edit_des, "   ");
        tap(R.id.btnSubmit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhoneNumberAloneIsAcceptedAndTheScreenCloses() {
        // The description is left empty; the test expects the phone field alone to count as
        // feedback.
        type(R.id.edit_phone, "13800000000");
        tap(R.id.btnSubmit);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("反馈成功"));
        assertTrue(activity.isFinishing());
    }

    private boolean checked(int id) {
        // getDrawable returns a new Drawable each time, so images are matched by ConstantState,
        // which drawables from the same resource share; the assert fails when the background is
        // neither check image.
        Drawable bg = activity.findViewById(id).getBackground();
        Drawable on = activity.getDrawable(R.mipmap.advice_check1);
        Drawable off = activity.getDrawable(R.mipmap.advice_check2);
        boolean isOn = bg.getConstantState().equals(on.getConstantState());
        assertTrue(isOn || bg.getConstantState().equals(off.getConstantState()));
        return isOn;
    }

    @Test
    public void theFourCategoriesActAsOneChoice() {
        int[] ids = {R.id.che1, R.id.che2, R.id.che3, R.id.che4};
        // After each tap, in the order che3, che1, che4, exactly the tapped tile must be on, so a
        // new pick has to clear the earlier one.
        for (int tapped : new int[]{R.id.che3, R.id.che1, R.id.che4}) {
            tap(tapped);
            for (int id : ids) {
                assertEquals(id == tapped, checked(id));
            }
        }
    }

    /** The colour in the middle of the picture, or 0 while no bitmap shows. */
    private static int pictureColour(ImageView view) {
        Drawable shown = view.getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void thePictureViewPicksAnImageAndShowsIt() throws Exception {
        ImageView picture = activity.findViewById(R.id.qiv_choice);
        // Kept so the cancelled pick can be checked by identity.
        Drawable empty = picture.getDrawable();
        assertEquals(0xFF90CAF9, pictureColour(picture));
        tap(R.id.qiv_choice);
        // The tap must start an activity for result; its intent is passed back below so each
        // result reaches the same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;

        // Backing out of the picker leaves the picture as it was.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertSame(empty, picture.getDrawable());

        File file = File.createTempFile("picked", ".png");
        // A 40 by 30 solid red PNG in a temp file gives the picker result a real file URI to
        // decode.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(R.id.qiv_choice);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Glide decodes off the main thread: wait for the picked image to replace the placeholder.
        for (int i = 0; i < 200 && pictureColour(picture) != 0xFFFF0000; i++) {
            // At most 200 rounds of 50 ms, about 10 s; the sleep gives the background decode time,
            // and idling runs the main-thread work that sets the bitmap.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0xFFFF0000, pictureColour(picture));
    }
}
