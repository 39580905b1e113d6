/*
 * Draws an animated arc spinner whose edges grow and shrink while it cycles through a list of
 * colors, with an optional triangle at the arc's end. The drawable owns one repeating Animation
 * and runs it through the supplied view. Each frame writes trim, rotation and color into the inner
 * Ring, and draw() rotates the canvas before Ring paints the arc and the arrow. Ring keeps live
 * values plus stored copies captured at each cycle boundary, and frames interpolate from those
 * copies. start() runs a half-length closing pass when a partial arc is showing, otherwise it
 * resets the ring first.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CircularProgressDrawable extends Drawable implements Animatable {

    /**
     * The linear interpolator drives the animation's raw time, so applyTransformation receives
     * time from 0 to 1 in step with elapsed time. FAST_OUT_SLOW_IN eases edge movement within each
     * half cycle.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();


    /**
     * With a single color, getNextColor returns that same color, so the blend at the end of each
     * cycle makes no visible change.
     */
    public static final int[] DEFAULT_COLORS = {Color.BLACK};

    /**
     * Rotation of the whole spinner, in degrees, over five animation cycles.
     */
    public static final float GROUP_ROTATION = (2160.0f * .5f);


    /**
     * A source-only marker on the size argument. It declares no allowed values, so it does not
     * restrict what setSizeType accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeType {}
    /**
     * Selectors for setSizeType; any value other than SIZE_LARGE gets the default sizing.
     */
    public static final byte SIZE_LARGE = 0;
    public static final byte SIZE_DEFAULT = 1;

    // Default stroke info.
    public static final byte DEFAULT_SIZE = 40;
    /**
     * These sizes are in dp; setSizeParameters multiplies them by display density.
     */
    public static final float DEFAULT_CENTER_RADIUS = 8.75f;
    public static final float DEFAULT_STROKE_WIDTH = 2.5f;

    // Default stroke info for a large spinner.
    public static final byte LARGE_SIZE = 56;
    public static final float LARGE_CENTER_RADIUS = 12.5f;
    public static final float LARGE_STROKE_WIDTH = 3f;

    /**
     * Color blending begins once a cycle passes 75 percent of its time.
     */
    public static final float SHRINK_START_FRACTION = 0.75f;
    /**
     * Each cycle splits at its midpoint: the arc's start edge moves in the first half and its end
     * edge in the second.
     */
    public static final float HALF_WAY_FRACTION = 0.5f;
    public static final float HALF_STAGE_FRACTION = 0.5f;

    /**
     * Length of one regular cycle; the closing pass from start() uses half of it, 666 ms.
     */
    public static final int ANIMATION_DURATION_MS = 1332;

    // Default size for arrow.
    public static final byte DEFAULT_ARROW_SCALE = 5;
    public static final byte DEFAULT_ARROW_HEIGHT = 10;
    public static final byte DEFAULT_ARROW_WIDTH = 5;
    /**
     * Degrees subtracted when the arrow is rotated, so it sits slightly behind the arc's end
     * angle.
     */
    public static final float ARROW_ROTATION_OFFSET = 5.0f;

    // Default size for arrow for a large spinner.
    public static final byte LARGE_ARROW_SIZE = 12;
    public static final byte LARGE_ARROW_WIDTH = 6;

    /**
     * Used as the divisor of storedRotation in applyAnimationFrame; the regular loop in
     * createAnimation uses its own 0.8f literal.
     */
    public static final float MAX_ARC_FRACTION = 0.8f;

    /**
     * The ring being drawn.
     */
    public final Ring ring = new Ring();

    /**
     * The view that runs the animation.
     */
    public View view;

    /**
     * Tracking animator state to help compute the ring rotation
     */
    public float cycleCount;

    /**
     * Holds only the animation built by createAnimation; isRunning scans this list.
     */
    public final List<Animation> animations = new ArrayList<>();

    /**
     * True during the half-length pass that closes a still-visible arc; cleared at the next
     * repeat.
     */
    public boolean finishing;

    /**
     * Intrinsic size in pixels, set from dp by setSizeParameters and truncated to int by the
     * getters.
     */
    public float width = 0;
    public float height = 0;

    public Animation animation;

    /**
     * Whole-canvas rotation in degrees, applied in draw(). It is separate from Ring.rotation,
     * which is measured in turns.
     */
    public float rotation;


    /**
     * Colors must be set before setSizeType, because setSizeParameters calls setColorIndex(0),
     * which reads colors[0].
     */
    public CircularProgressDrawable(View view) {
        this.view = view;
        // Other default parameters.
        setColorSchemes(DEFAULT_COLORS);
        setSizeType(SIZE_DEFAULT);
        createAnimation();
    }

    public void applyAnimationFrame(float f, Ring ring) {
        applyColorTransition(f, ring);

        // Used only during the closing pass. The start edge moves toward storedEndTrim minus the
        // stroke term while the end edge stays, closing the arc. Example: storedRotation 0.3 gives
        // floor(0.375) + 1 = 1, so the ring rotation moves from 0.3 to 1.0 as f goes from 0 to 1.
        float targetRotation = (float) (Math.floor(ring.storedRotation / MAX_ARC_FRACTION) + 1f);
        float minProgressArc = getStartRadians(ring);
        float startTrim = ring.storedStartTrim
                + (ring.storedEndTrim - minProgressArc - ring.storedStartTrim) * f;
        float endTrim = ring.storedEndTrim;
        setTrim(startTrim, endTrim);

        setRingRotation(ring.storedRotation +
                ((targetRotation - ring.storedRotation) * f));
    }


    /**
     * Linearly interpolates each ARGB channel between two colors.
     */
    public final int interpolateColor(float fraction, int startValue, int endValue) {
        // Each channel is taken out with a shift and a 0xff mask, so the sign bit of alpha cannot
        // leak into the other fields.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // The int casts truncate toward zero. Example: fraction 0.5 from alpha 0xFF to 0x00 gives
        // 255 + (int)(-127.5) = 128.
        return (startA + (int) ((endA - startA) * fraction)) << 24
                | (startR + (int) ((endR - startR) * fraction)) << 16
                | (startG + (int) ((endG - startG) * fraction)) << 8
                | (startB + (int) (fraction * (endB - startB)));
    }

    /**
     * Update the ring color if this is within the last 25% of the animation.
     * The new ring color will be a translation from the starting ring color to
     * the next color.
     */
    public void applyColorTransition(float f, Ring ring) {
        // Example: f = 0.875 maps to 0.125 / 0.25 = 0.5, a halfway blend. Below 0.75 the ring
        // keeps the color set by setColorIndex.
        if (f > SHRINK_START_FRACTION) {
            ring.color =  interpolateColor((f - SHRINK_START_FRACTION) / (1f - SHRINK_START_FRACTION),
                    ring.getCurrentColor(), ring.getNextColor());
        }
    }

    /**
     * Returns the stroke width for the progress spinner in radians.
     */
    public float getStartRadians(Ring ring) {
        // The result is subtracted from the 0.8 arc fraction, so it shortens each edge's travel; a
        // wider stroke gives a larger value, a larger radius a smaller one.
        return (float) Math.toRadians(ring.strokeWidth / (2 * Math.PI * ring.ringRadius));
    }

    /**
     * Sets the scale of the arrow.
     */
    public void setScale(float scale) {
        // Redraws only when the value actually changes.
        if (ring.scale != scale) {
            ring.scale = scale;
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas c) {
        // Rotating about the exact center keeps the ring in place as it spins. restoreToCount also
        // undoes the extra rotation that drawArrow applies.
        Rect bounds = getBounds();
        int saveCount = c.save();
        c.rotate(rotation,
                bounds.exactCenterX(), bounds.exactCenterY());
        ring.drawRing(c, bounds);
        c.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        // Ignore.
    }


    @Override
    public int getOpacity() {
        // Only the arc and the arrow are painted, and the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Specify the set of colors to use for this ring.
     *
     * @param colors an integer array of colors that will be used for the ring.
     */
    public void setColorSchemes(@ColorInt int... colors) {
        // The array must hold at least one color, because setColorIndex reads colors[0].
        ring.colors = colors;
        // if colors are reset, make sure to reset the color index as well
        ring.setColorIndex(0);
    }


    /**
     * Ring rotation is in turns: drawRing multiplies it by 360, so 0.25 means 90 degrees.
     */
    public void setRingRotation(float rotation) {
        ring.rotation = rotation;
        invalidateSelf();
    }

    public void setRotation(float mRotation) {
        this.rotation = mRotation;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    public final void setSizeParameters(final int progressCircleWidth, final int progressCircleHeight,
                                   final float centerRadius, final float strokeWidth, final float arrowWidth,
                                   final float arrowHeight) {
        // Density comes from the system display metrics rather than from the view.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        this.width =  progressCircleWidth * metrics.density;
        this.height = progressCircleHeight * metrics.density;

        // Sets ring.color from the first color before the next draw.
        this.ring.setColorIndex(0);
        Ring ring = this.ring;
        ring.ringPaint.setStrokeWidth(strokeWidth * metrics.density);
        ring.strokeWidth = (strokeWidth * metrics.density);
        ring.ringRadius = (centerRadius * metrics.density);
        ring.arrowWidth =  ((int) (arrowWidth * metrics.density));
        ring.arrowHeight =  ((int) (arrowHeight * metrics.density));
        // Must come after the radius and stroke assignments, because the inset is derived from
        // them.
        ring.updateStrokeInset((int) width, (int) height);
        invalidateSelf();
    }

    public void setTrim(float startTrim, float endTrim) {
        ring.startTrim = startTrim;
        ring.endTrim = endTrim;
        invalidateSelf();
    }

    public final void createAnimation() {
        final Ring ring = this.ring;

        // The single repeating animation; finishing decides which of two modes each frame runs.
        final Animation mAnimateToFullRing = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // During the closing pass, the frame closes the old arc instead of advancing the
                // loop.
                if (finishing) {
                    applyAnimationFrame(interpolatedTime, ring);
                } else {
                    float minProgressArc = getStartRadians(ring);
                    float maxProgressArc = 0.8f;

                    float startTrim = ring.storedStartTrim;
                    float endTrim = ring.storedEndTrim;
                    float startingRotation = ring.storedRotation;

                    applyColorTransition(interpolatedTime, ring);

                    // The start of the arc moves during the first half of a cycle
                    if (interpolatedTime <= HALF_WAY_FRACTION) {
                        // Example: at time 0.25 the eased input is 0.5, so the start edge has
                        // moved the eased share of (0.8 - minProgressArc) beyond storedStartTrim.
                        ring.startTrim = startTrim + (maxProgressArc - minProgressArc) * FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(interpolatedTime / HALF_WAY_FRACTION);
                    }

                    // The end of the arc moves during the second half of a cycle
                    if (interpolatedTime > HALF_STAGE_FRACTION) {
                        // Mirrors the first half for the end edge, using time rescaled from the
                        // 0.5 to 1 range onto 0 to 1.
                        ring.endTrim = endTrim + (maxProgressArc - minProgressArc) * FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation((interpolatedTime - HALF_STAGE_FRACTION) / HALF_STAGE_FRACTION);
                    }

                    // Adds a quarter turn of ring rotation over each cycle, on top of the canvas
                    // rotation.
                    setRingRotation(startingRotation + (0.25f * interpolatedTime));

                    // Each cycle adds GROUP_ROTATION / 5 = 216 degrees, plus 216 for each
                    // completed cycle. Example: cycle 2 at time 0.5 gives 108 + 432 = 540. Five
                    // cycles total 1080 degrees, three full turns, so wrapping cycleCount to 0
                    // causes no jump.
                    float startAngle = interpolatedTime * (GROUP_ROTATION / 5) + cycleCount / 5.0f * GROUP_ROTATION;

                    setRotation(startAngle);
                }
            }
        };
        // The animation restarts forever with linear time, and each repeat runs the per-cycle
        // bookkeeping in onAnimationRepeat.
        mAnimateToFullRing.setRepeatCount(Animation.INFINITE);
        mAnimateToFullRing.setRepeatMode(Animation.RESTART);
        mAnimateToFullRing.setInterpolator(LINEAR_INTERPOLATOR);
        mAnimateToFullRing.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // A fresh start begins the canvas rotation at zero degrees.
                cycleCount = 0;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Storing first makes the next cycle interpolate from where this one stopped.
                // Advancing the color next makes the following blend start from the new current
                // color.
                ring.storeStartValues();
                ring.advanceColor();
                // the next cycle starts where the last one ended
                ring.startTrim = ring.endTrim;

                if (finishing) {
                    // finished closing the last ring; go into progress mode
                    finishing = false;
                    // Leaving the closing pass restores the full duration for the regular loop.
                    animation.setDuration(ANIMATION_DURATION_MS);
                    setArrowEnabled(false);
                } else {
                    // Cycles through 0 to 4 as a float, in step with the five-cycle rotation in
                    // startAngle.
                    cycleCount = (cycleCount + 1) % 5.0f;
                }
            }
        });

        // start() and stop() act on this field; the list copy serves isRunning.
        animation = mAnimateToFullRing;
        animations.clear();
        animations.add(mAnimateToFullRing);
    }

    /**
     * Starts the animation for continuously rotating the ring.
     */
    @Override
    public void start() {
        // Trigger start animation depending on previous ring state.
        animation.reset();
        // Captures the arc on screen before the branch, so the closing pass starts from it.
        ring.storeStartValues();

        if (ring.endTrim != ring.startTrim) { // the last ring is still active
            // Transforms it to full circular starting progress
            finishing = true;
            // Half duration, so the closing pass takes 666 ms.
            animation.setDuration(ANIMATION_DURATION_MS / 2);
            view.startAnimation(animation);
        } else {
            // Default restart the ring
            ring.setColorIndex(0);
            // Zeroes both live and stored values, so the loop starts from an empty arc.
            ring.resetValues();
            animation.setDuration(ANIMATION_DURATION_MS);
            view.startAnimation(animation);
        }
    }

    /**
     * Stops the animation for continuously rotating the ring.
     */
    @Override
    public void stop() {
        // After this reset, endTrim equals startTrim, so the next start() takes the restart
        // branch.
        view.clearAnimation();
        ring.setColorIndex(0);
        ring.resetValues();
        setArrowEnabled(false);
        // Return the circle to its start position
        setRotation(0);
    }

    /**
     * Redraws only when the arrow state changes.
     */
    public void setArrowEnabled(boolean show) {
        if (ring.showArrow != show) {
            ring.showArrow = show;
            invalidateSelf();
        }
    }

    @Override
    public boolean isRunning() {
        final List<Animation> animators = animations;
        final int size = animators.size();
        // Returns true as soon as any listed animation has started and not yet ended.
        for (int i = 0; i < size; i++) {
            final Animation animator = animators.get(i);
            if (animator.hasStarted() && !animator.hasEnded()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets the overall size for the progress spinner. This updates the radius
     * and stroke width of the ring, and arrow dimensions.
     *
     * @param size one of {@link #SIZE_LARGE} or {@link #SIZE_DEFAULT}
     */
    public void setSizeType(@SizeType int size) {
        // Any value other than SIZE_LARGE uses the default dimensions.
        if (size == SIZE_LARGE) {
            setSizeParameters(LARGE_SIZE, LARGE_SIZE, LARGE_CENTER_RADIUS,
                    LARGE_STROKE_WIDTH, LARGE_ARROW_SIZE, LARGE_ARROW_WIDTH);
        } else {
            setSizeParameters(DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_CENTER_RADIUS,
                    DEFAULT_STROKE_WIDTH, DEFAULT_ARROW_HEIGHT, DEFAULT_ARROW_WIDTH);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the ring paint; the arrow paint is left unchanged.
        ring.ringPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Mutable drawing state for one arc. It holds live trim and rotation written by the animation,
     * stored copies taken at cycle boundaries, the color list with its current index, and geometry
     * in pixels.
     */
    public class Ring {
        public final RectF ringBounds = new RectF();
        public final Paint ringPaint = new Paint();
        public final Paint arrowPaint = new Paint();

        /**
         * Trim values are fractions of a turn: 0.1 becomes 36 degrees once drawRing multiplies by
         * 360.
         */
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float rotation = 0.0f;
        public float strokeWidth = 5.0f;
        public float strokeInset = 2.5f;

        public int[] colors;
        public int color;
        public int colorIndex;
        public double ringRadius;
        public int arrowWidth;
        public int arrowHeight;
        public float scale;
        public Path arrow;
        public boolean showArrow;

        /**
         * Base values for frame interpolation, filled by storeStartValues and zeroed by
         * resetValues.
         */
        public float storedStartTrim;
        public float storedEndTrim;
        public float storedRotation;


        public Ring() {
            // Square caps extend each arc end by half the stroke width.
            ringPaint.setStrokeCap(Paint.Cap.SQUARE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStyle(Paint.Style.STROKE);

            // only use fill style for the arrow
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }


        public void drawRing(Canvas c, Rect bounds) {
            final RectF ringBounds = this.ringBounds;

            // Draw the progress spinner
            ringBounds.set(bounds);
            // The inset shrinks the oval the arc is drawn on, so the stroke stays inside the
            // bounds.
            ringBounds.inset(strokeInset, strokeInset);

            // Example: startTrim 0.1 with rotation 0.25 gives 0.35 * 360 = 126 degrees.
            float startAngle = (startTrim + rotation) * 360;
            float endAngle = ((endTrim + rotation) * 360);
            float sweepAngle = endAngle - startAngle;
            // A zero sweep, as after resetValues, skips the arc, but the arrow may still be drawn.
            if (sweepAngle != 0) {
                ringPaint.setColor(color);
                c.drawArc(ringBounds, startAngle, sweepAngle, false, ringPaint);
            }

            drawArrow(c, startAngle, sweepAngle, bounds);
        }

        public final void drawArrow(Canvas c, float startAngle, float sweepAngle, Rect bounds) {
            if (showArrow) {
                // The path is created once and reset on later frames, so no new Path is allocated
                // per draw.
                if (arrow == null) {
                    arrow = new Path();
                    arrow.setFillType(Path.FillType.EVEN_ODD);

                } else {
                    arrow.reset();
                }
                // Adjust the position of the triangle so that it is inset as
                // much as the arc, but also centered on the arc.
                float inset = (int) strokeInset / 2 * scale;
                // cos(0) and sin(0) put the triangle at the 3 o'clock point on the radius, and the
                // canvas rotation below carries it to the arc's end. The inset above truncates
                // before halving: 22.5 becomes 22 / 2 = 11, then is multiplied by scale.
                float x = (float) (ringRadius * Math.cos(0) + bounds.exactCenterX());
                float y = (float) (ringRadius * Math.sin(0) + bounds.exactCenterY());

                arrow.moveTo(0, 0);
                arrow.lineTo(arrowWidth * scale, 0);
                arrow.lineTo((arrowWidth * scale / 2), (arrowHeight * scale));

                arrow.offset(x - inset, y);
                arrow.close();
                // draw a triangle
                arrowPaint.setColor(color);
                // The rotation is not undone here; draw() removes it with restoreToCount.
                c.rotate(startAngle + sweepAngle - ARROW_ROTATION_OFFSET,
                        bounds.exactCenterX(), bounds.exactCenterY());
                c.drawPath(arrow, arrowPaint);
            }
        }

        public int getNextColor() {
            return colors[getNextColorIndex()];
        }

        public final int getNextColorIndex() {
            // Wraps to the first color: with three colors, index 2 is followed by 0.
            return (colorIndex + 1) % (colors.length);
        }

        public int getCurrentColor() {
            return colors[colorIndex];
        }

        public void advanceColor() {
            setColorIndex(getNextColorIndex());
        }

        public void resetValues() {
            storedStartTrim = 0;
            storedEndTrim = 0;
            storedRotation = 0;
            startTrim = 0;
            endTrim = 0;
            rotation = 0;
        }

        public void setColorIndex(int index) {
            colorIndex = index;
            // Keeps color in step with the index; an empty colors array makes this read throw.
            color = colors[colorIndex];
        }


        public void updateStrokeInset(int width, int height) {
            final float val = Math.min(width, height);

            // When no radius is set, the inset falls back to half the stroke width, rounded up.
            if (ringRadius <= 0 || val < 0) {
                strokeInset = (float) Math.ceil(strokeWidth / 2.0f);
            } else {
                // Example: 80 px bounds with radius 17.5 px give an inset of 40 - 17.5 = 22.5,
                // which centers the stroke on that radius.
                strokeInset = (float) (val / 2.0f - ringRadius);
            }
        }

        public void storeStartValues() {
            // Called at start() and at each repeat; animation frames use these copies, not the
            // live values, as their base.
            storedStartTrim = startTrim;
            storedEndTrim = endTrim;
            storedRotation = rotation;
        }
    }

}
