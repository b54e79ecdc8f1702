/*
 * Runs one turn of a sentence-repeating party game for a single player, chosen by the index passed
 * in with the player lists. On creation it builds a pool of sentences from string resources and
 * shows one at random. The success button credits the current player and hands the next index to
 * the replay screen. The elimination button moves the player to the losers list and then offers
 * either a winner screen or a continue button that goes back to the replay screen. A menu dialog
 * offers a way back to the games list or to the add-players screen.
 */
package org.evsanex.partygames;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import org.evsanex.partygames.Helper.customDialog;
import org.evsanex.partygames.Helper.sentences;

/**
 * The turn state lives in the extras "name4", "players4" and "losers4", and every outgoing intent
 * from a turn writes them back under the same keys.
 */
public class replaySentences4 extends AppCompatActivity {

    /**
     * Candidate sentences for this turn; it is rebuilt from resources on every creation, so
     * nothing in it survives between turns.
     */
    public ArrayList<sentences> sentencesNotes;
    /**
     * Players already knocked out, received from the previous screen and extended here before
     * being sent on.
     */
    public ArrayList<player> losers;
    /**
     * Index into playerNames of the player whose turn this is; it is read from the intent and
     * later advanced or reused depending on the outcome.
     */
    public int id;
    /**
     * Static, so one generator is shared by every instance of this screen instead of being created
     * per turn.
     */
    public static final Random random = new Random();
    /**
     * Players still in the game; the current player's score is changed in place and the list is
     * passed on to the next screen.
     */
    public ArrayList<player> playerNames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_sentences4);

        TextView sentence = findViewById(R.id.textView46);
        final Button eliminated = findViewById(R.id.button19);
        Button successful = findViewById(R.id.button26);

        // Lets a sentence longer than the text view be scrolled inside it rather than cut off.
        sentence.setMovementMethod(new ScrollingMovementMethod());

        final Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, so a fresh start begins with the first player.
        id = intent.getIntExtra("name4", 0);
        // Both lists must be supplied by the calling screen, because the click handlers read and
        // change them without checking for null.
        playerNames = intent.getParcelableArrayListExtra("players4");
        losers = intent.getParcelableArrayListExtra("losers4");

        // The list is filled in a fixed order from repeat resources, 130 entries in all, so the
        // random pick below ranges over indices 0 to 129.
        sentencesNotes = new ArrayList<>();
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat1)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat2)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat3)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat4)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat5)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat6)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat7)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat8)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat9)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat10)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat11)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat12)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat13)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat14)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat15)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat17)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat18)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat19)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat20)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat21)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat22)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat23)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat24)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat25)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat26)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat27)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat28)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat29)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat30)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat31)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat32)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat33)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat34)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat35)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat36)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat37)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat38)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat39)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat40)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat41)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat42)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat43)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat44)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat45)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat46)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat47)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat48)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat49)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat50)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat51)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat52)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat53)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat54)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat55)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat56)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat57)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat58)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat59)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat60)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat61)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat62)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat63)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat64)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat65)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat66)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat67)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat68)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat69)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat70)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat71)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat72)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat73)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat74)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat75)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat76)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat77)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat78)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat79)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat80)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat81)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat82)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat83)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat84)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat85)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat86)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat87)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat88)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat89)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat90)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat91)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat92)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat93)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat94)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat95)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat96)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat97)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat98)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat99)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat100)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat101)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat102)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat103)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat104)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat105)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat106)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat107)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat108)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat109)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat110)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat111)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat112)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat113)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat114)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat115)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat116)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat117)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat118)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat119)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat120)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat121)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat122)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat123)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat124)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat125)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat126)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat127)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat128)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat129)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat130)));
        sentencesNotes.add(new sentences(getResources().getString(R.string.repeat131)));


        // The list is always filled just above, so this guard only matters if the additions are
        // removed or made conditional.
        if (!sentencesNotes.isEmpty()) {
            // nextInt(size) returns a value from 0 to size minus 1, so any index it yields is
            // valid for get; with 130 entries, 129 is the highest possible pick.
            int mrandom = random.nextInt(sentencesNotes.size());
            sentence.setText(sentencesNotes.get(mrandom).getSentence());
        }

        // These listeners are instance fields, initialised when the activity object is
        // constructed. They already exist here even though they are declared below onCreate.
        ImageButton menu = findViewById(R.id.imageButton10);
        menu.setOnClickListener(onMenuClick);

        successful.setOnClickListener(onSuccessClick);


        eliminated.setOnClickListener(onEliminatedClick);

    }


    /**
     * Records a successful repeat. The current player gets one point added to both the score and
     * the success tally before the lists are sent on.
     */
    View.OnClickListener onSuccessClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), replayGame.class);

            // Only the player at the current index is changed. For example, with id 2 and a score
            // of 4, that player leaves with 5 and one more success.
            playerNames.get(id).setScore(playerNames.get(id).getScore() + 1);
            playerNames.get(id).setSuccessT(playerNames.get(id).getSuccessT() + 1);

            // The same list objects that were just changed go into the intent, so the next screen
            // receives the updated counts.
            intent.putExtra("players4", playerNames);
            // Moving the index forward hands the next turn to the following player; if id was 2,
            // the next screen receives 3.
            id = id + 1;
            intent.putExtra("name4", id);
            intent.putExtra("losers4", losers);
            startActivity(intent);
            // Finishing this screen keeps it off the back stack, so pressing back cannot replay or
            // change a turn that is already settled.
            finish();
        }
    };

    /**
     * Knocks out the current player and switches the screen to a result view, either a final
     * winner or a plain loss.
     */
    View.OnClickListener onEliminatedClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The views are looked up again because the locals from onCreate are out of reach in
            // this field's listener.
            TextView sentence = findViewById(R.id.textView46);
            Button eliminated = findViewById(R.id.button19);
            Button successful = findViewById(R.id.button26);
            TextView playerName = findViewById(R.id.textView45);
            Button loserContinue = findViewById(R.id.button28);
            Button winnerContinue = findViewById(R.id.button27);
            TextView extra = findViewById(R.id.textView47);

            // The name is read before removal, because afterwards the same index points to a
            // different player.
            String playerNameString = playerNames.get(id).getName();
            losers.add(playerNames.get(id));

            // This removes by object, so the first element equal to the current player is taken
            // out and later players shift down one place.
            playerNames.remove(playerNames.get(id));
            // With one player left, that player is the winner. For example, with [A, B] and id 0,
            // A is removed, [B] remains and B is shown as the winner.
            if (playerNames.size() == 1) {
                playerName.setText(playerNames.get(0).getName());
                sentence.setText(getString(R.string.win));
                // Hiding both answer buttons stops a second outcome from being recorded for the
                // same turn.
                eliminated.setVisibility(View.INVISIBLE);
                successful.setVisibility(View.INVISIBLE);
                extra.setVisibility(View.INVISIBLE);
                winnerContinue.setVisibility(View.VISIBLE);
                // The winner button's listener is attached only here, so it has no handler until
                // this branch runs.
                winnerContinue.setOnClickListener(onWinnerClick);
            } else {
                // Otherwise the eliminated player's saved name is shown. For example, with [A, B,
                // C] and id 1, B goes to losers and [A, C] remains.
                playerName.setText(playerNameString);
                sentence.setText(getString(R.string.lose));
                eliminated.setVisibility(View.INVISIBLE);
                extra.setVisibility(View.INVISIBLE);
                successful.setVisibility(View.INVISIBLE);
                loserContinue.setVisibility(View.VISIBLE);
                // id is not advanced on this path. After removal the same index already names the
                // next player, so with id 1 in [A, C] the next turn is C's.
                loserContinue.setOnClickListener(onLoserContinueClick);
            }
        }
    };

    /**
     * Sends the final lists and index to the games list. This screen is not finished, so it stays
     * beneath the next one.
     */
    View.OnClickListener onWinnerClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
            intent.putExtra("players4", playerNames);
            intent.putExtra("losers4", losers);
            intent.putExtra("name4", id);
            startActivity(intent);
        }
    };

    /**
     * Passes the shortened list, the grown losers list and the unchanged index back to the replay
     * screen. This screen is not finished here either.
     */
    View.OnClickListener onLoserContinueClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), replayGame.class);
            intent.putExtra("players4", playerNames);
            intent.putExtra("losers4", losers);
            intent.putExtra("name4", id);
            startActivity(intent);
        }
    };


    /**
     * Opens a menu dialog over the turn without changing any player state.
     */
    View.OnClickListener onMenuClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final customDialog dialog = new customDialog(replaySentences4.this);
            // A transparent window background lets the dialog's own layout decide its visible
            // shape, with no default frame drawn behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Since the dialog cannot be cancelled, the back key and taps outside it do nothing.
            // The close image is its only dismiss path, and the other two images leave it open
            // while starting a new screen.
            dialog.setCancelable(false);
            dialog.show();
            // The images are looked up after show(), because show() makes the dialog create its
            // content first.
            ImageView close = dialog.findViewById(R.id.imageView7);
            ImageView changePlayer = dialog.findViewById(R.id.imageView6);
            ImageView games = dialog.findViewById(R.id.imageView5);

            // Starts the games list with no extras, so any player lists from this turn are not
            // carried over.
            games.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
                    startActivity(intent);
                }
            });

            // Starts the add-players screen with no extras, so the player setup begins without the
            // current lists.
            changePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), addPlayers4.class);
                    startActivity(intent);
                }
            });


            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog and leaves the current turn and its
                    // sentence unchanged.
                    dialog.dismiss();
                }
            });
        }
    };
}
