/*
 * Draws a hue ring with a draggable selection circle and a centre disc, and reports hue changes to
 * a listener. A hue maps to an angle measured counter-clockwise on screen from the right-hand side
 * of the ring. updateSelectPoint turns the shared hsv array into selectPoint, and touch handling
 * goes the other way: moveSelectPoint moves selectPoint and getColor reads the hue back from its
 * angle. Geometry only exists after onSizeChanged, so a colour set before the first layout is
 * parked in pendingHsv and applied on the next onDraw. While a finger is down, isTouching blocks
 * programmatic updates so the drag keeps control.
 */
package com.th.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.th.common.R;
import com.th.common.utils.ScreenUtils2;

public class HSVRingColorView extends View {

    /**
     * onColorChanged fires from updateSelectPoint after a programmatic colour change and only when
     * a listener is set. onColorSelecting fires on each drag move on the ring and onColorSelected
     * on lift. All three get fully saturated, full-value colours from getColor.
     */
    public interface OnColorChangeListener {
        void onColorChanged(int color);
        void onColorSelected(int red, int green, int blue);
        void onColorSelecting(int red, int green, int blue, int color);
    }

    
    public Paint ringPaint;
    public Paint selectFillPaint;       // 选择点画笔
    public Paint selectStrokePaint;       // 选择点画笔
    public Paint centerPaint;     // 颜色块画笔

    // 触屏的xy
    public PointF selectPoint;

    public int centerX;
    public int centerY;
    // 外圆半径
    public int outerRadius;
    // 外圆周线的半径(颜色环半径)
    public int ringRadius;

    /**
     * Read from the center_color attribute, red by default; it is painted only when
     * fixedCenterColor is true, otherwise the centre disc follows hsv.
     */
    public int centerColor; // 取色画板的方块颜色
    // 色环宽度
    public int ringWidth;
    //是否固定中间颜色
    public boolean fixedCenterColor;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; while it is set, updateSelectPoint ignores
     * calls.
     */
    public boolean isTouching = false; // 是否触屏
    /**
     * Decided once at ACTION_DOWN from the distance to the centre; moves and the lift only change
     * the colour when the press began on the ring.
     */
    public boolean isTouchOnRing = false; // 是否触控在色环上

    // 色环位图
    public Bitmap ringBitmap;

    public Rect ringBounds;

    /**
     * Hue in degrees, saturation, value; getColor overwrites all three from the selection
     * position, forcing saturation and value to 1.
     */
    public float[] hsv = new float[]{360f, 1f, 1f};
    /**
     * Non-null only while a colour was set before onSizeChanged created selectPoint; it refers to
     * the same array as hsv, so onDraw uses it only as a flag.
     */
    public float[] pendingHsv = null;

    /**
     * 是否显示触摸点的圆圈
     */
    public boolean showSelectCircle = true;
    public OnColorChangeListener colorChangeListener;
    public RectF pointBounds;
    public int selectRadius;
    public int selectStrokeWidth = 1;
    public RectF innerRect;
    public float halfStrokeWidth;
    public int centerRectRadius;

    public HSVRingColorView(Context context) {
        this(context, null);
    }

