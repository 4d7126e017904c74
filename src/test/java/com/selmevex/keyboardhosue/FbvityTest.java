/*
 * Drives Fbvity under Robolectric the way the launcher would, then checks the font list, the ad
 * request, the back button and the three items in the settings popup. Every started intent is read
 * back through next, which takes it from the shadow's queue, so each check consumes exactly one
 * start. The rate test changes the package manager and turns on activity checking part way
 * through, so later starts depend on the intents that can be resolved.
 */
package com.selmevex.keyboardhosue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FbvityTest {

    private static final String PKG = "com.selmevex.keyboardhosue";

    /** Starts Fbvity as the home screen does, from the package's launcher intent. */
    private Fbvity launch(Boolean fontflg) {
        // Uses the package's own launcher intent, so the test also depends on the manifest naming
        // Fbvity as the launch activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PKG);
        // A null argument leaves the extra out entirely, which is not the same as passing false.
        if (fontflg != null) intent.putExtra("fontflg", fontflg);
        // setup takes the activity through create, start and resume, so the views and the ad
        // request exist before any assertion.
        return Robolectric.buildActivity(Fbvity.class, intent).setup().get();
    }

    private Intent next(Fbvity activity) {
        // Removes and returns the oldest intent that has not been read yet, or null when nothing
        // was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsFromLauncherWithFontsAndAdRequest() {
        Fbvity activity = launch(null);
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.fontlist)).getAdapter();
        // The list holds 33 names, so 32 is the last index; positions 0, 5 and 32 fix the order at
        // both ends and in the middle.
        assertEquals(33, adapter.getCount());
        assertEquals("Default", adapter.getItem(0));
        assertEquals("Pinyon Font", adapter.getItem(5));
        assertEquals("Redressed Font", adapter.getItem(32));
        // The field must be the same object as the view inflated under adView, and a request must
        // already have been loaded into it.
        assertSame(activity.mAdView, activity.findViewById(R.id.adView));
        assertNotNull(activity.mAdView.request);
    }

    @Test
    public void backStartsMortivOnlyWithFontFlag() {
        Fbvity plain = launch(false);
        plain.backButton.performClick();
        // Without the flag, back starts nothing and only finishes the screen.
        assertNull(next(plain));
        assertTrue(plain.isFinishing());

        Fbvity flagged = launch(true);
        flagged.backButton.performClick();
        Intent intent = next(flagged);
        assertEquals(new ComponentName(flagged, Mortiv.class), intent.getComponent());
        // The new-task flag is checked with a bit mask, because other flags may also be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(flagged.isFinishing());
    }

    /** Opens the popup from the settings button and clicks its item at position. */
    private PopupWindow clickMenuItem(Fbvity activity, int position) {
        // The popup is not held in a field, so it is taken from the application shadow as the
        // latest one shown.
        activity.settingsButton.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.listView1);
        assertEquals("Setting", list.getAdapter().getItem(0));
        // The view is null and the position is reused as the row id, which is enough to reach the
        // list's item click listener.
        list.performItemClick(null, position, position);
        return popup;
    }

    @Test
    public void settingStartsKetvity() {
        Fbvity activity = launch(null);
        // Every menu item is expected to close the popup before it starts its intent.
        assertFalse(clickMenuItem(activity, 0).isShowing());
        Intent intent = next(activity);
        assertEquals(new ComponentName(activity, Ketvity.class), intent.getComponent());
        assertTrue(intent.hasExtra("backflg"));
        // hasExtra with a default of true proves that backflg is present and set to false, not
        // just missing.
        assertFalse(intent.getBooleanExtra("backflg", true));
    }

    @Test
    public void tellYourFriendSharesStoreLink() {
        Fbvity activity = launch(null);
        assertFalse(clickMenuItem(activity, 1).isShowing());
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, so the real send intent sits inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("store/apps/details?id=" + PKG));
    }

    @Test
    public void rateUsOpensMarketThenFallsBackToHttp() {
        Fbvity activity = launch(null);
        assertFalse(clickMenuItem(activity, 2).isShowing());
        // No activity check is on yet, so the market intent is recorded even though nothing can
        // handle it.
        assertEquals(Uri.parse("market://details?id=" + PKG), next(activity).getData());

        Uri http = Uri.parse("http://play.google.com/store/apps/details?id=" + PKG);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, http), browser);
        // With checks on, starting an intent that no activity resolves throws, so the market
        // attempt fails and only the http intent, which the fake browser now resolves, is
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickMenuItem(activity, 2);
        assertEquals(http, next(activity).getData());
    }
}
