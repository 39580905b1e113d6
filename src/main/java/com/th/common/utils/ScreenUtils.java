/*
 * Converts between display units using the application's display metrics and reads screen size,
 * status bar height and keyboard visibility. Methods read the application context on each call and
 * hold no state.
 */
package com.th.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.th.common.JoyApp;

public class ScreenUtils {
    /**
     * dp to px
     */
    public static int dpToPx(float dp) {
        float density = JoyApp.Companion.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5,
        // giving 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * px to dp
     */
    public static int pxToDp(float px) {
        float density = JoyApp.Companion.getApp().getResources().getDisplayMetrics().density;
        // Rounds the same way: 100 px at density 3 is 33.33 + 0.5, giving 33.
        return (int) (px / density + 0.5f);
    }

    /**
     * sp to px
     */
    public static int pxToSp(float px) {
        float fontScale = JoyApp.Companion.getApp().getResources().getDisplayMetrics().scaledDensity;
        // Multiplies by scaledDensity, so the input is scaled up by density and the user's font
        // scale together; it is not divided.
        return (int) ((px * fontScale) + 0.5f);
    }

    /**
     * Returns the real screen width
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) JoyApp.Companion.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display, including areas taken by system bars.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Returns the real screen height
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) JoyApp.Companion.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Returns the status bar height
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; when it is not found the id is 0 and the method
        // returns 0.
        int resourceId = JoyApp.Companion.getApp().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = JoyApp.Companion.getApp().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns true when the window insets report the input method as visible, so system bars
     * that shorten the content do not count as a keyboard.
     */
    public static boolean isKeyboardShowing(Activity activity) {
        View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(rootView);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public static boolean isFragmentKeyboardShowing(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity has no window to inspect, so it reports no keyboard.
        if (activity == null) return false;
        return isKeyboardShowing(activity);
    }
}
