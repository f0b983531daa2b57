/*
 * Robolectric tests of the tutorial viewer, which open it as the category screen does: build a
 * CategoryActivity, call its tutorial click handler, and start TutorialActivity with the intent
 * that call produced. They check one page and one dot per image, image URIs and drawee styling,
 * orientation by tutorial number, and the dots' tab mode. They also check both share paths: a
 * cached PNG through the file provider offline, and plain text while an online download is still
 * pending.
 */
package com.dalrelio.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdShadows.ShadowAdView.class)
public class TutorialActivityTest {
    /** Opens a tutorial the way the category screen does, with the intent it sends. */
    private static TutorialActivity openTutorial(int tutorialNumber, int imageCount, boolean online) {
        // The category activity is built only to produce the launch intent.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        category.categoryTutorialVPFragmentItemClicked(tutorialNumber, imageCount, online);
        // The intent comes from the category activity's started queue, so its extras are exactly
        // those the real click sends.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, shadowOf(category).getNextStartedActivity()).setup().get();
        // Idling lets posted work, such as creating the first pages, run before the test looks for
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return tutorial;
    }

    private static SimpleDraweeView page(TutorialActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Selecting the page and idling makes the adapter create that page's fragment, which is
        // then found by its switcher tag.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position)
                .requireView().findViewById(R.id.image);
    }

    @Test
    public void showsOnePageAndDotPerImageABannerAndBackFinishes() {
        TutorialActivity activity = openTutorial(1, 3, false);
        // For imageCount 3, the pager and the dots both have three entries.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabDots)).getTabCount());
        for (int position = 0; position < 3; position++) {
            CategoryActivityTest.assertDrawee(page(activity, position), "asset:///1/" + position + ".jpg",
                    R.color.tutorialProgressBar, R.drawable.dconnect500x750);
        }
        // Tutorial 1 leaves the orientation to the system, unlike tutorials 12 to 14 below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertNotNull(((AdShadows.ShadowAdView) Shadow.extract(activity.findViewById(R.id.adView))).loadedRequest);

        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialsTwelveToFourteenAskForLandscape() {
        for (int tutorial = 12; tutorial <= 14; tutorial++) {
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, openTutorial(tutorial, 2, false).getRequestedOrientation());
        }
    }

    @Test
    public void dotsAreFixedWhenTheyFitAndScrollableWhenTheyDoNot() {
        // Three dots fit the width and stay fixed, while forty do not and become scrollable.
        assertEquals(TabLayout.MODE_FIXED, ((TabLayout) openTutorial(1, 3, false).findViewById(R.id.tabDots)).getTabMode());
        assertEquals(TabLayout.MODE_SCROLLABLE, ((TabLayout) openTutorial(1, 40, false).findViewById(R.id.tabDots)).getTabMode());
    }

    @Test
    public void shareSendsTheMenuImageThroughTheFileProvider() {
        TutorialActivity activity = openTutorial(1, 3, false);
        // Offline, sharing writes the image to images/Makeup.png in the cache and sends it as a
        // content URI.
        activity.findViewById(R.id.buttonShare).performClick();
        Intent send = CategoryActivityTest.chosenIntent(activity);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.dalrelio.makeup.fileprovider", image.getAuthority());
        assertEquals("image/png", send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_body)));
        // A non-empty file shows the image was written out by the time the share intent was sent.
        assertTrue(new File(activity.getCacheDir(), "images/Makeup.png").length() > 0);
    }

    @Test
    public void onlineTutorialDownloadsItsImageAndSharesTextUntilItArrives() {
        List<Runnable> downloads = new ArrayList<>();
        // Tasks handed to the AsyncTask executor are collected instead of run, so the download
        // stays pending for the whole test.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        TutorialActivity activity = openTutorial(7, 2, true);
        // Opening an online tutorial queues exactly one background task.
        assertEquals(1, downloads.size());
        // Online pages load url_prefix followed by tutorial and position, so page 1 of tutorial 7
        // is 7/1.jpg.
        CategoryActivityTest.assertDrawee(page(activity, 1), activity.getString(R.string.url_prefix) + "7/1.jpg",
                R.color.tutorialProgressBar, R.drawable.dconnect500x750);

        activity.findViewById(R.id.buttonShare).performClick();
        Intent send = CategoryActivityTest.chosenIntent(activity);
        // With the download still pending, sharing falls back to text only, with no stream extra.
        assertEquals("text/plain", send.getType());
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.share_body) + " https://play.google.com/store/apps/details?id=com.dalrelio.makeup",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
