/*
 * Image helpers. compressBmp shrinks a photo file to fit within 1920 pixels on each side and saves
 * it as a JPEG under a size limit. loadImg and imgUrlRv draw an image from a URL with Glide, using
 * a placeholder that also shows on error.
 */
package com.altalia.contractor.public_store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.altalia.contractor.R;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes a JPEG of the image to path, lowering the quality until it is at most maxKb
     * kilobytes (or the quality reaches 10).
     */
    public static void compressBmp(Context context, File file, String path, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without loading the pixels, which is
        // what the sample-size loop needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // The sample doubles until both sides fit within 1920, e.g. for 4000x3000: at 1,
        // 4000>1920; at 2, 2000>1920; at 4, 1000x750 fits, so the sample is 4.
        while (options.outWidth / sample > 1920 || options.outHeight / sample > 1920) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // When the file cannot be decoded, nothing is written to path.
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division counts 2047 bytes as 1 KB. Quality falls 100, 90, 80 and so on, and
        // stops at 10 even if the image is still above maxKb.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Any file already at path is replaced; a write error is only printed.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadImg(ImageView view, String url, int defaultRes) {
        Glide.with(view.getContext()).load(url).placeholder(defaultRes).error(defaultRes).into(view);
    }

    /**
     * Uses the app logo both while the image loads and when it fails.
     */
    public static void imgUrlRv(ImageView view, String url) {
        loadImg(view, url, R.mipmap.icon_logo);
    }
}
