/*
 * Checks that the package's launch intent resolves to ScreenActivity, that its play button reads
 * Play before any language is chosen, and that clicking the button opens the games menu.
 */
package org.evsanex.partygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

    @Test
    public void launcherStartsTheStartScreenWhosePlayButtonOpensTheGamesMenu() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.evsanex.partygames");
        // The class named in the launch intent is loaded so that class objects, not just names,
        // are compared.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        assertEquals(ScreenActivity.class, launcher);

        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, launch).setup().get();
        Button play = screen.findViewById(R.id.playButton);
        assertEquals("Play", play.getText().toString());
        assertTrue(play.performClick());

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GamesCollection.class.getName(), next.getComponent().getClassName());
    }
}
