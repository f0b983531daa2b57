/*
 * Robolectric tests of the category screen, each starting from a fully set-up CategoryActivity
 * with the banner shadowed and the interstitial singleton cleared by reflection. They drive the UI
 * through clicks and then idle the main looper, so posted work such as fragment transactions has
 * run before the asserts. They check the parsed category list, fragment switching and the back
 * stack, drawee setup, the share, rate and promo intents, and how often the interstitial shows
 * across restarts. The static helpers hierarchyLayer, assertDrawee and chosenIntent are reused by
 * TutorialActivityTest.
 */
package com.dalrelio.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrelio.makeup.fragments.CategoryFragment;
import com.dalrelio.makeup.fragments.CategoryTutorialFragment;
import com.dalrelio.makeup.fragments.CategoryTutorialVPFragment;
import com.dalrelio.makeup.model.CategoryModel;
import com.dalrelio.makeup.utils.FixAppBarLayoutBehavior;
import com.dalrelio.makeup.utils.InterstitialManager;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdShadows.ShadowAdView.class)
public class CategoryActivityTest {
    /**
     * Kept so tests can drive lifecycle steps such as restart and recreate on the same activity.
     */
    private ActivityController<CategoryActivity> controller;
    private CategoryActivity activity;

    @Before
    public void start() throws Exception {
        // The interstitial manager is a process-wide singleton; each test starts without one.
        Field singleton = InterstitialManager.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // A null target works here only because the field is static.
        singleton.set(null, null);
        // setup() takes the activity through create, start and resume, so it is fully shown when
        // each test begins.
        controller = Robolectric.buildActivity(CategoryActivity.class).setup();
        activity = controller.get();
    }

    /** Fresco hands a drawee's layer, such as the progress bar (3) or failure image (5), wrapped. */
    static Drawable hierarchyLayer(SimpleDraweeView view, int index) {
        // getCurrent unwraps the top-level drawable to reach the fade drawable that holds the
        // layers; the cast fails if the hierarchy has another shape.
        FadeDrawable layers = (FadeDrawable) view.getHierarchy().getTopLevelDrawable().getCurrent();
        // getCurrent again, since each layer's drawable is itself wrapped.
        return layers.getDrawable(index).getCurrent();
    }

    static void assertDrawee(SimpleDraweeView view, String uri, int progressColor, int failureImage) {
        // The controller's text is also the failure message, so a mismatch shows what was actually
        // requested.
        assertTrue(view.getController().toString(), view.getController().toString().contains(uri));
        CircleProgressBarDrawable progress = (CircleProgressBarDrawable) hierarchyLayer(view, 3);
        assertEquals(view.getResources().getColor(progressColor, null), progress.getColor());
        Drawable expected = view.getResources().getDrawable(failureImage, null);
        Drawable failure = hierarchyLayer(view, 5);
        // Two loads of the same resource give distinct objects, so the failure image is matched by
        // its intrinsic size instead of by identity.
        assertEquals(expected.getIntrinsicWidth(), failure.getIntrinsicWidth());
        assertEquals(expected.getIntrinsicHeight(), failure.getIntrinsicHeight());
    }

