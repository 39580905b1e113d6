/*
 * Draws each drawable of the text_icon array onto a 12×12 bitmap and reads its alpha back into a
 * flat byte mask. The result holds one mask per array entry, in array order.
 */
package icondata;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.th.common.JoyApp;
import com.th.curtains.R;

import java.util.ArrayList;

/**
 * Pixel data of the curtain text icons (array text_icon), one byte per pixel of a 12×12 grid,
 * row by row: 1 where the icon is drawn.
 */
public class IconDataProvider {
    public static final int SIZE = 12;

    public static ArrayList<byte[]> loadIconData() {
        Resources res = JoyApp.Companion.getApp().getResources();
        TypedArray icons = res.obtainTypedArray(R.array.text_icon);
        ArrayList<byte[]> list = new ArrayList<>();
        for (int i = 0; i < icons.length(); i++) {
            byte[] pixels = new byte[SIZE * SIZE];
            Drawable drawable = icons.getDrawable(i);
            // A missing drawable still adds an all-zero mask, so list indices stay aligned with
            // the array positions.
            if (drawable != null) {
                Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, SIZE, SIZE);
                drawable.draw(new Canvas(bitmap));
                for (int p = 0; p < pixels.length; p++) {
                    // Pixel p sits at column p % 12 and row p / 12. The unsigned shift keeps only
                    // the alpha byte, so alpha 0x80 (128) gives 1 and 0x7F (127) gives 0, whatever
                    // the colour.
                    pixels[p] = (byte) ((bitmap.getPixel(p % SIZE, p / SIZE) >>> 24) > 127 ? 1 : 0);
                }
            }
            list.add(pixels);
        }
        icons.recycle();
        return list;
    }
}
