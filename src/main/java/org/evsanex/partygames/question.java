/*
 * Runs one question turn for the player at index id: the player chooses either a fixed question or
 * a random one of the 120 loaded from string resources, then the turn is marked as answered or
 * lost. A success adds one to that player's score and success count, returns to FirstGame1 with
 * the same index and closes this screen. A loss moves the player from playerNames to losers. If
 * one player is then left, the screen names the winner and offers a way back to GamesCollection;
 * otherwise it names the loser and offers the next turn. Player lists and index travel between
 * screens as intent extras under the keys name, players and losers.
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
 * Every listener below reads or changes the same playerNames, losers and id fields, so onCreate
 * must fill them before any click is handled.
 */
public class question extends AppCompatActivity {

    /**
     * Shared by all instances of this screen and used only to pick a random question index.
     */
    public static final Random random = new Random();

    /**
     * Index into playerNames of the player taking this turn, read from the name extra (0 when
     * absent) and sent on unchanged by every navigation.
     */
    public int id;

    /**
     * Question texts built in onCreate; the random choice draws from this list.
     */
    public ArrayList<sentences> questionNotes;

    /**
     * Players still in the game; each loss removes the current player, so the size shrinks by one
     * per loss.
     */
    public ArrayList<player> playerNames;

    /**
     * Players who have lost, in the order they lost; it is passed on with every navigation so
     * later screens receive the full list.
     */
    public ArrayList<player> losers;

    /**
     * Index of the player whose name heads the options prompt, read from the name1 extra (0 when
     * absent); it must be a valid index into playerNames or onCreate throws.
     */
    public int id1;

    /**
     * Records a success for the current player and hands the updated list back to FirstGame1.
     */
    View.OnClickListener nextQuestionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(getApplicationContext(), FirstGame1.class);

            // Both counters are read and written through the player object held in the list that
            // is sent below, e.g. a score of 2 and a successT of 1 become 3 and 2.
            playerNames.get(id).setScore(playerNames.get(id).getScore() + 1);
            playerNames.get(id).setSuccessT(playerNames.get(id).getSuccessT() + 1);

            // The index goes out unchanged, together with both lists as they now stand.
            intent.putExtra("name", id);
            intent.putExtra("players", playerNames);
            intent.putExtra("losers", losers);

