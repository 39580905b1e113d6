/*
 * A horizontal hue bar with a rectangular indicator that the user drags to pick a hue. The hue
 * maps linearly onto x between minX and maxX. updateSelectPoint turns hsv[0] into selectPoint.x,
 * and getColor turns that x back into a fully saturated, full-value colour. onSizeChanged lays out
 * the bar, builds its gradient bitmap and resets the indicator to the left end, hue 0. Moves
 * report onColorSelecting and the lift reports onColorSelected.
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

public class LinearColorView extends View {

    public interface OnColorChangeListener {
        void onColorChanged(int color);
        void onColorSelected(int red, int green, int blue);
        void onColorSelecting(int red, int green, int blue, int color);
    }

    public OnColorChangeListener colorChangeListener;
    /**
     * Limits for selectPoint.x, half the padding in from each side, so maxX - minX equals
     * barWidth.
     */
    public float minX;
    public float maxX;

    public Paint indicatorPaint;
    public Paint borderPaint;
    public int barHeight;// 色条的高度
    /**
     * Total horizontal margin, and also the height of the strip the bar is centred in.
     */
    public int padding;

    public int barWidth; // 色条宽度
    public RectF barRect;
    public Bitmap gradientBitmap;

    // 取色画板的指示器
    public float indicatorHalfWidth; // indicator的宽度的一半。
    public int strokeWidth;
    // 触屏的xy
    public PointF selectPoint;
    public RectF indicatorRect;
    public float[] hsv = new float[]{0, 1, 1};  //角度,sv
    public RectF indicatorBounds;

    public LinearColorView(Context context) {
        this(context, null);
    }

    public LinearColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dpToPx(context, 10f);
        padding = dpToPx(context, 25f);
        indicatorHalfWidth = dpToPx(context, 10f);
        strokeWidth = dpToPx(context, 2f);

        barRect = new RectF();
        indicatorRect = new RectF();
        selectPoint = new PointF();

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setDither(true);
        indicatorPaint.setColor(Color.WHITE);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#C2C3C2"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ScreenUtils2.dpToPx(1));
        indicatorBounds = new RectF();
    }

    // 改变色条的颜色选点
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        updateSelectPoint();
    }

    /**
     * 移动颜色条上的选点，限制在区间内
     */
    private void setSelectPoint(float x) {
        // Clamping keeps getColor's hue within 0 to 360 when the finger leaves the bar.
        if (x < minX) {
            selectPoint.x = minX;
        } else if (x > maxX) {
            selectPoint.x = maxX;
        } else {
            selectPoint.x = x;
        }
    }

    public final Bitmap createGradientBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Thirteen stops at 0, 30 and so on up to 360 degrees, spread evenly from left to right,
        // so hue grows with x as in getColor; the last stop is then forced to equal the first.
        int[] colors = new int[13];
        float[] hue = new float[]{0, 1, 1};
        for (int i = 0; i < colors.length; i++) {
            hue[0] = i * 30;
            colors[i] = Color.HSVToColor(hue);
        }
        // 首尾颜色相同
        colors[colors.length - 1] = colors[0];

        LinearGradient lineGradient = new LinearGradient(
                0, height / 2f, width, height / 2f,
                colors, null, Shader.TileMode.CLAMP
        );
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(lineGradient);
        paint.setDither(true);

        RectF rect = new RectF(0, 0, width, height);
        // Corners of 5 dp; the bitmap is later drawn into barRect, which has the same width and
        // height.
        int radius = dpToPx(getContext(), 5);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(rect, radius, radius, paint);
        return bitmap;
    }

    public final int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据HSV在颜色条上更新选点
     */
    public final void updateSelectPoint() {
        // 计算 selectPoint 的新位置
        float newX = (hsv[0] / 360f) * barWidth + minX;
        // Inverse of getColor: with minX 37.5 and barWidth 925, hue 180 gives x 500.
        selectPoint.x = newX;

        invalidate(); // 重新绘制

        if (colorChangeListener != null) {
            int color = getColor();
            colorChangeListener.onColorChanged(color);
        }
    }


    public int getColor() {
        // Example: x 500 with minX 37.5 and barWidth 925 gives 462.5 / 925 * 360 = 180, cyan; maxX
        // gives 360.
        hsv[0] = ((selectPoint.x - minX) / barWidth) * 360f;
        hsv[1] = 1;
        hsv[2] = 1;
        return Color.HSVToColor(hsv);
    }



    @Override
    public void onDraw(Canvas g) {
        g.drawBitmap(gradientBitmap, null, barRect, null);
        indicatorRect.set(selectPoint.x- indicatorHalfWidth, 0, selectPoint.x+ indicatorHalfWidth, padding);
        // The indicator is indicatorHalfWidth wide and twice that tall, centred on selectPoint; at
        // density 3 that is 30 by 60 px.
        float halfSize = indicatorHalfWidth / 2f;
        indicatorBounds.left = selectPoint.x - halfSize;
        indicatorBounds.top = selectPoint.y - 2 * halfSize;
        indicatorBounds.right = selectPoint.x + halfSize;
        indicatorBounds.bottom = selectPoint.y + 2 * halfSize;
        // 绘制指示器
        g.drawRoundRect(indicatorBounds, 5, 5, indicatorPaint);
        // The grey 1 dp outline goes over the white fill on the same rounded rectangle.
        g.drawRoundRect(indicatorBounds, 5, 5, borderPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // barWidth and the gradient bitmap are rebuilt on every size change.
        barWidth = w - padding;
        gradientBitmap = createGradientBitmap(barWidth, barHeight);
        minX = padding / 2f;
        // Centres the bar vertically in the top strip of height padding, where selectPoint.y also
        // sits.
        float barY = (padding - barHeight) / 2f;
        maxX = w - padding / 2f;
        barRect.set(minX, barY, maxX, barY + barHeight);
        // Each resize moves the indicator back to the left end, hue 0.
        selectPoint.set(minX, padding / 2f);

        indicatorRect.set(selectPoint.x- indicatorHalfWidth, 0, selectPoint.x+ indicatorHalfWidth, padding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // ACTION_DOWN is not handled, so a press alone changes nothing; a tap still selects on the
        // lift.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE :
                getParent().requestDisallowInterceptTouchEvent(true);
                setSelectPoint(x);
                int color = getColor();
                if (colorChangeListener != null) {
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    colorChangeListener.onColorSelecting(red, green, blue, color);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                setSelectPoint(x);
                int color1 = getColor();
                if (colorChangeListener != null) {
                    int red = Color.red(color1);
                    int green = Color.green(color1);
                    int blue = Color.blue(color1);
                    colorChangeListener.onColorSelected(red, green, blue);
                }
                invalidate();
        }
        // Always consumes the event, so later events of the gesture keep arriving.
        return true;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.colorChangeListener = listener;
    }

}
