/*
 * Robolectric tests of the app's helpers: asset and resource image loading with its fallback, the
 * spacing of SpacesItemDecoration, AsyncTaskLoadImage downloads from a local HTTP server, and
 * InterstitialManager reloading. Background work is made to run at once or on the idled main
 * looper, so each assert sees finished results.
 */
package com.dalrelio.makeup.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.makeup.R;
import com.dalrelio.makeup.SpacesItemDecoration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void assetImagesLoadAndAMissingOneFallsBackToTheLauncherBackground() {
        // The test asset 1/menu.jpg decodes 50 pixels wide, the width the download test also
        // expects.
        assertEquals(50, Common.loadBitmapImageFromAsset(context, "1/menu.jpg").getWidth());
        assertEquals(50, Common.loadDrawableImageFromAsset(context, "1/menu.jpg").getIntrinsicWidth());

        Bitmap fallback = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background);
        Bitmap missing = Common.loadBitmapImageFromAsset(context, "no/such.jpg");
        // Decoded bitmaps are distinct objects, so the fallback is matched to the launcher
        // background by size.
        assertEquals(fallback.getWidth(), missing.getWidth());
        assertEquals(fallback.getHeight(), missing.getHeight());
        Drawable missingDrawable = Common.loadDrawableImageFromAsset(context, "no/such.jpg");
        assertEquals(fallback.getWidth(), missingDrawable.getIntrinsicWidth());

        assertEquals(R.drawable.dconnect500x750, Common.loadResourseImageFromDrawable(context, "dconnect500x750"));
        // An unknown drawable name gives 0 rather than an exception.
        assertEquals(0, Common.loadResourseImageFromDrawable(context, "no_such_drawable"));
    }

    @Test
    public void itemDecorationPadsEverySide() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(new SpacesItemDecoration(8));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Exact 100 by 100 specs and a layout at the origin make every child position a fixed
        // number.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        View second = list.getChildAt(1);
        // With 8 on every side, the first item spans 8 to 18 and adds 8 below, ending at 26; the
        // second adds its own 8 on top, so it runs 34 to 44, inset 8 from each side of the 100
        // width.
        assertEquals(new Rect(8, 8 + 10 + 8 + 8, 100 - 8, 8 + 10 + 8 + 8 + 10), new Rect(second.getLeft(), second.getTop(), second.getRight(), second.getBottom()));
    }

    @Test
    public void downloadHandsTheBitmapOrNullToTheListener() throws Exception {
        byte[] image;
        try (InputStream asset = context.getAssets().open("1/menu.jpg")) {
            image = asset.readAllBytes();
        }
        // Port 0 lets the system pick a free loopback port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path has a handler, so a request for missing.jpg gets the server's not-found
        // response.
        server.createContext("/1/menu.jpg", exchange -> {
            // A plain stream type, so the JVM's URL.getContent hands back the stream as Android's does.
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        // Each AsyncTask's background work runs at once on the calling thread; the idle below then
        // delivers results that were posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Bitmap[] received = new Bitmap[2];
            new AsyncTaskLoadImage(null, bitmap -> received[0] = bitmap).execute(base + "1/menu.jpg");
            new AsyncTaskLoadImage(null, bitmap -> received[1] = bitmap).execute(base + "missing.jpg");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(50, received[0].getWidth());
            // A failed download reaches the listener as a null bitmap rather than as an exception.
            assertNull(received[1]);
        } finally {
            // Stopped in finally so that a failing assert does not leave the port held.
            server.stop(0);
        }
    }

    @Test
    public void interstitialReloadsAfterAFailedShowOrAPaidEvent() {
        InterstitialManager manager = InterstitialManager.getInstance(context);
        // Idling lets the first interstitial load finish.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd loaded = manager.getInterstitial();
        assertNotNull(loaded);

        // The inner listener is built directly and called as the ad would call it.
        manager.new FullScreenCallbackListener().onAdFailedToShowFullScreenContent(new AdError());
        // A failed show drops the held ad at once, and the reload lands after the idle.
        assertNull(manager.getInterstitial());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.getInterstitial());

        loaded = manager.getInterstitial();
        // A paid event also starts a reload, so a different ad object is held afterwards.
        manager.new OnPaidListener().onPaidEvent(new AdValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, manager.getInterstitial());

        int[] calls = new int[3];
        manager.setListeners(new InterstitialManager.FullScreenUserCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                calls[0]++;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                calls[1]++;
            }
        });
        loaded = manager.getInterstitial();
        // One show and one dismissal must reach the user callback, and the dismissal leaves a
        // newly loaded ad in place.
        loaded.show(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{1, 1, 0}, calls);
        assertNotSame(loaded, manager.getInterstitial());
    }
}