    /**
     * Clicks a category button, idles so the posted fragment transaction runs, then returns
     * whatever fills the pager container; a ClassCastException means the click did not switch to
     * the tutorial list.
     */
    private CategoryTutorialFragment openCategory(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CategoryTutorialFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pagerContainer);
    }

    static Intent chosenIntent(Activity activity) {
        // Sharing goes through a chooser, so the intent of interest is the chooser's EXTRA_INTENT;
        // getNextStartedActivity also removes the chooser from the queue.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Presses a button on the newest dialog, then idles so that any dialog the click opens becomes
     * the newest one for the next call.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryScreenShowsParsedCategoriesToolbarAndBanner() {
        // These counts follow the category data the app loads at start, so changing that data
        // means changing them.
        assertEquals(4, CategoryActivity.getCategoryModels().size());
        assertEquals("Eyes", CategoryActivity.getCategoryModels().get(1).getNameOfCategory());
        assertEquals(2, CategoryActivity.getCategoryModels().get(1).getTutorialModels().size());
        for (int id : new int[]{R.id.ctgButton1, R.id.ctgButton2, R.id.ctgButton3, R.id.ctgButton4}) {
            assertFalse(((Button) activity.findViewById(id)).getText().toString().isEmpty());
        }
        assertSame(activity.findViewById(R.id.toolbar), shadowOf(activity).getContentView().findViewById(R.id.toolbar));
        assertNotNull(activity.getSupportActionBar());
        View appBar = (View) activity.findViewById(R.id.toolbar).getParent();
        // The app bar is taken to be the toolbar's direct parent, so this check breaks if the
        // toolbar moves deeper in the layout.
        assertTrue(((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior() instanceof FixAppBarLayoutBehavior);
        // Shadow.extract returns the ShadowAdView installed by the class-level @Config.
        AdShadows.ShadowAdView banner = Shadow.extract(activity.findViewById(R.id.adViewCategory));
        assertNotNull(banner.loadedRequest);

        // With the category grid showing, home finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryButtonOpensItsTutorialsWithArrowsAndBackReturns() {
        // Eyes has two tutorials, so the pager has pages 0 and 1.
        CategoryTutorialFragment tutorials = openCategory(R.id.ctgButton2);
        ViewPager pager = tutorials.requireView().findViewById(R.id.viewPager);
        View left = tutorials.requireView().findViewById(R.id.leftButton);
        View right = tutorials.requireView().findViewById(R.id.rightButton);
        assertEquals(2, pager.getAdapter().getCount());

        // Stepping onto the last page shows the left arrow and hides the right one, which stays
        // INVISIBLE rather than GONE.
        right.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.INVISIBLE, right.getVisibility());
        // A second right click on the last page leaves the index at 1.
        right.performClick();
        assertEquals(1, pager.getCurrentItem());
        left.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, left.getVisibility());

        // With tutorials showing, home pops back to the grid instead of finishing the activity,
        // which the isFinishing check confirms.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pagerContainer) instanceof CategoryFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingOrEmptyCategoryPopsBack() {
        CategoryModel empty = new CategoryModel();
        // The list is static and shared by every test in the process, so the finally block removes
        // the added model to keep the count of four asserted elsewhere.
        CategoryActivity.getCategoryModels().add(empty);
        try {
            // size() is read after the empty model is added; for 0, that size and 99 alike the
            // grid must stay in place with nothing on the back stack.
            for (int category : new int[]{0, CategoryActivity.getCategoryModels().size(), 99}) {
                activity.categoryFragmentItemClicked(category);
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.pagerContainer) instanceof CategoryFragment);
                assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
            }
        } finally {
            CategoryActivity.getCategoryModels().remove(empty);
        }
    }

    @Test
    public void previewShowsTheMenuImageAndOpensTheTutorial() {
        CategoryTutorialFragment tutorials = openCategory(R.id.ctgButton1);
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>,
        // which is how the first page is found.
        Fragment first = tutorials.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        SimpleDraweeView preview = first.requireView().findViewById(R.id.vpDrawView);
        // The offline preview comes from assets under folder 1, matching the tutorial number 1 the
        // intent carries below.
        assertDrawee(preview, "asset:///1/menu.jpg", R.color.progressBar, R.drawable.dconnect500x500);

        preview.performClick();
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // Each extra is read with a default that differs from the expected value, so a missing
        // extra fails the check.
        assertEquals(1, tutorial.getIntExtra("tutorialNumber", -1));
        assertEquals(3, tutorial.getIntExtra("imageCount", -1));
        assertFalse(tutorial.getBooleanExtra("online", true));

        // A rotation, such as the landscape tutorials cause, rebuilds the previews from saved state.
        activity = controller.recreate().get();
        tutorials = (CategoryTutorialFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pagerContainer);
        first = tutorials.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        assertDrawee(first.requireView().findViewById(R.id.vpDrawView), "asset:///1/menu.jpg", R.color.progressBar, R.drawable.dconnect500x500);

        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.pagerContainer, CategoryTutorialVPFragment.newInstance(0, 4, 7, true)).commitNow();
        SimpleDraweeView online = activity.findViewById(R.id.vpDrawView);
        assertDrawee(online, activity.getString(R.string.url_prefix) + "7/menu.jpg", R.color.progressBar, R.drawable.dconnect500x500);
        online.performClick();
        // The default of false makes this pass only when the started intent carries online as
        // true.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("online", false));
    }

    @Test
    public void shareAppSendsTheTextWithTheMarketLink() {
        activity.findViewById(R.id.shareButton).performClick();
        Intent send = chosenIntent(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is share_body, a space, then the store link for this package.
        assertEquals(activity.getString(R.string.share_body) + " https://play.google.com/store/apps/details?id=com.dalrelio.makeup",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateYesLeadsToTheMarketAndNoToAMail() {
        // Each rating path shows two dialogs in turn: positive then positive ends in a view intent
        // to the redirect URL, negative then positive in a mail chooser.
        activity.findViewById(R.id.rateButton).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://promo.example/redirect.php?toID=com.dalrelio.makeup&fromID=com.dalrelio.makeup",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.rateButton).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent mail = chosenIntent(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // startsWith leaves the rest of the body unchecked; the subject's space and ampersand
        // appear percent-encoded.
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:feedback@promo.example?subject=Ideas%20%26%20feedback&body=Hello"));
    }

    @Test
    public void promoOpensTheRedirectForTheTaggedPackage() {
        // The promo view is found by its tag, which holds the promoted package name that appears
        // as toID in the redirect.
        activity.getWindow().getDecorView().findViewWithTag("com.example.promo").performClick();
        assertEquals("https://promo.example/redirect.php?toID=com.example.promo&fromID=com.dalrelio.makeup",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialShowsOnEverySecondStartAndAMissedOneStaysDue() {
        // A one-element array serves as a counter the anonymous callback can update, since
        // captured locals must be effectively final.
        int[] shown = {0};
        InterstitialManager.FullScreenUserCallback counter = new InterstitialManager.FullScreenUserCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0]++;
            }
        };
        // The first start found no ad loaded yet, so the start after it is due again.
        int[] expected = {1, 1, 2, 2};
        // Trace of the expected totals: start 0 shows (1), start 1 skips (1), start 2 shows (2),
        // start 3 skips (2).
        for (int start = 0; start < expected.length; start++) {
            // The reload that a dismissal starts finishes between starts.
            shadowOf(Looper.getMainLooper()).idle();
            // Registered again before every restart, so the counter is in place whenever a start
            // decides whether to show.
            InterstitialManager.getInstance(activity).setListeners(counter);
            // restart() runs onRestart and then onStart.
            controller.pause().stop().restart().resume();
            assertEquals(expected[start], shown[0]);
        }
    }
}
