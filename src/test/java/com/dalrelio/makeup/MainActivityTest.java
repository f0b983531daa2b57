/*
 * Robolectric tests of the launch screen and the consent flow, with MobileAds shadowed so
 * initialize calls are counted rather than run. startApp resolves the launcher activity from the
 * manifest's launch intent, so these tests follow whichever activity the manifest names. The
 * consent tests build ConsentAd directly and count runs of the callback in a one-element array.
 */
package com.dalrelio.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrelio.makeup.utils.ConsentAd;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdShadows.ShadowMobileAds.class)
public class MainActivityTest {
    @Before
    public void resetAds() {
        // The count is static and would otherwise carry over from an earlier test.
        AdShadows.ShadowMobileAds.initializeCalls = 0;
    }

    /** Starts the app as a launcher would, from the manifest's launcher activity. */
    static Activity startApp() throws ClassNotFoundException {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launch intent, so the tests keep working if the manifest
        // names a different launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on so the activity sees what a launcher would send.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void startScreenShowsLinksStartsAdsAndOpensCategories() throws Exception {
        Activity activity = startApp();

        assertTrue(Fresco.hasBeenInitialized());
        // FLAG_FULLSCREEN is one bit of the window flags, so it is checked by masking.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (int id : new int[]{R.id.privacyPolicyLink, R.id.dalreLioLink}) {
            TextView link = activity.findViewById(id);
            // Each link must hold exactly one URLSpan, and LinkMovementMethod is what makes that
            // span respond to taps.
            assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        }
        assertEquals(1, AdShadows.ShadowMobileAds.initializeCalls);

        ArrayList<View> start = new ArrayList<>();
        // The Start button is found by its visible text, so this breaks if that label changes.
        activity.getWindow().getDecorView().findViewsWithText(start, "Start", View.FIND_VIEWS_WITH_TEXT);
        start.get(0).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsStayOffWhenTheAppShowsNone() throws Exception {
        ((MyApplication) RuntimeEnvironment.getApplication()).setShowAds(false);
        startApp();
        assertEquals(0, AdShadows.ShadowMobileAds.initializeCalls);
    }

    @Test
    public void consentCallbackRunsOnceThoughUpdateAndFormBothReachIt() throws Exception {
        int[] runs = {0};
        new ConsentAd().gatherConsent(startApp(), () -> runs[0]++);
        assertEquals(1, runs[0]);
    }

    @Test
    @Config(shadows = AdShadows.ShadowFailingConsent.class)
    public void failedConsentUpdateStillRunsTheCallbackOnlyWhenAdsAreAllowed() throws Exception {
        int[] runs = {0};
        Activity activity = startApp();
        // Set after startApp, since the shadow reads the flag only when canRequestAds is called.
        AdShadows.ShadowFailingConsent.canRequestAds = false;
        new ConsentAd().gatherConsent(activity, () -> runs[0]++);
        // A failed update with ads forbidden must not run the callback.
        assertEquals(0, runs[0]);
        AdShadows.ShadowFailingConsent.canRequestAds = true;
        new ConsentAd().gatherConsent(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
    }
}
