/*
 * Owns one k_2 built for the given host and relays configuration changes to the c.n0().e0
 * callback. On a change, a() records orientation and rotation in e and posts this object to the
 * decor view. run() then fills in the remaining values from a fresh a_2 on the UI thread and calls
 * t.a(e). e() releases the k_2 and clears both fields.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.Surface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * 沉浸式帮助类
 *
 */
@SuppressWarnings("unused")
public class m_2 implements Runnable {

    public c   e;
    public t_2 t;
    public int u;
    public k_2 c;

    /**
     * The host type picks the k_2 constructor, and the DialogFragment checks come first because
     * they are subclasses of Fragment. Any other object leaves c null, after which b() returns
     * null and every other method returns early.
     */
    public m_2(Object object) {
        if (object instanceof Activity) {
            if (c == null) {
                c = new k_2((Activity) object);
            }
        } else if (object instanceof Fragment) {
            if (c == null) {
                if (object instanceof DialogFragment) {
                    c = new k_2((DialogFragment) object);
                } else {
                    c = new k_2((Fragment) object);
                }
            }
        } else if (object instanceof android.app.Fragment) {
            if (c == null) {
                if (object instanceof android.app.DialogFragment) {
                    c = new k_2((android.app.DialogFragment) object);
                } else {
                    c = new k_2((android.app.Fragment) object);
                }
            }
        }

    }

    public m_2(Activity activity, Dialog dialog) {
        if (c == null) {
            c = new k_2(activity, dialog);
        }
    }

    public k_2 b() {
        return c;
    }

    public void c(Configuration newConfig) {
        a(newConfig);
    }

    /**
     * 监听屏幕变化
     *
     * @param newConfig newConfig
     */
    public void d(Configuration newConfig) {
        if (c != null) {
            c.M1(newConfig);
            a(newConfig);
        }
    }

    public final void a(Configuration newConfig) {
        // Also returns when c.f1() is false; when c.n0().e0 is null, nothing is posted.
        if (c == null || !c.f1()) {
            return;
        }
        t = c.n0().e0;
        if (t != null) {
            Activity activity = c.l0();
            if (e == null) {
                e = new c();
            }
            // 先更新可能有效的属性
            e.s(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
            // Rotation 90 sets l true, rotation 270 sets m true, and rotations 0 and 180 set both
            // false.
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_90) {
                e.l(true);
                e.m(false);
            } else if (rotation == Surface.ROTATION_270) {
                e.l(false);
                e.m(true);
            } else {
                e.l(false);
                e.m(false);
            }
            // run() relies on the e and t set here, and it is posted only after both are non-null.
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        if (c == null || c.l0() == null) {
            return;
        }
        Activity activity = c.l0();
        a_2 config = new a_2(activity);
        e.t(config.k());
        e.n(config.m());
        e.o(config.d());
        e.p(config.g());
        e.k(config.a());
        boolean hasNotchScreen = NotchUtils.hasNotchScreen(activity);
        e.r(hasNotchScreen);
        // NotchUtils.getNotchHeight is called only while u is 0, so a non-zero height is kept for
        // later runs.
        if (hasNotchScreen && u == 0) {
            u = NotchUtils.getNotchHeight(activity);
            e.q(u);
        }
        t.a(e);
    }

    /**
     * 刷新
     */
    public void f() {
        if (c != null) {
            c.O1();
        }
    }

    /**
     * Clearing c makes any run() that is already posted return at its first check.
     */
    public void e() {
        e = null;
        t = null;
        if (c != null) {
            c.N1();
            c = null;
        }
    }

}
