/*
 * Plays the elimination game replayGame. Each turn opens a replaySentences4 card, where success
 * scores the player and passes the turn, and failure removes the player until one is left as
 * winner. Screens pass the players under "players4" and the turn under "name4", and the winners
 * list shows the leaders by score.
 */
package org.evsanex.partygames;

import static org.evsanex.partygames.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.evsanex.partygames.Helper.sentences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReplayGameTest {

    /**
     * Builds and sets up a replayGame at the given turn index, with one player per given score.
     */
    private static replayGame game(int turn, int... scores) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), replayGame.class)
                .putExtra("players4", players(scores)).putExtra("name4", turn);
        return Robolectric.buildActivity(replayGame.class, intent).setup().get();
    }

    @Test
    public void setupStartsTheTurnWhoseSentenceSuccessScoresAndPassesTheTurn() {
        addPlayers4 setup = Robolectric.buildActivity(addPlayers4.class).setup().get();
        add(setup, "Ann", "Bob", "Cy");
        click(setup, R.id.play8);

        replayGame turn = open(setup, replayGame.class);
        assertEquals("Ann", text(turn, R.id.textView44));
        assertTrue(turn.findViewById(R.id.adView) instanceof AdView);

        click(turn, R.id.button17);
        replaySentences4 card = open(turn, replaySentences4.class);
        String shown = text(card, R.id.textView46);
        assertFalse(shown.trim().isEmpty());
        boolean inPool = false;
        // The shown sentence must be one of the card's own sentencesNotes pool.
        for (sentences s : card.sentencesNotes) {
            inPool |= s.getSentence().equals(shown);
        }
        assertTrue(inPool);

        // button26 marks success: the card closes, and the next board has Bob on turn, with Ann's
        // score and successT both at 1.
        click(card, R.id.button26);
        assertTrue(card.isFinishing());
        replayGame second = open(card, replayGame.class);
        assertEquals("Bob", text(second, R.id.textView44));
        player first = second.playerNames.get(0);
        assertEquals("Ann", first.getName());
        assertEquals(1, first.getScore());
        assertEquals(1, first.getSuccessT());
    }

    @Test
    public void eliminationShowsTheLoserWhilePlayersRemainAndTheWinnerWhenOneIsLeft() {
        replayGame turn = game(0, 0, 0, 0);
        click(turn, R.id.button17);
        replaySentences4 card = open(turn, replaySentences4.class);
        // button19 marks failure: with three players still in, P0 is shown as the loser and
        // button28 is offered to go on.
        click(card, R.id.button19);
        assertEquals("P0", text(card, R.id.textView45));
        assertEquals(card.getString(R.string.lose), text(card, R.id.textView46));
        assertEquals(View.VISIBLE, card.findViewById(R.id.button28).getVisibility());

        click(card, R.id.button28);
        replayGame left = open(card, replayGame.class);
        // The loser is removed, leaving two players, and the turn goes to P1.
        assertEquals(2, left.playerNames.size());
        assertEquals("P1", text(left, R.id.textView44));

        click(left, R.id.button17);
        replaySentences4 last = open(left, replaySentences4.class);
        // Failure with two players left shows the other one, P2, as the winner, and button27 then
        // leads to the games menu.
        click(last, R.id.button19);
        assertEquals("P2", text(last, R.id.textView45));
        assertEquals(last.getString(R.string.win), text(last, R.id.textView46));
        assertEquals(View.VISIBLE, last.findViewById(R.id.button27).getVisibility());
        click(last, R.id.button27);
        assertEquals(GamesCollection.class.getName(),
                shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turnPastTheLastPlayerWrapsToTheFirst() {
        replayGame turn = game(3, 0, 0, 0);
        // Turn 3 with three players wraps to index 0.
        assertEquals("P0", text(turn, R.id.textView44));
        click(turn, R.id.button17);
        assertEquals(0, shadowOf(turn).getNextStartedActivity().getIntExtra("name4", -1));

        replayGame last = game(2, 0, 0, 0);
        click(last, R.id.button17);
        // The card gets the current turn, 2, and the screen's own index then moves past the last
        // player.
        assertEquals(2, shadowOf(last).getNextStartedActivity().getIntExtra("name4", -1));
        // Back from the sentence screen returns to this same screen, whose next turn wraps too.
        click(last, R.id.button17);
        assertEquals(0, shadowOf(last).getNextStartedActivity().getIntExtra("name4", -1));
    }

    @Test
    public void winnersListShowsTheLeaderOrEveryTiedLeaderAndBackReturnsToTheTurn() {
        replayGame single = game(1, 1, 4, 2);
        // With scores 1, 4 and 2, button18 names P1 as the only leader under the yetWinner label.
        click(single, R.id.button18);
        assertEquals("P1", text(single, R.id.textView44));
        assertEquals(single.getString(R.string.yetWinner), text(single, R.id.textView39));
        // button29 goes back to the turn view: the label returns to playerTurn, and P1, on turn at
        // index 1, shows again.
        click(single, R.id.button29);
        assertEquals(single.getString(R.string.playerTurn), text(single, R.id.textView39));
        assertEquals("P1", text(single, R.id.textView44));

        replayGame tie = game(0, 3, 5, 5);
        click(tie, R.id.button18);
        // With scores 3, 5 and 5, each tied leader is listed after a newline.
        assertEquals("\nP1\nP2", text(tie, R.id.textView44));
    }
}
