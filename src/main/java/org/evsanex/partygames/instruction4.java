/*
 * Presents scrolling instruction text, a play button that starts addPlayers4, and a menu button
 * that raises a customDialog with home, play and close choices. The listener fields are set up
 * when the activity is constructed, before onCreate attaches them to the buttons. In the dialog,
 * play repeats the main button's target and home returns to GamesCollection.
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

public class instruction4 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction4);
        TextView details = findViewById(R.id.textView51);
        // The text view scrolls by touch through ScrollingMovementMethod when its instructions
        // overflow the view.
        details.setMovementMethod(new ScrollingMovementMethod());

        Button play = findViewById(R.id.play22);
        play.setOnClickListener(playListener);
        ImageButton menu = findViewById(R.id.imageButton24);
        menu.setOnClickListener(helpDialogListener);
    }
    View.OnClickListener playListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The intent carries no extras into addPlayers4.
            Intent intent = new Intent(getApplicationContext(), addPlayers4.class);
            startActivity(intent);
        }
    };
    View.OnClickListener helpDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tap on the menu makes a new dialog from the activity, which a dialog needs for
            // its window; the application context would not do.
            final customDialog game = new customDialog(instruction4.this);
            // A transparent window background shows the dialog's layout without any surrounding
            // frame colour.
            game.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Back presses and outside taps cannot close it; dismissal happens only through the
            // cancel image.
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
                    Intent intent = new Intent(getApplicationContext(), addPlayers4.class);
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
