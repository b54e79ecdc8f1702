/*
 * Shows the game menu. Each of four game buttons starts its own player-entry activity, and each of
 * four instruction buttons starts the matching instruction screen. The back image opens
 * ScreenActivity. None of the intents carry extras, so each target screen begins without data from
 * here. The listeners are fields built with the activity and bound to their views in onCreate.
 */
package org.evsanex.partygames;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class GamesCollection extends AppCompatActivity {

    /**
     * Game 1 goes to addPlayers, which in turn leads to FirstGame1's round flow.
     */
    View.OnClickListener openAddPlayers = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), addPlayers.class);
            startActivity(intent);
        }
    };
    /**
     * Games 2 to 4 each use a separate player-entry activity, so player lists are not shared
     * between games.
     */
    View.OnClickListener openAddPlayers2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), addPlayers2.class);
            startActivity(intent);
        }
    };
    View.OnClickListener openAddPlayers3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), addPlayers3.class);
            startActivity(intent);
        }
    };
    View.OnClickListener openAddPlayers4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), addPlayers4.class);
            startActivity(intent);
        }
    };
    /**
     * startActivity puts a new ScreenActivity on top of the back stack rather than returning to an
     * earlier one.
     */
    View.OnClickListener openScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), ScreenActivity.class);
            startActivity(intent);
        }
    };

    /**
     * The four instruction listeners differ only in their target activity class.
     */
    View.OnClickListener openInstruction1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), instruction1.class);
            startActivity(intent);
        }
    };
    View.OnClickListener openInstruction2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), instruction2.class);
            startActivity(intent);
        }
    };
    View.OnClickListener openInstruction3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), instruction3.class);
            startActivity(intent);
        }
    };
    View.OnClickListener openInstruction4 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), instruction4.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_collection);
        // Game buttons use ids button to button4 in order.
        Button game1 = findViewById(R.id.button);
        Button game2 = findViewById(R.id.button2);
        Button game3 = findViewById(R.id.button3);
        Button game4 = findViewById(R.id.button4);
        ImageView back = findViewById(R.id.imageView);
        Button instruction1 = findViewById(R.id.button35);
        // The instruction buttons' ids are not sequential: instruction 2 is button5, while the
        // others are button35, button36 and button37.
        Button instruction2 = findViewById(R.id.button5);
        Button instruction3 = findViewById(R.id.button36);
        Button instruction4 = findViewById(R.id.button37);

        game1.setOnClickListener(openAddPlayers);
        game2.setOnClickListener(openAddPlayers2);
        game3.setOnClickListener(openAddPlayers3);
        game4.setOnClickListener(openAddPlayers4);
        back.setOnClickListener(openScreen);

        instruction1.setOnClickListener(openInstruction1);
        instruction2.setOnClickListener(openInstruction2);
        instruction3.setOnClickListener(openInstruction3);
        instruction4.setOnClickListener(openInstruction4);
    }
}
