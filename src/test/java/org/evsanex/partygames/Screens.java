package org.evsanex.partygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.robolectric.Robolectric;

/** What the screen tests share: pressing and reading views, and following the screens started. */
final class Screens {

    /**
     * Fails the test if the view has no click listener; idling the main looper runs what the click
     * posted before the next assertion.
     */
    static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The screen that `from` started last, checked to be `cls`. */
    static Intent started(Activity from, Class<?> cls) {
        // The started intent is taken off the queue, so a second call sees the next one; with none
        // started, next is null and this throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Passing the started intent carries its extras into the new screen.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Types each name on a setup screen and adds it: the field is reset and the list grows. */
    static void add(addPlayers4 setup, String... names) {
        EditText field = setup.findViewById(R.id.editText2);
        for (String name : names) {
            // Counted before each name, so each add must grow the list by exactly one.
            int before = setup.recyclerView.getAdapter().getItemCount();
            field.setText(name);
            click(setup, R.id.imageButton15);
            assertEquals("", field.getText().toString());
            assertEquals(before + 1, setup.recyclerView.getAdapter().getItemCount());
        }
    }

    /** Players P0, P1, ... with these scores. */
    static ArrayList<player> players(int... scores) {
        ArrayList<player> players = new ArrayList<>();
        for (int i = 0; i < scores.length; i++) {
            // The P0, P1, ... names are what the leader test compares against.
            players.add(new player(i, "P" + i));
            players.get(i).setScore(scores[i]);
        }
        return players;
    }
}
