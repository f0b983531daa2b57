/*
 * Static helpers that load images from the app's assets or look up a drawable id by name. The
 * loaders fall back to the launcher background drawable when an asset cannot be opened.
 */
package com.dalrelio.makeup.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.dalrelio.makeup.R;

import java.io.IOException;
import java.io.InputStream;

public class Common {

    public static Drawable loadDrawableImageFromAsset(Context context, String nameOfFile) {
        Drawable d;
        try (InputStream stream = context.getAssets().open(nameOfFile)) {
            d = Drawable.createFromStream(stream, null);
        } catch (IOException e) {
            d = context.getResources().getDrawable(R.drawable.ic_launcher_background);
        }
        return d;
    }

    public static int loadResourseImageFromDrawable(Context context, String nameOfFile) {
        // Returns 0 when no drawable of that name exists in this package, so check the id before
        // using it.
        return context.getResources().getIdentifier(nameOfFile, "drawable", context.getPackageName());
    }

    public static Bitmap loadBitmapImageFromAsset(Context context, String nameOfFile) {
        Bitmap b;
        // The fallback covers only an IOException from opening or reading; data that opens but
        // can't be decoded still gives null.
        try (InputStream stream = context.getAssets().open(nameOfFile)) {
            b = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background);
        }
        return b;
    }


}
