/*
 * Loads category data from an XML asset into a static list once per process and shows a category
 * fragment in the pagerContainer view. Clicks reported by fragments through
 * CategoryFragmentClickListener either swap in a tutorial fragment on the back stack or start
 * TutorialActivity with the chosen tutorial's details as extras. When the application's showAds
 * flag is set, it loads a banner ad and shows an interstitial each time the screen becomes
 * visible. It also sets up the AppRate prompt and a two-step rating dialog that leads either to
 * email or to a store redirect link.
 */
package com.dalrelio.makeup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.dalrelio.makeup.adapter.CategoryFragmentClickListener;
import com.dalrelio.makeup.fragments.CategoryFragment;
import com.dalrelio.makeup.fragments.CategoryTutorialFragment;
import com.dalrelio.makeup.model.CategoryModel;
import com.dalrelio.makeup.model.XMLHandler;
import com.dalrelio.makeup.utils.InterstitialManager;

import hotchemi.android.rate.AppRate;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class CategoryActivity extends AppCompatActivity implements CategoryFragmentClickListener {
    /**
     * Minimum number of days since install before AppRate may show its prompt.
     */
    static final int RATE_ME_DAYS = 3;
    /**
     * Minimum number of launches before AppRate may show its prompt.
     */
    static final int RATE_ME_LAUNCHES = 3;
    /**
     * Null until the first onCreate in the process, then kept for the life of the process and
     * returned by getCategoryModels.
     */
    private static ArrayList<CategoryModel> mCategoryModels;
    private Toolbar toolbar;
    /**
     * Overwritten by each navigation; every use begins and commits a fresh transaction, so nothing
     * depends on its old value.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the static list is already filled when super.onCreate
        // recreates any saved fragments.
        initTutorialArray();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        hideSystemUI();
        initToolBar();
        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // fragments, and replacing them here would throw that state away.
        if (savedInstanceState == null) {
            initPagerContainer();
        }
        initAds();
        initRateMe();
        showRateMe();
    }

    private void hideSystemUI() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setStatusBarColor() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.categoryStatusBar));
    }

    /**
     * Returns null if no CategoryActivity has been created yet in this process.
     */
    public static ArrayList<CategoryModel> getCategoryModels() {
        return mCategoryModels;
    }

    private void initTutorialArray() {
        // Parsing happens once; a failed parse stores an empty list rather than null, so it is not
        // retried later in the process.
        if (mCategoryModels == null) {
            mCategoryModels = parseXML(getResources().getString(R.string.dataLocation));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity returns to the foreground, so with ads on an
        // interstitial is requested on each return, including after coming back from
        // TutorialActivity.
        if (((MyApplication) getApplication()).getShowAds()) {
            InterstitialManager.getInstance(this).showInterstitial(this);
        }
    }

    private void initAds() {
        if (((MyApplication) getApplication()).getShowAds()) {
            ((AdView) findViewById(R.id.adViewCategory)).loadAd(MyApplication.getInstance().getAdRequest());
            InterstitialManager.getInstance(this);
        }
    }

    private void initRateMe() {
        // monitor() records this launch against the thresholds; showRateMe then checks them in the
        // same onCreate.
        AppRate.with(this).setInstallDays(RATE_ME_DAYS).setLaunchTimes(RATE_ME_LAUNCHES).monitor();
    }

    private void showRateMe() {
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    private void initToolBar() {
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow. The item is still passed on to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            // With the tutorial fragment added to the back stack by categoryFragmentItemClicked,
            // this first returns to the category list; only from the list does it leave the
            // activity.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initPagerContainer() {
        CategoryFragment fragment = new CategoryFragment();
        this.transaction = getSupportFragmentManager().beginTransaction();
        this.transaction.replace(R.id.pagerContainer, fragment);
        this.transaction.commit();
    }

    public void shareApp(View view) {
        // Gives share_body, a space, then market_url_details_prefix followed directly by the
        // package name, so the prefix must already end where the package name belongs.
        String body = getString(R.string.share_body) + " " + getString(R.string.market_url_details_prefix) + getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
    }

    /**
     * "No" leads to a second dialog offering email feedback; "yes" leads to one offering the store
     * page. Each first-level handler shows its follow-up dialog before dismissing the current one.
     */
    public void onRateClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.rate_like);
        builder.setNegativeButton(R.string.rate_like_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(CategoryActivity.this);
                builder2.setMessage(R.string.rate_mail);
                builder2.setNegativeButton(R.string.rate_mail_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int which) {
                        dialog2.dismiss();
                    }
                });
                builder2.setPositiveButton(R.string.rate_mail_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int which) {
                        CategoryActivity.this.showMail();
                        dialog2.dismiss();
                    }
                });
                builder2.create().show();
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.rate_like_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(CategoryActivity.this);
                builder2.setMessage(R.string.rate_market);
                builder2.setNegativeButton(R.string.rate_market_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int which) {
                        dialog2.dismiss();
                    }
                });
                builder2.setPositiveButton(R.string.rate_market_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int which) {
                        CategoryActivity.this.showMarket(CategoryActivity.this.getPackageName());
                        dialog2.dismiss();
                    }
                });
                builder2.create().show();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showMail() {
        // Subject and body go through Uri.encode so spaces and ampersands in them cannot split the
        // mailto query; the address is inserted as is.
        Uri uri = Uri.parse("mailto:" + getString(R.string.mail_email) + "?subject=" + Uri.encode(getString(R.string.mail_subject)) + "&body=" + Uri.encode(getString(R.string.mail_body)));
        Intent send = new Intent(Intent.ACTION_SENDTO);
        send.setData(uri);
        startActivity(Intent.createChooser(send, "Send email"));
    }

    private void showMarket(String appPackageName) {
        // The target package and this app's package are both added as query values; when called
        // from the rate dialog they are the same package.
        String referrer = "https://promo.example/redirect.php?toID=" + appPackageName + "&fromID=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(referrer));
        startActivity(intent);
    }

    public void onPromoClick(View view) {
        // The clicked view's tag must hold the target package name; a view without a tag throws a
        // NullPointerException here.
        showMarket(view.getTag().toString());
    }

    /**
     * Parses the XML asset at assetPath. Any failure is logged and yields an empty list instead of
     * an exception.
     */
    private ArrayList<CategoryModel> parseXML(String assetPath) {
        // Starts empty so that an empty list, not null, is returned when anything below fails.
        ArrayList<CategoryModel> data = new ArrayList<>();
        try {
            Log.i("tutorial", "parseXML");
            InputStream xmlInputStream = getAssets().open(assetPath);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser xmlParser = factory.newSAXParser();
            XMLReader xmlReader = xmlParser.getXMLReader();
            XMLHandler xmlHandler = new XMLHandler();
            xmlReader.setContentHandler(xmlHandler);
            xmlReader.parse(new InputSource(xmlInputStream));
            // The handler's list replaces the empty default only after parse() finishes without an
            // exception.
            data = xmlHandler.getCategoryList();
            xmlInputStream.close();
        } catch (Exception e) {
            // Any exception, whether a missing asset, a parser setup error or malformed XML, ends
            // up here.
            Log.e("tutorial", "Unable to parse tutorial data", e);
        }
        return data;
    }

    @Override
    public void categoryFragmentItemClicked(int position) {
        CategoryTutorialFragment fragment = CategoryTutorialFragment.newInstance(position);
        this.transaction = getSupportFragmentManager().beginTransaction();
        this.transaction.replace(R.id.pagerContainer, fragment);
        // Lets Back pop this replace and restore the category fragment instead of finishing the
        // activity.
        this.transaction.addToBackStack(null);
        this.transaction.commit();
    }

    @Override
    public void categoryTutorialVPFragmentItemClicked(int tutorialNumber, int tutorialImagesCount, boolean online) {
        Intent intent = new Intent(this, TutorialActivity.class);
        // These extra names are the keys under which the receiving activity must look up the
        // values.
        intent.putExtra("tutorialNumber", tutorialNumber);
        intent.putExtra("imageCount", tutorialImagesCount);
        intent.putExtra("online", online);
        startActivity(intent);
    }
}
