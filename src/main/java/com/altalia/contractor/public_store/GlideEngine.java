/*
 * Lets the photo picker draw its images with Glide. The picker uses one shared instance that is
 * created on the first getInstance call and reused after that.
 */
package com.altalia.contractor.public_store;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Lets the photo picker draw its images with Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so the request stops when
        // the context is destroyed.
        Glide.with(context).load(uri).into(imageView);
    }
}
