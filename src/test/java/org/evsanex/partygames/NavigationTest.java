/*
 * Checks the links between screens: every games menu button, an instruction screen's play and menu
 * buttons, and the in-game menu dialog. Each link is checked by clicking, idling the main looper
 * and reading the class of the next started activity.
 */
package org.evsanex.partygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.evsanex.partygames.Helper.customDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static void assertOpens(Activity from, int viewId, Class<?> expected) {
        assertTrue(from.findViewById(viewId).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gamesMenuOpensEverySetupScreenEveryInstructionAndTheStartScreen() {
        GamesCollection menu = Robolectric.buildActivity(GamesCollection.class).setup().get();
        // ids and targets pair up by index: four setup screens, four instruction screens, then the
        // start screen.
        int[] ids = {R.id.button, R.id.button2, R.id.button3, R.id.button4,
                R.id.button35, R.id.button5, R.id.button36, R.id.button37, R.id.imageView};
        Class<?>[] targets = {addPlayers.class, addPlayers2.class, addPlayers3.class, addPlayers4.class,
                instruction1.class, instruction2.class, instruction3.class, instruction4.class,
                ScreenActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertOpens(menu, ids[i], targets[i]);
        }
    }

    @Test
    public void instructionScreenShowsItsRulesPlaysItsGameAndOpensTheMenu() {
        instruction3 screen = Robolectric.buildActivity(instruction3.class).setup().get();
        String rules = ((TextView) screen.findViewById(R.id.textView28)).getText().toString();
        assertFalse(rules.trim().isEmpty());
        // The rules text is the instructions3 string and must not be blank.
        assertEquals(screen.getString(R.string.instructions3), rules);

        // The play button of instruction3 opens the setup screen of the same game, addPlayers3.
        assertOpens(screen, R.id.play19, addPlayers3.class);

        // The menu image shows a customDialog.
        assertTrue(screen.findViewById(R.id.imageButton23).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof customDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void menuDialogLeadsToGamesOrSetupAndClosesOnlyByItsCloseImage() {
        addPlayers2 screen = Robolectric.buildActivity(addPlayers2.class).setup().get();
        assertTrue(screen.findViewById(R.id.imageButton19).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or a touch outside it does not close it.
        assertFalse(shadowOf(dialog).isCancelable());

        assertTrue(dialog.findViewById(R.id.imageView5).performClick());
        assertEquals(GamesCollection.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // imageView6 reopens the screen's own setup class, addPlayers2.
        assertTrue(dialog.findViewById(R.id.imageView6).performClick());
        assertEquals(addPlayers2.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Both links start activities but leave the dialog open.
        assertTrue(dialog.isShowing());

        assertTrue(dialog.findViewById(R.id.imageView7).performClick());
        // Idling before the check lets the close take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
