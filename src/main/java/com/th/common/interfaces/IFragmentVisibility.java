/*
 * Declares the visibility hooks a fragment implements: a query for whether it is visible now, plus
 * callbacks for first, later, every and lost visibility.
 */
package com.th.common.interfaces;

public interface IFragmentVisibility {
    /**
     * 是否可见
     */
    boolean isVisibleToUser();

    /**
     * 首次可见
     */
    void onVisibleFirst();

    /**
     * 非首次可见
     */
    void onVisibleExceptFirst();

    /**
     * 每次可见回调
     */
    void onVisible();

    /**
     * 不可见回调
     */
    void onInvisible();
}
