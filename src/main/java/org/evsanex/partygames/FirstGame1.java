/*
 * Runs one round screen for a group of players. onCreate reads the player list from the "players"
 * extra and picks two different random indices, id and id1. revealPlayerNames writes those two
 * names and swaps the next button for the question and dare buttons. openQuestion and openDare
 * pass both indices, the list and the losers list to the question or dare activity. showWinner and
 * resumeTurn switch the same views between a standings view, which lists every top scorer, and the
 * turn view. The listener fields share the list and indices, so onCreate must fill them before any
 * button can be tapped.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

import org.evsanex.partygames.Helper.customDialog;

public class FirstGame1 extends AppCompatActivity {
    /**
     * Static, so every instance of this activity draws from one generator; onCreate uses it to
     * pick the two player indices.
     */
    public static final Random random = new Random();
    /**
     * Filled from the "players" extra in onCreate; every listener reads it by index, and the
     * question and dare intents pass it on.
     */
    public ArrayList<player> playerNames;
    /**
     * Indices into playerNames: id is shown in textView3 and id1 in textView59; onCreate keeps
     * them different.
     */
    public int id,id1;
    /**
     * Starts empty in onCreate and is passed as the "losers" extra with each question or dare
     * intent.
     */
    public ArrayList<player> losers;
    /**
     * The indices are fixed in onCreate, so repeated taps show the same pair; hiding next and the
     * winner button leaves question or dare as the only choices.
     */
    View.OnClickListener revealPlayerNames = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button next = findViewById(R.id.button6);
            Button question = findViewById(R.id.button7);
            Button dare = findViewById(R.id.button8);
            TextView playerName = findViewById(R.id.textView3);
            Button winner = findViewById(R.id.button31);

            TextView op = findViewById(R.id.textView59);

            op.setText(playerNames.get(id1).getName());
            playerName.setText(playerNames.get(id).getName());

            next.setVisibility(View.INVISIBLE);
            question.setVisibility(View.VISIBLE);
            dare.setVisibility(View.VISIBLE);
            winner.setVisibility(View.INVISIBLE);

        }
    };
    View.OnClickListener openQuestion = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keys "name", "name1", "players" and "losers" must match what the receiving
            // activity reads.
            Intent intent = new Intent(getApplicationContext(), question.class);
            intent.putExtra("name", id);
            intent.putExtra("name1", id1);
            intent.putExtra("players", playerNames);
            intent.putExtra("losers", losers);

            startActivity(intent);
        }
    };
    View.OnClickListener openDare = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the same four extras under the same keys as openQuestion, so both screens get
            // identical input.
            Intent intent = new Intent(getApplicationContext(), dare.class);
            intent.putExtra("name", id);
            intent.putExtra("name1", id1);
            intent.putExtra("players", playerNames);
            intent.putExtra("losers", losers);
            startActivity(intent);
        }
    };
    /**
     * Hides the turn controls, shows resume, then finds the best score in one pass and lists every
     * player who has it in a second pass.
     */
    View.OnClickListener showWinner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button next = findViewById(R.id.button6);
            Button question = findViewById(R.id.button7);
            Button dare = findViewById(R.id.button8);
            Button winner = findViewById(R.id.button31);
            TextView playerName = findViewById(R.id.textView3);
            TextView player = findViewById(R.id.textView38);
            Button resume = findViewById(R.id.button30);
            ImageView img = findViewById(R.id.imageView2);

            img.setVisibility(View.INVISIBLE);
            int maxe = 0; // considering first element is the max
            resume.setVisibility(View.VISIBLE);
            next.setVisibility(View.INVISIBLE);
            winner.setVisibility(View.INVISIBLE);
            dare.setVisibility(View.INVISIBLE);
            question.setVisibility(View.INVISIBLE);
            // The tie list can run past the view's height, and a scrolling movement method lets it
            // scroll.
            playerName.setMovementMethod(new ScrollingMovementMethod());
            playerName.setText(getResources().getString(R.string.space));
            player.setText(R.string.yetWinner);
            player.setTextSize(30);

            // Stops at size - 1 because each step compares index i + 1; only a strictly higher
            // score moves maxe, so with scores 3, 5, 5 maxe ends at 1, the first of the tied
            // players.
            for (int i = 0; i < playerNames.size() - 1; i++) {

                if (playerNames.get(maxe).getScore() < playerNames.get(i + 1).getScore())
                    maxe = i + 1;
            }
            // With names A, B, C and scores 3, 5, 5, the next loop gives counter 2 and str
            // "\nB\nC".
            int counter=0;
            String str = "";

            // collect every player sharing the top score
            for (int a = 0; a < playerNames.size(); a++) {
                if (playerNames.get(a).getScore() == playerNames.get(maxe).getScore()) {
                    str += "\n" + playerNames.get(a).getName();
                counter++;}
            }


            // A single top scorer is shown without the leading newline that every entry in str
            // carries.
            if (counter ==1)
                playerName.setText(playerNames.get(maxe).getName());
            else
                playerName.setText(str);

            // The resume listener is set each time the standings are shown; the button is visible
            // only in that view.
            resume.setOnClickListener(resumeTurn);


        }
    };
    /**
     * Restores the turn view: next and the winner button come back, question and dare stay hidden,
     * and the text size returns from 30 to 50.
     */
    View.OnClickListener resumeTurn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button next = findViewById(R.id.button6);
            Button question = findViewById(R.id.button7);
            Button dare = findViewById(R.id.button8);
            Button winner = findViewById(R.id.button31);
            TextView player = findViewById(R.id.textView38);
            Button resume = findViewById(R.id.button30);
            TextView playerName = findViewById(R.id.textView3);
            ImageView img = findViewById(R.id.imageView2);

            img.setVisibility(View.VISIBLE);
            resume.setVisibility(View.INVISIBLE);
            next.setVisibility(View.VISIBLE);
            winner.setVisibility(View.VISIBLE);
            dare.setVisibility(View.INVISIBLE);
            question.setVisibility(View.INVISIBLE);
            player.setText(R.string.playerTurn);
            playerName.setText(R.string.space);
            player.setTextSize(50);

        }
    };
    /**
     * Opens the menu dialog: back starts GamesCollection, add starts addPlayers, and close
     * dismisses it.
     */
    View.OnClickListener showMenuDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final customDialog dialog = new customDialog(FirstGame1.this);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the back key and outside touches leave it open; only the close
            // icon calls dismiss.
            dialog.setCancelable(false);
            dialog.show();

            ImageView close = dialog.findViewById(R.id.imageView7);
            ImageView add = dialog.findViewById(R.id.imageView6);
            ImageView back = dialog.findViewById(R.id.imageView5);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
                    startActivity(intent);

                }
            });


            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), addPlayers.class);
                    startActivity(intent);

                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_game1);
        // The ads SDK is initialised before the banner in adView requests its ad.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        playerNames = getIntent().getParcelableArrayListExtra("players");
        id = getIntent().getIntExtra("name", 0);
        // Both indices are uniform over 0 to size - 1.
        id = random.nextInt(playerNames.size());
        id1 = random.nextInt(playerNames.size());
        // Draws again until the two indices differ, so the list needs at least two players for
        // this loop to end.
        while (id1 == id)
            id1 = random.nextInt(playerNames.size());
        losers = new ArrayList<player>();

        Button next = findViewById(R.id.button6);
        Button question = findViewById(R.id.button7);
        Button dare = findViewById(R.id.button8);
        Button reveal = findViewById(R.id.button31);
        ImageButton menu = findViewById(R.id.imageButton11);

        menu.setOnClickListener(showMenuDialog);

        // button31 opens the standings view through showWinner, and next reveals the pair.
        next.setOnClickListener(revealPlayerNames);
        question.setOnClickListener(openQuestion);
        dare.setOnClickListener(openDare);
        reveal.setOnClickListener(showWinner);
    }


}
