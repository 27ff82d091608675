package com.lormeria.inspect.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.lormeria.inspect.constant.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Steps of a proof photo: read, scale to the screen, watermark, save. Each step returns a new
 * bitmap (callers recycle the one they passed) and null when given null or when it fails.
 */
public class CameraFileUtil {

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            L.i("getBitmapFromUri: " + e);
            return null;
        }
    }

    /**
     * Shrinks the bitmap, keeping its proportions, to fit in width x height; a smaller one keeps
     * its size.
     */
    public static Bitmap zoomImageSmall(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Writes three lines at the bottom left, as BaseActivity.getShuiyingView lays them out:
     * "工号：" login name, "车位号：" space number, and the time.
     */
    public static Bitmap AddTimeWatermark(Bitmap bitmap, String loginName, String spaceNo, String time) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.min(result.getWidth(), result.getHeight()) / 20f);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        String[] lines = {"工号：" + loginName, "车位号：" + spaceNo, time};
        float lineHeight = paint.getFontSpacing();
        float x = lineHeight / 2;
        float y = result.getHeight() - lineHeight / 2 - paint.descent() - lineHeight * (lines.length - 1);
        for (String line : lines) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        return result;
    }

    /**
     * Saves the bitmap as JPEG at AppConstant.SCALE_QUALITY to path.
     */
    public static File saveBitmap2file(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, AppConstant.SCALE_QUALITY, out);
            return file;
        } catch (IOException e) {
            L.i("saveBitmap2file: " + e);
            return null;
        }
    }
}
