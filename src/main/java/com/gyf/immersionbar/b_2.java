/*
 * Mutable set of display settings (colours, 0-to-1 float values, flags, views and listeners) held
 * in public fields with defaults and copied through clone. Callers read and write every field
 * directly, with no accessors or checks, so the @ColorInt and @FloatRange annotations serve only
 * as lint hints and never clamp values.
 */
package com.gyf.immersionbar;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import java.util.HashMap;
import java.util.Map;

/**
 * 沉浸式参数
 */
public class b_2 implements Cloneable {

    public View Q;
    public View R;
    @ColorInt
    public int T;
    @ColorInt
    public int U;
    // 键盘弹出或收起时的回调
    public OnKeyboardListener c0;
    public OnNavigationBarListener d0;
    // 界面配置变化时的回调
    public OnBarListener e0;
    @ColorInt
    public int c = Color.TRANSPARENT;
    @ColorInt
    public int e = Color.BLACK;
    public int t = Color.BLACK;
    @FloatRange(from = 0.0, to = 1.0)
    public float u = 0.0f;
    @FloatRange(from = 0.0, to = 1.0)
    public float v = 0.0f;
    @FloatRange(from = 0.0, to = 1.0)
    public float w = 0.0f;
    @FloatRange(from = 0.0, to = 1.0)
    public float x = 0.0f;
    public boolean y = false;
    public boolean z = false;
    public BarHide A = BarHide.FLAG_SHOW_BAR;
    public boolean B = false;
    public boolean C = false;
    public boolean D = false;
    public boolean E = false;
    @FloatRange(from = 0.0, to = 1.0)
    public float F = 0.0f;
    @FloatRange(from = 0.0, to = 1.0)
    public float G = 0.0f;
    public boolean H = true;
    @ColorInt
    public int I = Color.BLACK;
    @ColorInt
    public int J = Color.BLACK;
    /**
     * Nested map from views to integer pairs; clone copies only this reference.
     */
    public Map<View, Map<Integer, Integer>> K = new HashMap<>();
    @FloatRange(from = 0.0, to = 1.0)
    public float L = 0.0f;
    @ColorInt
    public int M = Color.TRANSPARENT;
    @ColorInt
    public int N = Color.BLACK;
    @FloatRange(from = 0.0, to = 1.0)
    public float O = 0.0f;
    public boolean P = false;
    public boolean S = true;
    public boolean V = false;
    // 是否适配键盘
    public boolean W = false;
    public int X = 18;
    public boolean Y = true;
    public boolean Z = true;
    public boolean a0 = true;
    public boolean b0 = true;


    /**
     * Shallow copy through Object.clone: primitives are copied, while K, the views and the
     * listeners stay shared with the original, so changing the map through a clone also changes
     * the source. Because the class implements Cloneable, the catch is not reached and the result
     * is non-null.
     */
    @Override
    public b_2 clone() {
        b_2 params = null;
        try {
            params = (b_2) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return params;
    }
}
