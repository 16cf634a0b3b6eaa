/*
 * Decodes an image from a content URI into a downsampled bitmap in two passes. A bounds-only
 * decode first reads the source size, then a power-of-two sample size is chosen so the result
 * stays at least as large as the requested width and height, and a second decode produces the
 * bitmap at that sample. Each pass reopens the stream through the content resolver.
 */
package jp.co.telvitia.tool.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {
    private Bitmap createBitmap(Context context, Uri uri, int sample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inSampleSize = sample;
        return decodeFromContentProvider(context, uri, options);
    }

    private int calcSampleSize(int sourceWidth, int sourceHeight, int width, int height) {
        // Takes the smaller of the two scale ratios and rounds it down to a power of two, e.g.
        // 4000x3000 into 1000x1000 gives ratios 4 and 3, log2(3)≈1.58 floors to 1, so sample 2; a
        // source smaller than the target gives a ratio below 1, which the max clamps to 1.
        return Math.max(1, (int) Math.pow(2.0, Math.floor(Math.log(Math.min(sourceWidth / (double) width, sourceHeight / (double) height)) / Math.log(2.0))));
    }

    private Bitmap decodeFromContentProvider(Context context, Uri uri, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private int measureSampleSize(Context context, Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding no bitmap is returned; only outWidth and outHeight are filled
        // in for the sample calculation.
        options.inJustDecodeBounds = true;
        decodeFromContentProvider(context, uri, options);
        return calcSampleSize(options.outWidth, options.outHeight, width, height);
    }

    public Bitmap loadImageBitmap(Context context, Uri uri, int width, int height) {
        int sample = measureSampleSize(context, uri, width, height);
        return createBitmap(context, uri, sample);
    }
}
