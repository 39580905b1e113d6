/*
 * Draws a horizontal colour slider. The track is a rounded bitmap filled with a seven-stop
 * left-to-right gradient, and the thumb is a white rounded rectangle with a grey outline.
 * onSizeChanged must run before onDraw, getColor or any drag, because it builds the bitmap and
 * sets trackStartX, trackEndX and trackWidth, which every position-to-progress mapping uses. A
 * drag moves thumbCenter.x, clamps it to the track and recomputes progress. It then reports that
 * progress and the bitmap pixel under the thumb to the listener. setProgress maps the other way,
 * from a 0–100 value to an x position.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.th.common.utils.ScreenUtils2;

/**
 * DIY横向seekbar
 */
public class LinearDIYView extends View {
    public Paint thumbFillPaint;
    public Paint thumbStrokePaint;
    /**
     * Height in pixels of both the gradient bitmap and the track rectangle; getColor samples the
     * bitmap row at half this value.
     */
    public int barHeight;
    public float thumbWidth;//滑块宽度
    public RectF trackRect;// bar 背景矩形
    public RectF thumbRect;

    public Bitmap trackBitmap;// bar 背景位图

    public int trackWidth;//bar宽度
    /**
     * setProgress and dragging write this, and onSizeChanged places the
     * thumb from this value.
     */
    public int progress = 0;
    public PointF thumbCenter;//滑块中心点

    /**
     * Total horizontal margin in pixels, split half per side. It also sets the vertical layout,
     * because the track and thumb are centred at y = sidePadding / 2 whatever the view height.
     */
    public int sidePadding;// 两侧的留白
    public float trackStartX;//bar 起始点x坐标
    public float trackEndX;//bar 结束点x坐标

    public OnColorChangeListener  colorListener;
    /**
     * onColorChanging fires on every ACTION_MOVE and onColorChanged once on ACTION_UP; both
     * receive the current 0–100 progress and the sampled ARGB colour.
     */
    public interface OnColorChangeListener {
        //选择中…
        void onColorChanging(int progress, int color);
        //选择完毕
        void onColorChanged(int progress, int color);
    }
    public LinearDIYView(Context context) {
        this(context, null);
    }

    public LinearDIYView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearDIYView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dpToPx(context, 10f);
        sidePadding = dpToPx(context, 25f);
        thumbWidth = dpToPx(context, 10f);
        trackRect = new RectF();
        thumbCenter = new PointF();
        thumbFillPaint = new Paint();
        thumbFillPaint.setAntiAlias(true);
        thumbFillPaint.setDither(true);
        thumbFillPaint.setColor(Color.WHITE);

        thumbStrokePaint = new Paint();
        thumbStrokePaint.setAntiAlias(true);
        thumbStrokePaint.setColor(Color.parseColor("#C2C3C2"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(ScreenUtils2.dpToPx(2.0F));

        thumbRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(trackBitmap, null, trackRect, null);
        float thumbRadius = thumbWidth / 2;
        thumbRect.left = thumbCenter.x - thumbRadius;
        // The thumb is thumbWidth wide and twice that tall, since top and bottom sit a full
        // thumbWidth above and below the centre; with thumbWidth 20 px it spans 40 px vertically.
        thumbRect.top = thumbCenter.y - thumbRadius * 2;
        thumbRect.right = thumbCenter.x + thumbRadius;
        thumbRect.bottom = thumbCenter.y + thumbRadius * 2;
        canvas.drawRoundRect(thumbRect, 5, 5, thumbFillPaint);
        canvas.drawRoundRect(thumbRect, 5, 5, thumbStrokePaint);
    }

    //生成一个渐变色bitmap
    public final Bitmap createGradientBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        int[] colors = new int[]{Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
        // With a null positions array the seven stops are spread evenly, so each colour band
        // covers one sixth of the bitmap width.
        LinearGradient shader = new LinearGradient(0, height / 2f, width, height / 2f, colors, null, Shader.TileMode.CLAMP);
        RectF smallRect = new RectF(0, 0, width, height);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        paint.setDither(true);

        int radius = dpToPx(getContext(), 5);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(smallRect, radius, radius, paint);

        return bitmap;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example at density 2 (sidePadding 50, barHeight 20) and w = 450: trackWidth is 400, the
        // track spans x 25..425 and y 15..35, the thumb centre y is 25, and progress 50 puts the
        // thumb at x 225.
        trackWidth = w - sidePadding;
        trackBitmap = createGradientBitmap(trackWidth, barHeight);
        float trackStartX = sidePadding / 2f;
        float trackY = (sidePadding - barHeight) / 2f;
        trackRect.set(trackStartX, trackY, w - sidePadding / 2f, trackY + barHeight);

        this.trackStartX = trackStartX;
        trackEndX = w - sidePadding / 2f;

        // Placing the thumb from the stored progress keeps its relative position across resizes.
        // It also applies a setProgress call made before the first layout.
        thumbCenter.set(progress/100f * trackWidth + trackStartX, sidePadding / 2f);
    }

    public final int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 10 dp at density 2.75
        // gives 28 rather than 27.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        event.getY();
        // ACTION_DOWN is not handled, but returning true for it lets the view receive the later
        // MOVE and UP events; a tap with no movement is still applied on UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // While dragging, the parent is blocked from intercepting so a scrolling container
                // does not take over the gesture; UP gives control back.
                getParent().requestDisallowInterceptTouchEvent(true);
                setSelectPoint(touchX);
                if (colorListener != null) {
                    colorListener.onColorChanging(getProgress(),getColor());
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                setSelectPoint(touchX);
                if (colorListener != null) {
                    colorListener.onColorChanged(getProgress(),getColor());
                }
                invalidate();
                break;
        }
        return true;
    }

    public int getProgress(){
        float seek = thumbCenter.x - trackStartX;
        // Inverse of setProgress: (225 - 25) / 400 * 100 = 50. A clamped thumb x maps into 0..100,
        // rounded to the nearest integer.
        return Math.round((float) seek / (float) trackWidth * 100);
    }

    public void setProgress(int i){
        progress=i;
        // Before onSizeChanged, trackWidth and trackStartX are 0, so this call effectively only
        // stores the value; onSizeChanged then places the thumb from it.
        thumbCenter.x=(progress/100f * trackWidth) + trackStartX;
        invalidate();
    }

    public int getColor(){
        // Subtracting 1 keeps the right end inside the bitmap. At trackEndX the offset equals
        // trackWidth, one past the last column, so 425 - 25 - 1 = 399 is the last pixel of a
        // 400-wide bitmap. At the left end, -1 is clamped to 0.
        int x = (int)(thumbCenter.x - trackStartX - 1);
        if (x < 0) {
            x = 0;
        }
        return trackBitmap.getPixel(x, barHeight / 2);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        colorListener = listener;
    }

    private void setSelectPoint(float x) {
        if (x < trackStartX) {
            thumbCenter.x = trackStartX;
        } else if (x > trackEndX) {
            thumbCenter.x = trackEndX;
        } else {
            thumbCenter.x = x;
        }
        // Storing the dragged position as progress lets it survive a later resize, because
        // onSizeChanged rebuilds the thumb position from this field.
        progress = getProgress();
    }
}
