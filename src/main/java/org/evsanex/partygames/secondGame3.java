/*
 * Runs one acting turn of a party game. On creation it loads 127 movie prompt strings, shows one
 * chosen at random, and reads the turn counter and player list passed in by the previous screen.
 * The start button hides the prompt and begins a countdown that redraws a minutes:seconds label
 * every second. If done is pressed before time runs out, one of the first two players gains three
 * points. Either way the counter is incremented, the player list and counter go to actGame, and
 * this activity finishes, while a menu button opens a dialog leading to the games list or the
 * add-players screen.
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
 * Keeps the round's state in fields shared by onCreate and the listeners: the prompt list, the
 * incoming players, the turn counter, and the timer with its remaining time.
 */
public class secondGame3 extends AppCompatActivity {

    /**
     * Filled once in onCreate with one entry per movie string resource, and used only to pick the
     * prompt that is shown.
     */
    public ArrayList<sentences> actWords3;
    /**
     * Received from the intent under "players2" and sent on under the same key; only indexes 0 and
     * 1 are ever given points here.
     */
    public ArrayList<player> playerNames;
    /**
     * Static, so one generator is shared by every instance of this activity.
     */
    public static final Random random = new Random();

    /**
     * Full round length in milliseconds: 3 * 50000 + 1000 = 151000 ms, that is 151 seconds or 2
     * minutes 31 seconds.
     */
    private static final long min = 3 * 50000 + 1000;
    /**
     * Remaining time in milliseconds. It starts at the full length, is overwritten on every tick,
     * and startTimer builds its countdown from whatever value it holds.
     */
    public long time3 = min;
    /**
     * Turn counter read from the extra "name2", 0 when absent. Its parity picks who scores, and it
     * is sent on incremented by one.
     */
    public int id;
    /**
     * Assigned only in startTimer, so it stays null until start is pressed; onDestroy checks for
     * that before cancelling.
     */
    public  CountDownTimer timer3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_game3);

        TextView sentenceView;
        sentenceView = findViewById(R.id.textView35);
        Button start, done;
        start = findViewById(R.id.play16);
        done = findViewById(R.id.play15);
        // Lets a prompt too long for the view be scrolled inside it.
        sentenceView.setMovementMethod(new ScrollingMovementMethod());

        actWords3 = new ArrayList<>();

        Intent intent =getIntent();
        // The counter and players come from the previous screen and are forwarded to the next
        // actGame screen under the same keys.
        id = intent.getIntExtra("name2", 0);
        playerNames = getIntent().getParcelableArrayListExtra("players2");

        //Movies
        actWords3.add(new sentences(getResources().getString(R.string.movie1)));
        actWords3.add(new sentences(getResources().getString(R.string.movie2)));
        actWords3.add(new sentences(getResources().getString(R.string.movie3)));
        actWords3.add(new sentences(getResources().getString(R.string.movie4)));
        actWords3.add(new sentences(getResources().getString(R.string.movie5)));
        actWords3.add(new sentences(getResources().getString(R.string.movie6)));
        actWords3.add(new sentences(getResources().getString(R.string.movie7)));
        actWords3.add(new sentences(getResources().getString(R.string.movie8)));
        actWords3.add(new sentences(getResources().getString(R.string.movie9)));
        actWords3.add(new sentences(getResources().getString(R.string.movie10)));
        actWords3.add(new sentences(getResources().getString(R.string.movie11)));
        actWords3.add(new sentences(getResources().getString(R.string.movie12)));
        actWords3.add(new sentences(getResources().getString(R.string.movie13)));
        actWords3.add(new sentences(getResources().getString(R.string.movie14)));
        actWords3.add(new sentences(getResources().getString(R.string.movie15)));
        actWords3.add(new sentences(getResources().getString(R.string.movie16)));
        actWords3.add(new sentences(getResources().getString(R.string.movie17)));
        actWords3.add(new sentences(getResources().getString(R.string.movie18)));
        actWords3.add(new sentences(getResources().getString(R.string.movie19)));
        actWords3.add(new sentences(getResources().getString(R.string.movie20)));
        actWords3.add(new sentences(getResources().getString(R.string.movie21)));
        actWords3.add(new sentences(getResources().getString(R.string.movie22)));
        actWords3.add(new sentences(getResources().getString(R.string.movie23)));
        actWords3.add(new sentences(getResources().getString(R.string.movie24)));
        actWords3.add(new sentences(getResources().getString(R.string.movie25)));
        actWords3.add(new sentences(getResources().getString(R.string.movie26)));
        actWords3.add(new sentences(getResources().getString(R.string.movie27)));
        actWords3.add(new sentences(getResources().getString(R.string.movie28)));
        actWords3.add(new sentences(getResources().getString(R.string.movie29)));
        actWords3.add(new sentences(getResources().getString(R.string.movie30)));
        actWords3.add(new sentences(getResources().getString(R.string.movie31)));
        actWords3.add(new sentences(getResources().getString(R.string.movie32)));
        actWords3.add(new sentences(getResources().getString(R.string.movie33)));
        actWords3.add(new sentences(getResources().getString(R.string.movie34)));
        actWords3.add(new sentences(getResources().getString(R.string.movie35)));
        actWords3.add(new sentences(getResources().getString(R.string.movie36)));
        actWords3.add(new sentences(getResources().getString(R.string.movie37)));
        actWords3.add(new sentences(getResources().getString(R.string.movie38)));
        actWords3.add(new sentences(getResources().getString(R.string.movie39)));
        actWords3.add(new sentences(getResources().getString(R.string.movie40)));
        actWords3.add(new sentences(getResources().getString(R.string.movie41)));
        actWords3.add(new sentences(getResources().getString(R.string.movie42)));
        actWords3.add(new sentences(getResources().getString(R.string.movie43)));
        actWords3.add(new sentences(getResources().getString(R.string.movie44)));
        actWords3.add(new sentences(getResources().getString(R.string.movie45)));
        actWords3.add(new sentences(getResources().getString(R.string.movie46)));
        actWords3.add(new sentences(getResources().getString(R.string.movie47)));
        actWords3.add(new sentences(getResources().getString(R.string.movie48)));
        actWords3.add(new sentences(getResources().getString(R.string.movie49)));
        actWords3.add(new sentences(getResources().getString(R.string.movie50)));
        actWords3.add(new sentences(getResources().getString(R.string.movie51)));
        actWords3.add(new sentences(getResources().getString(R.string.movie52)));
        actWords3.add(new sentences(getResources().getString(R.string.movie53)));
        actWords3.add(new sentences(getResources().getString(R.string.movie54)));
        actWords3.add(new sentences(getResources().getString(R.string.movie55)));
        actWords3.add(new sentences(getResources().getString(R.string.movie56)));
        actWords3.add(new sentences(getResources().getString(R.string.movie57)));
        actWords3.add(new sentences(getResources().getString(R.string.movie58)));
        actWords3.add(new sentences(getResources().getString(R.string.movie59)));
        actWords3.add(new sentences(getResources().getString(R.string.movie60)));
        actWords3.add(new sentences(getResources().getString(R.string.movie61)));
        actWords3.add(new sentences(getResources().getString(R.string.movie62)));
        actWords3.add(new sentences(getResources().getString(R.string.movie63)));
        actWords3.add(new sentences(getResources().getString(R.string.movie64)));
        actWords3.add(new sentences(getResources().getString(R.string.movie65)));
        actWords3.add(new sentences(getResources().getString(R.string.movie66)));
        actWords3.add(new sentences(getResources().getString(R.string.movie67)));
        actWords3.add(new sentences(getResources().getString(R.string.movie68)));
        actWords3.add(new sentences(getResources().getString(R.string.movie69)));
        actWords3.add(new sentences(getResources().getString(R.string.movie70)));
        actWords3.add(new sentences(getResources().getString(R.string.movie71)));
        actWords3.add(new sentences(getResources().getString(R.string.movie72)));
        actWords3.add(new sentences(getResources().getString(R.string.movie73)));
        actWords3.add(new sentences(getResources().getString(R.string.movie74)));
        actWords3.add(new sentences(getResources().getString(R.string.movie75)));
        actWords3.add(new sentences(getResources().getString(R.string.movie76)));
        actWords3.add(new sentences(getResources().getString(R.string.movie77)));
        actWords3.add(new sentences(getResources().getString(R.string.movie78)));
        actWords3.add(new sentences(getResources().getString(R.string.movie79)));
        actWords3.add(new sentences(getResources().getString(R.string.movie80)));
        actWords3.add(new sentences(getResources().getString(R.string.movie81)));
        actWords3.add(new sentences(getResources().getString(R.string.movie82)));
        actWords3.add(new sentences(getResources().getString(R.string.movie83)));
        actWords3.add(new sentences(getResources().getString(R.string.movie84)));
        actWords3.add(new sentences(getResources().getString(R.string.movie85)));
        actWords3.add(new sentences(getResources().getString(R.string.movie86)));
        actWords3.add(new sentences(getResources().getString(R.string.movie87)));
        actWords3.add(new sentences(getResources().getString(R.string.movie88)));
        actWords3.add(new sentences(getResources().getString(R.string.movie89)));
        actWords3.add(new sentences(getResources().getString(R.string.movie90)));
        actWords3.add(new sentences(getResources().getString(R.string.movie91)));
        actWords3.add(new sentences(getResources().getString(R.string.movie92)));
        actWords3.add(new sentences(getResources().getString(R.string.movie93)));
        actWords3.add(new sentences(getResources().getString(R.string.movie94)));
        actWords3.add(new sentences(getResources().getString(R.string.movie95)));
        actWords3.add(new sentences(getResources().getString(R.string.movie96)));
        actWords3.add(new sentences(getResources().getString(R.string.movie97)));
        actWords3.add(new sentences(getResources().getString(R.string.movie98)));
        actWords3.add(new sentences(getResources().getString(R.string.movie99)));
        actWords3.add(new sentences(getResources().getString(R.string.movie100)));
        actWords3.add(new sentences(getResources().getString(R.string.movie101)));
        actWords3.add(new sentences(getResources().getString(R.string.movie102)));
        actWords3.add(new sentences(getResources().getString(R.string.movie103)));
        actWords3.add(new sentences(getResources().getString(R.string.movie104)));
        actWords3.add(new sentences(getResources().getString(R.string.movie105)));
        actWords3.add(new sentences(getResources().getString(R.string.movie106)));
        actWords3.add(new sentences(getResources().getString(R.string.movie107)));
        actWords3.add(new sentences(getResources().getString(R.string.movie108)));
        actWords3.add(new sentences(getResources().getString(R.string.movie109)));
        actWords3.add(new sentences(getResources().getString(R.string.movie110)));
        actWords3.add(new sentences(getResources().getString(R.string.movie111)));
        actWords3.add(new sentences(getResources().getString(R.string.movie112)));
        actWords3.add(new sentences(getResources().getString(R.string.movie113)));
        actWords3.add(new sentences(getResources().getString(R.string.movie114)));
        actWords3.add(new sentences(getResources().getString(R.string.movie115)));
        actWords3.add(new sentences(getResources().getString(R.string.movie116)));
        actWords3.add(new sentences(getResources().getString(R.string.movie117)));
        actWords3.add(new sentences(getResources().getString(R.string.movie118)));
        actWords3.add(new sentences(getResources().getString(R.string.movie119)));
        actWords3.add(new sentences(getResources().getString(R.string.movie120)));
        actWords3.add(new sentences(getResources().getString(R.string.movie121)));
        actWords3.add(new sentences(getResources().getString(R.string.movie122)));
        actWords3.add(new sentences(getResources().getString(R.string.movie123)));
        actWords3.add(new sentences(getResources().getString(R.string.movie124)));
        actWords3.add(new sentences(getResources().getString(R.string.movie125)));
        actWords3.add(new sentences(getResources().getString(R.string.movie126)));
        actWords3.add(new sentences(getResources().getString(R.string.movie127)));

        // The list holds 127 entries at this point; the check keeps Random.nextInt from receiving
        // a zero bound, which would throw.
        if (!actWords3.isEmpty()) {
            // Uniform index from 0 to size - 1, that is 0 to 126 for the 127 prompts.
            int threeRand = random.nextInt(actWords3.size());
            sentenceView.setText(actWords3.get(threeRand).getSentence());
        }

        ImageButton menu = findViewById(R.id.imageButton6);
        menu.setOnClickListener(menuListener);
        // Only start, done and menu get handlers here; the next button's handler is attached later
        // in onFinish.
        start.setOnClickListener(startListener);
        done.setOnClickListener(nextListener);

    }

    /**
     * Moves the round from reading to acting. The prompt is hidden, start is hidden so no second
     * countdown can be begun from it, and done is shown. The views are looked up again because
     * onCreate held them only in locals.
     */
    View.OnClickListener startListener=new View.OnClickListener() {
        @Override
        public void onClick(View v){
            TextView sentenceView;
            sentenceView = findViewById(R.id.textView35);
            Button start, done;
            start = findViewById(R.id.play16);
            done = findViewById(R.id.play15);
            sentenceView.setVisibility(View.INVISIBLE);
            start.setVisibility(View.INVISIBLE);
            done.setVisibility(View.VISIBLE);

            startTimer();
        }
    };

    /**
     * Scores the round and moves on. Cancelling first keeps onFinish from running while this
     * activity is being replaced.
     */
    View.OnClickListener nextListener=new View.OnClickListener() {
        @Override
        public void onClick(View v){
            timer3.cancel();
            Intent intent = new Intent(getApplicationContext(), actGame.class);
            // the player whose turn it is (by parity of id) gets 3 points
            if(id%2==1)
                playerNames.get(1).setScore(playerNames.get(1).getScore()+3);
            // For a non-negative counter exactly one of the two checks holds: id 4 gives 0, so
            // index 0 scores; id 5 gives 1, so index 1 scores. A negative odd id gives -1 and
            // matches neither.
            if(id%2==0)
                playerNames.get(0).setScore(playerNames.get(0).getScore()+3);
            // The list with the new score goes out under the key it came in with, so the next
            // screen receives the updated scores.
            intent.putExtra("players2",playerNames);
            // Incremented after scoring so the parity test above refers to this turn; with id 4
            // the next screen gets 5.
            id++;
            intent.putExtra("name2", id);
            // This round is finished, so back can't return to it and score it again.
            startActivity(intent);
            finish();
        }
    };

    /**
     * Attached to the next button only after time has run out. It does the same hand-off as done
     * but awards no points. The timer has already finished by then, so cancelling it changes
     * nothing.
     */
    View.OnClickListener timeUpListener=new View.OnClickListener() {
        @Override
        public void onClick(View v){
            timer3.cancel();
            Intent intent = new Intent(getApplicationContext(), actGame.class);
            intent.putExtra("players2",playerNames);
            id++;
            intent.putExtra("name2", id);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Counts down from time3 in one-second steps. Each tick stores the remaining time and redraws
     * the label, and onFinish swaps the done button for the next button.
     */
    private void startTimer() {
        timer3 = new CountDownTimer(time3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored in the field so updateCountDownText can read it without a parameter.
                time3 = millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {
                Button done = findViewById(R.id.play15);
                Button next = findViewById(R.id.play13);
                done.setVisibility(View.INVISIBLE);
                next.setVisibility(View.VISIBLE);
                TextView timeText = findViewById(R.id.textView27);
                // Replaces the clock with a fixed message, drawn larger at 50 sp.
                timeText.setText("انتهى الوقت");
                timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                // The listener is attached only here, so the next button does nothing before
                // the time has run out.
                next.setOnClickListener(timeUpListener);
            }
        }.start();

    }

    /**
     * Splits time3 into whole minutes and seconds, dropping leftover milliseconds. For example,
     * 151000 ms is 151 s, shown as 02:31, and 59999 ms is 59 s, shown as 00:59.
     */
    private void updateCountDownText() {
        TextView timeText = findViewById(R.id.textView27);
        // Made visible here, so the label appears with the first tick.
        timeText.setVisibility(View.VISIBLE);
        int minutes = (int) (time3 / 1000) / 60;
        int seconds = (int) (time3 / 1000) % 60;
        // Each field is zero-padded to two digits, and the default locale decides which digits are
        // printed.
        String timeFormat = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        timeText.setText(timeFormat);

    }

    /**
     * Opens a dialog that cannot be cancelled, so it closes only through its close image. Any
     * countdown already started keeps running while it is open.
     */
    View.OnClickListener menuListener=new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            final customDialog cdd = new customDialog(secondGame3.this);
            // A transparent window background leaves only the dialog layout's own drawing visible,
            // without the default frame colour.
            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cdd.setCancelable(false);
            cdd.show();
            // The images are looked up after show(), once the dialog's content view has been
            // created.
            final ImageView close = cdd.findViewById(R.id.imageView7);
            final ImageView addPlayer = cdd.findViewById(R.id.imageView6);
            final ImageView games = cdd.findViewById(R.id.imageView5);

            games.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens the games list on top of this activity. Neither the dialog nor this
                    // activity is closed, and any running countdown carries on.
                    Intent exitGame = new Intent(getApplicationContext(), GamesCollection.class);
                    startActivity(exitGame);
                }
            });

            addPlayer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens the add-players screen with no extras, so it receives none of this
                    // round's players or counter.
                    Intent adding = new Intent(getApplicationContext(), addPlayers2.class);
                    startActivity(adding);
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    cdd.dismiss();
                }
            });

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A round closed by back, by a turn's end or by rotation stops its countdown with it.
        if (timer3 != null)
            timer3.cancel();
    }
}
