package com.th.common.widget.swiperv;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Swipe-to-reveal row used as the root of list items.
 */
public class SwipeLayout extends SwipeMenuLayout {
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
