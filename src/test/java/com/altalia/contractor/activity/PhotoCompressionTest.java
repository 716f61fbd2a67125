/*
 * Checks that a picture taken from a file is recompressed to JPEG before upload. A 400×400 image
 * of random colours is written as a PNG larger than 2048 bytes and fed to the first photo slot of
 * the authentication screen. The stored upload is then fetched from the test backend by the file
 * name at the end of the slot's image URL. It must start with the JPEG marker bytes FF D8 and fit
 * within 2048 × 1024 bytes. Native graphics mode lets the image codecs do the actual encoding and
 * decoding.
 */
package com.altalia.contractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.altalia.contractor.R;
import com.altalia.contractor.ScreenTest;
import com.altalia.contractor.TestBackend;
import com.altalia.contractor.custom_view.PhotoSelectLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * A large photo is compressed to a JPEG before it is uploaded (real image codecs).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressionTest extends ScreenTest {

    @Test
    public void largePhotoIsUploadedAsACompressedJpeg() throws Exception {
        login("2001");
        Bitmap noise = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same noise on every run. Random pixels barely compress, so the
        // PNG stays well above the 2048-byte check.
        Random random = new Random(7);
        int[] pixels = new int[400 * 400];
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is forced to FF and only the colour bits are random, so every pixel
            // is opaque.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        noise.setPixels(pixels, 0, 400, 0, 0, 400, 400);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "large.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(picture.length() > 2048);

        AuthenticationActivity check = start(AuthenticationActivity.class, new Intent());
        PhotoSelectLayout front = check.findViewById(R.id.type1);
        FormScreensTest.uploadPhoto(check, front, picture);
        String url = front.getImageUrl();
        // The stored bytes are looked up by the name after the URL's last '/'.
        byte[] uploaded = (byte[]) TestBackend.api("file", url.substring(url.lastIndexOf('/') + 1));
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
        assertTrue(uploaded.length <= 2048 * 1024);
    }
}
