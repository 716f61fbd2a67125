/*
 * Glide request manager that hands out GlideRequest builders instead of plain RequestBuilders, so
 * callers keep the typed option methods of GlideRequest at every step. The core is as(): the asX,
 * load and download entry points of RequestManager go through it, so the downcasts in the other
 * overrides hold. Options stored through setRequestOptions are turned into GlideOptions.
 */
package com.altalia.contractor.public_store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Private Api similar to {@link RequestManager} that includes all {@link RequestOptions} in the v4
 * library.
 *
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(
            @NonNull Glide glide, Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds a GlideRequest directly instead of calling super, so each builder this manager
     * creates is a GlideRequest; every cast below relies on that.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> p0)  {
        return new GlideRequest<>(
                glide, this, p0, context);
    }

    /**
     * RequestManager's asFile, asBitmap, asGif and asDrawable call as() and then apply their
     * decode options, so only the declared result type changes.
     */
    @NonNull
    @Override
    public GlideRequest<File> asFile()  {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap()  {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif()  {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable()  {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload starts from asDrawable(), so the result is a Drawable; for a Bitmap, call
     * asBitmap().load(...) instead.
     */
    @NonNull
    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap)  {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(Drawable drawable)  {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(String string)  {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(Uri uri)  {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(File file)  {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(Integer resourceId)  {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url)  {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Builds a File request with download-only options on top of as(File.class).
     */
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly()  {
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * Equals downloadOnly() followed by load(model).
     */
    @NonNull
    @Override
    public GlideRequest<File> download(Object model)  {
        return (GlideRequest<File>) super.download(model);
    }

    /**
     * Replaces the defaults for later requests from this manager; it goes through
     * setRequestOptions below, so the stored value is converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions p0)
             {
        return (GlideRequests) super.setDefaultRequestOptions(p0);
    }

    /**
     * Merges p0 into the current defaults instead of replacing them.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions p0)
             {
        return (GlideRequests) super.applyDefaultRequestOptions(p0);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> p0)
             {
        return (GlideRequests) super.addDefaultRequestListener(p0);
    }

    /**
     * Keeps stored defaults as GlideOptions: a plain RequestOptions, such as one from
     * RequestOptions.centerCropTransform(), is applied onto a fresh GlideOptions first, while a
     * GlideOptions goes straight to super.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
