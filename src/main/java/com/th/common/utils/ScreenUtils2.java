/*
 * Converts between dp and px with the system display density, and reports whether the real
 * screen's long side is at least 1.97 times its short side.
 */
package com.th.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils2 {

    public static int dpToPx(float dp) {
        // System resources are used instead of a Context, so the density comes from the default
        // display.
        float density = Resources.getSystem().getDisplayMetrics().density;

        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }


    public static float pxToDp(int px) {
        // No rounding; the result stays fractional.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isTallScreen(Context context) {
        // 获取WindowManager来查询屏幕尺寸
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager==null) return false;

        Display display = windowManager.getDefaultDisplay();

        // 创建一个Point对象来存储屏幕尺寸
        Point screenSize = new Point();
        // getRealSize includes the areas taken by system bars.
        display.getRealSize(screenSize);

        int width = screenSize.x;
        int height = screenSize.y;

        float screenRatio;
        // Dividing the larger side by the smaller keeps the ratio at 1 or more in either
        // orientation: 1080x2340 gives about 2.17 (true), 1080x1920 gives about 1.78 (false).
        if (width < height) {
            screenRatio = (float) height / width;
        } else {
            screenRatio = (float) width / height;
        }

        return screenRatio >= 1.97f;
    }
}
