/*
 * Checks the language picker on the start screen: item 0 of its dialog gives Arabic, item 1
 * English and item 2 Hebrew. The play label changes on the current screen, and a newly built
 * screen keeps the choice, so it outlives the activity.
 */
package org.evsanex.partygames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Chooses an item of the language dialog and returns the recreated screen. */
    private static ScreenActivity choose(ActivityController<ScreenActivity> controller, int item) {
        ((Button) controller.get().findViewById(R.id.playButton2)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) dialog).getListView();
        // The row view is taken from the adapter so that the list's click listener gets a real
        // item.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        // Idling lets the screen apply the language before its label is read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String playLabel(ScreenActivity screen) {
        return ((Button) screen.findViewById(R.id.playButton)).getText().toString();
    }

    /**
     * A new screen, built apart from the controller, shows whether the choice persists.
     */
    private static ScreenActivity start() {
        return Robolectric.buildActivity(ScreenActivity.class).setup().get();
    }

    @Test
    public void choosingArabicShowsItNowAndAtTheNextStartAndEnglishBringsItBack() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        assertEquals("Play", playLabel(controller.get()));

        assertEquals("العب", playLabel(choose(controller, 0)));
        assertEquals("العب", playLabel(start()));

        // Choosing English restores the default label on both the current screen and a new one.
        assertEquals("Play", playLabel(choose(controller, 1)));
        assertEquals("Play", playLabel(start()));
    }

    @Test
    public void choosingHebrewShowsItNowAndAtTheNextStart() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();

        assertEquals("שחקו", playLabel(choose(controller, 2)));
        assertEquals("שחקו", playLabel(start()));
    }
}
