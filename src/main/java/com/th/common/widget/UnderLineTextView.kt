/*
 * A text view that underlines its whole text on every draw. It copies the current text into a
 * reused builder and applies a single underline span from the first character to the last.
 */
package com.th.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView

/**
 * @Desc: 通过Span改变SpannableString的样式, 从天然设置下划线, 也可以设置成其他样式
 */
@SuppressLint("AppCompatCustomView")
class UnderLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private val mLineSpan: UnderlineSpan = UnderlineSpan()
    private val mSpan: SpannableStringBuilder = SpannableStringBuilder()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The builder and span are reused, so clearing first stops text from piling up across
        // draws.
        mSpan.clear()
        mSpan.append(text)
        mSpan.setSpan(mLineSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = mSpan
    }
}
