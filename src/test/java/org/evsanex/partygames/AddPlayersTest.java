/*
 * Checks the player setup screen shared by all four setup classes. Typed names build a card list,
 * and start needs at least two players and hands them in order to the class's game. A left swipe
 * removes a card with an undo, and starting twice hands on the same list. The subclasses differ
 * only in their game and extra keys, which the first test lists with their suffixes.
 */
package org.evsanex.partygames;

import static org.evsanex.partygames.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddPlayersTest {

    /** Presses start and returns the started intent (null if none). */
    private static Intent start(addPlayers4 screen) {
        assertTrue(screen.findViewById(R.id.play8).performClick());
        // Idling lets any posted work finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertPlayers(Intent intent, String key, String... names) {
        // Ids must run 0, 1, 2 in list order, so each player's id equals its index.
        ArrayList<player> handed = intent.getParcelableArrayListExtra(key);
        List<String> got = new ArrayList<>();
        for (int i = 0; i < handed.size(); i++) {
            assertEquals(i, handed.get(i).getId());
            got.add(handed.get(i).getName());
        }
        assertEquals(Arrays.asList(names), got);
    }

    @Test
    public void eachSetupScreenStartsItsGameWithTheAddedPlayersInOrder() {
        Class<?>[][] routes = {
                {addPlayers.class, FirstGame1.class}, {addPlayers2.class, actGame.class},
                {addPlayers3.class, jokeGame.class}, {addPlayers4.class, replayGame.class}};
        // Key suffixes per screen: addPlayers uses "players" and "name", addPlayers2 uses
        // "players2" and "name2", and so on.
        String[] suffix = {"", "2", "3", "4"};
        for (int i = 0; i < routes.length; i++) {
            @SuppressWarnings("unchecked")
            addPlayers4 screen = Robolectric.buildActivity(
                    (Class<? extends addPlayers4>) routes[i][0]).setup().get();
            add(screen, "Ann", "Bob");
            Intent intent = start(screen);
            assertEquals(routes[i][1].getName(), intent.getComponent().getClassName());
            assertPlayers(intent, "players" + suffix[i], "Ann", "Bob");
            // For each of the four screens the turn extra starts at 0, the first added player.
            assertEquals(0, intent.getIntExtra("name" + suffix[i], -1));
        }
    }

    @Test
    public void startWithOnePlayerOnlyShowsTheEnterPlayerToast() {
        addPlayers2 screen = Robolectric.buildActivity(addPlayers2.class).setup().get();
        add(screen, "Ann");
        // One player is too few: nothing starts, and the enterPlayer toast shows instead.
        assertNull(start(screen));
        assertEquals(screen.getString(R.string.enterPlayer), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipingACardLeftRemovesItAndUndoPutsItBackInPlace() throws Exception {
        addPlayers screen = Robolectric.buildActivity(addPlayers.class).setup().get();
        add(screen, "Ann", "Bob", "Cid");
        RecyclerView list = screen.recyclerView;
        // The list must be measured and laid out before it creates view holders; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder bob = list.findViewHolderForAdapterPosition(1);
        assertNotNull(bob);

        // The swipe goes through the ItemTouchHelper the screen attached to its list.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback is held in ItemTouchHelper's mCallback field, so it is read through
        // reflection.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.SimpleCallback callback = (ItemTouchHelper.SimpleCallback) field.get(helper);
        // Only left swipes are enabled for this card.
        assertEquals(ItemTouchHelper.LEFT, callback.getSwipeDirs(list, bob));
        callback.onSwiped(bob, ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        View root = screen.findViewById(R.id.rootLayout);
        TextView message = root.findViewById(android.support.design.R.id.snackbar_text);
        // The snackbar message joins the removed name, here Bob, with the removed string.
        assertEquals("Bob" + screen.getString(R.string.removed), message.getText().toString());
        assertTrue(root.findViewById(android.support.design.R.id.snackbar_action).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Undo put Bob back at index 1, so the names and ids come back as they were before the
        // swipe.
        assertPlayers(start(screen), "players", "Ann", "Bob", "Cid");
    }

    @Test
    public void startingAgainHandsTheSamePlayersNotDoubled() {
        addPlayers3 screen = Robolectric.buildActivity(addPlayers3.class).setup().get();
        add(screen, "Ann", "Bob");
        // A second press on start must not append the players again.
        assertPlayers(start(screen), "players3", "Ann", "Bob");
        assertPlayers(start(screen), "players3", "Ann", "Bob");
    }
}
