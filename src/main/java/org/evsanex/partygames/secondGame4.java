/*
 * Runs one timed turn of a two-player acting round: a random proverb from string resources is
 * shown, a start button launches a three-minute countdown, and the turn ends in one of two ways.
 * The finish button credits four points to the player chosen by the turn counter, while a continue
 * button that appears when time runs out awards nothing. Both endings cancel the countdown, send
 * the player list and the incremented turn counter back to actGame through the "players2" and
 * "name2" extras, and close this screen. time4 is the state shared between the countdown callbacks
 * and the text formatter, and a menu button opens a navigation dialog.
 */
package org.evsanex.partygames;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.evsanex.partygames.Helper.customDialog;
import org.evsanex.partygames.Helper.sentences;

public class secondGame4 extends AppCompatActivity {

    /**
     * Pool of candidate prompts, filled once in onCreate and read only for the single random pick
     * shown at the start of the turn.
     */
    public ArrayList<sentences> actWords4;
    /**
     * Turn counter taken from the "name2" extra; its parity picks which player scores, and it is
     * incremented before being handed back so the next turn sees the next value.
     */
    public int id;
    /**
     * Player list from the "players2" extra; finishListener indexes entries 0 and 1, so it needs
     * at least two players, and the same list with its updated scores is what gets sent back.
     */
    public ArrayList<player> playerNames;
    /**
     * Remaining milliseconds; it starts at min and is overwritten on every tick, so a timer built
     * later by startTimer would resume from the last tick rather than from three minutes. min is a
     * compile-time constant, so reading it here before its declaration is legal.
     */
    public long time4 = min;
    /**
     * Null until startTimer runs; the finish, time-up and onDestroy paths all cancel it.
     */
    public CountDownTimer timer4;
    public static final Random random = new Random();
    // Three minutes plus one second, so the countdown starts by showing 03:00
    private static final long min = 3 * 60 * 1000 + 1000;
    /**
     * Hides the prompt and the start button, so start cannot be pressed a second time to build a
     * second timer, and reveals the finish button (play20), whose listener assumes timer4 already
     * exists.
     */
    View.OnClickListener startListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView secondGame4Text=findViewById(R.id.textView41);
            Button start4=findViewById(R.id.play21);
            Button stop4=findViewById(R.id.play20);
            secondGame4Text.setVisibility(View.INVISIBLE);
            start4.setVisibility(View.INVISIBLE);
            stop4.setVisibility(View.VISIBLE);
            startTimer();
        }
    };

    /**
     * Ends the turn as a success; because play20 is only made visible by startListener, timer4 has
     * normally been created by the time this runs.
     */
    View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            timer4.cancel();
            Intent myIntent4 = new Intent(getApplicationContext(), actGame.class);
            // The turn counter's parity decides which of the two players scores
            if(id%2==1){
                playerNames.get(1).setScore(playerNames.get(1).getScore()+4);
            }
            if(id%2==0){
                playerNames.get(0).setScore(playerNames.get(0).getScore()+4);
            }
            // Scores are updated before the list is attached, so actGame receives the new totals.
            myIntent4.putExtra("players2",playerNames);
            // Incrementing after scoring keeps the parity check on the current turn's value.
            id++;
            myIntent4.putExtra("name2",id);
            startActivity(myIntent4);
            // Finishing removes this turn from the back stack; onDestroy then cancels the
            // already-cancelled timer, which is harmless.
            finish();
        }
    };

    /**
     * Attached to the continue button only inside onFinish; it gives no points, but still advances
     * id so the other player's parity comes next.
     */
    View.OnClickListener timeUpListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            timer4.cancel();
            Intent myIntent4 = new Intent(getApplicationContext(), actGame.class);
            myIntent4.putExtra("players2",playerNames);
            id++;
            myIntent4.putExtra("name2",id);
            startActivity(myIntent4);
            finish();
        }
    };

    View.OnClickListener menuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The dialog is built on this activity and its child views are looked up only after
            // show(), once its content exists.
            final customDialog game4Dialog = new customDialog(secondGame4.this);
            game4Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps do not close it; only the x4 image dismisses it.
            game4Dialog.setCancelable(false);
            game4Dialog.show();

            ImageView x4 = game4Dialog.findViewById(R.id.imageView7);
            ImageView add4 = game4Dialog.findViewById(R.id.imageView6);
            final ImageView newGame4 = game4Dialog.findViewById(R.id.imageView5);
            // Opens GamesCollection without dismissing the dialog or finishing this activity, so a
            // running countdown keeps going until this activity is destroyed.
            newGame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), GamesCollection.class);
                    startActivity(intent);
                }
            });
            // Opens addPlayers2 the same way, leaving this screen and its timer alive underneath.
            add4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent adding1 = new Intent(getApplicationContext(), addPlayers2.class);
                    startActivity(adding1);
                }
            });
            x4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    game4Dialog.dismiss();
                }
            });

        }
    };


    /**
     * Reads the turn state from the launching intent, loads the prompt pool, shows one random
     * prompt and wires the three buttons; the countdown does not begin until start is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_game4);

        final TextView secondGame4Text=findViewById(R.id.textView41);
        // Lets a long prompt scroll inside its text view instead of being cut off.
        secondGame4Text.setMovementMethod(new ScrollingMovementMethod());
        Button start4=findViewById(R.id.play21);
        Button finish4=findViewById(R.id.play20);
        ImageButton menu4=findViewById(R.id.imageButton8);
        actWords4 = new ArrayList<>();

        // Without the extra the counter defaults to 0, so player index 0 would be the scorer on
        // this turn.
        id=getIntent().getIntExtra("name2",0);
        // The list arrives as a parcelable array list; it is stored as-is and mutated by
        // finishListener.
        playerNames=getIntent().getParcelableArrayListExtra("players2");

        // Entries are added in resource order; only their position matters for the random pick
        // below.
        actWords4.add(new sentences(getResources().getString(R.string.proverb1)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb2)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb3)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb4)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb5)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb6)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb7)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb8)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb9)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb10)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb11)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb12)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb13)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb14)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb16)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb17)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb18)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb19)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb20)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb21)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb22)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb23)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb24)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb25)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb26)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb27)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb28)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb29)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb30)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb31)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb32)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb33)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb34)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb35)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb36)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb37)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb38)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb39)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb40)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb41)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb42)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb43)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb44)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb45)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb46)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb47)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb48)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb49)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb50)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb51)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb52)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb53)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb54)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb55)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb56)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb57)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb58)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb59)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb60)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb61)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb62)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb63)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb64)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb65)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb66)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb67)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb68)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb69)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb70)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb71)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb72)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb73)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb74)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb75)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb76)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb77)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb78)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb79)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb80)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb81)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb82)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb83)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb84)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb85)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb86)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb87)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb88)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb89)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb90)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb91)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb92)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb93)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb94)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb95)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb96)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb97)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb98)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb99)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb100)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb101)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb102)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb103)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb104)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb105)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb106)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb107)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb108)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb109)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb110)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb111)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb112)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb113)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb114)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb115)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb116)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb117)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb118)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb119)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb120)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb121)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb122)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb123)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb124)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb125)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb126)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb127)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb128)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb129)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb130)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb131)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb132)));
        actWords4.add(new sentences(getResources().getString(R.string.proverb133)));


        // Guards the pick because Random.nextInt throws IllegalArgumentException for a bound of 0.
        if (!actWords4.isEmpty()) {
            // nextInt returns 0 to size-1; with 132 entries that is 0 to 131, so every entry can
            // be chosen.
            int index = random.nextInt(actWords4.size());
            secondGame4Text.setText(actWords4.get(index).getSentence());

        }

        // timeUpListener is not attached here; the continue button gets it only when the countdown
        // ends.
        menu4.setOnClickListener(menuListener);
        start4.setOnClickListener(startListener);
        finish4.setOnClickListener(finishListener);

    }

    /**
     * Builds a CountDownTimer for the current time4 with a 1000 ms tick interval and starts it at
     * once; each call creates a new timer and replaces the reference in timer4.
     */
    private void startTimer(){
        timer4 = new CountDownTimer(time4, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remaining time is what drives the display and makes time4 the
                // starting point for any later timer.
                time4 = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the finish button is swapped for the continue button,
                // so the turn can then only be closed without scoring.
                Button stop4=findViewById(R.id.play20);
                Button continue4=findViewById(R.id.play14);

                stop4.setVisibility(View.INVISIBLE);
                continue4.setVisibility(View.VISIBLE);
                TextView text = findViewById(R.id.textView32);
                // A fixed message replaces the countdown in the same text view that
                // updateCountDownText writes to.
                text.setText("\u0627\u0646\u062a\u0647\u0649 \u0627\u0644\u0648\u0642\u062a");
                // Enlarges the text to 50 scaled pixels so the message stands out from the
                // countdown.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                // The continue button becomes the only way forward after time runs out.
                continue4.setOnClickListener(timeUpListener);


            }
        }.start();
    }

    /**
     * Formats time4 as minutes and seconds into the countdown view, making the view visible on
     * each tick.
     */
    private void updateCountDownText() {
        TextView text = findViewById(R.id.textView32);
        text.setVisibility(View.VISIBLE);

        // Whole seconds are computed first and then split; for example, 125400 ms gives 125 s, so
        // minute 2 and second 5.
        int minute = (int) (time4 / 1000) / 60;
        int second = (int) (time4 / 1000) % 60;

        // %02d pads each part to two digits, so 125400 ms shows as 02:05; the default locale
        // decides which digits are used.
        String timeLeftFormated = String.format(Locale.getDefault(), "%02d:%02d", minute, second);

        text.setText(timeLeftFormated);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A round closed by back, by a turn's end or by rotation stops its countdown with it.
        if (timer4 != null)
            timer4.cancel();
    }
}
