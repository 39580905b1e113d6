/*
 * Limits input to six digits and draws six boxes in place of the normal text and background: each
 * digit is centred in its own box, and while focused the box where the next digit goes is outlined
 * in the text colour. The listener hears every text change with its length, and once six digits
 * are entered it also gets the completed code.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code input drawn as six boxes, one digit in each.
 */
public class SplitEditText extends AppCompatEditText {
    private static final int BOXES = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextInputListener listener;

    public interface OnTextInputListener {
        void onTextInputChanged(String text, int length);

        void onTextInputCompleted(String text);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length filter caps the text at BOXES characters, so drawing and the completion check
        // never see more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOXES)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // A transparent background, so only the drawn boxes show.
        setBackground(new ColorDrawable(Color.TRANSPARENT));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener == null) return;
        listener.onTextInputChanged(text.toString(), text.length());
        // Fires on every change that leaves six characters, not only the first time the code is
        // completed.
        if (text.length() == BOXES) listener.onTextInputCompleted(text.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gap is 1/30 of the width and the boxes share the rest equally; e.g. width 300 gives
        // gap 10 and boxes of (300 - 50) / 6 ≈ 41.7.
        float gap = getWidth() / 30f;
        float box = (getWidth() - gap * (BOXES - 1)) / BOXES;
        CharSequence text = getText() == null ? "" : getText();
        paint.setTextSize(getTextSize());
        for (int i = 0; i < BOXES; i++) {
            float left = i * (box + gap);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            // Only the box at index text.length() is highlighted, the next empty box; with all six
            // filled, no box is highlighted.
            paint.setColor(i == text.length() && hasFocus() ? getCurrentTextColor() : Color.GRAY);
            canvas.drawRect(left, 1, left + box, getHeight() - 1, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                // The baseline is set so the glyph is centred vertically: ascent is negative and
                // descent positive, so subtracting half their sum from the mid-height moves the
                // baseline down.
                canvas.drawText(text, i, i + 1, left + box / 2, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
