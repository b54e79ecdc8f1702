/*
 * Shows the game instructions and leads on to player entry. The play button opens addPlayers. A
 * menu button opens the shared dialog, whose images go to the games collection or addPlayers, or
 * close the dialog.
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

import org.evsanex.partygames.Helper.customDialog;

public class instruction1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction1);

        TextView textView = findViewById(R.id.textView17);
        // Long instruction text scrolls inside textView17 rather than stretching the layout.
        textView.setMovementMethod(new ScrollingMovementMethod());

        Button play = findViewById(R.id.play7);
        play.setOnClickListener(addPlayersListener);

        ImageButton showDialog = findViewById(R.id.imageButton21);
        showDialog.setOnClickListener(showDialogListener);

    }

    View.OnClickListener addPlayersListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {



            // No extras are attached; this screen holds no players or scores to pass on.
            Intent intent2 = new Intent(getApplicationContext(), addPlayers.class);

            startActivity(intent2);
        }
    };
    View.OnClickListener showDialogListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            final customDialog dialog = new customDialog(instruction1.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back presses and outside taps leave the dialog open and the
            // cancel image is how it closes.
            dialog.setCancelable(false);
            dialog.show();

            ImageView cancel = dialog.findViewById(R.id.imageView7);
            ImageView add = dialog.findViewById(R.id.imageView6);
            ImageView games = dialog.findViewById(R.id.imageView5);

            games.setOnClickListener(new View.OnClickListener() {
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

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    };



}
