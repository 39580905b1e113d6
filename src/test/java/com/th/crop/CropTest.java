package com.th.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.th.common.utils.Bit8ColorUtil;
import com.th.curtains.CurtainAppTest;
import com.th.curtains.R;
import com.th.curtains.activity.CurtainsDiyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public class CropTest extends CurtainAppTest {

    /** A photo picked in the DIY editor is cropped square and drawn on the grid and the device. */
    @Test
    public void pickedPhotoIsCroppedOntoTheGrid() throws Exception {
        click(openHub().findViewById(R.id.rl_diy));
        Activity list = next();
        click(shown(list, R.id.rl_add_diy));
        CurtainsDiyActivity diy = next();
        // the photo: 40 x 40, left half red, right half blue, served by the picker's provider
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, x < 20 ? 0xFFFF0000 : 0xFF0000FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        Uri photo = Uri.parse("content://photos/picked/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        // Robolectric's host has no EGL to ask for the GPU's max texture size: the cropper gets its own fallback, 2048
        java.lang.reflect.Field maxTexture = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 2048);
        click(diy.mBinding.ivChooseImg);
        Intent picker = shadowOf(diy).getNextStartedActivityForResult().intent;
        shadowOf(diy).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        CropActivity crop = next();
        waitFor(() -> crop.mBinding.cropImageView.getCroppedImage() != null);
        click(crop.findViewById(R.id.iv_right));
        waitFor(() -> device.last(0x26) != null);
        byte[] lattice = device.lastPayload(0x26);
        assertEquals(400, lattice.length);
        byte red = Bit8ColorUtil.INSTANCE.get8BitColor(255, 0, 0), blue = Bit8ColorUtil.INSTANCE.get8BitColor(0, 0, 255);
        for (int i = 0; i < 400; i++) assertEquals("cell " + i, i % 20 < 10 ? red : blue, lattice[i]);
    }
}