            startActivity(intent);
            // finish removes this screen from the back stack, so Back from FirstGame1 does not
            // return to a question that was already scored.
            finish();
        }
    };

    /**
     * Handles a loss: moves the current player to losers, then switches the screen to either the
     * winner view or the loser view.
     */
    View.OnClickListener loseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            TextView playerName = findViewById(R.id.textView);

            TextView title = findViewById(R.id.textView2);

            Button lose = findViewById(R.id.button9);

            Button success = findViewById(R.id.button10);

            Button nextTurn = findViewById(R.id.button14);

            Button backToGames = findViewById(R.id.button13);

            // The name is read before the removal, because afterwards index id points at a
            // different player or at none.
            String Name = playerNames.get(id).getName();

            losers.add(playerNames.get(id));

            // remove(Object) drops the first element equal to the player at id, and the players
            // after it shift down one place; e.g. with four players and id 1, the player formerly
            // at 2 is now at 1.
            playerNames.remove(playerNames.get(id));

            // Exactly one player left means the game is over, and that player, now at index 0, is
            // shown as the winner.
            if (playerNames.size() == 1) {

                title.setText(playerNames.get(0).getName());

                playerName.setText(getString(R.string.win));

                // Hiding both answer buttons stops a second success or loss from being recorded
                // for this turn.
                lose.setVisibility(View.INVISIBLE);

                success.setVisibility(View.INVISIBLE);

                backToGames.setVisibility(View.VISIBLE);

                // The back-to-games button gets its listener only here, in the winning case.
                backToGames.setOnClickListener(backToGamesListener);


            } else {

                // Otherwise the saved name of the loser is shown, and the next-turn button becomes
                // the way forward.
                title.setText(Name);

                playerName.setText(getString(R.string.lose));

                lose.setVisibility(View.INVISIBLE);

                success.setVisibility(View.INVISIBLE);

                nextTurn.setVisibility(View.VISIBLE);

                nextTurn.setOnClickListener(nextTurnListener);
            }
        }
    };

    /**
     * Returns to GamesCollection with the final lists; since this listener is attached only in the
     * winning case, playerNames then holds only the winner.
     */
    View.OnClickListener backToGamesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(getApplicationContext(), GamesCollection.class);

            intent.putExtra("players", playerNames);

            intent.putExtra("name", id);

            intent.putExtra("losers", losers);

            startActivity(intent);
        }
    };

    /**
     * Starts FirstGame1 with the shortened list and the same index; unlike the success path it
     * does not call finish, so this screen stays on the back stack.
     */
    View.OnClickListener nextTurnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(getApplicationContext(), FirstGame1.class);

            intent.putExtra("players", playerNames);

            intent.putExtra("losers", losers);

            intent.putExtra("name", id);

            startActivity(intent);
        }
    };

    /**
     * Opens the menu dialog with home, add-players and close actions.
     */
    View.OnClickListener showMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            final customDialog dialog = new customDialog(question.this);

            // A transparent window background leaves only the dialog's own layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Not cancelable, so Back or a touch outside does not close the dialog; only the close
            // image dismisses it.
            dialog.setCancelable(false);

            dialog.show();

            ImageView cancelDialogButton = dialog.findViewById(R.id.imageView7);

            ImageView addPlayersButton = dialog.findViewById(R.id.imageView6);

            ImageView goToHomeButton = dialog.findViewById(R.id.imageView5);

            goToHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Goes to GamesCollection without extras, so no player state is carried along.
                    Intent intent = new Intent(getApplicationContext(), GamesCollection.class);

                    startActivity(intent);
                }
            });

            addPlayersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens addPlayers, also without extras.
                    Intent intent = new Intent(getApplicationContext(), addPlayers.class);

                    startActivity(intent);
                }
            });

            cancelDialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
        }
    };

    /**
     * Uses the fixed question text instead of a random one, then shows the answer buttons.
     */
    View.OnClickListener resetQuestionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            TextView question = findViewById(R.id.textView);

            Button lose = findViewById(R.id.button9);

            Button success = findViewById(R.id.button10);

            TextView options = findViewById(R.id.textView62);

            Button choice = findViewById(R.id.button40);

            Button choice2 = findViewById(R.id.button42);

            question.setText(getResources().getString(R.string.question));

            // The visibility changes here match those of the random choice: the options prompt and
            // both choice buttons hide and the success and lose buttons appear, so only one choice
            // can be made per turn.
            options.setVisibility(View.INVISIBLE);

            success.setVisibility(View.VISIBLE);

            lose.setVisibility(View.VISIBLE);

            choice.setVisibility(View.INVISIBLE);

            choice2.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Shows a random question from questionNotes, then the answer buttons.
     */
    View.OnClickListener randomQuestionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            TextView question = findViewById(R.id.textView);

            Button lose = findViewById(R.id.button9);

            Button success = findViewById(R.id.button10);

            TextView options = findViewById(R.id.textView62);

            Button choice = findViewById(R.id.button40);

            Button choice2 = findViewById(R.id.button42);

            // The check keeps nextInt from receiving 0, which would throw; with an empty list the
            // previous text stays.
            if (!questionNotes.isEmpty()) {

                // nextInt(n) returns 0 to n-1, so with the 120 loaded questions i ranges over
                // 0..119, and the same question can be drawn again on a later turn.
                int i = random.nextInt(questionNotes.size());

                question.setText(questionNotes.get(i).getSentence());

            }

            // The buttons are switched even when no question was picked, matching
            // resetQuestionListener.
            options.setVisibility(View.INVISIBLE);

            success.setVisibility(View.VISIBLE);

            lose.setVisibility(View.VISIBLE);

            choice.setVisibility(View.INVISIBLE);

            choice2.setVisibility(View.INVISIBLE);

        }
    };
    
    /**
     * Reads the turn state from the intent, builds the options prompt and the question list, and
     * wires every button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        TextView textView = findViewById(R.id.textView);

        Button lose = findViewById(R.id.button9);

        Button success = findViewById(R.id.button10);

        // Scrolling lets a long question be read in full inside the fixed TextView.
        textView.setMovementMethod(new ScrollingMovementMethod());

        // The keys name, name1, players and losers must match those the caller used; a missing
        // index defaults to 0.
        id = getIntent().getIntExtra("name", 0);

        id1 = getIntent().getIntExtra("name1", 0);

        // A missing players extra yields null, and the options prompt below would then fail, so
        // the caller must always supply players.
        playerNames = getIntent().getParcelableArrayListExtra("players");

        losers = getIntent().getParcelableArrayListExtra("losers");

        TextView options = findViewById(R.id.textView62);
        
        // The prompt is the chosen player's name, a space, then the options string.
        options.setText(playerNames.get(id1).getName() + " " + getResources().getString(R.string.options));
        
        Button choice = findViewById(R.id.button40);

        Button choice2 = findViewById(R.id.button42);

        // These listeners are attached before questionNotes is filled, which still works because
        // clicks are delivered only after onCreate returns.
        choice.setOnClickListener(resetQuestionListener);

        choice2.setOnClickListener(randomQuestionListener);


        // The 120 resources are added in order, so list index k holds question number k + 1, e.g.
        // index 0 holds question1 and index 119 holds question120.
        questionNotes = new ArrayList<>();

        questionNotes.add(new sentences(getResources().getString(R.string.question1)));

        questionNotes.add(new sentences(getResources().getString(R.string.question2)));

        questionNotes.add(new sentences(getResources().getString(R.string.question3)));

        questionNotes.add(new sentences(getResources().getString(R.string.question4)));

        questionNotes.add(new sentences(getResources().getString(R.string.question5)));

        questionNotes.add(new sentences(getResources().getString(R.string.question6)));

        questionNotes.add(new sentences(getResources().getString(R.string.question7)));

        questionNotes.add(new sentences(getResources().getString(R.string.question8)));

        questionNotes.add(new sentences(getResources().getString(R.string.question9)));

        questionNotes.add(new sentences(getResources().getString(R.string.question10)));

        questionNotes.add(new sentences(getResources().getString(R.string.question11)));

        questionNotes.add(new sentences(getResources().getString(R.string.question12)));

        questionNotes.add(new sentences(getResources().getString(R.string.question13)));

        questionNotes.add(new sentences(getResources().getString(R.string.question14)));

        questionNotes.add(new sentences(getResources().getString(R.string.question15)));

        questionNotes.add(new sentences(getResources().getString(R.string.question16)));

        questionNotes.add(new sentences(getResources().getString(R.string.question17)));

        questionNotes.add(new sentences(getResources().getString(R.string.question18)));

        questionNotes.add(new sentences(getResources().getString(R.string.question19)));

        questionNotes.add(new sentences(getResources().getString(R.string.question20)));

        questionNotes.add(new sentences(getResources().getString(R.string.question21)));

        questionNotes.add(new sentences(getResources().getString(R.string.question22)));

        questionNotes.add(new sentences(getResources().getString(R.string.question23)));

        questionNotes.add(new sentences(getResources().getString(R.string.question24)));

        questionNotes.add(new sentences(getResources().getString(R.string.question25)));

        questionNotes.add(new sentences(getResources().getString(R.string.question26)));

        questionNotes.add(new sentences(getResources().getString(R.string.question27)));

        questionNotes.add(new sentences(getResources().getString(R.string.question28)));

        questionNotes.add(new sentences(getResources().getString(R.string.question29)));

        questionNotes.add(new sentences(getResources().getString(R.string.question30)));

        questionNotes.add(new sentences(getResources().getString(R.string.question31)));

        questionNotes.add(new sentences(getResources().getString(R.string.question32)));

        questionNotes.add(new sentences(getResources().getString(R.string.question33)));

        questionNotes.add(new sentences(getResources().getString(R.string.question34)));

        questionNotes.add(new sentences(getResources().getString(R.string.question35)));

        questionNotes.add(new sentences(getResources().getString(R.string.question36)));

        questionNotes.add(new sentences(getResources().getString(R.string.question37)));

        questionNotes.add(new sentences(getResources().getString(R.string.question38)));

        questionNotes.add(new sentences(getResources().getString(R.string.question39)));

        questionNotes.add(new sentences(getResources().getString(R.string.question40)));

        questionNotes.add(new sentences(getResources().getString(R.string.question41)));

        questionNotes.add(new sentences(getResources().getString(R.string.question42)));

        questionNotes.add(new sentences(getResources().getString(R.string.question43)));

        questionNotes.add(new sentences(getResources().getString(R.string.question44)));

        questionNotes.add(new sentences(getResources().getString(R.string.question45)));

        questionNotes.add(new sentences(getResources().getString(R.string.question46)));

        questionNotes.add(new sentences(getResources().getString(R.string.question47)));

        questionNotes.add(new sentences(getResources().getString(R.string.question48)));

        questionNotes.add(new sentences(getResources().getString(R.string.question49)));

        questionNotes.add(new sentences(getResources().getString(R.string.question50)));

        questionNotes.add(new sentences(getResources().getString(R.string.question51)));

        questionNotes.add(new sentences(getResources().getString(R.string.question52)));

        questionNotes.add(new sentences(getResources().getString(R.string.question53)));

        questionNotes.add(new sentences(getResources().getString(R.string.question54)));

        questionNotes.add(new sentences(getResources().getString(R.string.question55)));

        questionNotes.add(new sentences(getResources().getString(R.string.question56)));

        questionNotes.add(new sentences(getResources().getString(R.string.question57)));

        questionNotes.add(new sentences(getResources().getString(R.string.question58)));

        questionNotes.add(new sentences(getResources().getString(R.string.question59)));

        questionNotes.add(new sentences(getResources().getString(R.string.question60)));

        questionNotes.add(new sentences(getResources().getString(R.string.question61)));

        questionNotes.add(new sentences(getResources().getString(R.string.question62)));

        questionNotes.add(new sentences(getResources().getString(R.string.question63)));

        questionNotes.add(new sentences(getResources().getString(R.string.question64)));

        questionNotes.add(new sentences(getResources().getString(R.string.question65)));

        questionNotes.add(new sentences(getResources().getString(R.string.question66)));

        questionNotes.add(new sentences(getResources().getString(R.string.question67)));

        questionNotes.add(new sentences(getResources().getString(R.string.question68)));

        questionNotes.add(new sentences(getResources().getString(R.string.question69)));

        questionNotes.add(new sentences(getResources().getString(R.string.question70)));

        questionNotes.add(new sentences(getResources().getString(R.string.question71)));

        questionNotes.add(new sentences(getResources().getString(R.string.question72)));

        questionNotes.add(new sentences(getResources().getString(R.string.question73)));

        questionNotes.add(new sentences(getResources().getString(R.string.question74)));

        questionNotes.add(new sentences(getResources().getString(R.string.question75)));

        questionNotes.add(new sentences(getResources().getString(R.string.question76)));

        questionNotes.add(new sentences(getResources().getString(R.string.question77)));

        questionNotes.add(new sentences(getResources().getString(R.string.question78)));

        questionNotes.add(new sentences(getResources().getString(R.string.question79)));

        questionNotes.add(new sentences(getResources().getString(R.string.question80)));

        questionNotes.add(new sentences(getResources().getString(R.string.question81)));

        questionNotes.add(new sentences(getResources().getString(R.string.question82)));

        questionNotes.add(new sentences(getResources().getString(R.string.question83)));

        questionNotes.add(new sentences(getResources().getString(R.string.question84)));

        questionNotes.add(new sentences(getResources().getString(R.string.question85)));

        questionNotes.add(new sentences(getResources().getString(R.string.question86)));

        questionNotes.add(new sentences(getResources().getString(R.string.question87)));

        questionNotes.add(new sentences(getResources().getString(R.string.question88)));

        questionNotes.add(new sentences(getResources().getString(R.string.question89)));

        questionNotes.add(new sentences(getResources().getString(R.string.question90)));

        questionNotes.add(new sentences(getResources().getString(R.string.question91)));

        questionNotes.add(new sentences(getResources().getString(R.string.question92)));

        questionNotes.add(new sentences(getResources().getString(R.string.question93)));

        questionNotes.add(new sentences(getResources().getString(R.string.question94)));

        questionNotes.add(new sentences(getResources().getString(R.string.question95)));

        questionNotes.add(new sentences(getResources().getString(R.string.question96)));

        questionNotes.add(new sentences(getResources().getString(R.string.question97)));

        questionNotes.add(new sentences(getResources().getString(R.string.question98)));

        questionNotes.add(new sentences(getResources().getString(R.string.question99)));

        questionNotes.add(new sentences(getResources().getString(R.string.question100)));

        questionNotes.add(new sentences(getResources().getString(R.string.question101)));

        questionNotes.add(new sentences(getResources().getString(R.string.question102)));

        questionNotes.add(new sentences(getResources().getString(R.string.question103)));

        questionNotes.add(new sentences(getResources().getString(R.string.question104)));

        questionNotes.add(new sentences(getResources().getString(R.string.question105)));

        questionNotes.add(new sentences(getResources().getString(R.string.question106)));

        questionNotes.add(new sentences(getResources().getString(R.string.question107)));

        questionNotes.add(new sentences(getResources().getString(R.string.question108)));

        questionNotes.add(new sentences(getResources().getString(R.string.question109)));

        questionNotes.add(new sentences(getResources().getString(R.string.question110)));

        questionNotes.add(new sentences(getResources().getString(R.string.question111)));

        questionNotes.add(new sentences(getResources().getString(R.string.question112)));

        questionNotes.add(new sentences(getResources().getString(R.string.question113)));

        questionNotes.add(new sentences(getResources().getString(R.string.question114)));

        questionNotes.add(new sentences(getResources().getString(R.string.question115)));

        questionNotes.add(new sentences(getResources().getString(R.string.question116)));

        questionNotes.add(new sentences(getResources().getString(R.string.question117)));

        questionNotes.add(new sentences(getResources().getString(R.string.question118)));

        questionNotes.add(new sentences(getResources().getString(R.string.question119)));

        questionNotes.add(new sentences(getResources().getString(R.string.question120)));
        
        ImageButton showMenu = findViewById(R.id.imageButton13);

        showMenu.setOnClickListener(showMenuListener);

        // Success scores a point and lose removes the player; both act on the player at index id.
        success.setOnClickListener(nextQuestionListener);

        lose.setOnClickListener(loseListener);
    }
}
