/*
 * A horizontal seek bar drawn as a row of thin vertical bars, with a gradient over the bars below
 * the current progress and a thumb bar at the progress position. Touches map the x position
 * linearly onto 0 to maxValue through updateProgress. Presses shorter than 150 ms count as taps:
 * they snap to the ends near the edges and are not reported until the lift. onSizeChanged sizes
 * the gaps so the 50 bars fill the width, and the listener gets the progress clamped to minValue
 * to maxValue.
 */
package com.th.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.th.common.R;

public class LineSegmentSeekBar extends View {

    public static final String TAG = "LineSegmentSeekBar";
    public final Paint trackPaint = new Paint(); // 线条画笔
    public final Paint thumbPaint = new Paint(); // 滑块画笔
    // 进度线条画笔
    public final Paint progressPaint = new Paint();
    /**
     * Initial value only; onSizeChanged replaces it so the bars span the width.
     */
    public float segmentSpacing = 12F; // 每段线条间距
    public final int segmentCount = 50; // 线条段数
    public final int segmentWidth = 4; // 每段宽度
    public final int thumbWidth = 4; // 滑块宽度
    public int segmentHeight = 36; // 线条高度
    public int minValue = 0;
    public int maxValue = 100;
    public int viewWidth; // 控件宽度
    public int viewHeight; // 控件高度
    /**
     * Raw value written by touches and read by onDraw; it can be below minValue, so outside
     * readers use getCurrent.
     */
    public int progress = 100;
    public final int defaultValue = 50;

    public LineSegmentSeekBar(Context context) {
        this(context, null);
    }

