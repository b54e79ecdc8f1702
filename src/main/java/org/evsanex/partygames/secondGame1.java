/*
 * Runs one acting round of a two-team party game. On creation it fills a pool of sentences from
 * string resources, shows one chosen at random, and reads a round counter and a player list from
 * the launching intent. Pressing start hides the sentence and runs a countdown that redraws the
 * remaining time each second. The scoring button adds a point to the team picked by the counter's
 * parity, while after time runs out only a no-point button is offered. Either way the player list
 * and the incremented counter go to actGame and this activity finishes, with the timer, remaining
 * time and counter kept in fields shared by the listeners.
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

/**
 * Round state lives in fields so the anonymous listeners below can share it; each listener looks
 * its views up again by id instead of keeping references from onCreate.
 */
public class secondGame1 extends AppCompatActivity {

    /**
     * Starting countdown length in milliseconds; the first tick arrives a few milliseconds below
     * it, for example 30998, which truncates to 30 whole seconds and shows as 00:30.
     */
    private static final long min = 31000;
    /**
     * Remaining milliseconds, overwritten on every tick; startTimer builds its timer from this
     * value, so a timer created later would continue from the last remaining time rather than the
     * full length.
     */
    public long time1 = min;
    /**
     * Stays null until the start button is pressed; the two next-round listeners and onDestroy
     * cancel it.
     */
    public CountDownTimer timer1;
    /**
     * Round counter from the intent, 0 when the extra is absent; its parity chooses which of the
     * first two players scores, and it is passed on one higher.
     */
    public int id;
    /**
     * Rebuilt from resources each time the activity is created, and nothing removes entries, so a
     * sentence can be drawn again in later rounds.
     */
    public ArrayList<sentences> actWords1;
    /**
     * The scoring listener changes entries 0 and 1 in place and sends this same list onward, so
     * the caller must supply at least two players under this key.
     */
    public ArrayList<player> playerNames;
    /**
     * Static, so one generator is shared by every instance of this activity.
     */
    public static final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_game1);
        TextView sentenceView = findViewById(R.id.textView23);
        // Lets a sentence longer than the view's height be scrolled inside it instead of being cut
        // off.
        sentenceView.setMovementMethod(new ScrollingMovementMethod());
        Button startRound = findViewById(R.id.play3);
        Button nextRound = findViewById(R.id.play4);
        actWords1 = new ArrayList<>();
        Intent secondIntent = getIntent();
        //Get the players/game id.
        id = secondIntent.getIntExtra("name2",0);

        // getParcelableArrayListExtra returns null when the key is missing, so this extra is a
        // precondition for the scoring listener.
        playerNames = getIntent().getParcelableArrayListExtra("players2");

        // Each resource string is wrapped in a sentences object; list order only matters as the
        // index range for the random pick below.
        actWords1.add(new sentences(getResources().getString(R.string.word1)));
        actWords1.add(new sentences(getResources().getString(R.string.word2)));
        actWords1.add(new sentences(getResources().getString(R.string.word3)));
        actWords1.add(new sentences(getResources().getString(R.string.word4)));
        actWords1.add(new sentences(getResources().getString(R.string.word5)));
        actWords1.add(new sentences(getResources().getString(R.string.word6)));
        actWords1.add(new sentences(getResources().getString(R.string.word7)));
        actWords1.add(new sentences(getResources().getString(R.string.word8)));
        actWords1.add(new sentences(getResources().getString(R.string.word9)));
        actWords1.add(new sentences(getResources().getString(R.string.word10)));
        actWords1.add(new sentences(getResources().getString(R.string.word11)));
        actWords1.add(new sentences(getResources().getString(R.string.word12)));
        actWords1.add(new sentences(getResources().getString(R.string.word13)));
        actWords1.add(new sentences(getResources().getString(R.string.word14)));
        actWords1.add(new sentences(getResources().getString(R.string.word15)));
        actWords1.add(new sentences(getResources().getString(R.string.word16)));
        actWords1.add(new sentences(getResources().getString(R.string.word17)));
        actWords1.add(new sentences(getResources().getString(R.string.word18)));
        actWords1.add(new sentences(getResources().getString(R.string.word19)));
        actWords1.add(new sentences(getResources().getString(R.string.word20)));
        actWords1.add(new sentences(getResources().getString(R.string.word21)));
        actWords1.add(new sentences(getResources().getString(R.string.word22)));
        actWords1.add(new sentences(getResources().getString(R.string.word23)));
        actWords1.add(new sentences(getResources().getString(R.string.word24)));
        actWords1.add(new sentences(getResources().getString(R.string.word25)));
        actWords1.add(new sentences(getResources().getString(R.string.word26)));
        actWords1.add(new sentences(getResources().getString(R.string.word27)));
        actWords1.add(new sentences(getResources().getString(R.string.word28)));
        actWords1.add(new sentences(getResources().getString(R.string.word29)));
        actWords1.add(new sentences(getResources().getString(R.string.word30)));
        actWords1.add(new sentences(getResources().getString(R.string.word31)));
        actWords1.add(new sentences(getResources().getString(R.string.word32)));
        actWords1.add(new sentences(getResources().getString(R.string.word33)));
        actWords1.add(new sentences(getResources().getString(R.string.word34)));
        actWords1.add(new sentences(getResources().getString(R.string.word35)));
        actWords1.add(new sentences(getResources().getString(R.string.word36)));
        actWords1.add(new sentences(getResources().getString(R.string.word37)));
        actWords1.add(new sentences(getResources().getString(R.string.word38)));
        actWords1.add(new sentences(getResources().getString(R.string.word39)));
        actWords1.add(new sentences(getResources().getString(R.string.word40)));
        actWords1.add(new sentences(getResources().getString(R.string.word41)));
        actWords1.add(new sentences(getResources().getString(R.string.word42)));
        actWords1.add(new sentences(getResources().getString(R.string.word43)));
        actWords1.add(new sentences(getResources().getString(R.string.word44)));
        actWords1.add(new sentences(getResources().getString(R.string.word45)));
        actWords1.add(new sentences(getResources().getString(R.string.word46)));
        actWords1.add(new sentences(getResources().getString(R.string.word47)));
        actWords1.add(new sentences(getResources().getString(R.string.word48)));
        actWords1.add(new sentences(getResources().getString(R.string.word49)));
        actWords1.add(new sentences(getResources().getString(R.string.word50)));
        actWords1.add(new sentences(getResources().getString(R.string.word51)));
        actWords1.add(new sentences(getResources().getString(R.string.word52)));
        actWords1.add(new sentences(getResources().getString(R.string.word53)));
        actWords1.add(new sentences(getResources().getString(R.string.word54)));
        actWords1.add(new sentences(getResources().getString(R.string.word55)));
        actWords1.add(new sentences(getResources().getString(R.string.word56)));
        actWords1.add(new sentences(getResources().getString(R.string.word57)));
        actWords1.add(new sentences(getResources().getString(R.string.word59)));
        actWords1.add(new sentences(getResources().getString(R.string.word60)));
        actWords1.add(new sentences(getResources().getString(R.string.word61)));
        actWords1.add(new sentences(getResources().getString(R.string.word62)));
        actWords1.add(new sentences(getResources().getString(R.string.word63)));
        actWords1.add(new sentences(getResources().getString(R.string.word64)));
        actWords1.add(new sentences(getResources().getString(R.string.word65)));
        actWords1.add(new sentences(getResources().getString(R.string.word66)));
        actWords1.add(new sentences(getResources().getString(R.string.word67)));
        actWords1.add(new sentences(getResources().getString(R.string.word68)));
        actWords1.add(new sentences(getResources().getString(R.string.word69)));
        actWords1.add(new sentences(getResources().getString(R.string.word70)));
        actWords1.add(new sentences(getResources().getString(R.string.word71)));
        actWords1.add(new sentences(getResources().getString(R.string.word72)));
        actWords1.add(new sentences(getResources().getString(R.string.word73)));
        actWords1.add(new sentences(getResources().getString(R.string.word74)));
        actWords1.add(new sentences(getResources().getString(R.string.word75)));
        actWords1.add(new sentences(getResources().getString(R.string.word76)));
        actWords1.add(new sentences(getResources().getString(R.string.word77)));
        actWords1.add(new sentences(getResources().getString(R.string.word78)));
        actWords1.add(new sentences(getResources().getString(R.string.word79)));
        actWords1.add(new sentences(getResources().getString(R.string.word80)));
        actWords1.add(new sentences(getResources().getString(R.string.word81)));
        actWords1.add(new sentences(getResources().getString(R.string.word82)));
        actWords1.add(new sentences(getResources().getString(R.string.word83)));
        actWords1.add(new sentences(getResources().getString(R.string.word84)));
        actWords1.add(new sentences(getResources().getString(R.string.word85)));
        actWords1.add(new sentences(getResources().getString(R.string.word86)));
        actWords1.add(new sentences(getResources().getString(R.string.word87)));
        actWords1.add(new sentences(getResources().getString(R.string.word88)));
        actWords1.add(new sentences(getResources().getString(R.string.word89)));
        actWords1.add(new sentences(getResources().getString(R.string.word90)));
        actWords1.add(new sentences(getResources().getString(R.string.word91)));
        actWords1.add(new sentences(getResources().getString(R.string.word92)));
        actWords1.add(new sentences(getResources().getString(R.string.word93)));
        actWords1.add(new sentences(getResources().getString(R.string.word94)));
        actWords1.add(new sentences(getResources().getString(R.string.word95)));
        actWords1.add(new sentences(getResources().getString(R.string.word96)));
        actWords1.add(new sentences(getResources().getString(R.string.word97)));
        actWords1.add(new sentences(getResources().getString(R.string.word98)));
        actWords1.add(new sentences(getResources().getString(R.string.word99)));
        actWords1.add(new sentences(getResources().getString(R.string.word100)));
        actWords1.add(new sentences(getResources().getString(R.string.word101)));
        actWords1.add(new sentences(getResources().getString(R.string.word102)));
        actWords1.add(new sentences(getResources().getString(R.string.word103)));
        actWords1.add(new sentences(getResources().getString(R.string.word104)));
        actWords1.add(new sentences(getResources().getString(R.string.word105)));
        actWords1.add(new sentences(getResources().getString(R.string.word106)));
        actWords1.add(new sentences(getResources().getString(R.string.word107)));
        actWords1.add(new sentences(getResources().getString(R.string.word108)));
        actWords1.add(new sentences(getResources().getString(R.string.word109)));
        actWords1.add(new sentences(getResources().getString(R.string.word110)));
        actWords1.add(new sentences(getResources().getString(R.string.word111)));
        actWords1.add(new sentences(getResources().getString(R.string.word112)));
        actWords1.add(new sentences(getResources().getString(R.string.word113)));
        actWords1.add(new sentences(getResources().getString(R.string.word114)));
        actWords1.add(new sentences(getResources().getString(R.string.word115)));
        actWords1.add(new sentences(getResources().getString(R.string.word116)));
        actWords1.add(new sentences(getResources().getString(R.string.word117)));
        actWords1.add(new sentences(getResources().getString(R.string.word118)));
        actWords1.add(new sentences(getResources().getString(R.string.word119)));
        actWords1.add(new sentences(getResources().getString(R.string.word120)));
        actWords1.add(new sentences(getResources().getString(R.string.word121)));
        actWords1.add(new sentences(getResources().getString(R.string.word122)));
        actWords1.add(new sentences(getResources().getString(R.string.word123)));
        actWords1.add(new sentences(getResources().getString(R.string.word124)));
        actWords1.add(new sentences(getResources().getString(R.string.word125)));
        actWords1.add(new sentences(getResources().getString(R.string.word126)));
        actWords1.add(new sentences(getResources().getString(R.string.word127)));
        actWords1.add(new sentences(getResources().getString(R.string.word128)));


        //Check if the list is not empty, then show a random sentence.
        if (!actWords1.isEmpty()){
            // nextInt(n) returns 0 to n-1, so with n entries any entry can be chosen; the
            // emptiness check above is needed because nextInt(0) throws IllegalArgumentException.
            int i = random.nextInt(actWords1.size());
            sentenceView.setText(actWords1.get(i).getSentence());

        }

        //set the onClickListeners for the buttons.
        startRound.setOnClickListener(startRoundListener);

        // Only the scoring button is wired here; the time-up button receives its listener in
        // onFinish.
        nextRound.setOnClickListener(nextRoundListener);

        //Get the menu button.
        ImageButton menu = findViewById(R.id.imageButton4);
        // The menu can be opened before, during or after a round, since nothing here ties it to
        // the timer.
        menu.setOnClickListener(menuListener);
    }

    //Creates and start a timer for the round.
    private void startTimer(){
        // The first argument is the time left to run and the second is the tick interval, so
        // onTick fires roughly once per second until onFinish.
        timer1 = new CountDownTimer(time1,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored before redrawing because updateCountDownText reads the field rather than
                // the callback's argument.
                time1 = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // When time runs out, the scoring button is hidden and the time-up next button is
                // shown in its place. From then on, leaving the round goes through
                // timeUpNextListener, which gives no point.
                Button nextRound = findViewById(R.id.play4);
                Button timeUpNext = findViewById(R.id.play9);
                nextRound.setVisibility(View.INVISIBLE);
                timeUpNext.setVisibility(View.VISIBLE);
                TextView timeIsUp = findViewById(R.id.textView25);
                timeIsUp.setText("انتهى الوقت");
                // The view that showed the countdown now shows a fixed message, enlarged to 50 sp.
                timeIsUp.setTextSize(TypedValue.COMPLEX_UNIT_SP,50);
                // The handler is attached only here, so the time-up button has no action until the
                // countdown has finished.
                timeUpNext.setOnClickListener(timeUpNextListener);
            }
        };
        //Start the timer.
        timer1.start();
    }

    //Each tick the timer update the text display.
    private void updateCountDownText(){
        TextView timeText1 = findViewById(R.id.textView25);
        // Made visible on every tick, so the first tick reveals the clock however the view
        // started.
        timeText1.setVisibility(View.VISIBLE);

        // Milliseconds become whole seconds first; for example 75400 gives 75 seconds, which
        // splits into 1 minute and 15 seconds, shown as 01:15.
        int minutes = (int)(time1/1000)/60;
        int seconds = (int)(time1/1000)%60;

        // %02d pads each part to two digits; the default locale decides which digit characters
        // appear.
        String timeLeft = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

        timeText1.setText(timeLeft);
    }

    //Start the timer when start round is clicked.
    View.OnClickListener startRoundListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hiding the sentence means it can be read only before the round starts.
            TextView sentenceView = findViewById(R.id.textView23);
            Button start = findViewById(R.id.play3);
            Button nextRound = findViewById(R.id.play4);
            sentenceView.setVisibility(View.INVISIBLE);
            // Hiding the start button keeps startTimer from being triggered a second time in the
            // same activity.
            start.setVisibility(View.INVISIBLE);
            // The scoring button becomes usable only once the countdown is running.
            nextRound.setVisibility(View.VISIBLE);
            startTimer();
        }
    };

    //Award a point to the current team and move to the next round.
    View.OnClickListener nextRoundListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //Stop the timer.
            timer1.cancel();
            // The next screen is actGame, not this activity; the extras below carry the round
            // state across.
            Intent intentNext = new Intent(getApplicationContext(),actGame.class);
            // Worked example: id 3 gives 3 % 2 == 1, so player index 1 scores; id 4 gives 0, so
            // player index 0 scores.
            if (id%2==1){
                playerNames.get(1).setScore(playerNames.get(1).getScore() + 1);
            }
            if (id%2==0){
                playerNames.get(0).setScore(playerNames.get(0).getScore() + 1);
            }
            // The list with its updated score is sent under the same key this activity reads, and
            // it must be Parcelable for putExtra to accept it.
            intentNext.putExtra("players2", playerNames);
            // The counter is raised after scoring, so the old value's parity chose the team and
            // the next round starts on the other parity.
            id++;
            intentNext.putExtra("name2", id);
            startActivity(intentNext);
            // Finishing removes this round from the back stack; onDestroy then cancels the timer
            // once more, which has no further effect.
            finish();
        }
    };

    //Same as the next round button except that no point is given; it is set only after the time is up.
    View.OnClickListener timeUpNextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The countdown has already finished when this button is reachable, so this cancel
            // changes nothing but mirrors the scoring path.
            timer1.cancel();
            Intent intentNext = new Intent(getApplicationContext(),actGame.class);
            // Scores are passed on unchanged, so time running out costs the team its point.
            intentNext.putExtra("players2", playerNames);
            id++;
            intentNext.putExtra("name2", id);
            startActivity(intentNext);
            finish();
        }
    };

    //Shows the menu dialog with collections, add players and close options.
    View.OnClickListener menuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialog menu = new customDialog(secondGame1.this);
            // A transparent window background leaves only the dialog layout's own drawing visible,
            // without the default window frame.
            menu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps no longer close the dialog, leaving the close icon as
            // its only exit.
            menu.setCancelable(false);
            menu.show();
            // These lookups go through the dialog, not the activity, because the icons belong to
            // the dialog's layout and are searched after show().
            ImageView closeMenu = menu.findViewById(R.id.imageView7);
            ImageView add = menu.findViewById(R.id.imageView6);
            ImageView collections = menu.findViewById(R.id.imageView5);
            collections.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mainInt = new Intent(getApplicationContext(),GamesCollection.class);
                    // Opens the collection screen on top without dismissing the menu or stopping
                    // the countdown, so the timer keeps running while that screen is shown.
                    startActivity(mainInt);
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(),addPlayers2.class);
                    // Opens addPlayers2 with no extras, leaving this round, its timer and its
                    // player list as they are.
                    startActivity(intent);
                }
            });
            closeMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the menu; a running countdown carries on.
                    menu.dismiss();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A round closed by back, by a turn's end or by rotation stops its countdown with it.
        if (timer1 != null)
            timer1.cancel();
    }
}
