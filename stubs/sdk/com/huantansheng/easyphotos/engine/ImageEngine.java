/*
 * Stand-in for the EasyPhotos picker library (not served by any registry): it opens the system
 * image picker and answers with the picked image.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * How the picker draws an image.
 */
public interface ImageEngine {
    /**
     * Only loadPhoto is declared here; EasyPhotos' ImageEngine also asks for GIF and cached-bitmap
     * loading.
     */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
