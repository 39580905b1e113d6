/*
 * Draws a square circular dial of tick marks around the view's centre, colouring the ticks up to
 * currentAngle on a red-to-green gradient and the rest grey. setChange sets the angle directly,
 * while startAnimation runs a timer thread that first drops the angle to 0 with growing steps and
 * then raises it to the target with shrinking steps. Each angle change recomputes displayValue and
 * arcLength before a redraw. onMeasure sets center and radius, which drawing and arcLength depend
 * on, and the timer thread writes the same fields the UI thread reads when drawing.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.th.common.R;

import java.util.Timer;
import java.util.TimerTask;

public class WaveDialViewUtil extends View {

    // 角度和颜色变化回调接口
    public interface AngleColorListener {
        /**
         * Called once per coloured tick on every draw, with the red and green channel values that
         * tick is painted with.
         */
        void onColorComputed(int red, int green);
    }
    
    public static final String TAG = "ScaleView";
    // 动画状态
    public static final int STATE_IDLE = 0;
    public static final int STATE_RISE = 1;
    public static final int STATE_FALL = 2;
    public Paint strokePaint;
    public Paint pointerPaint;
    public Paint tickPaint;
    public Context context;
    public Paint textPaint;

    // 量程类型
    public int type = 0;
    // 量程
    public float maxValue = 100;
    // 量程单位
    public String unit = "";
    // 坐标原点
    public float center;
    // view的大小
    public int viewSize;
    // 画布半径
    public int radius;
    // 前缀
    public String prefix = "";
    public float progressOffset;
    // 当前刻度数值
    public float displayValue;
    /**
     * Allocated in onMeasure with one slot per pixel of the view's side.
     */
    public float[] sampleBuffer;
    public float[] sampleBuffer2;
    // 绘制范围
    public RectF bounds;

    public float startAngle = 120;
    /**
     * Denominator of the colour gradient: a tick's position divided by this gives the fraction
     * that sets its red and green.
     */
    public float fullAngle = 360;
    // 当前角度
    public float currentAngle = 360;
    // 动画状态：1 上升，2 下落
    public int state = 2;
    // 下落步长
    public int[] fallSteps = { 2, 2, 4, 4, 6, 6, 8, 8, 10 };
    // 上升步长
    public int[] riseSteps = { 10, 10, 8, 8, 6, 6, 4, 4, 2 };
    /**
     * Both indices stop at the last entry, so past nine ticks the fall keeps stepping by 10 and
     * the rise by 2.
     */
    public int riseIndex = 0;
    public int fallIndex = 0;
    // 弧长
    public int arcLength = 0;
    // 两个刻度间距角度
    public float tickAngle = 360.0F / 100.0F;
    // 动画进行中
    public boolean animating;



    public WaveDialViewUtil(Context context) {
        this(context, null);
    }

    public WaveDialViewUtil(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        strokePaint = new Paint();
        strokePaint.setColor(ContextCompat.getColor(this.context, R.color.color_ABC4D1));
        strokePaint.setAntiAlias(true); // 抗锯齿
        strokePaint.setStyle(Paint.Style.STROKE); // 描边风格
        pointerPaint = new Paint();
        pointerPaint.setARGB(255, 255, 255, 255);
        pointerPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制刻度
        drawDial(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 取最小边长，影响刻度绘制
        viewSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        bounds = new RectF(0, 0, viewSize, viewSize);
        // Integer division, so an odd size such as 301 gives a centre of 150.
        center = viewSize / 2;
        // 初始化绘画范围
        radius = viewSize / 2 - 45;
        updateArc();
        sampleBuffer = new float[viewSize];
        sampleBuffer2 = new float[viewSize];
        
        // Forces a square view of the smaller measured side, matching the square bounds above.
        setMeasuredDimension(viewSize,viewSize);
    }

    /**
     * 设置当前角度并重绘
     * 
     * @param angle
     */
    public void setChange(float angle) {
        currentAngle = angle;
        updateValue();
        // 尚未测量（半径为0）时在onMeasure中计算弧长
        if (radius == 0) {
            invalidate();
        } else {
            // 重新计算
            updateArc();
            invalidate();
        }
    }

    /**
     * 用于外部触发画面律动
     * 
     * @param angle
     */
    public void startAnimation(final float angle) {
        // 动画进行中则忽略
        if (animating) {
            return;
        }
        animating = true;
        riseIndex = 0;
        fallIndex = 0;

        // The timer runs on its own thread, first after 500 ms and then every 30 ms, which is why
        // redraws go through postInvalidate.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Starting from state 2 the dial falls first; rising from 0 to 100 adds
                // 10,10,8,8,6,6,4,4 to reach 56 after 8 ticks, then 2 per tick, reaching 100 after
                // 30 ticks, about 900 ms.
                switch (state) {
                    case 0:
                        break;
                    case 1:
                        // 上升刻度
                        currentAngle += riseSteps[riseIndex];
                        riseIndex++;
                        if (riseIndex == riseSteps.length) {
                            riseIndex--;
                        }
                        // The overshoot is clamped to the target, and cancelling the timer ends
                        // the animation so a later startAnimation call is accepted.
                        if (currentAngle >= angle) {
                            currentAngle = angle;
                            state = 2;
                            animating = false;
                            timer.cancel();
                        }
                        break;

                    case 2:
                        // Reasserted on every falling tick; only the end of the rise clears it.
                        animating = true;
                        // 下落刻度，步长逐渐加大
                        currentAngle -= fallSteps[fallIndex];
                        fallIndex++;
                        if (fallIndex == fallSteps.length) {
                            fallIndex--;
                        }
                        if (currentAngle <= 0) {
                            currentAngle = 0;
                            state = 1;
                        }
                        break;

                }
                updateValue();
                updateArc();
                postInvalidate();
            }
        }, 500, 30);
    }

    /**
     * 更新实时值
     */
    public final void updateValue() {
        // Maps 300 degrees to maxValue, e.g. angle 150 with maxValue 100 gives 50; the default
        // angle of 360 gives 120.
        displayValue = currentAngle / 300 * maxValue;
    }

    /**
     * 根据当前角度更新弧长
     */
    public final void updateArc() {
        // Angle as a fraction of a full turn times the diameter, truncated; e.g. radius 105 and
        // angle 180 give 105.
        arcLength = (int) ((currentAngle / 360) * radius * 2f);
    }

    

    public void setLabels(String unit, String prefix) {
        this.unit = unit;
        this.prefix = prefix;
    }

    public AngleColorListener angleColorListener;
    // 记录颜色的变量
    public int lastColor;
    public void setOnAngleColorListener(AngleColorListener listener) {
        this.angleColorListener = listener;
    }


    /**
     * 绘制刻度
     * 
     * @param canvas
     */
    public final void drawDial(Canvas canvas) {
        canvas.save();// 锁画布（为了保存之前的画布状态）
        canvas.translate(center, center); // 将画布坐标原点移动到中心位置
        canvas.rotate(360 / 12); // 将画布顺时针旋转30度
        tickPaint = new Paint();
        tickPaint.setStrokeWidth(4);
        tickPaint.setAntiAlias(true);

        // 已着色刻度对应的角度
        float startAngle = 0;
        // 刻度总数
        int tickCount = 100;

        // Draws 101 ticks 3.6 degrees apart, so the last lands on the same position as the first
        // after a full turn.
        for (int i = 0; i <= tickCount; i++) {
            // startAngle advances only on coloured ticks, so ticks stay coloured while their
            // position is at most currentAngle; e.g. angle 10 colours the ticks at 0, 3.6 and 7.2,
            // and angle 0 leaves every tick grey.
            if(startAngle <= currentAngle && currentAngle != 0){
                // At position 180 of 360 this gives red 75 and green 100.
                int red = 150 - (int) (150.0 * ((double) startAngle / fullAngle));
                int blue = (int)( 200.0 * ((double) startAngle / fullAngle));
                // Captures the paint colour before this tick's colour is set, which is the
                // previous tick's colour, or the new paint's default for the first tick.
                lastColor = tickPaint.getColor();
                if (angleColorListener != null) {
                    angleColorListener.onColorComputed(red, blue);
                }
                tickPaint.setARGB(255, red, blue, 50);
                // In the rotated frame the tick runs along the y axis, from 60 to 20 pixels inside
                // the view's edge.
                canvas.drawLine(0, center - 60, 0, center - 20, tickPaint); // 画一根刻度线
                startAngle = startAngle + tickAngle;
            }else{
                tickPaint.setColor(ContextCompat.getColor(context, R.color.color_ABC4D1));
                canvas.drawLine(0, center - 60, 0, center - 20, tickPaint); // 画一根刻度线
            }
            canvas.rotate(tickAngle); // 画布再旋转
        }

        canvas.restore(); // 解锁画布（恢复画布状态）
    }

    /**
     * 设置量程类型、量程、单位和前缀
     * @param type
     * @param maxValue
     * @param unit
     * @param prefix
     */
    public void configure(int type, float maxValue, String unit, String prefix) {
        // Unlike configureWithMax this also sets type; neither method recomputes displayValue or
        // triggers a redraw.
        this.type = type;
        this.maxValue = maxValue;
        this.unit = unit;
        this.prefix = prefix;
    }

    public void configureWithMax(int maxValue, String unit, String prefix) {
        this.maxValue = maxValue;
        this.unit = unit;
        this.prefix = prefix;
    }

}
