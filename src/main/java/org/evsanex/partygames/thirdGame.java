/*
 * Runs one turn of a two-player joke game. onCreate reads a turn counter ("name3") and the player
 * list ("players3") from the launching intent, and uses the counter's parity to show whose turn it
 * is. It also loads 101 joke strings into a list. Choosing the fixed joke or a random one fills
 * the scrolling text view, hides the choice controls and reveals two answer buttons. One answer
 * adds a point to the current player and the other does not; both start jokeGame with the counter
 * one higher and the same player list, then close this screen. A menu button opens a dialog that
 * leads to the games collection or to adding players.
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
 * Each turn is a fresh instance, so the counter and the scores live only in the intent extras
 * passed between screens.
 */
public class thirdGame extends AppCompatActivity {
    /**
     * Turn counter whose parity picks the active player: even means index 0, odd means index 1.
     */
    public int id;
    //Random
    public static final Random random = new Random();
    //creating array of jokes

    public ArrayList<sentences> jokes;

    //creating arrays of players
    public ArrayList<player> playerNames;


    /**
     * Views, extras and the joke list are all set up here before any listener can run, so the
     * click handlers can assume id, playerNames and jokes are already filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_game);
        // The joke text view scrolls, so long jokes stay readable in a fixed-size area; both joke
        // listeners write into this same view.
        TextView mysterySentenceText = findViewById(R.id.textView42);
        mysterySentenceText.setMovementMethod(new ScrollingMovementMethod());

        // With no "name3" extra the counter starts at 0, so the first player takes the first turn.
        id = getIntent().getIntExtra("name3", 0);

        //getting players names
        playerNames = this.getIntent().getParcelableArrayListExtra("players3");

        jokes = new ArrayList<>();
        //showing the name of the current player
        TextView player = findViewById(R.id.textView61);
        String show;
        // Only indices 0 and 1 are ever read, so the incoming list must hold at least two players.
        // For example, id 3 gives 3 % 2 = 1, which shows the second player's name.
        if (id % 2 == 0) show = playerNames.get(0).getName();
        else show = playerNames.get(1).getName();
        // The name and the prompt string are joined with a single space and shown in textView61;
        // the joke listeners hide that view later.
        show += " ";
        show += getResources().getString(R.string.options);
        player.setText(show);

        //choosing the fixed joke or a random one
        Button fire = findViewById(R.id.button41);
        // This local Button named random hides the static Random field inside onCreate, which is
        // why randomListener writes thirdGame.random explicitly.
        Button random = findViewById(R.id.button43);
        fire.setOnClickListener(fireListener);
        random.setOnClickListener(randomListener);

        // The answer buttons only get their listeners here; the joke listeners decide when they
        // become visible.
        Button op1 = findViewById(R.id.play5);
        Button op2 = findViewById(R.id.play6);


        // Jokes are added in order joke1 through joke101, so list index n holds joke n+1, and
        // randomListener may pick any index from 0 to size-1.
        jokes.add(new sentences(getResources().getString(R.string.joke1)));
        jokes.add(new sentences(getResources().getString(R.string.joke2)));
        jokes.add(new sentences(getResources().getString(R.string.joke3)));
        jokes.add(new sentences(getResources().getString(R.string.joke4)));
        jokes.add(new sentences(getResources().getString(R.string.joke5)));
        jokes.add(new sentences(getResources().getString(R.string.joke6)));
        jokes.add(new sentences(getResources().getString(R.string.joke7)));
        jokes.add(new sentences(getResources().getString(R.string.joke8)));
        jokes.add(new sentences(getResources().getString(R.string.joke9)));
        jokes.add(new sentences(getResources().getString(R.string.joke10)));
        jokes.add(new sentences(getResources().getString(R.string.joke11)));
        jokes.add(new sentences(getResources().getString(R.string.joke12)));
        jokes.add(new sentences(getResources().getString(R.string.joke13)));
        jokes.add(new sentences(getResources().getString(R.string.joke14)));
        jokes.add(new sentences(getResources().getString(R.string.joke15)));
        jokes.add(new sentences(getResources().getString(R.string.joke16)));
        jokes.add(new sentences(getResources().getString(R.string.joke17)));
        jokes.add(new sentences(getResources().getString(R.string.joke18)));
        jokes.add(new sentences(getResources().getString(R.string.joke19)));
        jokes.add(new sentences(getResources().getString(R.string.joke20)));
        jokes.add(new sentences(getResources().getString(R.string.joke21)));
        jokes.add(new sentences(getResources().getString(R.string.joke22)));
        jokes.add(new sentences(getResources().getString(R.string.joke23)));
        jokes.add(new sentences(getResources().getString(R.string.joke24)));
        jokes.add(new sentences(getResources().getString(R.string.joke25)));
        jokes.add(new sentences(getResources().getString(R.string.joke26)));
        jokes.add(new sentences(getResources().getString(R.string.joke27)));
        jokes.add(new sentences(getResources().getString(R.string.joke28)));
        jokes.add(new sentences(getResources().getString(R.string.joke29)));
        jokes.add(new sentences(getResources().getString(R.string.joke30)));
        jokes.add(new sentences(getResources().getString(R.string.joke31)));
        jokes.add(new sentences(getResources().getString(R.string.joke32)));
        jokes.add(new sentences(getResources().getString(R.string.joke33)));
        jokes.add(new sentences(getResources().getString(R.string.joke34)));
        jokes.add(new sentences(getResources().getString(R.string.joke35)));
        jokes.add(new sentences(getResources().getString(R.string.joke36)));
        jokes.add(new sentences(getResources().getString(R.string.joke37)));
        jokes.add(new sentences(getResources().getString(R.string.joke38)));
        jokes.add(new sentences(getResources().getString(R.string.joke39)));
        jokes.add(new sentences(getResources().getString(R.string.joke40)));
        jokes.add(new sentences(getResources().getString(R.string.joke41)));
        jokes.add(new sentences(getResources().getString(R.string.joke42)));
        jokes.add(new sentences(getResources().getString(R.string.joke43)));
        jokes.add(new sentences(getResources().getString(R.string.joke44)));
        jokes.add(new sentences(getResources().getString(R.string.joke45)));
        jokes.add(new sentences(getResources().getString(R.string.joke46)));
        jokes.add(new sentences(getResources().getString(R.string.joke47)));
        jokes.add(new sentences(getResources().getString(R.string.joke48)));
        jokes.add(new sentences(getResources().getString(R.string.joke49)));
        jokes.add(new sentences(getResources().getString(R.string.joke50)));
        jokes.add(new sentences(getResources().getString(R.string.joke51)));
        jokes.add(new sentences(getResources().getString(R.string.joke52)));
        jokes.add(new sentences(getResources().getString(R.string.joke53)));
        jokes.add(new sentences(getResources().getString(R.string.joke54)));
        jokes.add(new sentences(getResources().getString(R.string.joke55)));
        jokes.add(new sentences(getResources().getString(R.string.joke56)));
        jokes.add(new sentences(getResources().getString(R.string.joke57)));
        jokes.add(new sentences(getResources().getString(R.string.joke58)));
        jokes.add(new sentences(getResources().getString(R.string.joke59)));
        jokes.add(new sentences(getResources().getString(R.string.joke60)));
        jokes.add(new sentences(getResources().getString(R.string.joke61)));
        jokes.add(new sentences(getResources().getString(R.string.joke62)));
        jokes.add(new sentences(getResources().getString(R.string.joke63)));
        jokes.add(new sentences(getResources().getString(R.string.joke64)));
        jokes.add(new sentences(getResources().getString(R.string.joke65)));
        jokes.add(new sentences(getResources().getString(R.string.joke66)));
        jokes.add(new sentences(getResources().getString(R.string.joke67)));
        jokes.add(new sentences(getResources().getString(R.string.joke68)));
        jokes.add(new sentences(getResources().getString(R.string.joke69)));
        jokes.add(new sentences(getResources().getString(R.string.joke70)));
        jokes.add(new sentences(getResources().getString(R.string.joke71)));
        jokes.add(new sentences(getResources().getString(R.string.joke72)));
        jokes.add(new sentences(getResources().getString(R.string.joke73)));
        jokes.add(new sentences(getResources().getString(R.string.joke74)));
        jokes.add(new sentences(getResources().getString(R.string.joke75)));
        jokes.add(new sentences(getResources().getString(R.string.joke76)));
        jokes.add(new sentences(getResources().getString(R.string.joke77)));
        jokes.add(new sentences(getResources().getString(R.string.joke78)));
        jokes.add(new sentences(getResources().getString(R.string.joke79)));
        jokes.add(new sentences(getResources().getString(R.string.joke80)));
        jokes.add(new sentences(getResources().getString(R.string.joke81)));
        jokes.add(new sentences(getResources().getString(R.string.joke82)));
        jokes.add(new sentences(getResources().getString(R.string.joke83)));
        jokes.add(new sentences(getResources().getString(R.string.joke84)));
        jokes.add(new sentences(getResources().getString(R.string.joke85)));
        jokes.add(new sentences(getResources().getString(R.string.joke86)));
        jokes.add(new sentences(getResources().getString(R.string.joke87)));
        jokes.add(new sentences(getResources().getString(R.string.joke88)));
        jokes.add(new sentences(getResources().getString(R.string.joke89)));
        jokes.add(new sentences(getResources().getString(R.string.joke90)));
        jokes.add(new sentences(getResources().getString(R.string.joke91)));
        jokes.add(new sentences(getResources().getString(R.string.joke92)));
        jokes.add(new sentences(getResources().getString(R.string.joke93)));
        jokes.add(new sentences(getResources().getString(R.string.joke94)));
        jokes.add(new sentences(getResources().getString(R.string.joke95)));
        jokes.add(new sentences(getResources().getString(R.string.joke96)));
        jokes.add(new sentences(getResources().getString(R.string.joke97)));
        jokes.add(new sentences(getResources().getString(R.string.joke98)));
        jokes.add(new sentences(getResources().getString(R.string.joke99)));
        jokes.add(new sentences(getResources().getString(R.string.joke100)));
        jokes.add(new sentences(getResources().getString(R.string.joke101)));

        //support a menu dialog
        ImageButton menu = findViewById(R.id.imageButton9);
        // Opens a new dialog on every tap; see menuListener.
        menu.setOnClickListener(menuListener);

        //point for the current player, then the next turn
        op1.setOnClickListener(op1Listener);

        //to move to next player without a point
        op2.setOnClickListener(op2Listener);

    }

    /**
     * Scores the current player, then hands the turn over.
     */
    View.OnClickListener op1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), jokeGame.class);

            //to increment score
            if (id % 2 == 1)
                playerNames.get(1).setScore(playerNames.get(1).getScore() + 1);
            if (id % 2 == 0)
                playerNames.get(0).setScore(playerNames.get(0).getScore() + 1);

            // The updated list is passed on, so the new score carries into the next screen, which
            // reads it under the same key.
            intent.putExtra("players3", playerNames);
            // Incrementing flips the parity, so the next screen belongs to the other player; for
            // example, 4 becomes 5 and index 1 plays next.
            id++;
            intent.putExtra("name3", id);
            // This turn is finished, so back can't return to it and score it again.
            startActivity(intent);
            finish();
        }
    };

    /**
     * Same handoff as op1Listener but with scores unchanged; the counter still advances, so the
     * turn passes either way.
     */
    View.OnClickListener op2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(getApplicationContext(), jokeGame.class);
            intent.putExtra("players3", playerNames);
            id++;
            intent.putExtra("name3", id);
            startActivity(intent);
            // Closing here matches op1Listener, so back cannot return to a turn that is already
            // over.
            finish();
        }
    };



    /**
     * Builds the dialog and wires its three icons each time the menu is tapped.
     */
    View.OnClickListener menuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final customDialog customDialog = new customDialog(thirdGame.this);
            // A transparent window background lets only the dialog layout's own drawing show,
            // instead of the default window frame.
            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps do not close the dialog; only the close icon below
            // dismisses it.
            customDialog.setCancelable(false);
            customDialog.show();
            ImageView close = customDialog.findViewById(R.id.imageView7);
            //reference to the options interface
            ImageView addPlayers = customDialog.findViewById(R.id.imageView6);
            ImageView gamesCol = customDialog.findViewById(R.id.imageView5);

            //back to the games collection
            gamesCol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the games collection with no extras and leaves this activity and its
                    // dialog in the back stack.
                    Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
                    startActivity(intent);
                }
            });

            //add players anew
            addPlayers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player entry screen with no extras, so it starts with no knowledge
                    // of the current players or scores.
                    Intent intent = new Intent(getApplicationContext(), addPlayers3.class);
                    startActivity(intent);
                }
            });

            //closing the custom dialog
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only the dialog; the turn on screen is left as it was.
                    customDialog.dismiss();
                }
            });
        }
    };

    //shows the fixed joke text and the answer buttons
    View.OnClickListener fireListener = new View.OnClickListener() {
        // Views are looked up again on each click rather than kept in fields; the IDs match those
        // used in onCreate.
        @Override
        public void onClick(View view) {
            TextView mysterySentence = findViewById(R.id.textView42);
            Button op1 = findViewById(R.id.play5);
            Button op2 = findViewById(R.id.play6);
            TextView options = findViewById(R.id.textView61);
            Button fire = findViewById(R.id.button41);
            Button random = findViewById(R.id.button43);

            // Always the same single joke resource, whatever the turn or player.
            mysterySentence.setText(getResources().getString(R.string.joke));

            // Hiding both choice buttons allows only one joke per turn, and showing op1 and op2
            // makes the answer step reachable.
            options.setVisibility(View.INVISIBLE);
            op1.setVisibility(View.VISIBLE);
            op2.setVisibility(View.VISIBLE);
            fire.setVisibility(View.INVISIBLE);
            random.setVisibility(View.INVISIBLE);


        }

    };
    /**
     * Same view switch as fireListener, but the text comes from the loaded joke list.
     */
    View.OnClickListener randomListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView mysterySentence = findViewById(R.id.textView42);
            Button op1 = findViewById(R.id.play5);
            Button op2 = findViewById(R.id.play6);
            TextView options = findViewById(R.id.textView61);
            Button fire = findViewById(R.id.button41);
            Button random = findViewById(R.id.button43);

            // nextInt throws IllegalArgumentException when the bound is 0, so an empty list skips
            // the text update. The buttons still switch, and the view keeps its earlier text.
            if (!jokes.isEmpty()) {
                // nextInt(size) returns 0 to size-1; with 101 jokes, spot is between 0 and 100, so
                // get(spot) is always in range.
                int spot = thirdGame.random.nextInt(jokes.size());
                mysterySentence.setText(jokes.get(spot).getSentence());
            }
            // These visibility changes run whether or not a joke was drawn, so the answer buttons
            // always appear after this click.
            options.setVisibility(View.INVISIBLE);
            op1.setVisibility(View.VISIBLE);
            op2.setVisibility(View.VISIBLE);
            fire.setVisibility(View.INVISIBLE);
            random.setVisibility(View.INVISIBLE);


        }

    };
}
