/*
 * setStrokes parses each outline into a Path and shows the whole character, and setMedians
 * supplies the centre lines, paired with the strokes by index. setAnimate then restarts a
 * ValueAnimator that moves progress from 0 to the stroke count, and onDraw reads only that state.
 * setAnimate counts the parsed paths, so it must come after setStrokes. Without medians the
 * growing stroke stays blank until it fills whole.
 */
package com.belvetro.text.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws a character from its stroke outlines (SVG path data in a 1024-unit box, y pointing up),
 * scaled to the view. With setAnimate(true) the strokes fill in order, each one growing along its
 * median line inside its outline.
 */
public class ChineseCharacterView extends View {
    private static final float BOX = 1024f;
    /**
     * Flips the y axis with y' = 900 - y: a data point at y 900 lands on the top edge and one at y
     * -124 on the bottom edge of the 1024-unit box.
     */
    private static final float BASELINE = 900f;
    /**
     * Time per stroke: an 8-stroke character animates over 8 x 500 = 4000 ms.
     */
    private static final long STROKE_MILLIS = 500;
    /**
     * Matches one command letter or one number with an optional minus sign and fraction, so "M
     * 10,-2.5 L.5 3" gives M, 10, -2.5, L, .5, 3; spaces and commas fall between matches.
     */
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z]|-?\\d*\\.?\\d+");

    private final List<Path> strokePaths = new ArrayList<>();
    private List<List<List<Integer>>> medians = new ArrayList<>();
    /** Strokes shown so far; the fraction is how far the next stroke has grown. */
    private float progress;
    private ValueAnimator animator;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChineseCharacterView(Context context) {
        this(context, null);
    }

    public ChineseCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#333333"));
        brushPaint.setColor(Color.parseColor("#333333"));
        brushPaint.setStyle(Paint.Style.STROKE);
        // The width is in box units and scales with the canvas; the outline clip in onDraw keeps
        // the brush inside its stroke.
        brushPaint.setStrokeWidth(200f);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setStrokes(List<String> strokes) {
        strokePaths.clear();
        for (String d : strokes) {
            strokePaths.add(parsePath(d));
        }
        progress = strokePaths.size();
        invalidate();
    }

    public void setMedians(List<List<List<Integer>>> medians) {
        this.medians = medians;
    }

    /** Starts the stroke-by-stroke animation from the first stroke, or shows the whole character. */
    public void setAnimate(boolean animate) {
        // Stops any earlier animation so two animators never write progress at once.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int count = strokePaths.size();
        progress = count;
        if (animate && count > 0) {
            progress = 0;
            // Progress rises linearly from 0 to the stroke count; at 2.4, strokes 0 and 1 are
            // filled and stroke 2 is 40% grown along its median.
            animator = ValueAnimator.ofFloat(0, count);
            animator.setDuration(STROKE_MILLIS * count);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokePaths.isEmpty()) {
            return;
        }
        // The largest square that fits the padded area, centred: a 300 x 200 content area gives
        // size 200 and a 50-pixel horizontal offset.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        canvas.save();
        canvas.translate(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2);
        canvas.scale(size / BOX, size / BOX);
        for (Path path : strokePaths) {
            canvas.drawPath(path, outlinePaint);
        }
        // The whole part counts finished strokes; once progress equals the count every stroke is
        // filled and no partial stroke is drawn.
        int done = (int) progress;
        for (int i = 0; i < done && i < strokePaths.size(); i++) {
            canvas.drawPath(strokePaths.get(i), fillPaint);
        }
        if (done < strokePaths.size() && done < medians.size()) {
            canvas.save();
            // Limits the wide brush to this stroke's outline so only the stroke itself gets
            // painted.
            canvas.clipPath(strokePaths.get(done));
            canvas.drawPath(partialMedian(medians.get(done), progress - done), brushPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    /** The first fraction (0..1) of a median line, in view-box coordinates. */
    private static Path partialMedian(List<List<Integer>> points, float fraction) {
        Path path = new Path();
        // Sums the segment lengths. With points (0,0), (30,40), (30,100) the total is 50 + 60 =
        // 110; at fraction 0.5 left is 55, so the first segment is drawn whole (left becomes 5)
        // and the second to t = 5/60, ending at (30,45), drawn at y 855.
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += distance(points.get(i - 1), points.get(i));
        }
        float left = total * fraction;
        // Needs at least one point; at fraction 0 the path holds only this move and draws nothing.
        path.moveTo(points.get(0).get(0), BASELINE - points.get(0).get(1));
        for (int i = 1; i < points.size() && left > 0; i++) {
            List<Integer> a = points.get(i - 1);
            List<Integer> b = points.get(i);
            float length = distance(a, b);
            float t = length <= left ? 1f : left / length;
            path.lineTo(a.get(0) + (b.get(0) - a.get(0)) * t, BASELINE - (a.get(1) + (b.get(1) - a.get(1)) * t));
            left -= length;
        }
        return path;
    }

    private static float distance(List<Integer> a, List<Integer> b) {
        return (float) Math.hypot(b.get(0) - a.get(0), b.get(1) - a.get(1));
    }

    /** Reads absolute SVG path data (M, L, Q, C, Z), turning y up into y down: y' = 900 - y. */
    static Path parsePath(String data) {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(data);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        Path path = new Path();
        char command = 'M';
        int i = 0;
        while (i < tokens.size()) {
            String token = tokens.get(i);
            if (Character.isLetter(token.charAt(0))) {
                command = Character.toUpperCase(token.charAt(0));
                i++;
                if (command == 'Z') {
                    path.close();
                }
                continue;
            }
            // Values per segment: six for C, four for Q, two otherwise; if the tokens run out, the
            // rest stay 0.
            float[] v = new float[command == 'C' ? 6 : command == 'Q' ? 4 : 2];
            for (int k = 0; k < v.length && i < tokens.size(); k++, i++) {
                v[k] = Float.parseFloat(tokens.get(i));
                // Odd positions hold y values and are flipped like the medians.
                if (k % 2 == 1) {
                    v[k] = BASELINE - v[k];
                }
            }
            switch (command) {
                case 'M':
                    path.moveTo(v[0], v[1]);
                    // Pairs after a move draw lines, as SVG reads extra moveto coordinates.
                    command = 'L';
                    break;
                case 'Q':
                    path.quadTo(v[0], v[1], v[2], v[3]);
                    break;
                case 'C':
                    path.cubicTo(v[0], v[1], v[2], v[3], v[4], v[5]);
                    break;
                default:
                    path.lineTo(v[0], v[1]);
                    break;
            }
        }
        return path;
    }
}
