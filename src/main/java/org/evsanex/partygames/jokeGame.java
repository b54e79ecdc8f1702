/*
 * Runs one turn screen of a two-player game: it loads a banner ad, reads the player list and a
 * turn counter from the launching intent, and shows both names, both scores and whose turn it is.
 * The next button relaunches thirdGame with the same list and counter, while the show-result
 * button turns the screen into a winner display and reveals a button back to GamesCollection.
 * Scores are only read in this activity, never changed. The help button opens the same kind of
 * customDialog as the instruction screens.
 */
package org.evsanex.partygames;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class jokeGame extends AppCompatActivity {
    /**
     * Players received under the "players3" extra; only indexes 0 and 1 are read, so the list must
     * hold at least two entries.
     */
    public ArrayList<player> playerNames;
    /**
     * Turn counter from the "name3" extra, 0 when the extra is absent; its parity picks whose turn
     * is shown.
     */
    public int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke_game);
        // The ads SDK is initialized before the banner below makes its request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        // Entries are rebuilt from the parcel through player.CREATOR.
        playerNames = intent.getParcelableArrayListExtra("players3");
        id = intent.getIntExtra("name3", 0);

        TextView player1 = findViewById(R.id.textView53);
        TextView player2 = findViewById(R.id.textView54);
        TextView player1sc = findViewById(R.id.textView55);
        TextView player2sc = findViewById(R.id.textView56);
        TextView playername = findViewById(R.id.textView57);

        Button next33 = findViewById(R.id.button33);
        Button show15 = findViewById(R.id.button15);

        player1.setText(playerNames.get(0).getName());
        player2.setText(playerNames.get(1).getName());
        player1sc.setText(String.valueOf(playerNames.get(0).getScore()));
        player2sc.setText(String.valueOf(playerNames.get(1).getScore()));
        // An even counter shows the first player and an odd one the second: 0 or 2 gives index 0,
        // while 3 gives index 1.
        if(id%2 ==0){
            playername.setText(playerNames.get(0).getName());
        }else {
            playername.setText(playerNames.get(1).getName());
        }
        ImageButton helpButton = findViewById(R.id.imageButton7);
        helpButton.setOnClickListener(helpDialogListener);

        next33.setOnClickListener(nextGameListener);
        show15.setOnClickListener(showResultListener);
    }
    View.OnClickListener nextGameListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplicationContext(), thirdGame.class);
            // The extra carries the counter before the increment below, so the increment only
            // changes this instance's value for later taps.
            intent.putExtra("name3",id);
            intent.putExtra("players3",playerNames);
            id+=1;
            startActivity(intent);
        }
    };

    View.OnClickListener showResultListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // create the references for different TextViews
            TextView player1 = findViewById(R.id.textView53);
            TextView player2 = findViewById(R.id.textView54);
            TextView player1sc = findViewById(R.id.textView55);
            TextView player2sc = findViewById(R.id.textView56);
            TextView playername = findViewById(R.id.textView57);
            // The views are looked up again because onCreate kept them only as local variables.
            TextView resultMessage = findViewById(R.id.textView60);
            resultMessage.setText(R.string.whoWin);

            // The higher score wins: 5 against 3 shows the first name and 3 against 5 the second,
            // while equal scores swap the heading to the draw text and blank the name with the
            // space string.
            if(playerNames.get(0).getScore() > playerNames.get(1).getScore()){
                playername.setText(playerNames.get(0).getName());
            }else if(playerNames.get(0).getScore() < playerNames.get(1).getScore()){
                playername.setText(playerNames.get(1).getName());
            }else {
                resultMessage.setText(getResources().getString(R.string.draw));
                playername.setText(getResources().getString(R.string.space));
            }

            // Hiding the names, the scores and both action buttons leaves only the heading, the
            // result name and the collection button.
            player1.setVisibility(View.INVISIBLE);
            player2.setVisibility(View.INVISIBLE);
            player1sc.setVisibility(View.INVISIBLE);
            player2sc.setVisibility(View.INVISIBLE);

            Button next33 = findViewById(R.id.button33);
            Button show15 = findViewById(R.id.button15);
            Button collection = findViewById(R.id.button34);

            next33.setVisibility(View.INVISIBLE);
            show15.setVisibility(View.INVISIBLE);
            collection.setVisibility(View.VISIBLE);
            // The collection button gets its listener only here, once results are shown.
            collection.setOnClickListener(collectionListener);
        }
    };

    View.OnClickListener collectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the game list with a bare intent, so the players are not passed on.
            Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
            startActivity(intent);
        }
    };

    View.OnClickListener helpDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Built like the instruction screens' dialog, but here its play choice goes to
            // addPlayers3.
            final customDialog game = new customDialog(jokeGame.this);
            game.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Back and outside taps are ignored, so only the cancel image closes the dialog.
            game.setCancelable(false);
            game.show();
            ImageView cancel = game.findViewById(R.id.imageView7);
            ImageView play = game.findViewById(R.id.imageView6);
            ImageView home= game.findViewById(R.id.imageView5);
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
                    startActivity(intent);
                }
            });
            play.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), addPlayers3.class);
                    startActivity(intent);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    game.dismiss();
                }
            });

        }
    };
}
