/*
 * Shows one tutorial as a swipeable series of image pages with dot tabs, a banner ad and a share
 * button. onCreate reads the tutorial number, page count and online flag from the launching
 * intent, and these fields drive both the pager's fragments and where the share image comes from.
 * The share image is loaded once at start, from the assets or by download into setBitmap.
 * onShareClick sends it as a PNG through a FileProvider URI, or sends only a store link while the
 * bitmap is still null.
 */
package com.dalrelio.makeup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.dalrelio.makeup.fragments.TutorialFragment;
import com.dalrelio.makeup.utils.AsyncTaskLoadImage;
import com.dalrelio.makeup.utils.Common;
import com.dalrelio.makeup.utils.TabLayoutHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TutorialActivity extends AppCompatActivity implements AsyncTaskLoadImage.OnBitmapDownloadedListener {
    private int tutorialNumberI;
    /**
     * Stays null until the share image is loaded; onShareClick checks it to choose between image
     * and text sharing.
     */
    Bitmap bitmap;
    MyApplication application;
    private boolean onlineI;
    ViewPager pager;
    PagerAdapter pagerAdapter;
    private int imageCountI;

    private void initAds(){
        // When ads are off, the AdView is never given a request.
        if (((MyApplication) getApplication()).getShowAds()) {          //показ рекламы включён
            AdView adView = findViewById(R.id.adView);                  //включаем в активность рекламу
            AdRequest adRequest = MyApplication.getInstance().getAdRequest();
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        hideSystemUI();
        application = (MyApplication) getApplication();

        // tutorialNumber picks the asset folder or URL path, imageCount sets the page count and
        // online chooses download over assets; a missing imageCount reads as 0 and leaves the
        // pager empty.
        Bundle extras = getIntent().getExtras();
        tutorialNumberI = extras.getInt("tutorialNumber");      //номер туториала
        imageCountI = extras.getInt("imageCount");
        onlineI = extras.getBoolean("online");

        // The pager must have its adapter before initTabs links the dot tabs to it.
        initPager();
        initTabs();

        initAds();
        initShareBitmap();

        //туториалы 12, 13 и 14 показываются в альбомной ориентации
        if (tutorialNumberI == 12 || tutorialNumberI == 13 || tutorialNumberI == 14) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void hideSystemUI(){
        Window window=getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // экран не гаснет
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); // полноэкранный режим
    }

    private void setStatusBarColor(){
        getWindow().setStatusBarColor(getResources().getColor(R.color.tutorialStatusBar));
    }

    private void initShareBitmap(){
        // Loads the tutorial's menu image, for example 12/menu.jpg; this bitmap is what the share
        // button sends. An offline tutorial reads it from the assets, an online one downloads it
        // from url_prefix into setBitmap.
        if (onlineI) {
            // The bitmap argument is still null here; the image comes back through setBitmap, so a
            // share tap before then sends text only.
            new AsyncTaskLoadImage(bitmap, this).execute(getString(R.string.url_prefix) + tutorialNumberI + "/menu.jpg");
        }
        else {
            bitmap = Common.loadBitmapImageFromAsset(this, tutorialNumberI + "/menu.jpg");
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private void initTabs(){
        TabLayout tabDots = findViewById(R.id.tabDots);
        // The true flag makes the tabs rebuild when the adapter's data changes, one dot per page.
        tabDots.setupWithViewPager(pager, true);

        TabLayoutHelper tabLayoutHelper = new TabLayoutHelper(tabDots, pager);
        tabLayoutHelper.setAutoAdjustTabModeEnabled(true);
    }

    private void initPager(){
        pager = findViewById(R.id.pager);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private MyFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        //Этот метод вызывается для каждой вкладки
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for pages it holds no fragment for yet; page 2
            // of tutorial 12 becomes TutorialFragment.newInstance(12, 2, online).
            return TutorialFragment.newInstance(tutorialNumberI, position, onlineI);
        }

        @Override
        public int getCount() {
            // Equals the imageCount extra, so that many pages and dots are shown.
            return imageCountI;
        }
    }

    /**
     * Writes the bitmap as a full-quality PNG to cache/images/<fileName>.png, overwriting any
     * earlier copy, then shares it through a content URI so the receiving app can read it.
     */
    private void shareBitmap(Bitmap bitmap, String fileName, String text) {
        try {
            File file;
            file = new File(getCacheDir(), "images");
            // The result is not checked: an existing folder is fine, and one that cannot be made
            // shows up as an IOException from the stream below.
            file.mkdirs();

            FileOutputStream fOut = new FileOutputStream(file +"/" + fileName + ".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();

            File imagePath = new File(getCacheDir(), "images");
            final File newFile = new File(imagePath, fileName + ".png");
            // The authority must match the provider declared for the app, and the file must lie
            // under a path that provider exposes, or getUriForFile throws.
            final Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", newFile);
            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
            }
        }
        catch (IOException e) {
            // On a write failure nothing is shared and the tap has no visible result.
            e.printStackTrace();
        }
    }

    private void shareWithoutBitmap(){
        String message = this.getString(R.string.share_body) + " " +
                this.getString(R.string.market_url_details_prefix) +
                this.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, this.getString(R.string.share_via)));
    }

    public void onShareClick(View view){
        String message = this.getString(R.string.share_body) + " " + this.getString(R.string.market_url_details_prefix) + this.getPackageName();
        // bitmap is null while an online download is pending, and also if loading returned
        // nothing.
        if(bitmap==null){
            Log.i("btmp", "shareWithoutBitmap");
            shareWithoutBitmap();
        }
        else{
            Log.i("btmp", "shareBitmap");
            // The fixed name means each share reuses cache/images/Makeup.png.
            shareBitmap(bitmap, "Makeup", message);
        }
    }


    public void onBackClick(View view){
        finish();
    }
}
