/*
 * Drives the two-team acting game under Robolectric. The actGame board shows names, scores and
 * whose turn it is, and its button opens one of four timed rounds (secondGame1 to secondGame4),
 * each of which closes and starts a new board. Screens hand the team list on under "players2" and
 * the turn index under "name2", so most tests build a screen straight from such an intent and then
 * read the intent it starts next. Round clocks run on the main looper, which the tests advance by
 * hand.
 */
package org.evsanex.partygames;

import static org.evsanex.partygames.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ActingGameTest {

    /**
     * Builds an intent for the given screen with two teams at the given scores and the given turn
     * index.
     */
    private static Intent teams(Class<?> cls, int score1, int score2, int turn) {
        return new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("players2", players(score1, score2)).putExtra("name2", turn);
    }

    /**
     * Reads back the team list a screen handed on, so scores can be checked.
     */
    private static ArrayList<player> handed(Intent i) {
        return i.getParcelableArrayListExtra("players2");
    }

    @Test
    public void twoTeamsPlayAWordRoundFromSetupToTheNextTurn() {
        // setup() takes the screen through create, start and resume, so its views are ready to
        // read and click.
        addPlayers2 setup = Robolectric.buildActivity(addPlayers2.class).setup().get();
        add(setup, "Lions", "Tigers");
        click(setup, R.id.play8);

        actGame board = open(setup, actGame.class);
        assertEquals("Lions", text(board, R.id.textView12));
        assertEquals("Tigers", text(board, R.id.textView13));
        assertEquals("0", text(board, R.id.textView14));
        assertEquals("0", text(board, R.id.textView15));
        // textView16 names the team on turn, which is index 0 at the start.
        assertEquals("Lions", text(board, R.id.textView16));

        click(board, R.id.button23);
        secondGame1 round = open(board, secondGame1.class);
        assertFalse(text(round, R.id.textView23).trim().isEmpty());

        click(round, R.id.play3);
        assertFalse(shown(round, R.id.textView23));
        // Advancing the looper two seconds fires the pending clock ticks, so the 30-second clock
        // of secondGame1 reads 00:29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(round, R.id.textView25));
        assertEquals("00:29", text(round, R.id.textView25));

        // play4 marks the word as guessed: the round closes, Lions get one point and the turn
        // passes to Tigers.
        click(round, R.id.play4);
        actGame after = open(round, actGame.class);
        assertEquals("1", text(after, R.id.textView14));
        assertEquals("0", text(after, R.id.textView15));
        assertEquals("Tigers", text(after, R.id.textView16));
    }

    @Test
    public void timeUpHidesDoneShowsTheTimeUpTextAndNextGivesNoPoint() {
        secondGame1 round = Robolectric.buildActivity(secondGame1.class,
                teams(secondGame1.class, 0, 0, 0)).setup().get();
        click(round, R.id.play3);
        // 32 seconds runs past the 30-second clock of secondGame1, which brings on the time-up
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));

        assertFalse(shown(round, R.id.play4));
        assertTrue(shown(round, R.id.play9));
        assertEquals("انتهى الوقت", text(round, R.id.textView25));

        // play9 moves on without a point: both scores stay 0 and the turn index goes from 0 to 1,
        // which the next board shows as P1.
        click(round, R.id.play9);
        assertTrue(round.isFinishing());
        Intent next = started(round, actGame.class);
        assertEquals(1, next.getIntExtra("name2", -1));
        assertEquals(0, handed(next).get(0).getScore());
        assertEquals(0, handed(next).get(1).getScore());
        actGame board = Robolectric.buildActivity(actGame.class, next).setup().get();
        assertEquals("P1", text(board, R.id.textView16));
    }

    @Test
    public void eachRoundStartsItsOwnClockAndGivesItsPointsToTheTeamOnTurn() {
        // Each row holds the round screen, its start button, its done button, its clock text, the
        // first clock reading, and the points its done button gives. Rounds of 30 seconds, 2, 2.5
        // and 3 minutes give 1 to 4 points.
        Object[][] rounds = {
                {secondGame1.class, R.id.play3, R.id.play4, R.id.textView25, "00:30", 1},
                {secondGame2.class, R.id.play12, R.id.play11, R.id.textView26, "02:00", 2},
                {secondGame3.class, R.id.play16, R.id.play15, R.id.textView27, "02:30", 3},
                {secondGame4.class, R.id.play21, R.id.play20, R.id.textView32, "03:00", 4},
        };
        for (Object[] r : rounds) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) r[0];
            // Turn 1 puts the second team on turn, so the points land at index 1 and the next turn
            // index is 2.
            Activity round = Robolectric.buildActivity(cls, teams(cls, 0, 0, 1)).setup().get();
            // start, and let the first tick come a moment (1 ms) later, as on a device
            assertTrue(round.findViewById((Integer) r[1]).performClick());
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(cls.getSimpleName(), r[4], text(round, (Integer) r[3]));

            click(round, (Integer) r[2]);
            // the round closes, so back can't reach its done button to score again
            assertTrue(cls.getSimpleName(), round.isFinishing());
            Intent next = started(round, actGame.class);
            assertEquals(cls.getSimpleName(), 0, handed(next).get(0).getScore());
            assertEquals(cls.getSimpleName(), r[5], handed(next).get(1).getScore());
            assertEquals(2, next.getIntExtra("name2", -1));
        }
    }

    @Test
    public void resultNamesTheLeaderOrADrawAndBackOpensTheGamesMenu() {
        String whoWin = RuntimeEnvironment.getApplication().getString(R.string.whoWin);
        String draw = RuntimeEnvironment.getApplication().getString(R.string.draw);

        // Built at turn 4 with scores 3 to 1, the board's button16 shows the result and names team
        // 0 as the leader.
        actGame won = Robolectric.buildActivity(actGame.class, teams(actGame.class, 3, 1, 4)).setup().get();
        click(won, R.id.button16);
        assertEquals(whoWin, text(won, R.id.textView21));
        assertEquals("P0", text(won, R.id.textView16));
        // Once the result shows, the round button hides and button32, which leads to the games
        // menu, appears.
        assertFalse(shown(won, R.id.button23));
        assertTrue(shown(won, R.id.button32));

        actGame even = Robolectric.buildActivity(actGame.class, teams(actGame.class, 2, 2, 4)).setup().get();
        click(even, R.id.button16);
        assertEquals(draw, text(even, R.id.textView21));
        // A 2 to 2 draw names no team.
        assertTrue(text(even, R.id.textView16).trim().isEmpty());

        click(even, R.id.button32);
        started(even, GamesCollection.class);
    }
}
