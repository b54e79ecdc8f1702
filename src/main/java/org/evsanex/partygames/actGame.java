/*
 * Hub screen for a two-player game. It reads the player list from "players2" and a turn counter
 * from "name2". It shows the names and scores of the first two players and names whose turn it is
 * by the counter's parity. Each of four game buttons passes the counter and the list to its own
 * activity and then increments the local counter. finish replaces the scoreboard with the winner's
 * name or a draw and shows a back button to GamesCollection. A menu dialog offers the game list,
 * player entry for this game, or close.
 */
package org.evsanex.partygames;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.evsanex.partygames.Helper.customDialog;

public class actGame extends AppCompatActivity {
    /**
     * Only indices 0 and 1 are read, so the list needs at least two players.
     */
    public ArrayList<player> playerNames;
    /**
     * Turn counter: even means player 0's turn and odd means player 1's.
     */
    public int id;
    View.OnClickListener openSecondGame1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The extra gets the counter before the increment, so the game screen sees the current
            // turn; the increment changes only this instance's id.
            Intent intent = new Intent(getApplicationContext(), secondGame1.class);
            intent.putExtra("name2", id);
            intent.putExtra("players2", playerNames);
            id++;
            startActivity(intent);
        }
    };
    /**
     * The four game listeners differ only in the target activity class.
     */
    View.OnClickListener openSecondGame2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), secondGame2.class);
            intent.putExtra("name2", id);
            intent.putExtra("players2", playerNames);
            id++;
            startActivity(intent);
        }
    };
    View.OnClickListener openSecondGame3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), secondGame3.class);
            intent.putExtra("name2", id);
            intent.putExtra("players2", playerNames);
            id++;
            startActivity(intent);
        }
    };
    View.OnClickListener openSecondGame4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), secondGame4.class);
            intent.putExtra("name2", id);
            intent.putExtra("players2", playerNames);
            id++;
            startActivity(intent);
        }
    };
    /**
     * Compares the first two scores: with 4 against 2 the first name is shown, with 2 against 4
     * the second, and with equal scores the title switches to the draw string and the name is
     * blanked.
     */
    View.OnClickListener showResult = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView score1 = findViewById(R.id.textView14);
            TextView score2 = findViewById(R.id.textView15);
            TextView name1 = findViewById(R.id.textView12);
            TextView name2 = findViewById(R.id.textView13);
            TextView turn = findViewById(R.id.textView16);
            TextView title = findViewById(R.id.textView21);
            Button g1 = findViewById(R.id.button23);
            Button g2 = findViewById(R.id.button22);
            Button g3 = findViewById(R.id.button25);
            Button g4 = findViewById(R.id.button24);
            Button finish2 = findViewById(R.id.button16);
            Button back = findViewById(R.id.button32);

            title.setText(R.string.whoWin);
            if (playerNames.get(0).getScore() > playerNames.get(1).getScore())
                turn.setText(playerNames.get(0).getName());
            else if (playerNames.get(0).getScore() < playerNames.get(1).getScore())
                turn.setText(playerNames.get(1).getName());
            else {
                title.setText(getResources().getString(R.string.draw));
                turn.setText(getResources().getString(R.string.space));
            }
            // Hides the scoreboard, the four game buttons and finish, so only the result and the
            // back button remain.
            name1.setVisibility(View.INVISIBLE);
            name2.setVisibility(View.INVISIBLE);
            score1.setVisibility(View.INVISIBLE);
            score2.setVisibility(View.INVISIBLE);
            g1.setVisibility(View.INVISIBLE);
            g2.setVisibility(View.INVISIBLE);
            g3.setVisibility(View.INVISIBLE);
            g4.setVisibility(View.INVISIBLE);
            finish2.setVisibility(View.INVISIBLE);
            back.setVisibility(View.VISIBLE);
            // The back button gets its listener only here, so it works only after the result is
            // shown.
            back.setOnClickListener(openGamesCollection);


        }
    };
    View.OnClickListener openGamesCollection = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
            startActivity(intent);
        }
    };
    /**
     * Shares its layout and dialog behaviour with FirstGame1's menu, but its add icon starts
     * addPlayers2.
     */
    View.OnClickListener showMenuDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final customDialog dialog = new customDialog(actGame.this);

            // Transparent window background, so only the dialog layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Only the close icon dismisses the dialog.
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
                    Intent intent = new Intent(getApplicationContext(), addPlayers2.class);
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
        setContentView(R.layout.activity_act_game);
        playerNames = getIntent().getParcelableArrayListExtra("players2");

        // With no "name2" extra the counter is 0, so player 0 takes the first turn.
        id = getIntent().getIntExtra("name2", 0);

        TextView score1 = findViewById(R.id.textView14);
        TextView score2 = findViewById(R.id.textView15);
        TextView name1 = findViewById(R.id.textView12);
        TextView name2 = findViewById(R.id.textView13);
        TextView turn = findViewById(R.id.textView16);
        turn.setTextColor(Color.BLACK);
        Button g1 = findViewById(R.id.button23);
        Button g2 = findViewById(R.id.button22);
        Button g3 = findViewById(R.id.button25);
        Button g4 = findViewById(R.id.button24);
        Button finish = findViewById(R.id.button16);
        ImageButton menu = findViewById(R.id.imageButton3);
        name1.setText(playerNames.get(0).getName());
        name2.setText(playerNames.get(1).getName());
        // Scores are read once here; a change to a score shows only when this screen is created
        // again.
        score1.setText(String.valueOf(playerNames.get(0).getScore()));
        score2.setText(String.valueOf(playerNames.get(1).getScore()));
        // players alternate turns by the parity of id
        if (id % 2 == 0) {
            // For example, id 2 shows playerNames[0] and id 3 shows playerNames[1].
            turn.setText(playerNames.get(0).getName());
        } else
            turn.setText(playerNames.get(1).getName());


        // Button ids are not in game order: button23, button22, button25 and button24 open games 1
        // to 4.
        g1.setOnClickListener(openSecondGame1);
        g2.setOnClickListener(openSecondGame2);
        g3.setOnClickListener(openSecondGame3);
        g4.setOnClickListener(openSecondGame4);
        finish.setOnClickListener(showResult);

        menu.setOnClickListener(showMenuDialog);


    }
}
