/*
 * One turn of a song round: the screen loads 138 sentences from string resources and shows one at
 * random, and the play button hides it and starts a countdown from 2:01. If the turn is finished
 * before time runs out, the timer is cancelled and 2 points go to the player at index 1 when id is
 * odd, or index 0 when it is even. The incremented id and the player list then pass to actGame,
 * and this screen closes. When the countdown ends, the finish button gives way to a next button
 * that hands on the same data without scoring. The listeners share id, playerNames, time2 and
 * timer2.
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

public class secondGame2 extends AppCompatActivity {
    /**
     * Pool of sentences for the random pick; rebuilt from resources each time the screen is
     * created, so it carries nothing between turns.
     */
    public ArrayList<sentences>  actWords2 ;
    /**
     * Turn counter carried between screens in the "name2" extra; its parity picks which of the
     * first two players scores.
     */
    public int id ;
    /**
     * Received and forwarded under the "players2" key; the finish listener reads indices 0 and 1,
     * so the list must hold at least two players or get(1) throws IndexOutOfBoundsException.
     */
    public ArrayList<player> playerNames ;
    private static final long min = 121000;  // 2 min 1 s
    /**
     * Remaining milliseconds, both the starting length handed to the timer and the value each tick
     * overwrites, so the on-screen text always reads from it.
     */
    public long time2  = min;
    /**
     * Stays null until play is pressed; the finish button only becomes visible after that, which
     * is what lets finishListener call cancel on it.
     */
    public CountDownTimer timer2;
    /**
     * Static, so every instance of this screen draws from the same generator.
     */
    public static final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_game2);

        TextView sentenceView = findViewById(R.id.textView31);
        // Lets a sentence longer than the view's height be scrolled inside the TextView instead of
        // being cut off.
        sentenceView.setMovementMethod(new ScrollingMovementMethod());

        Button   play = findViewById(R.id.play12);     //start play
        Button   done = findViewById(R.id.play11);     //finish play

        actWords2 = new ArrayList<>();
        // A missing extra gives 0, which the finish listener treats as player 1's turn.
        id = getIntent().getIntExtra("name2",0);
        // Returns null when the extra is absent, and the later get calls would then throw
        // NullPointerException.
        playerNames = getIntent().getParcelableArrayListExtra("players2");


        // Order only matters as the index range for the random pick: 138 entries give indices 0 to
        // 137.
        actWords2.add(new sentences(getResources().getString(R.string.song1)));
        actWords2.add(new sentences(getResources().getString(R.string.song2)));
        actWords2.add(new sentences(getResources().getString(R.string.song3)));
        actWords2.add(new sentences(getResources().getString(R.string.song4)));
        actWords2.add(new sentences(getResources().getString(R.string.song5)));
        actWords2.add(new sentences(getResources().getString(R.string.song6)));
        actWords2.add(new sentences(getResources().getString(R.string.song7)));
        actWords2.add(new sentences(getResources().getString(R.string.song8)));
        actWords2.add(new sentences(getResources().getString(R.string.song9)));
        actWords2.add(new sentences(getResources().getString(R.string.song10)));
        actWords2.add(new sentences(getResources().getString(R.string.song11)));
        actWords2.add(new sentences(getResources().getString(R.string.song12)));
        actWords2.add(new sentences(getResources().getString(R.string.song13)));
        actWords2.add(new sentences(getResources().getString(R.string.song14)));
        actWords2.add(new sentences(getResources().getString(R.string.song15)));
        actWords2.add(new sentences(getResources().getString(R.string.song16)));
        actWords2.add(new sentences(getResources().getString(R.string.song17)));
        actWords2.add(new sentences(getResources().getString(R.string.song18)));
        actWords2.add(new sentences(getResources().getString(R.string.song19)));
        actWords2.add(new sentences(getResources().getString(R.string.song20)));
        actWords2.add(new sentences(getResources().getString(R.string.song21)));
        actWords2.add(new sentences(getResources().getString(R.string.song22)));
        actWords2.add(new sentences(getResources().getString(R.string.song23)));
        actWords2.add(new sentences(getResources().getString(R.string.song24)));
        actWords2.add(new sentences(getResources().getString(R.string.song25)));
        actWords2.add(new sentences(getResources().getString(R.string.song26)));
        actWords2.add(new sentences(getResources().getString(R.string.song27)));
        actWords2.add(new sentences(getResources().getString(R.string.song28)));
        actWords2.add(new sentences(getResources().getString(R.string.song29)));
        actWords2.add(new sentences(getResources().getString(R.string.song30)));
        actWords2.add(new sentences(getResources().getString(R.string.song31)));
        actWords2.add(new sentences(getResources().getString(R.string.song32)));
        actWords2.add(new sentences(getResources().getString(R.string.song33)));
        actWords2.add(new sentences(getResources().getString(R.string.song34)));
        actWords2.add(new sentences(getResources().getString(R.string.song35)));
        actWords2.add(new sentences(getResources().getString(R.string.song36)));
        actWords2.add(new sentences(getResources().getString(R.string.song37)));
        actWords2.add(new sentences(getResources().getString(R.string.song38)));
        actWords2.add(new sentences(getResources().getString(R.string.song39)));
        actWords2.add(new sentences(getResources().getString(R.string.song40)));
        actWords2.add(new sentences(getResources().getString(R.string.song41)));
        actWords2.add(new sentences(getResources().getString(R.string.song42)));
        actWords2.add(new sentences(getResources().getString(R.string.song43)));
        actWords2.add(new sentences(getResources().getString(R.string.song44)));
        actWords2.add(new sentences(getResources().getString(R.string.song45)));
        actWords2.add(new sentences(getResources().getString(R.string.song46)));
        actWords2.add(new sentences(getResources().getString(R.string.song47)));
        actWords2.add(new sentences(getResources().getString(R.string.song48)));
        actWords2.add(new sentences(getResources().getString(R.string.song49)));
        actWords2.add(new sentences(getResources().getString(R.string.song50)));
        actWords2.add(new sentences(getResources().getString(R.string.song51)));
        actWords2.add(new sentences(getResources().getString(R.string.song52)));
        actWords2.add(new sentences(getResources().getString(R.string.song53)));
        actWords2.add(new sentences(getResources().getString(R.string.song54)));
        actWords2.add(new sentences(getResources().getString(R.string.song55)));
        actWords2.add(new sentences(getResources().getString(R.string.song56)));
        actWords2.add(new sentences(getResources().getString(R.string.song57)));
        actWords2.add(new sentences(getResources().getString(R.string.song58)));
        actWords2.add(new sentences(getResources().getString(R.string.song59)));
        actWords2.add(new sentences(getResources().getString(R.string.song60)));
        actWords2.add(new sentences(getResources().getString(R.string.song61)));
        actWords2.add(new sentences(getResources().getString(R.string.song62)));
        actWords2.add(new sentences(getResources().getString(R.string.song63)));
        actWords2.add(new sentences(getResources().getString(R.string.song64)));
        actWords2.add(new sentences(getResources().getString(R.string.song65)));
        actWords2.add(new sentences(getResources().getString(R.string.song66)));
        actWords2.add(new sentences(getResources().getString(R.string.song67)));
        actWords2.add(new sentences(getResources().getString(R.string.song68)));
        actWords2.add(new sentences(getResources().getString(R.string.song69)));
        actWords2.add(new sentences(getResources().getString(R.string.song70)));
        actWords2.add(new sentences(getResources().getString(R.string.song71)));
        actWords2.add(new sentences(getResources().getString(R.string.song72)));
        actWords2.add(new sentences(getResources().getString(R.string.song73)));
        actWords2.add(new sentences(getResources().getString(R.string.song74)));
        actWords2.add(new sentences(getResources().getString(R.string.song75)));
        actWords2.add(new sentences(getResources().getString(R.string.song76)));
        actWords2.add(new sentences(getResources().getString(R.string.song77)));
        actWords2.add(new sentences(getResources().getString(R.string.song78)));
        actWords2.add(new sentences(getResources().getString(R.string.song79)));
        actWords2.add(new sentences(getResources().getString(R.string.song80)));
        actWords2.add(new sentences(getResources().getString(R.string.song81)));
        actWords2.add(new sentences(getResources().getString(R.string.song82)));
        actWords2.add(new sentences(getResources().getString(R.string.song83)));
        actWords2.add(new sentences(getResources().getString(R.string.song84)));
        actWords2.add(new sentences(getResources().getString(R.string.song85)));
        actWords2.add(new sentences(getResources().getString(R.string.song86)));
        actWords2.add(new sentences(getResources().getString(R.string.song87)));
        actWords2.add(new sentences(getResources().getString(R.string.song88)));
        actWords2.add(new sentences(getResources().getString(R.string.song89)));
        actWords2.add(new sentences(getResources().getString(R.string.song90)));
        actWords2.add(new sentences(getResources().getString(R.string.song91)));
        actWords2.add(new sentences(getResources().getString(R.string.song92)));
        actWords2.add(new sentences(getResources().getString(R.string.song93)));
        actWords2.add(new sentences(getResources().getString(R.string.song94)));
        actWords2.add(new sentences(getResources().getString(R.string.song95)));
        actWords2.add(new sentences(getResources().getString(R.string.song96)));
        actWords2.add(new sentences(getResources().getString(R.string.song97)));
        actWords2.add(new sentences(getResources().getString(R.string.song98)));
        actWords2.add(new sentences(getResources().getString(R.string.song99)));
        actWords2.add(new sentences(getResources().getString(R.string.song100)));
        actWords2.add(new sentences(getResources().getString(R.string.song101)));
        actWords2.add(new sentences(getResources().getString(R.string.song102)));
        actWords2.add(new sentences(getResources().getString(R.string.song103)));
        actWords2.add(new sentences(getResources().getString(R.string.song104)));
        actWords2.add(new sentences(getResources().getString(R.string.song105)));
        actWords2.add(new sentences(getResources().getString(R.string.song106)));
        actWords2.add(new sentences(getResources().getString(R.string.song107)));
        actWords2.add(new sentences(getResources().getString(R.string.song108)));
        actWords2.add(new sentences(getResources().getString(R.string.song109)));
        actWords2.add(new sentences(getResources().getString(R.string.song110)));
        actWords2.add(new sentences(getResources().getString(R.string.song111)));
        actWords2.add(new sentences(getResources().getString(R.string.song112)));
        actWords2.add(new sentences(getResources().getString(R.string.song113)));
        actWords2.add(new sentences(getResources().getString(R.string.song114)));
        actWords2.add(new sentences(getResources().getString(R.string.song115)));
        actWords2.add(new sentences(getResources().getString(R.string.song116)));
        actWords2.add(new sentences(getResources().getString(R.string.song117)));
        actWords2.add(new sentences(getResources().getString(R.string.song118)));
        actWords2.add(new sentences(getResources().getString(R.string.song119)));
        actWords2.add(new sentences(getResources().getString(R.string.song120)));
        actWords2.add(new sentences(getResources().getString(R.string.song121)));
        actWords2.add(new sentences(getResources().getString(R.string.song122)));
        actWords2.add(new sentences(getResources().getString(R.string.song123)));
        actWords2.add(new sentences(getResources().getString(R.string.song124)));
        actWords2.add(new sentences(getResources().getString(R.string.song125)));
        actWords2.add(new sentences(getResources().getString(R.string.song126)));
        actWords2.add(new sentences(getResources().getString(R.string.song127)));
        actWords2.add(new sentences(getResources().getString(R.string.song128)));
        actWords2.add(new sentences(getResources().getString(R.string.song129)));
        actWords2.add(new sentences(getResources().getString(R.string.song130)));
        actWords2.add(new sentences(getResources().getString(R.string.song131)));
        actWords2.add(new sentences(getResources().getString(R.string.song132)));
        actWords2.add(new sentences(getResources().getString(R.string.song133)));
        actWords2.add(new sentences(getResources().getString(R.string.song134)));
        actWords2.add(new sentences(getResources().getString(R.string.song135)));
        actWords2.add(new sentences(getResources().getString(R.string.song136)));
        actWords2.add(new sentences(getResources().getString(R.string.song137)));
        actWords2.add(new sentences(getResources().getString(R.string.song138)));

        // The list is filled just above, but the guard still keeps nextInt from receiving 0, which
        // would throw IllegalArgumentException.
        if(!actWords2.isEmpty()){
            // For example, nextInt(138) returning 5 shows the sentence from song6.
            int  nextRandom = random.nextInt(actWords2.size());
            sentenceView.setText(actWords2.get(nextRandom).getSentence());
        }


        // The three listeners are instance fields, initialised when the object is constructed, so
        // they already exist when onCreate attaches them here.
        ImageButton   menu = findViewById(R.id.imageButton5);      //menu
        menu.setOnClickListener(menuListener);
        play.setOnClickListener(startListener);
        done.setOnClickListener(finishListener);

    }
    //Listeners
    View.OnClickListener startListener = new View.OnClickListener(){

        // Views are looked up again because onCreate's locals are out of scope; hiding play means
        // the timer can be started only once per screen, and hiding the sentence keeps it from
        // staying on display while the clock runs.
        @Override
        public void onClick(View v) {

            TextView sentenceView = findViewById(R.id.textView31);
            Button play = findViewById(R.id.play12);
            Button done = findViewById(R.id.play11);


            sentenceView.setVisibility(View.INVISIBLE);
            play.setVisibility(View.INVISIBLE);
            done.setVisibility(View.VISIBLE);
            startTimer();

        }
    };

    View.OnClickListener finishListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Cancelling stops further ticks and keeps onFinish from running against this screen
            // after it has moved on.
            timer2.cancel();


            Intent  intent = new Intent(getApplicationContext(), actGame.class);    // Start activity
            // Example: id 3 gives 3 % 2 == 1, so index 1 gains 2 points; id 4 gives 0, so index 0
            // gains them. A negative id gives -1 in Java, so neither branch scores.
            if(id%2==1) // id for player 2 -->  score for him
                playerNames.get(1).setScore(playerNames.get(1).getScore() + 2);

            if(id%2==0) // id for player 1 -->  score for him
                playerNames.get(0).setScore(playerNames.get(0).getScore() + 2);

            // The updated scores and the incremented id travel under the same keys this screen
            // reads, so the next screen sees the next turn's parity.
            intent.putExtra("players2",playerNames);
            id++;
            intent.putExtra("name2",id);

            startActivity(intent);
            // Closing this screen keeps back navigation from returning to a turn that is already
            // over.
            finish();
        }
    };

    /**
     * Attached only in onFinish, so it runs only after the time has run out; it advances the turn
     * exactly as finishListener does but awards no points.
     */
    View.OnClickListener nextListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // The timer has already finished by this point, and cancel on a finished
            // CountDownTimer has no effect.
            timer2.cancel();

            Intent  intent = new Intent(getApplicationContext(), actGame.class);    // Start activity

            intent.putExtra("players2",playerNames);
            id++;
            intent.putExtra("name2",id);

            startActivity(intent);
            finish();
        }
    };

    /**
     * Opens the pause menu over the round; the countdown, if running, keeps going while the dialog
     * is shown.
     */
    View.OnClickListener menuListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            customDialog custom = new customDialog(secondGame2.this);
            // A transparent window background lets only the dialog layout's own shape show instead
            // of the default dialog frame.
            custom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With cancelling turned off, back presses and taps outside do not dismiss the dialog,
            // so the close icon is the only way out of it.
            custom.setCancelable(false);
            custom.show();

            ImageView close = custom.findViewById(R.id.imageView7);
            ImageView add = custom.findViewById(R.id.imageView6);
            ImageView home = custom.findViewById(R.id.imageView5);


            home.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    // Neither the home nor the add action dismisses the dialog or finishes this
                    // screen; both stay in the back stack, and the timer keeps running until
                    // onDestroy cancels it.
                    Intent  intent = new Intent(getApplicationContext(), GamesCollection.class);
                    startActivity(intent);
                }
            });

            add.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {

                    Intent  intent = new Intent(getApplicationContext(), addPlayers2.class);
                    startActivity(intent);
                }
            });

            close.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Only hides the menu; the round and its timer continue from where they are.
                    custom.dismiss();
                }
            });

        }
    };


    /**
     * Builds a fresh CountDownTimer from the current time2 with a one-second interval. Because
     * onTick lowers time2, a second call in the same instance would resume from the remaining time
     * rather than from 2:01.
     */
    private void startTimer(){
        timer2= new CountDownTimer(time2,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeping time2 in step with the timer is what updateCountDownText formats.
                time2 = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // When time runs out the finish button is swapped for the next button, so the late
                // turn can only move on without scoring.
                Button  done = findViewById(R.id.play11);
                Button  next = findViewById(R.id.play10);

                done.setVisibility(View.INVISIBLE);
                next.setVisibility(View.VISIBLE);

                TextView text = findViewById(R.id.textView26);
                // A fixed message replaces the clock text in the same view and is enlarged to
                // 50sp.
                text.setText("انتهى الوقت");
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,50);

                // The next button gets its handler only here, so tapping it has no effect before
                // the countdown ends.
                next.setOnClickListener(nextListener);

            }
        }.start();
    }


    /**
     * Example: time2 = 75400 gives 75 whole seconds, so minutes = 1 and seconds = 15 and the text
     * reads "01:15"; the leftover 400 ms are dropped by integer division, and the start value
     * 121000 reads "02:01".
     */
    private void updateCountDownText(){
        TextView text = findViewById(R.id.textView26);
        // The clock view becomes visible on the first tick, so it appears only once play has been
        // pressed.
        text.setVisibility(View.VISIBLE);

        int minutes = (int) (time2 / 1000) / 60;
        int seconds = (int) (time2 / 1000) % 60;

        // Formatting with the device locale means %02d uses that locale's digits, so some locales
        // show non-Latin numerals.
        String timeFormatted = String.format(Locale.getDefault(),"%02d:%02d",minutes,seconds);
        text.setText(timeFormatted);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A round closed by back, by a turn's end or by rotation stops its countdown with it.
        if (timer2 != null)
            timer2.cancel();
    }
}
