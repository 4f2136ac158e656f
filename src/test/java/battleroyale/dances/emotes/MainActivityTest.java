/*
 * Robolectric tests that drive MainActivity the way a user does. Each test seeds the gem and
 * experience counters in the shared preferences, builds and resumes the activity, and taps views.
 * After every tap the test drains the main looper, so fragment transactions, dialogs and the stub
 * ads' posted loads all complete before the test checks anything. Dialogs are found by the tags
 * MainActivity gives them. Grid tiles are found by their visible name once the grid has been laid
 * out.
 */
package battleroyale.dances.emotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, each started from MainActivity by tapping its views. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The preferences are written before the activity is built so that its onCreate reads these
     * counters; setup() takes the activity through create, start and resume.
     */
    private MainActivity start(int gem, int exp) {
        MyApp.getmPreferences().edit().putInt(MyApp.GEM, gem).putInt(MyApp.EXP, exp).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the loads the stub ads posted during setup, so the interstitial and the rewarded
        // video are loaded when the test begins.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        // performClick returns true only when a click listener ran, so this assertion also fails
        // for a view with no listener.
        assertTrue(shadowOf(view).checkedPerformClick());
        // Idling makes any dialog or tab switch started by the click take effect before the next
        // step.
        idle();
    }

    private Fragment shown() {
        // The fragment in R.id.container is the tab currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View dialogView(String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the shown grid out whole and returns the tile named so. */
    private View tile(String name) {
        // Robolectric does not lay out views, so a RecyclerView has no child rows until it is
        // measured and laid out by hand. The 100000-pixel height lets every row bind at once.
        RecyclerView grid = (RecyclerView) shown().getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 100000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tvName = (TextView) grid.getChildAt(i).findViewById(R.id.tvName);
            // Rows without a tvName view are skipped.
            if (tvName != null && tvName.getText().toString().equals(name)) {
                return grid.getChildAt(i);
            }
        }
        // Because a missing tile throws here, calling tile() on its own asserts that the tile is
        // shown.
        throw new AssertionError("no tile " + name);
    }

    private void assertPlays(String tile, int raw) {
        tap(tile(tile));
        VideoView videoView = (VideoView) dialogView("videodialog").findViewById(R.id.videoView);
        assertEquals("android.resource://battleroyale.dances.emotes/" + raw,
                shadowOf(videoView).getVideoURIString());
        // VideoView reports playing once start() has been called, which VideoDialog does in
        // onViewCreated.
        assertTrue(videoView.isPlaying());
    }

    @Test
    public void mainScreenShowsDancesTabCountersAndAdsBehindThePackageCheck() {
        // The counters 250 and 40 should come back as the texts "250" and "40".
        start(250, 40);
        assertTrue(shown() instanceof DancesFragment);
        assertTrue(activity.findViewById(R.id.dances).isSelected());
        // getCurrent() picks the drawable for the view's present state, so the selected tab's
        // color has to differ from the unselected one.
        assertNotEquals(((ColorDrawable) activity.findViewById(R.id.dances).getBackground().getCurrent()).getColor(),
                ((ColorDrawable) activity.findViewById(R.id.emotes).getBackground().getCurrent()).getColor());
        assertEquals("250", text(R.id.gem));
        assertEquals("40", text(R.id.expLevel));

        LinearLayout toolbar = (LinearLayout) activity.findViewById(R.id.toolbar);
        // The banner is expected as the toolbar's last child.
        assertTrue(toolbar.getChildAt(toolbar.getChildCount() - 1) instanceof AdView);
        assertTrue(activity.mInterstitialAd.isLoaded());
        // The activity ends up finishing, as the splash test explains for the package check, yet
        // everything checked above is already set up by then.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dancesGridSpansHeadersAndPlaysATilesClip() {
        start(0, 0);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.dancesRecyclerView);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Position 0 is a header and spans all 3 columns; position 1 is a tile and takes one
        // column.
        assertEquals(3, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));

        assertPlays("Floss", R.raw.floss);
        tap(dialogView("videodialog").findViewById(R.id.ivCloseVideo));
        // After the close tap, no fragment with the tag remains, so the dialog was removed and not
        // just hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("videodialog"));
    }

    @Test
    public void emotesTabPlaysTheClipPairedWithATile() {
        start(0, 0);
        tap(R.id.emotes);
        assertTrue(shown() instanceof EmotesFragment);
        assertTrue(activity.findViewById(R.id.emotes).isSelected());
        assertFalse(activity.findViewById(R.id.dances).isSelected());
        // The tile's name and its clip's resource name differ, so a clip belongs to its item and
        // is not found by name.
        assertPlays("Make It Rain", R.raw.billet);
    }

    @Test
    public void unlockingASkinSpendsAndStoresTheGems() {
        // With 700 gems, unlocking Omega at the 100 shown on its button leaves 600.
        start(700, 0);
        tap(R.id.skins);
        tap(tile("Omega"));
        View dialog = dialogView("skindialog");
        assertEquals("Omega", ((TextView) dialog.findViewById(R.id.titleFullSkin)).getText().toString());
        TextView unlock = (TextView) dialog.findViewById(R.id.name_full_screen);
        assertEquals("UNLOCK FOR 100GEMS", unlock.getText().toString());

        tap(unlock);
        assertEquals("SELECTED", unlock.getText().toString());
        assertFalse(unlock.isEnabled());
        // The remaining total is stored in the preferences, and the skin is recorded under its own
        // name as both key and value; the own list reads these entries.
        assertEquals(600, MyApp.getmPreferences().getInt(MyApp.GEM, 0));
        assertEquals("Omega", MyApp.getmPreferences().getString("Omega", ""));
        // The toolbar counter is updated at the same time as the stored value.
        assertEquals("600", text(R.id.gem));

        // Closing the preview shows the interstitial through showAds.
        tap(dialog.findViewById(R.id.ivCloseVideo));
        // The interstitial is used up: the stub's show() clears its loaded flag, and no reload has
        // run yet.
        assertTrue(activity.lastTimeShowAds > 0);
        assertFalse(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void skinPreviewAndClipSurviveARotation() {
        start(700, 0);
        tap(R.id.skins);
        tap(tile("Omega"));
        // The recreated activity has no interstitial until its own fetch completes.
        activity = controller.recreate().get();
        // The preview dialog is restored with the same skin after the activity is recreated.
        assertEquals("Omega", ((TextView) dialogView("skindialog").findViewById(R.id.titleFullSkin)).getText().toString());
        tap(dialogView("skindialog").findViewById(R.id.ivCloseVideo));

        tap(R.id.dances);
        assertPlays("Floss", R.raw.floss);
        activity = controller.recreate().get();
        VideoView videoView = (VideoView) dialogView("videodialog").findViewById(R.id.videoView);
        // The clip id survives the recreation through VideoDialog's saved instance state.
        assertEquals("android.resource://battleroyale.dances.emotes/" + R.raw.floss, shadowOf(videoView).getVideoURIString());
    }

    @Test
    public void unlockingWithTooFewGemsStoresNothing() {
        // With 50 gems, the Rapscallion unlock fails, as the checks below show.
        start(50, 0);
        tap(R.id.skins);
        tap(tile("Rapscallion"));
        tap(dialogView("skindialog").findViewById(R.id.name_full_screen));
        assertEquals("Please collect gem to unlock", ShadowToast.getTextOfLatestToast());
        assertEquals(50, MyApp.getmPreferences().getInt(MyApp.GEM, 0));
        // A failed unlock leaves the gem total unchanged and writes no entry for the skin.
        assertFalse(MyApp.getmPreferences().contains("Rapscallion"));
    }

    @Test
    public void ownListShowsOnlyUnlockedSkins() {
        // Two skins are marked unlocked before start, so the own list shows the header plus these
        // two: 3 items.
        MyApp.getmPreferences().edit().putString("Omega", "Omega").putString("Zoey", "Zoey").commit();
        start(0, 0);
        tap(R.id.selected);
        assertTrue(shown() instanceof YourDanceFragment);
        assertTrue(activity.findViewById(R.id.dances).isSelected());
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.skinsRecycleView);
        assertEquals(3, grid.getAdapter().getItemCount());
        tile("Zoey");
        // An owned skin opens already marked as selected.
        tap(tile("Omega"));
        assertEquals("SELECTED", ((TextView) dialogView("skindialog").findViewById(R.id.name_full_screen)).getText().toString());

        MyApp.getmPreferences().edit().remove("Omega").remove("Zoey").commit();
        // Switching to another tab and back builds the own list again from the preferences, which
        // now hold no unlocked skins, so only the header is left.
        tap(R.id.dances);
        tap(R.id.selected);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.skinsRecycleView)).getAdapter().getItemCount());
    }

    @Test
    public void menuRatesAndSharesTheApp() {
        start(0, 0);
        tap(R.id.llSetting);
        View menu = dialogView("menu_dialog");
        tap(menu.findViewById(R.id.rate));
        // getNextStartedActivity returns the started intents one at a time, in the order they were
        // started.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=battleroyale.dances.emotes", rate.getDataString());

        tap(menu.findViewById(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("battleroyale.dances.emotes"));

        tap(menu.findViewById(R.id.ivCloseVideo));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("menu_dialog"));
    }

    @Test
    public void watchingTheRewardedVideoAddsGemsAndExp() {
        start(0, 0);
        tap(R.id.llAddGem);
        tap(dialogView("reward_dialog").findViewById(R.id.watch));
        // The stub's show() runs the whole reward sequence at once, so a single watch credits 100
        // gems and 50 exp, taking 0 to 100 and 0 to 50.
        assertEquals("100", text(R.id.gem));
        assertEquals("50", text(R.id.expLevel));
        assertEquals(100, MyApp.getmPreferences().getInt(MyApp.GEM, 0));
        assertEquals(50, MyApp.getmPreferences().getInt(MyApp.EXP, 0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("reward_dialog"));

        // The looper is not run between the taps below, so the video reloaded on close is still
        // loading when the dialog is opened again.
        tap(R.id.llAddGem);
        // A plain performClick does not drain the looper. The ad loaded during the previous idle
        // is shown and credited, so the totals reach 200 and 100, and the reload that follows is
        // left pending.
        dialogView("reward_dialog").findViewById(R.id.watch).performClick();
        assertEquals("200", text(R.id.gem));
        assertEquals("100", text(R.id.expLevel));
        activity.findViewById(R.id.llAddGem).performClick();
        // show() only queues the fragment transaction; executing it here creates the dialog's view
        // without running the looper, which would finish the pending load.
        activity.getSupportFragmentManager().executePendingTransactions();
        dialogView("reward_dialog").findViewById(R.id.watch).performClick();
        // The toast is already queued by the click; idling here does not change the checks that
        // follow.
        idle();
        assertEquals("The video is not ready yet", ShadowToast.getTextOfLatestToast());
        assertEquals("200", text(R.id.gem));
        // The failed attempt leaves both the displayed and the stored totals at 200.
        assertEquals(200, MyApp.getmPreferences().getInt(MyApp.GEM, 0));
    }
}