    public HSVRingColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSVRingColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HSVRingColorView, defStyleAttr, 0);
        centerColor = a.getColor(R.styleable.HSVRingColorView_center_color, Color.RED);
        // 使用 getBoolean() 方法获取 fixed_center_color 属性的值
        fixedCenterColor = a.getBoolean(R.styleable.HSVRingColorView_fixed_center_color, false);

        a.recycle();
        // 使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Ring width, selection radius and centre disc radius are fixed dp sizes converted with
        // the local dpToPx.
        ringWidth = dpToPx(context, 36);
        int thickness = dpToPx(context, 2);
        selectRadius = dpToPx(context, 15);
        halfStrokeWidth = thickness / 2f;
        centerRectRadius = dpToPx(context, 48);

        selectStrokePaint = new Paint();
        selectStrokePaint.setAntiAlias(true);
        selectStrokePaint.setDither(true);
        selectStrokePaint.setColor(Color.WHITE);
        selectStrokePaint.setStyle(Paint.Style.STROKE);
        selectStrokeWidth = ScreenUtils2.dpToPx(2);
        selectStrokePaint.setStrokeWidth(selectStrokeWidth);
        selectFillPaint = new Paint();
        selectFillPaint.setAntiAlias(true);
        selectFillPaint.setDither(true);
        selectFillPaint.setColor(Color.WHITE);
        selectFillPaint.setStyle(Paint.Style.FILL);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.RED);
    }


    // 改变色环的颜色选点
    public void setColor(String hexColor) {
        // The hex string is expected without the leading hash; colorToHSV fills the existing hsv
        // array in place.
        Color.colorToHSV(Color.parseColor("#" + hexColor), hsv);
        updateSelectPoint();
    }

    public void setColor(float[] hsv) {
        // The caller's array becomes the view's hsv itself, so later getColor calls write the
        // computed hue, saturation and value back into it.
        this.hsv = hsv;
        updateSelectPoint();
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        updateSelectPoint();
    }

    public void setColorRgb(int red, int green, int blue) {
        int color = Color.rgb(red, green, blue);
        Color.colorToHSV(color, hsv);
        // Rounds the hue to whole degrees, so a hue of 123.4 places the point at 123.
        hsv[0] = Math.round(hsv[0]);
        updateSelectPoint();
    }


    // 设置center的颜色
    public void setCenterColor(int c) {
        // Only stored; it shows on the next redraw, and only while fixedCenterColor is true.
        this.centerColor = c;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.colorChangeListener = listener;
    }

    public void setShowSelectCircle(boolean showSelectItem) {
        this.showSelectCircle = showSelectItem;
    }

    /**
     * 根据HSV在色环上更新选点
     */
    public final void updateSelectPoint() {
        // While a finger is down the drag owns the selection, so programmatic colours are dropped,
        // not queued.
        if (isTouching) {
            return;
        }
        // Before the first onSizeChanged there is no centre or radius, so the request is
        // remembered and onDraw replays it.
        if(selectPoint == null){
            pendingHsv = hsv;
            return;
        }
        // 根据角度计算新的触控点坐标
        selectPoint.x = (float) (centerX + ringRadius * Math.cos(Math.toRadians(360-hsv[0])));
        selectPoint.y = (float) (centerY + ringRadius * Math.sin(Math.toRadians(360-hsv[0])));
        invalidate();
        if (colorChangeListener != null) {
            // getColor reads the hue back from the new point and forces saturation and value to 1,
            // so a grey input, hue 0, is reported as pure red.
            int color = getColor();
            colorChangeListener.onColorChanged(color);
        }
    }

    // 根据触控点坐标和圆心坐标击中的角度(逆时针方向为正)，从第一象限开始算
    private float getDegrees() {
        // Same method as getTouchAngle but on selectPoint: atan of |dy|/|dx| gives 0 to 90 degrees
        // and the offset signs pick the quadrant, with y pointing down. When offsetX is 0 the
        // ratio is infinite and atan gives 90.
        float offsetX = selectPoint.x - centerX;
        float offsetY = selectPoint.y - centerY;
        // 三角函数的计算，tan等于边y/边x，即偏移量比来计算，得到的是一个90度以内的角度
        float tan = Math.abs(offsetY) / Math.abs(offsetX);
        // 那么为了得到360度的刻度范围，得根据当前在圆环哪个象限来动态计算真实的角度
        float degrees = (float) Math.toDegrees(Math.atan(tan));

        // 第一象限内， 0 - 90度
        if (offsetX >= 0 && offsetY <= 0) {
            return degrees;
        }
        // 第二象限内， 90 - 180度 补角
        else if (offsetX <= 0 && offsetY <= 0) {
            return 180 - degrees;
        }
        // 第三象限内， 180 - 270度 (角度加180)
        else if (offsetX <= 0 && offsetY >= 0) {
            return (180 + degrees);
        }
        //第四象限内 270 - 360度 （360度减去夹角）
        else if (offsetX >= 0 && offsetY >= 0) {
            return (360 - degrees);
        }
        // The four sign tests cover every finite offset, so this return is only reached when an
        // offset is NaN.
        return Math.round(degrees);
    }

    // 根据[触控点坐标和圆心坐标]/[X轴辅助线] 所击中的 夹角(逆时针方向为正)，从第一象限开始算
    public final float getTouchAngle(float touchX, float touchY) {
        // Example: a touch 10 px left of and 10 px below the centre gives diffX -10, diffY 10, an
        // angle of 45, and the third branch returns 225, the lower left.
        float diffX = touchX - centerX;
        float diffY = touchY - centerY;
        float tangle = Math.abs(diffY) / Math.abs(diffX);
        float angle = (float) Math.toDegrees(Math.atan(tangle));

        // 第一象限内， 0 - 90度
        if (diffX >= 0 && diffY <= 0) {
            return angle;
        }
        // 第二象限内， 90 - 180度 补角
        else if (diffX <= 0 && diffY <= 0) {
            return 180 - angle;
        }
        // 第三象限内， 180 - 270度 (角度加180)
        else if (diffX <= 0 && diffY >= 0) {
            return (180 + angle);
        }
        //第四象限内 270 - 360度 （360度减去夹角）
        else if (diffX >= 0 && diffY >= 0) {
            return (360 - angle);
        }
        return angle;
    }

    public final int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; 36 dp at density 2.75 is 99
        // px.
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2;
        centerY = h / 2;
        outerRadius = w / 2;
        // The ring's diameter is the view width; with w 600 and ringWidth 100 the band spans radii
        // 200 to 300 and ringRadius, its midline, is 250.
        ringRadius = outerRadius - ringWidth / 2;
        ringLeft = centerX-(outerRadius-ringWidth);
        ringRight = centerX-ringWidth+outerRadius;
        ringTop = centerY-(outerRadius-ringWidth);
        ringBottom = centerY+(outerRadius-ringWidth);
        // Starts the selection at hue 0, the right-hand end of the midline.
        selectPoint = new PointF(centerX + outerRadius-ringWidth / 2f, centerY);
        // The bitmap and the square it is drawn into are both outerRadius * 2 wide, so the ring
        // draws unscaled and centred on the view.
        ringBounds = new Rect(
                centerX - outerRadius, centerY - outerRadius,
                centerX + outerRadius, centerY + outerRadius// 下边界为 centerY + outerRadius
        );
        pointBounds = new RectF();
                innerRect= new RectF();
        // 创建色环渐变色位图
        ringBitmap = createRingBitmap(outerRadius * 2, outerRadius * 2); // 宽高为外圆直径

    }

    public int ringLeft;
    public int ringRight;
    public int ringTop;
    public int ringBottom;

    /**
     * 色环
     */
    public final Bitmap createRingBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] colors = new int[13];
        float[] hue = new float[]{0, 1, 1};
        // Thirteen stops 30 degrees apart with hue falling from 360 to 30. SweepGradient runs
        // clockwise from the right on screen, so hue grows counter-clockwise, the same direction
        // that updateSelectPoint and getDegrees use.
        for (int i = 0; i < colors.length; i++) {
            //逆时针渐变
            hue[0] = 360 - i * 30 % 360;
            colors[i] = Color.HSVToColor(hue);
        }
        // 首尾颜色相同，使渐变闭合
        colors[colors.length - 1] = colors[0];

        float cx = width / 2f;
        float cy = height / 2f;
        float half = ringWidth / 2f;
        // The arc's path is inset by half the stroke width, so the ringWidth-wide stroke fills
        // radii outerRadius - ringWidth to outerRadius and stays inside the bitmap.
        RectF rect = new RectF(cx - outerRadius+half, cy - outerRadius+half,
                cx + outerRadius-half, cy + outerRadius-half);
        SweepGradient sweepGradient = new SweepGradient(cx, cy, colors, null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setShader(sweepGradient);
        Canvas canvas = new Canvas(bitmap);
        // 画圆环
        canvas.drawArc(rect, 0, 360, false, paint);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas g) {
        // Replays a colour set before layout; updateSelectPoint calls invalidate, so this frame is
        // skipped and the next one draws with the placed point.
        if (pendingHsv != null) {
            updateSelectPoint();
            pendingHsv = null;
            return;
        }
        pointBounds.set(selectPoint.x-selectRadius, selectPoint.y-selectRadius, selectPoint.x+selectRadius, selectPoint.y+selectRadius);
        innerRect.set(pointBounds.left + halfStrokeWidth,
                pointBounds.top + halfStrokeWidth,
                pointBounds.right - halfStrokeWidth,
                pointBounds.bottom - halfStrokeWidth);
        int hsvColor = Color.HSVToColor(hsv);
        // 色环
        g.drawBitmap(ringBitmap, null, ringBounds, null);
        // 中心色块
        RectF centerRect = new RectF(centerX -centerRectRadius, centerY-centerRectRadius, centerX+centerRectRadius, centerY+centerRectRadius);
        // Otherwise the disc shows hsv, whose saturation and value stay as given to setColor until
        // getColor runs.
        if(fixedCenterColor){
            centerPaint.setColor(centerColor);
        }else{
            centerPaint.setColor(hsvColor);
        }
        g.drawOval(centerRect, centerPaint);

        selectStrokePaint.setStyle(Paint.Style.STROKE);
        selectStrokePaint.setShadowLayer(5, 0, 1, Color.GRAY);
        g.drawCircle(selectPoint.x, selectPoint.y, selectRadius, selectStrokePaint);
        // 2. 绘制选点的填充区域
        selectFillPaint.setColor(hsvColor);
        // The fill stops at the middle of the white stroke, so the stroke covers its edge with no
        // gap; a radius of 45 with a stroke of 6 gives a fill radius of 42.
        g.drawCircle(selectPoint.x, selectPoint.y, selectRadius- selectStrokeWidth / 2f, selectFillPaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE :
                // Keeps a scrolling parent from taking over the drag; ACTION_UP or ACTION_CANCEL
                // releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Only a press that started on the ring drags, and the point is projected onto the
                // midline whatever the finger's distance from the centre.
                if(isTouchOnRing) {
                    // 根据触摸点更新 selectPoint 的位置
                    moveSelectPoint(x, y);
                    int color = getColor();
                    if (colorChangeListener != null) {
                        int red = Color.red(color);
                        int green = Color.green(color);
                        int blue = Color.blue(color);
                        colorChangeListener.onColorSelecting(red, green, blue, color);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                isTouching = true;
                // 判断触点是否在色环上

                showSelectCircle = true;
                float x1 = Math.abs(x - centerX);
                float y1 = Math.abs(y - centerY);
                double distance = Math.sqrt(x1 * x1 + y1 * y1);
                // Accepts a full ringWidth on each side of the outer edge; with outerRadius 300
                // and ringWidth 100 that is 200 to 400 px from the centre. A press alone does not
                // move the point.
                isTouchOnRing = distance >= outerRadius - ringWidth && distance <= outerRadius + ringWidth;
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // The lift also applies the final position, so a tap on the ring selects a colour
                // even without any move.
                if (isTouchOnRing) {
                    // 根据触摸点更新 selectPoint 的位置
                    moveSelectPoint(x, y);

                    int color = getColor();
                    if (colorChangeListener != null) {
                        int red = Color.red(color);
                        int green = Color.green(color);
                        int blue = Color.blue(color);
                        colorChangeListener.onColorSelected(red, green, blue);
                    }
                    invalidate();
                }
                isTouching = false;
                isTouchOnRing = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                isTouching = false;
                isTouchOnRing = false;
        }
        // Always consumes the event so the view keeps getting the rest of the gesture, including
        // presses that started off the ring.
        return true;
    }

    public final void moveSelectPoint(float x, float y) {
        float angle = getTouchAngle(x, y);
        // Example: a touch 5 px right of the centre gives angle 0, so the point goes to (centerX +
        // ringRadius, centerY).
        selectPoint.x = (float) (centerX + ringRadius * Math.cos(Math.toRadians(360 - angle)));
        selectPoint.y = (float) (centerY + ringRadius * Math.sin(Math.toRadians(360 - angle)));
    }

    public int getColor() {
        // The hue comes from selectPoint's angle, not from stored state, and saturation and value
        // are reset to 1 in the shared array.
        hsv[0] = getDegrees();
        hsv[1] = 1;
        hsv[2] = 1;
        return Color.HSVToColor(hsv);
    }
}
