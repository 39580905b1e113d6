/*
 * Draws a circular countdown dial inside the view: a background circle, a full ring of 60 default
 * ticks, then a run of highlighted ticks whose count is proportional to current time over max
 * time. onDraw recomputes the radius from the view size every frame. Callers set the maximum with
 * setMaxSecond and push progress with setChange, which triggers a redraw.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.th.common.R
import com.th.common.utils.ScreenUtils

/**
 * 倒计时手表
 */
class CountdownWatch : AppCompatImageView {

    /**
     * Fills the background circle; the constructor gives it the transparent colour resource.
     */
    private val mBgPaint = Paint()

    private val mDefaultPaint = Paint()

    private val mKeDuPaint = Paint()

    private var mRadius: Float = 1f

    private var mCx: Float = 1f

    /**
     * Progress value in the same unit as mMaxTime; setChange caps it at mMaxTime.
     */
    private var mCurrentTime = 0
    private var mMaxTime = 60

    /**
     * How far each tick reaches inward from the rim; defaults to 20dp when the attribute is
     * absent.
     */
    private var mKeDuLength: Float = 1f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownWatch)
        mKeDuLength = typedArray.getDimension(R.styleable.CountdownWatch_watch_kedu_length, ScreenUtils.dpToPx(20f).toFloat())
        mBgPaint.color = context.resources.getColor(R.color.transparent)
        mBgPaint.style = Paint.Style.FILL
        mBgPaint.isAntiAlias = true
        mDefaultPaint.color =
            typedArray.getColor(R.styleable.CountdownWatch_watch_kedu_default_color, context.resources.getColor(R.color.color_ABC4D1))
        // One stroke width shared by default and highlighted ticks so highlighted ones fully cover
        // the grey ones beneath; defaults to 4 pixels.
        val kedu = typedArray.getDimension(R.styleable.CountdownWatch_watch_kedu_stroke, 4f)
        mDefaultPaint.strokeWidth = kedu
        mDefaultPaint.style = Paint.Style.STROKE
        mDefaultPaint.isAntiAlias = true
        mKeDuPaint.color =
            typedArray.getColor(R.styleable.CountdownWatch_watch_kedu_select_color, context.resources.getColor(R.color.color_00A3F8))
        mKeDuPaint.strokeWidth = kedu
        mKeDuPaint.style = Paint.Style.STROKE
        mKeDuPaint.isAntiAlias = true
        typedArray.recycle()
    }

    private fun drawBg(canvas: Canvas) {
        // mCx serves as both x and y, so the circle sits at (r, r) in the top-left square of a
        // non-square view.
        canvas.drawCircle(mCx, mCx, mRadius, mBgPaint)
    }

    private fun drawDefaultKeDu(canvas: Canvas) {
        // 60 ticks of 6 degrees make exactly 360, so the canvas ends back at its starting rotation
        // before drawSelectKeDu runs.
        for (i in 0 until 60) {
            canvas.drawLine(mCx, mCx - mRadius, mCx, mCx - mRadius + mKeDuLength, mDefaultPaint)
            canvas.rotate(6f, mCx, mCx)
        }
    }

    private fun drawSelectKeDu(canvas: Canvas) {
        // Converts progress to degrees, then to whole ticks: current 15 of max 60 gives 90 degrees
        // and 15 ticks; a negative current gives a non-positive count, so nothing is drawn.
        val lineCount = ((mCurrentTime.toFloat() / mMaxTime * 360).toInt()) / 6
        for (i in 0 until lineCount) {
            // Starts at the 12 o'clock tick and advances clockwise, over-drawing the default ticks
            // already there.
            canvas.drawLine(mCx, mCx - mRadius, mCx, mCx - mRadius + mKeDuLength, mKeDuPaint)
            canvas.rotate(6f, mCx, mCx)
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mRadius = Math.min(width, height) / 2f
        mCx = mRadius
        drawBg(canvas)
        // Must run before drawSelectKeDu so the highlighted ticks paint on top, starting from the
        // unrotated canvas.
        drawDefaultKeDu(canvas)
        drawSelectKeDu(canvas)
    }

    fun setMaxSecond(maxTime: Int) {
        // Takes effect on the next draw, since no redraw is requested here.
        mMaxTime = maxTime
    }

    fun setChange(currentTime: Int) {
        mCurrentTime = currentTime
        if (currentTime >= mMaxTime) {
            mCurrentTime = mMaxTime
        }
        invalidate()
    }
}
