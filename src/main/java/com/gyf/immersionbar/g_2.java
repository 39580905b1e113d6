/*
 * Detects the soft keyboard appearing or leaving by comparing a target view's height with the
 * decor view's visible frame on each global layout pass. It then adds or removes bottom padding on
 * that view to match. c(mode) sets the soft input mode and registers the listener at most once,
 * a() removes it, and b() puts the padding back. The last gap is kept in A so that work happens
 * only when it changes, and each change is reported through c0 when one is set.
 */
package com.gyf.immersionbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * 键盘监听
 * Keyboard listener
 *
 */

public class g_2 implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Last gap between the target's height and the visible frame's bottom; it is 0 until the first
     * pass and is reset by d().
     */
    public int     A;
    /**
     * True while registered, which keeps add and remove from being repeated.
     */
    public boolean B;

    /**
     * Original left, top, right and bottom padding of v, restored by b() and reused as the base
     * when padding for the keyboard.
     */
    public int  w = 0;
    public int  x = 0;
    public int  y = 0;
    public int  z = 0;
    public k_2    c;
    public Window e;
    public View   t;
    public View   v;
    public View   u;

    public g_2(k_2 immersionBar) {
        this.c = immersionBar;
        this.e = immersionBar.O0();
        this.t = e.getDecorView();
        FrameLayout contentLayout = t.findViewById(android.R.id.content);
        View target = contentLayout;
        // When g1() is true, the target is a fragment's view, with the support Fragment tried
        // first and a framework one second. Otherwise it is the first child of
        // android.R.id.content, or that child's own first child when it is a DrawerLayout.
        if (immersionBar.g1()) {
            Fragment supportFragment = immersionBar.M0();
            if (supportFragment != null) {
                v = supportFragment.getView();
            } else {
                android.app.Fragment fragment = immersionBar.o0();
                if (fragment != null) {
                    v = fragment.getView();
                }
            }
        } else {
            v = contentLayout.getChildAt(0);
            if (v != null && v instanceof DrawerLayout) {
                v = ((DrawerLayout) v).getChildAt(0);
            }
        }
        if (v != null) {
            w = v.getPaddingLeft();
            x = v.getPaddingTop();
            y = v.getPaddingRight();
            z = v.getPaddingBottom();
        }
        // Falls back to the content layout itself; in that case onGlobalLayout and b() pad it with
        // values taken from c rather than the saved ones.
        u = v != null ? v : target;
    }

    public void a() {
        if (B) {
            t.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            B = false;
        }
    }

    public void b() {
        if (B) {
            if (v != null) {
                u.setPadding(w, x, y, z);
            } else {
                u.setPadding(c.E0(), c.G0(), c.F0(), c.D0());
            }
        }
    }

    /**
     * 开启监听
     *
     * @param mode mode
     */
    public void c(int mode) {
        e.setSoftInputMode(mode);
        if (!B) {
            t.getViewTreeObserver().addOnGlobalLayoutListener(this);
            B = true;
        }
    }

    /**
     * 重置键盘状态
     */
    public void d() {
        A = 0;
    }

    @Override
    public void onGlobalLayout() {
        if (c == null || c.n0() == null || !c.n0().W) {
            return;
        }
        boolean statusFlag = false;
        a_2 config = c.m0();
        int realDisplayHeight = 0;
        if (config.n()) {
            realDisplayHeight = config.d();
        } else {
            realDisplayHeight = config.g();
        }
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        t.getWindowVisibleDisplayFrame(rect);
        int bottom = rect.bottom;
        // Example: target height 2000, visible bottom 1200 and realDisplayHeight 150 give a gap of
        // 800. With v set and V and P false, 800 > 150, so statusFlag becomes true and the bottom
        // padding becomes 800 + z.
        int displayHeight = u.getHeight() - bottom;
        //如果不相等，则说明键盘有变化
        if (displayHeight != A) {
            A = displayHeight;
            boolean notchFlag = k_2.G(e.getDecorView().findViewById(android.R.id.content));
            if (!notchFlag) {
                if (v != null) {
                    if (c.n0().V) {
                        displayHeight += c.h0() + config.k();
                    }
                    if (c.n0().P) {
                        displayHeight += config.k();
                    }
                    if (displayHeight > realDisplayHeight) {
                        //说明键盘弹出
                        statusFlag = true;
                        u.setPadding(w, x, y, displayHeight + z);
                    } else {
                        //键盘关闭
                        u.setPadding(w, x, y, 0);
                    }
                } else {
                    // Without v, the gap must exceed twice realDisplayHeight. With the numbers
                    // above, 800 − 150 = 650 > 150, so the bottom padding is 650 + 150 = 800;
                    // otherwise it stays c.D0().
                    int bottomHeight = c.D0();
                    displayHeight = displayHeight - realDisplayHeight;
                    if (displayHeight > realDisplayHeight) {
                        //说明键盘弹出
                        statusFlag = true;
                        bottomHeight = displayHeight + realDisplayHeight;
                    }
                    u.setPadding(c.E0(), c.G0(), c.F0(), bottomHeight);
                }
            } else {
                displayHeight = displayHeight - realDisplayHeight;
                if (displayHeight > realDisplayHeight) {
                    statusFlag = true;
                }
            }
            // Gaps made negative by the subtractions above are reported as 0.
            if (displayHeight < 0) {
                displayHeight = 0;
            }
            if (c.n0().c0 != null) {
                c.n0().c0.a(statusFlag, displayHeight);
            }
            // Both follow-up calls run only when statusFlag is false; T1() additionally requires
            // c.n0().A to differ from FLAG_SHOW_BAR.
            if (!statusFlag && c.n0().A != BarHide.FLAG_SHOW_BAR) {
                c.T1();
            }
            if (!statusFlag) {
                c.S();
            }
        }

    }

}
