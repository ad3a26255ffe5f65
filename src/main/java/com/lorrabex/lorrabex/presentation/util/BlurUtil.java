/*
 * Returns a blurred copy of a bitmap using RenderScript's intrinsic Gaussian blur. Each call
 * creates its own RenderScript context and copies the pixels into input and output allocations. It
 * then runs the blur, copies the result back into the output bitmap and destroys every native
 * object it created before returning.
 */
package com.lorrabex.lorrabex.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

public class BlurUtil {

    private static final float BLUR_RADIUS = 7.5f;
    /**
     * A scale of 1.0 keeps the original size. A value below 1 shrinks both dimensions before
     * blurring, for example 0.5 turns 200x100 into 100x50.
     */
    private static final float BITMAP_SCALE = 1.0f;

    public static Bitmap blur(final @NonNull Context context, final @NonNull Bitmap source) {
        final int width = Math.round(source.getWidth() * BITMAP_SCALE);
        final int height = Math.round(source.getHeight() * BITMAP_SCALE);

        final Bitmap scaleBitmap = Bitmap.createScaledBitmap(source, width, height, false);
        final Bitmap blurredBitmap = Bitmap.createBitmap(scaleBitmap);

        final RenderScript renderScript = RenderScript.create(context);
        // U8_4 treats each pixel as four 8-bit channels, which matches ARGB_8888 bitmaps.
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        final Allocation tmpIn = Allocation.createFromBitmap(renderScript, scaleBitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(renderScript, blurredBitmap);

        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(blurredBitmap);

        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        renderScript.destroy();

        return blurredBitmap;
    }
}
