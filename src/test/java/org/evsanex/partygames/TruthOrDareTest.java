/*
 * Drives the truth-or-dare screens under Robolectric, starting either from the player setup screen
 * or from a FirstGame1 built straight from a players list. Each test presses buttons through the
 * Screens helpers, reads the intent the current screen started, and opens the next screen from it.
 * Players, the chosen indexes and the losers pass between screens as intent extras. The tests
 * cover a successful question raising the asked player's score, a random dare drawn from the dare
 * strings, a failure knocking a player out or naming the last one the winner, and the leader list
 * with and without ties.
 */
package org.evsanex.partygames;

import static org.evsanex.partygames.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TruthOrDareTest {

    /**
     * Builds a turn screen whose players are P0, P1, ... with the given scores and whose "name"
     * extra is 0; setup() runs the activity through resume so its views can be clicked.
     */
    private static FirstGame1 game(int... scores) {
        Intent intent = new Intent().putExtra("players", players(scores)).putExtra("name", 0);
        return Robolectric.buildActivity(FirstGame1.class, intent).setup().get();
    }

    @Test
    public void setupToTurnToOwnQuestionSuccessThenLeaderAndResume() {
        addPlayers setup = Robolectric.buildActivity(addPlayers.class).setup().get();
        add(setup, "Ann", "Bob", "Cy");
        click(setup, R.id.play8);

        FirstGame1 game = open(setup, FirstGame1.class);
        assertTrue(game.findViewById(R.id.adView) instanceof AdView);
        // The two players picked for a turn must differ, since one asks and the other answers.
        assertNotEquals(game.id, game.id1);
        click(game, R.id.button6);
        String asked = game.playerNames.get(game.id).getName();
        assertEquals(asked, text(game, R.id.textView3));
        assertEquals(game.playerNames.get(game.id1).getName(), text(game, R.id.textView59));
        assertTrue(shown(game, R.id.button7) && shown(game, R.id.button8));

        click(game, R.id.button7);
        // Takes the intent without open() so its extras can be checked before the question screen
        // is built from it.
        Intent toQuestion = shadowOf(game).getNextStartedActivity();
        assertEquals(game.id, toQuestion.getIntExtra("name", -1));
        assertEquals(game.id1, toQuestion.getIntExtra("name1", -1));
        assertTrue(toQuestion.hasExtra("players") && toQuestion.hasExtra("losers"));
        question q = Robolectric.buildActivity(question.class, toQuestion).setup().get();
        assertEquals(game.playerNames.get(game.id1).getName() + " " + q.getString(R.string.options),
                text(q, R.id.textView62));

        click(q, R.id.button40);
        assertEquals(q.getString(R.string.question), text(q, R.id.textView));
        assertTrue(shown(q, R.id.button10) && shown(q, R.id.button9));

        // Success closes the question screen and starts a fresh turn screen whose players carry
        // the new score. The asked player goes from 0 to 1 in both score and truth successes.
        click(q, R.id.button10);
        assertTrue(q.isFinishing());
        FirstGame1 after = open(q, FirstGame1.class);
        player scored = after.playerNames.get(q.id);
        assertEquals(asked, scored.getName());
        assertEquals(1, scored.getScore());
        assertEquals(1, scored.getSuccessT());

        // With one player at 1 and the rest at 0, the leader list shows only the asked player;
        // button30 then returns to the turn view.
        click(after, R.id.button31);
        assertEquals(asked, text(after, R.id.textView3));
        click(after, R.id.button30);
        assertTrue(shown(after, R.id.button6));
    }

    @Test
    public void randomDareShowsOneOfTheDaresAndRevealsSuccessAndFailure() {
        FirstGame1 game = game(0, 0);
        click(game, R.id.button6);
        click(game, R.id.button8);
        dare d = open(game, dare.class);

        click(d, R.id.button39);
        Resources res = d.getResources();
        Set<String> dares = new HashSet<>();
        // Collects every string resource named dare1 through dare93, so the shown dare only has to
        // match one of them.
        for (int i = 1; i <= 93; i++) {
            dares.add(res.getString(res.getIdentifier("dare" + i, "string", d.getPackageName())));
        }
        assertTrue(dares.contains(text(d, R.id.textView4)));
        assertTrue(shown(d, R.id.button12) && shown(d, R.id.button11));
    }

    @Test
    public void failureKnocksOutThePlayerOrDeclaresTheLastOneTheWinner() {
        // Three players, dare (own order): the loser is shown and the next turn has the two left.
        FirstGame1 game = game(0, 0, 0);
        click(game, R.id.button6);
        click(game, R.id.button8);
        dare d = open(game, dare.class);
        // The name is read before the failure because the dare screen's loser handling is then
        // checked against it.
        String out = d.playerNames.get(d.id).getName();
        click(d, R.id.button38);
        assertEquals(d.getString(R.string.order), text(d, R.id.textView4));
        click(d, R.id.button11);
        assertEquals(out, text(d, R.id.textView5));
        assertEquals(d.getString(R.string.lose), text(d, R.id.textView4));
        assertEquals(1, d.losers.size());
        assertEquals(out, d.losers.get(0).getName());
        assertTrue(shown(d, R.id.button20));
        click(d, R.id.button20);
        FirstGame1 left = open(d, FirstGame1.class);
        // Three players minus the one loser leaves two, and none of them may be the loser.
        assertEquals(2, left.playerNames.size());
        for (player p : left.playerNames) {
            assertNotEquals(out, p.getName());
        }

        // Two players, question (random card): the other player wins and goes to the games menu.
        game = game(0, 0);
        click(game, R.id.button6);
        click(game, R.id.button7);
        question q = open(game, question.class);
        // With two players at indexes 0 and 1, 1 - q.id picks the player who did not fail.
        String winner = q.playerNames.get(1 - q.id).getName();
        click(q, R.id.button42);
        click(q, R.id.button9);
        assertEquals(winner, text(q, R.id.textView2));
        assertEquals(q.getString(R.string.win), text(q, R.id.textView));
        assertTrue(shown(q, R.id.button13));
        click(q, R.id.button13);
        assertEquals(GamesCollection.class.getName(),
                shadowOf(q).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaderListShowsTheSingleLeaderOrEveryTiedLeader() {
        // Scores 1, 3, 2 give P1 a lone lead at 3, shown as the bare name.
        FirstGame1 one = game(1, 3, 2);
        click(one, R.id.button31);
        assertEquals("P1", text(one, R.id.textView3));

        // Scores 3, 1, 3 tie P0 and P2, and each tied name is shown after a newline.
        FirstGame1 tie = game(3, 1, 3);
        click(tie, R.id.button31);
        assertEquals("\nP0\nP2", text(tie, R.id.textView3));
    }
}
