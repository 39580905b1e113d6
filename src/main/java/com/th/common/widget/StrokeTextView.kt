/*
 * Draws text with an outline using a second, unattached TextView built from the same attributes,
 * whose paint strokes instead of fills. That copy is drawn just before the view's own filled text.
 * Measure, layout and layout params are passed on to it so both align, and the text is copied over
 * during measure.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.th.common.R

class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var borderText: TextView

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        val stokeWidth = array.getDimension(R.styleable.StrokeTextView_st_stroke_width, 2f)
        val stokeColor = array.getColor(R.styleable.StrokeTextView_st_stoke_color, Color.WHITE)
        array.recycle()

        // Built from the same attrs so it gets the same text size and style; gravity and typeface
        // are copied only here, not on later changes.
        borderText = TextView(context, attrs, defStyleAttr)
        val paint = borderText.paint;
        paint.style = Paint.Style.STROKE//设置空心
        paint.strokeWidth = stokeWidth //设置画笔宽度
        borderText.setTextColor(stokeColor)//设置描边颜色


        borderText.gravity = this.gravity
        borderText.typeface = this.typeface
    }

    override fun onDraw(canvas: Canvas) {
        // The outline goes first so the filled text from super lies on top of it.
        borderText.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        borderText.layout(left, top, right, bottom)
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //描边文本与当前文本不一致时，设置相同文本
        if (borderText.text == null || borderText.text != text) {
            borderText.text = text
            postInvalidate()//请求重绘
        }
        borderText.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        borderText.layoutParams = params
    }
}
