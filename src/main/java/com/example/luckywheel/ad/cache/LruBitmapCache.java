/*
 * Lets Volley's ImageLoader read and write bitmaps in the ImageCacheManager's LruCache, which init
 * must have created first.
 */
package com.example.luckywheel.ad.cache;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

class LruBitmapCache implements ImageLoader.ImageCache{

    final ImageCacheManager manager;

    LruBitmapCache(ImageCacheManager cacheManager) {
        manager = cacheManager;
    }

    @Override
    public Bitmap getBitmap(String url) {
        // Android's LruCache rejects null keys and values, hence this check and the one in
        // putBitmap.
        if (url == null) {
            return null;
        }
        return manager.imageCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        if (bitmap != null) {
            manager.imageCache.put(url, bitmap);
        }
    }
}
