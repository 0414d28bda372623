/*
 * A static registry of bitmaps. putBitmap adds to a set, so duplicates are stored only once.
 * dispose recycles each bitmap through FS.bitmap_recycle and then empties the set, so a second
 * dispose finds nothing to recycle.
 */
package com.fenvetro.dxmarket.client.util;

import android.graphics.Bitmap;

import com.fullstory.FS;

import java.util.HashSet;
import java.util.Set;

/**
 * Class singleton holds bitmaps which should be disposed manually
 */
public class BitmapHolder {

    private static final Set<Bitmap> bitmaps = new HashSet<Bitmap>(10);

    public static void dispose() {
        for (Bitmap bitmap : bitmaps) {
                FS.bitmap_recycle(bitmap);
        }
        bitmaps.clear();
    }

    public static void putBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }

}