    public LineSegmentSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSegmentSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineSegmentSeekBar);
        // 默认设置一些属性值
        int max = typedArray.getInteger(R.styleable.LineSegmentSeekBar_max, 100);
        int min = typedArray.getInteger(R.styleable.LineSegmentSeekBar_min, 0);
        // The current attribute, 50 by default.
        progress = typedArray.getInteger(R.styleable.LineSegmentSeekBar_current, defaultValue);

        maxValue = max;
        minValue = min;
        // 初始化画笔等对象
        trackPaint.setColor(getResources().getColor(R.color.color_80AFC7D5));
        thumbPaint.setColor(getResources().getColor(R.color.color_2FB5FD));
        trackPaint.setAntiAlias(true);
        thumbPaint.setAntiAlias(true);
        progressPaint.setAntiAlias(true);

        typedArray.recycle();
    }

    public long lastTouchTime = 0; // 记录按下的时间
    public boolean isTap = false; // 是否是点击事件

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the gesture is not consumed.
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                isTap = false;
                lastTouchTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long touchTime = System.currentTimeMillis() - lastTouchTime;
                // Measured from ACTION_DOWN; CANCEL is treated like a lift.
                isTap = touchTime < 150;  // 小于150ms视为点击事件
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
            case MotionEvent.ACTION_MOVE:
                // isTap stays true for moves within the first 150 ms, which holds back their
                // callbacks below.
                isTap = (System.currentTimeMillis() - lastTouchTime) < 150;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }

        // Every action, the press included, moves the progress to the finger; with viewWidth 500
        // and maxValue 100 a touch at x 250 gives 50.
        updateProgress(event.getX());
        // Tap snapping: with maxValue 100 a tap landing at 8 becomes minValue and one at 93
        // becomes maxValue.
        if (progress < maxValue * 0.1 && isTap) progress = minValue;
        else if (progress > maxValue * 0.9 && isTap) progress = maxValue;
        // Early moves and a quick cancel stop here with no redraw or callback; ACTION_DOWN always
        // passes, because isTap was just cleared.
        if (event.getAction() != MotionEvent.ACTION_UP && isTap) {
            return true;
        }
        // The press itself is never reported; moves after 150 ms and the lift are. The second
        // argument is true only for UP or CANCEL while actionUpPropagate is set.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            // 如果有监听器，则触发回调
            if (changeListener != null) {
                changeListener.onProgressChanged(getCurrent(), actionUpPropagate && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL));
            }
            // 重新绘制组件
            invalidate();
        }
        return true;
    }

    public boolean actionUpPropagate;

    public void setActionUpPropagate(boolean propagate) {
        this.actionUpPropagate =propagate;
    }

    public void setCurrent(int current) {
        // Clamps to minValue to maxValue and redraws without calling the listener.
        this.progress = Math.min(Math.max(minValue, current), maxValue);
        invalidate();
    }

    public final void updateProgress(float touchX) {
        // Clamps the touch to 0 to viewWidth, scales it to 0 to maxValue and rounds by adding 0.5;
        // minValue plays no part in this mapping.
        int value = (int) (Math.max(Math.min(touchX, viewWidth), 0) / viewWidth * maxValue + 0.5f);
        progress = value;
    }

    public int getCurrent() {
        return Math.min(Math.max(minValue, progress), maxValue);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制线条
        for (int i = 0; i < segmentCount; i++) {
            drawSegment(canvas, i, trackPaint);
        }
        // 计算当前进度对应的段数
        int currentProgressSegments = (int) (((float) progress / maxValue) * segmentCount);
        // 绘制进度范围内的线条
        for (int i = 0; i < currentProgressSegments; i++) {
            // 可以使用不同的画笔或颜色来区分进度区域
            drawSegment(canvas, i, progressPaint);
        }

        // 限制在有效段范围内
        int position = Math.max(0, Math.min(segmentCount - 1, currentProgressSegments));
        // Clamped to bar 49 so full progress, 50 filled bars, still puts the thumb on the last
        // bar; progress 50 of 100 fills bars 0 to 24 and puts the thumb on bar 25.
        float startX = 5 + position * segmentWidth + position * segmentSpacing;
        // The thumb is 2 px wider than a bar on each side and 50 px tall, centred vertically.
        canvas.drawRoundRect(startX - 2, viewHeight / 2f - 25, startX + segmentWidth + 2, viewHeight / 2f + 25, 5, 5, thumbPaint);
    }

    private void drawSegment(Canvas canvas, int index, Paint paint) {
        // Bars start 5 px in, matching the 10 px taken off the width in onSizeChanged.
        float startX = 5 + index * segmentWidth + index * segmentSpacing;
        canvas.drawRect(startX, viewHeight / 2f - segmentHeight / 2f, startX + segmentWidth, viewHeight / 2f + segmentHeight / 2f, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact height spec is kept as is; AT_MOST and UNSPECIFIED heights get a fixed 50 px.
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            // 使用传入的高度测量规格
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int desiredHeight = 50; // 可以根据需要调整高度
        int heightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public OnChangeListener changeListener;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w - 10;
        viewHeight = h;
        // Fifty bars of 4 px take 200 px, leaving the rest for 49 gaps; with w 510, viewWidth is
        // 500, each gap is about 6.12 px, and the last bar ends at x 505.
        segmentSpacing = (viewWidth - 200f) / 49;

        int[] colors = new int[]{getResources().getColor(R.color.color_AADCFF), getResources().getColor(R.color.color_2FB5FD)};
        // The shader is in view coordinates, so a filled bar's colour depends on its x position:
        // the first colour up to 10% of the width, blending into the second by 50%, then held.
        float[] positions = new float[]{0.1F, 0.5F};
        @SuppressLint("DrawAllocation") Shader shader = new LinearGradient(
                0, 0, // x0, y0: 渐变起始点的坐标
                viewWidth, 0, // x1, y1: 渐变结束点的坐标
                colors, // 定义渐变颜色的数组
                positions, // 定义渐变位置的数组
                Shader.TileMode.CLAMP // 定义如何在超出渐变范围时处理
        );
        // 设置新创建的 Shader 对象到 progressPaint
        progressPaint.setShader(shader);
    }

    public interface OnChangeListener {
        void onProgressChanged(int value, boolean up);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }
}
