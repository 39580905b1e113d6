package com.th.mask;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guides one after another. The callback hears each step as it appears, binds its buttons
 * to next(), and hears onFinish after the last one.
 */
public class GuideHelper {

    public interface Callback {
        void onFinish();

        void onProcess(int currentId, GuideHelper flow);
    }

    public static class Builder {
        private final List<Integer> ids = new ArrayList<>();
        private final List<GuideBuilder> guides = new ArrayList<>();

        public Builder addGuide(int id, GuideBuilder guide) {
            ids.add(id);
            guides.add(guide);
            return this;
        }

        /** The first guide appears once the caller has set the callback. */
        public GuideHelper build() {
            GuideHelper helper = new GuideHelper(this);
            new Handler(Looper.getMainLooper()).post(helper::next);
            return helper;
        }
    }

    private final Builder steps;
    private int current = -1;
    private Callback callback;

    private GuideHelper(Builder steps) {
        this.steps = steps;
    }

    public GuideHelper setOnFinish(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** A view in the current guide's tip. */
    public <V extends View> V findView(int id) {
        return steps.guides.get(current).findTopView(id);
    }

    /** Closes the current guide and shows the next, or finishes. */
    public void next() {
        if (current >= 0) steps.guides.get(current).dismiss();
        current++;
        if (current < steps.guides.size()) {
            steps.guides.get(current).show();
            if (callback != null) callback.onProcess(steps.ids.get(current), this);
        } else if (callback != null) {
            callback.onFinish();
        }
    }
}
