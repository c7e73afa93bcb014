/*
 * Finished strokes are kept in an ordered list and undone ones in a redo stack, and each newly
 * finished stroke empties that stack. onDraw replays every stroke into an offscreen layer, so an
 * eraser stroke clears only this view's pen lines, and undoing it brings back what it erased.
 */
package com.belvetro.text.view.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent canvas that traces the finger. Each touch from down to up is one stroke, drawn
 * with the pen (type 0) or erasing what lies under it (type 1); undo and redo step through the
 * strokes, and the step callback fires after every change.
 */
public class PaintView extends View {

    /**
     * Called after a stroke ends, an undo or a redo, not while the finger moves; canUndo and
     * canRedo then report the new state.
     */
    public interface PaintStepListener {
        void onStepChanged();
    }

    /**
     * The pen type is fixed when the touch begins, so setPenType during a stroke affects only the
     * next one.
     */
    private static final class Stroke {
        final Path path = new Path();
        final int penType;

        Stroke(int penType) {
            this.penType = penType;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * The stroke under the finger, null between touches; it is drawn live but joins strokes only
     * on ACTION_UP.
     */
    private Stroke current;
    private float lastX;
    private float lastY;
    private int penType;
    private PaintStepListener stepCallback;
    private final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Widths convert dp to pixels: the 8 dp pen and 30 dp eraser are 16 and 60 px at density
        // 2.
        setup(penPaint, 8 * density);
        penPaint.setColor(Color.parseColor("#E53935"));
        setup(eraserPaint, 30 * density);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static void setup(Paint paint, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setStepCallback(PaintStepListener stepCallback) {
        this.stepCallback = stepCallback;
    }

    /** 0 draws, 1 erases. */
    public void setPenType(int penType) {
        this.penType = penType;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            // With strokes A, B, C, undo leaves A, B and puts C on the redo stack; redo moves it
            // back.
            undone.add(strokes.remove(strokes.size() - 1));
            stepChanged();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(undone.remove(undone.size() - 1));
            stepChanged();
        }
    }

    private void stepChanged() {
        invalidate();
        if (stepCallback != null) {
            stepCallback.onStepChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(penType);
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                // Smooths the line with the previous point as control and the midpoint as end:
                // from (10,10) to (20,30) the curve ends at (15,20).
                current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                current.path.lineTo(x, y);
                strokes.add(current);
                // A new stroke ends the redo history.
                undone.clear();
                current = null;
                stepChanged();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch drops the stroke without saving it or calling back.
                current = null;
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer keeps the eraser's CLEAR mode from punching through to whatever lies behind
        // this view, so only pixels drawn here are cleared.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.penType == 1 ? eraserPaint : penPaint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.penType == 1 ? eraserPaint : penPaint);
        }
        canvas.restoreToCount(layer);
    }
}
