package com.th.mask;

import android.app.Activity;
import android.view.View;

/**
 * A GuideMask set up under builder names, one step of a GuideHelper sequence.
 */
public class GuideBuilder extends GuideMask {
    public GuideBuilder(Activity activity) {
        super(activity);
    }

    /** The view the guide points at. */
    public GuideBuilder setTopView(View view) {
        highlight(view);
        return this;
    }

    public GuideBuilder setBgColor(int color) {
        setMaskColor(color);
        return this;
    }

    public GuideBuilder setLayoutRes(int layoutRes) {
        setTopView(layoutRes);
        return this;
    }

    public GuideBuilder addClickListener(int id, OnTopViewClickListener<GuideHost> listener) {
        addOnTopViewClickListener(id, listener);
        return this;
    }
}
