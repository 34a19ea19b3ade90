package com.melsanor.kaoyan;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Robolectric's legacy Bitmap hands back the source itself for a full-size copy even when it is mutable, so
 * ImageUtils.view2Bitmap returns the drawing cache that it then recycles; Android copies a mutable source.
 */
@Implements(Bitmap.class)
public class CopyingBitmap extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int w, int h, Matrix m, boolean filter) {
        if (src.isMutable() && x == 0 && y == 0 && w == src.getWidth() && h == src.getHeight() && (m == null || m.isIdentity())) {
            return src.copy(src.getConfig(), false);
        }
        return ShadowLegacyBitmap.createBitmap(src, x, y, w, h, m, filter);
    }
}
