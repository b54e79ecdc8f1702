/*
 * Shows whose turn it is in a replay round, sends that turn to replaySentences4, then moves on to
 * the next player, looping over playerNames. The player list and the starting index come from the
 * players4 and name4 extras, while losers always starts empty here. A separate button switches to
 * a view naming every player with the top score. The back button on that view restores the turn
 * view for the current index.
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

import org.evsanex.partygames.Helper.customDialog;

public class replayGame extends AppCompatActivity {

    /**
     * Players received from the caller; their scores are only read here.
     */
    public ArrayList<player> playerNames;

    public ArrayList<player> losers;

    /**
     * Index of the player whose turn is shown, kept within 0..size-1 by onCreate and the modulo
     * below.
     */
    public int id;

    View.OnClickListener nextSentencesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(getApplicationContext(), replaySentences4.class);

            // The extra carries the index from before the increment, because putExtra stores the
            // int value at call time.
            intent.putExtra("name4", id);

            intent.putExtra("players4", playerNames);

            intent.putExtra("losers4", losers);

            // The increment affects only this instance, which Back returns to; past the last
            // player it wraps to the first, as onCreate does.
            id = (id + 1) % playerNames.size();

            startActivity(intent);
        }
    };

    /**
     * Switches to the winner view and names every player who shares the top score.
     */
    View.OnClickListener showWinnerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Button backToGames = findViewById(R.id.button29);

            Button showWinnerButton = findViewById(R.id.button18);

            Button nextTurn = findViewById(R.id.button17);

            TextView winnerText = findViewById(R.id.textView44);

            TextView title = findViewById(R.id.textView39);

            winnerText.setMovementMethod(new ScrollingMovementMethod());

            winnerText.setText(getResources().getString(R.string.space));

            backToGames.setVisibility(View.VISIBLE);

            showWinnerButton.setVisibility(View.INVISIBLE);

            nextTurn.setVisibility(View.INVISIBLE);

            title.setText(R.string.yetWinner);

            int higherScoreIndex = 0;

            // find the player with the highest score
            for (int i = 0; i < playerNames.size() - 1; i++) {

                // The comparison is strict, so among tied top scores the earliest index wins, e.g.
                // scores 3, 5, 5 give index 1.
                if (playerNames.get(higherScoreIndex).getScore() < playerNames.get(i + 1).getScore()) {

                    higherScoreIndex = i + 1;

                }
            }


            // Each top scorer is appended with a leading newline and counted; with scores 3, 5, 5,
            // ties is 2 and the text holds both names on separate lines.
            String winnersText = "";
            int ties = 0;

            for (int i = 0; i < playerNames.size(); i++) {

                if (playerNames.get(i).getScore() == playerNames.get(higherScoreIndex).getScore()) {

                    winnersText += "\n" + playerNames.get(i).getName();

                    ties++;
                }

            }

            // A single winner is shown without the leading newline.
            if (ties == 1) {

                winnerText.setText(playerNames.get(higherScoreIndex).getName());

            } else {

                winnerText.setText(winnersText);

            }

            // The back button is rewired here so that it returns to the turn view instead of
            // leaving the screen.
            backToGames.setOnClickListener(startTurnListener);
        }
    };

    /**
     * Restores the turn view for the current id by undoing the winner view's visibility changes.
     */
    View.OnClickListener startTurnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Button backToGames = findViewById(R.id.button29);

            Button showWinnerButton = findViewById(R.id.button18);

            Button nextTurn = findViewById(R.id.button17);

            TextView winnerText = findViewById(R.id.textView44);

            TextView title = findViewById(R.id.textView39);

            backToGames.setVisibility(View.INVISIBLE);

            nextTurn.setVisibility(View.VISIBLE);

            showWinnerButton.setVisibility(View.VISIBLE);

            title.setText(R.string.playerTurn);

            winnerText.setText(playerNames.get(id).getName());

            // setTextSize with one argument uses scaled pixels.
            title.setTextSize(50);
        }
    };

    /**
     * Opens the menu dialog; it cannot be closed with Back, only with its close image, and its
     * add-players action opens addPlayers4.
     */
    View.OnClickListener showMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            final customDialog dialog = new customDialog(replayGame.this);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(false);

            dialog.show();

            ImageView cancelDialogButton = dialog.findViewById(R.id.imageView7);

            ImageView addPlayersButton = dialog.findViewById(R.id.imageView6);

            ImageView goToHomeButton = dialog.findViewById(R.id.imageView5);

            goToHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getApplicationContext(), GamesCollection.class);

                    startActivity(intent);
                }
            });

            addPlayersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getApplicationContext(), addPlayers4.class);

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_game);

        // The ads SDK is initialized before the banner builds and loads its request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        playerNames = getIntent().getParcelableArrayListExtra("players4");

        id = getIntent().getIntExtra("name4", 0);

        // losers starts empty each time this screen is created and is only passed on.
        losers = new ArrayList<>();

        TextView playerName = findViewById(R.id.textView44);

        // A missing players4 extra leaves the name unset; an index past the end wraps to the first
        // player, e.g. index 3 with three players becomes 0.
        if (playerNames != null) {

            if (id < playerNames.size()) {

                playerName.setText(playerNames.get(id).getName());

            } else {

                id = 0;

                playerName.setText(playerNames.get(id).getName());
            }
        }

        Button winnerTime = findViewById(R.id.button18);

        winnerTime.setOnClickListener(showWinnerListener);

        ImageButton showMenu = findViewById(R.id.imageButton20);

        showMenu.setOnClickListener(showMenuListener);

        Button nextTime = findViewById(R.id.button17);

        nextTime.setOnClickListener(nextSentencesListener);
    }
}
