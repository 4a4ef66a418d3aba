package com.example.luckywheel.ad.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The holder class creates the singleton on the first getInstance call. init must run before
 * getImageLoader or the bitmap cache is used.
 */
public class ImageCacheManager {

    private ImageLoader imageLoader;

    LruCache<String, Bitmap> imageCache;

    public static class InstanceHolder {
        private static ImageCacheManager instance = new ImageCacheManager();
    }

    public static ImageCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // The maximum heap is converted to kilobytes; for example, 256 MB gives 262144, and the
        // cache takes an eighth of it, measured by each bitmap's size in kilobytes.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;

        imageCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };

        this.imageLoader = new ImageLoader(requestQueue, new LruBitmapCache(this));
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
