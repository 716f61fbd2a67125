package com.altalia.contractor.public_store;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of the app's Glide requests; the app adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
