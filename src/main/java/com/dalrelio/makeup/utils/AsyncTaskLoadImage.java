/*
 * Downloads an image from a URL on a background thread and passes the decoded bitmap to a listener
 * on the main thread.
 */
package com.dalrelio.makeup.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AsyncTaskLoadImage extends AsyncTask<String, String, Bitmap> {
    private final static String TAG = "AsyncTaskLoadImage";
    private Bitmap bitmap;
    public OnBitmapDownloadedListener listener;

    public AsyncTaskLoadImage(Bitmap bitmap, OnBitmapDownloadedListener listener) {
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... args) {
        Bitmap bitmap = null;
        // Only args[0] is read. On an IOException the error is logged and null is returned, and
        // decodeStream also yields null for data it cannot decode.
        try (InputStream stream = (InputStream) new URL(args[0]).getContent()) {
            bitmap = BitmapFactory.decodeStream(stream);
            Log.i("btmp", "bitmap load correct");
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        return bitmap;
    }

    /**
     * The listener receives null when loading failed and must handle that.
     */
    protected void onPostExecute(Bitmap image) {
        listener.setBitmap(image);
    }

    public interface OnBitmapDownloadedListener {
        void setBitmap(Bitmap bitmap);
    }

}
