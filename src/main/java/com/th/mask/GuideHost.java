package com.th.mask;

/**
 * The guide on screen, as its button listeners see it.
 */
public interface GuideHost {
    void dismiss();
}
