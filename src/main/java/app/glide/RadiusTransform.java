/*
 * Glide transformation that draws each bitmap with rounded corners, converting a dp radius to
 * pixels once at construction.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Description : 图片圆角
 */
public class RadiusTransform extends BitmapTransformation {
    /**
     * Encoded once as UTF-8, so every cache key write uses the same bytes.
     */
    public static final byte[] ID_BYTES = "com.meltezo.glide.BitmapTransformation".getBytes(Charset.forName("UTF-8"));
    public final float radius;

    public RadiusTransform(int dpValue) {
        // Uses the system display density; for example, 8 dp at density 2.75 gives a radius of 22
        // pixels.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        radius = dpValue * scale;
    }

    public final Bitmap roundBitmap(BitmapPool bitmapPool, Bitmap source) {

        if (source == null) return null;

        // The output has the source's size and is drawn on a pooled ARGB_8888 bitmap when one is
        // available, or on a new one otherwise.
        Bitmap result = bitmapPool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The source is painted through a clamped shader with anti-aliasing, so the rounded
        // rectangle is filled from the source pixels with smooth edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the input's dimensions.
        return roundBitmap(pool, toTransform);
    }
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is built from the fixed ID bytes and the radius.
        messageDigest.update(ID_BYTES);
        // The radius is written as its four float bytes, so transforms with different radii get
        // different cache keys.
        messageDigest.update(java.nio.ByteBuffer.allocate(4).putFloat(radius).array());
    }

}
