/*
 * The URL overloads hand the image to the shared Universal-Image-Loader instance. The resource
 * overload stops any pending load for the view and sets the drawable directly.
 * ImageLoader.getInstance() must already be configured before any of these calls.
 */
package com.belnono.app.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Shows images in ImageViews through Universal-Image-Loader (initialised by BaseApplication). */
public class ImageLoader2 {

    public static void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /** Shows the placeholder while loading and when the image can't be had. */
    public static void loadImage(String url, int placeholderRes, ImageView imageView) {
        // A new options object is built on each call. The same placeholder covers loading, a null
        // or empty URL, and failure, and the loaded image is cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes).showImageOnFail(placeholderRes)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public static void loadImage(int resId, ImageView imageView) {
        // Cancelling first matters: a URL load started earlier on the same view could otherwise
        // finish later and replace the resource image.
        ImageLoader.getInstance().cancelDisplayTask(imageView);
        imageView.setImageResource(resId);
    }
}
