/*
 * Plays the two-player joke game under Robolectric. The jokeGame board shows names, scores and the
 * turn, and its button opens a thirdGame turn where the player tells an own joke or draws a random
 * one. The point and no-point buttons then close the turn and start a new board. Screens pass the
 * players under "players3" and the turn under "name3".
 */
package org.evsanex.partygames;

import static org.evsanex.partygames.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JokeGameTest {

    /**
     * Builds an intent for the given screen with two players at the given scores and the given
     * turn index.
     */
    private static Intent duo(Class<?> cls, int score1, int score2, int turn) {
        return new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("players3", players(score1, score2)).putExtra("name3", turn);
    }

    @Test
    public void twoPlayersTellAnOwnJokeFromSetupToTheNextTurn() {
        Application app = RuntimeEnvironment.getApplication();
        addPlayers3 setup = Robolectric.buildActivity(addPlayers3.class).setup().get();
        add(setup, "Ann", "Ben");
        click(setup, R.id.play8);

        jokeGame board = open(setup, jokeGame.class);
        assertEquals("Ann", text(board, R.id.textView53));
        assertEquals("Ben", text(board, R.id.textView54));
        assertEquals("0", text(board, R.id.textView55));
        assertEquals("0", text(board, R.id.textView56));
        assertEquals("Ann", text(board, R.id.textView57));
        assertTrue(board.findViewById(R.id.adView) instanceof AdView);

        click(board, R.id.button33);
        thirdGame turn = open(board, thirdGame.class);
        // The turn screen heads the choice with the player's name, a space and the options string.
        assertEquals("Ann " + app.getString(R.string.options), text(turn, R.id.textView61));

        // button41 picks an own joke: the joke prompt shows, the point and no-point buttons
        // appear, and the random-joke button hides.
        click(turn, R.id.button41);
        assertEquals(app.getString(R.string.joke), text(turn, R.id.textView42));
        assertTrue(shown(turn, R.id.play5));
        assertTrue(shown(turn, R.id.play6));
        assertFalse(shown(turn, R.id.button43));

        // play5 gives the point: Ann goes to 1 and the turn passes to Ben.
        click(turn, R.id.play5);
        assertTrue(turn.isFinishing());
        jokeGame after = open(turn, jokeGame.class);
        assertEquals("1", text(after, R.id.textView55));
        assertEquals("0", text(after, R.id.textView56));
        assertEquals("Ben", text(after, R.id.textView57));
    }

    @Test
    public void randomJokeComesFromThePoolAndNoPointKeepsScoresAndPassesTheTurn() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> pool = new ArrayList<>();
        // The pool is made of the string resources joke1 to joke101, looked up by name.
        for (int i = 1; i <= 101; i++) {
            pool.add(app.getString(app.getResources().getIdentifier("joke" + i, "string", app.getPackageName())));
        }

        thirdGame turn = Robolectric.buildActivity(thirdGame.class, duo(thirdGame.class, 2, 1, 1)).setup().get();
        click(turn, R.id.button43);
        String joke = text(turn, R.id.textView42);
        assertFalse(joke.trim().isEmpty());
        // The random joke replaces the prompt, so it must differ from the prompt and come from the
        // pool.
        assertNotEquals(app.getString(R.string.joke), joke);
        assertTrue(joke, pool.contains(joke));

        // play6 gives no point: the scores stay 2 and 1, and the turn index goes from 1 to 2.
        click(turn, R.id.play6);
        Intent next = started(turn, jokeGame.class);
        ArrayList<player> players = next.getParcelableArrayListExtra("players3");
        assertEquals(2, players.get(0).getScore());
        assertEquals(1, players.get(1).getScore());
        assertEquals(2, next.getIntExtra("name3", -1));
    }

    @Test
    public void resultNamesTheWinnerOrADrawAndThenOpensTheGamesMenu() {
        Application app = RuntimeEnvironment.getApplication();

        jokeGame won = Robolectric.buildActivity(jokeGame.class, duo(jokeGame.class, 1, 3, 4)).setup().get();
        // Built at turn 4, the board's button15 shows the result and names player 1, who leads 3
        // to 1.
        click(won, R.id.button15);
        assertEquals(app.getString(R.string.whoWin), text(won, R.id.textView60));
        assertEquals("P1", text(won, R.id.textView57));
        // The turn button hides, and button34, which leads to the games menu, shows.
        assertFalse(shown(won, R.id.button33));
        assertTrue(shown(won, R.id.button34));

        jokeGame even = Robolectric.buildActivity(jokeGame.class, duo(jokeGame.class, 2, 2, 4)).setup().get();
        click(even, R.id.button15);
        assertEquals(app.getString(R.string.draw), text(even, R.id.textView60));
        // A draw leaves the name text blank.
        assertTrue(text(even, R.id.textView57).trim().isEmpty());

        click(even, R.id.button34);
        started(even, GamesCollection.class);
    }
}
