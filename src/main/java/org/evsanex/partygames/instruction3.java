/*
 * Shows scrollable instructions, with a play button leading to addPlayers3 and a menu button that
 * pops up a customDialog with home, play and close choices. onCreate only looks up views and
 * attaches the two listener fields, which exist from construction onward. The dialog's play choice
 * opens the same screen as the main play button, and home opens GamesCollection.
 */
package org.evsanex.partygames;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.evsanex.partygames.Helper.customDialog;

public class instruction3 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction3);
        TextView details = findViewById(R.id.textView28);
        // With ScrollingMovementMethod, touch drags scroll long instruction text inside the view's
        // fixed bounds.
        details.setMovementMethod(new ScrollingMovementMethod());
        Button play = findViewById(R.id.play19);
        play.setOnClickListener(playListener);
        ImageButton menu = findViewById(R.id.imageButton23);
        menu.setOnClickListener(helpDialogListener);
    }
    View.OnClickListener playListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // No extras are added, so addPlayers3 starts with nothing from this screen.
            Intent intent = new Intent(getApplicationContext(), addPlayers3.class);
            startActivity(intent);
        }
    };
    View.OnClickListener helpDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A fresh dialog is created per menu tap; it takes the activity itself, since a dialog
            // needs an activity window rather than the application context.
            final customDialog game = new customDialog(instruction3.this);
            // Clearing the window background makes only the dialog layout's own shapes show.
            game.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // With cancelable off, back and outside taps do nothing, and only the cancel image
            // calls dismiss().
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
