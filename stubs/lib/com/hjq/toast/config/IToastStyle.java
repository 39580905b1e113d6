// Stands for ToastUtils' IToastStyle (not served by any registry); no style is used here.
package com.hjq.toast.config;

public interface IToastStyle<V> {
}
