/*
 * Stand-in for the EasyPhotos picker library (not served by any registry): it opens the system
 * image picker and answers with the picked image.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * A picked image: a copy in the app's cache (path), its file name and its size in bytes.
 */
public class Photo {
    /**
     * Only these four fields exist here; EasyPhotos' Photo carries more, such as width and height.
     */
    public String name;
    public Uri uri;
    public String path;
    public long size;

    public Photo(String name, Uri uri, String path, long size) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.size = size;
    }
}
