package com.th.mask;

import android.view.View;

/**
 * Click on a button of a guide's tip; host is the guide showing it.
 */
public interface OnTopViewClickListener<T> {
    void onClick(View current, T currentHost);
}
