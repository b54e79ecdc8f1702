/*
 * Shows scrollable instruction text with a play button that opens addPlayers2, and a menu button
 * that opens a customDialog offering home, play and close choices. Both listeners are fields built
 * when the activity is constructed, so they already exist when onCreate attaches them. The
 * dialog's play choice leads to the same screen as the main play button.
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

public class instruction2 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction2);
        TextView details = findViewById(R.id.textView50);
        // ScrollingMovementMethod lets the text view scroll its content by touch when the text is
        // taller than the view.
        details.setMovementMethod(new ScrollingMovementMethod());
        Button play = findViewById(R.id.play17);
        play.setOnClickListener(playListener);
        ImageButton menu = findViewById(R.id.imageButton22);
        menu.setOnClickListener(helpDialogListener);
    }
    View.OnClickListener playListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A bare intent, so addPlayers2 receives no extras from this screen.
            Intent intent = new Intent(getApplicationContext(), addPlayers2.class);
            startActivity(intent);
        }
    };
    View.OnClickListener helpDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A new dialog is built on every menu tap, using the activity rather than the
            // application context, because a dialog needs an activity window to attach to.
            final customDialog game = new customDialog(instruction2.this);
            // The transparent window background leaves only the dialog's own layout visible.
            game.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Back presses and outside taps are ignored, so the cancel image's dismiss() is the
            // only way to close the dialog.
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
                    Intent intent = new Intent(getApplicationContext(), addPlayers2.class);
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
