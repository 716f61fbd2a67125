/*
 * Builder for one Glide load whose chained option methods return GlideRequest instead of the base
 * RequestBuilder, so a chain such as load(url).centerCrop().placeholder(id) keeps this type to the
 * end. Apart from getDownloadOnlyRequest, every override only calls the RequestBuilder method and
 * casts its result. The cast holds because those methods return this builder or, once autoClone is
 * on, a clone, and clone keeps the runtime class. Instances come from GlideRequests.as through the
 * context constructor, or from the copying constructor when the result type changes.
 */
package com.altalia.contractor.public_store;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Private Api similar to {@link RequestBuilder} that includes all {@link RequestOptions} in the
 * v4 library.
 *
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies the model and options of other into a builder with a new result class; used when only
     * the output type changes.
     */
    GlideRequest(
            Class<TranscodeType> transcodeClass,
            RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty builder bound to a manager and context; GlideRequests.as is the caller
     * shown.
     */
    GlideRequest(Glide glide, RequestManager requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies this builder's model and settings into a File builder and adds DOWNLOAD_ONLY_OPTIONS
     * from RequestBuilder, so the request fetches the data to a File instead of decoding it;
     * RequestBuilder's downloadOnly(target) goes through this.
     */
    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest()  {
        return new GlideRequest<>(
                File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }


    /**
     * Scales the target size by p0; Glide expects a value from 0 to 1 and throws otherwise.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float p0)  {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean p0)  {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(
                p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean p0)  {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(p0);
    }

    /**
     * With true, the load fails instead of fetching when nothing is cached.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean p0)  {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(p0);
    }

    /**
     * Chooses what is written to the disk cache: the source data, the decoded result, both or
     * neither.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy p0)  {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(Priority p0)  {
        return (GlideRequest<TranscodeType>) super.priority(p0);
    }

    /**
     * The placeholder shows while loading, the error image when the load fails and the fallback
     * when the model is null; the int overloads take a resource id instead of a Drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable p0)  {
        return (GlideRequest<TranscodeType>) super.placeholder(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(int p0)  {
        return (GlideRequest<TranscodeType>) super.placeholder(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(Drawable p0)  {
        return (GlideRequest<TranscodeType>) super.fallback(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(int p0)  {
        return (GlideRequest<TranscodeType>) super.fallback(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(Drawable p0)  {
        return (GlideRequest<TranscodeType>) super.error(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(int p0)  {
        return (GlideRequest<TranscodeType>) super.error(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme p0)  {
        return (GlideRequest<TranscodeType>) super.theme(p0);
    }

    /**
     * With true, results skip the in-memory cache and are read from disk or the source.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean p0)  {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(p0);
    }

    /**
     * Decodes to exactly p0 by p1 pixels instead of the target view's size.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int p0, int p1)  {
        return (GlideRequest<TranscodeType>) super.override(p0, p1);
    }

    /**
     * The single-argument form uses p0 for both width and height, so override(200) equals
     * override(200, 200).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int p0)  {
        return (GlideRequest<TranscodeType>) super.override(p0);
    }

    /**
     * The key becomes part of the cache key, so new content under an unchanged model can be told
     * apart from the cached copy.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(Key p0)  {
        return (GlideRequest<TranscodeType>) super.signature(p0);
    }

    /**
     * Stores an arbitrary Option value that decoders and loaders may read during the load.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(
            Option<Y> p0, Y p1)  {
        return (GlideRequest<TranscodeType>) super.set(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(Class<?> p0)  {
        return (GlideRequest<TranscodeType>) super.decode(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat p0)  {
        return (GlideRequest<TranscodeType>) super.encodeFormat(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int p0)  {
        return (GlideRequest<TranscodeType>) super.encodeQuality(p0);
    }

    /**
     * Selects the video frame at p0 microseconds when the model is a video.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long p0)  {
        return (GlideRequest<TranscodeType>) super.frame(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(
            DecodeFormat p0)  {
        return (GlideRequest<TranscodeType>) super.format(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig()  {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(
            DownsampleStrategy p0)  {
        return (GlideRequest<TranscodeType>) super.downsample(p0);
    }

    /**
     * Timeout in milliseconds for the network fetch.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int p0)  {
        return (GlideRequest<TranscodeType>) super.timeout(p0);
    }

    /**
     * The optional variants are skipped for resource types the transformation cannot handle, while
     * the plain ones demand that it applies.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop()  {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop()  {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter()  {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter()  {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside()  {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside()  {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop()  {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop()  {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
            Transformation<Bitmap> p0)  {
        return (GlideRequest<TranscodeType>) super.transform(p0);
    }

    /**
     * Several Bitmap transformations are applied in the order given.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
            Transformation<Bitmap>... p0)  {
        return (GlideRequest<TranscodeType>) super.transform(p0);
    }

    /**
     * Deprecated alias of the varargs transform above, with the same result.
     */
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            Transformation<Bitmap>... p0)  {
        return (GlideRequest<TranscodeType>) super.transforms(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            Transformation<Bitmap> p0)  {
        return (GlideRequest<TranscodeType>) super.optionalTransform(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            Class<Y> p0, Transformation<Y> p1)  {
        return (GlideRequest<TranscodeType>) super.optionalTransform(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(
            Class<Y> p0, Transformation<Y> p1)  {
        return (GlideRequest<TranscodeType>) super.transform(p0, p1);
    }

    /**
     * Removes any transformation set so far, including those from earlier calls or defaults.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform()  {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate()  {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * Freezes the options, and later changes throw unless made on a clone; it returns this builder
     * rather than a copy, hence no CheckResult.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock()  {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    /**
     * From here on each option call first clones, so the locked original stays untouched and only
     * the returned object carries the change.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone()  {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * Merges the given options over the current ones; options set in p0 win.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(
            BaseRequestOptions<?> p0)  {
        return (GlideRequest<TranscodeType>) super.apply(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> p0)  {
        return (GlideRequest<TranscodeType>) super.transition(p0);
    }

    /**
     * listener replaces any earlier listeners, while addListener below adds to them.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(
            RequestListener<TranscodeType> p0)  {
        return (GlideRequest<TranscodeType>) super.listener(p0);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(
            RequestListener<TranscodeType> p0)  {
        return (GlideRequest<TranscodeType>) super.addListener(p0);
    }

    /**
     * This builder's request starts only if the main load fails.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(
            RequestBuilder<TranscodeType> p0)  {
        return (GlideRequest<TranscodeType>) super.error(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(Object p0)  {
        return (GlideRequest<TranscodeType>) super.error(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType> p0)  {
        return (GlideRequest<TranscodeType>) super.thumbnail(p0);
    }

    /**
     * SafeVarargs is allowed only on final, static or private methods, which is why this override
     * is final.
     */
    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType>... p0)  {
        return (GlideRequest<TranscodeType>) super.thumbnail(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            List<RequestBuilder<TranscodeType>> p0)  {
        return (GlideRequest<TranscodeType>) super.thumbnail(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float p0)  {
        // Loads the same model at the fraction p0 of the target size as a preview while the full
        // request runs.
        return (GlideRequest<TranscodeType>) super.thumbnail(p0);
    }

    /**
     * Sets the model; Glide picks the loader from the model's class, so these overloads differ
     * only in the declared parameter type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Object p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Bitmap p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Drawable p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(String p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Uri p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(File p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Integer p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @CheckResult
    @Deprecated
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(URL p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(byte[] p0)  {
        return (GlideRequest<TranscodeType>) super.load(p0);
    }

    /**
     * The copy has its own options, so changes to it do not reach this builder.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone()  {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
