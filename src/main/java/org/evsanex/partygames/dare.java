/*
 * Runs one dare turn: the player at index id1 chooses between a fixed order and a random dare, and
 * the player at index id then either succeeds or loses. The player list, losers list and both
 * indexes arrive as intent extras. On success the player's score and success count go up, play
 * moves on to FirstGame1, and this screen finishes. On a loss the player moves from the players
 * list to the losers list, and the screen shows either the last remaining player as winner or the
 * loser, with a button to go on. The dare pool is rebuilt from string resources in onCreate, and
 * draws are random with repetition.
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

import java.util.ArrayList;
import java.util.Random;

import org.evsanex.partygames.Helper.customDialog;
import org.evsanex.partygames.Helper.sentences;

public class dare extends AppCompatActivity {
    /**
     * Index into playerNames of the player who is scored or removed by the success and lose
     * buttons.
     */
    public int id;
    /**
     * Index into playerNames of the player whose name heads the choice prompt.
     */
    public int id1;
    public ArrayList<player> playerNames;
    /**
     * Players already knocked out, passed on in every outgoing intent together with playerNames.
     */
    public ArrayList<player> losers;
    public ArrayList<sentences> dareNotes;


    /**
     * One generator shared by every instance of this screen.
     */
    public static final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dare);

        TextView textView = findViewById(R.id.textView4);
        // textView4 shows the chosen order or dare and later the win or lose label, so long text
        // can scroll inside it.
        textView.setMovementMethod(new ScrollingMovementMethod());

        Intent intent = getIntent();

        id = intent.getIntExtra("name", 0);
        id1 = intent.getIntExtra("name1", 0);
        // Changes made to these lists reach the next screen only because the lists are put back
        // into the outgoing intents.
        playerNames = intent.getParcelableArrayListExtra("players");

        losers = intent.getParcelableArrayListExtra("losers");

        TextView say = findViewById(R.id.textView58);
        // Prompt is the name at id1, a space, then the text of R.string.options.
        say.setText(playerNames.get(id1).getName()+" "+getResources().getString(R.string.options));

        Button order = findViewById(R.id.button38);
        Button option = findViewById(R.id.button39);

        // Both choice buttons lead to the same layout change; they differ only in the text placed
        // in textView4.
        order.setOnClickListener(showOrderListener);
        option.setOnClickListener(drawDareListener);


        //initialize all dare cards
        dareNotes = new ArrayList<>();
        // Ninety-three notes, dare1 to dare93, are added in order, so list indexes 0 to 92 map to
        // those resources.
        dareNotes.add(new sentences(getResources().getString(R.string.dare1)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare2)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare3)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare4)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare5)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare6)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare7)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare8)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare9)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare10)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare11)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare12)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare13)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare14)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare15)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare16)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare17)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare18)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare19)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare20)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare21)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare22)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare23)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare24)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare25)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare26)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare27)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare28)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare29)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare30)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare31)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare32)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare33)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare34)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare35)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare36)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare37)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare38)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare39)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare40)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare41)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare42)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare43)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare44)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare45)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare46)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare47)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare48)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare49)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare50)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare51)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare52)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare53)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare54)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare55)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare56)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare57)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare58)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare59)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare60)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare61)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare62)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare63)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare64)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare65)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare66)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare67)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare68)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare69)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare70)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare71)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare72)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare73)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare74)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare75)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare76)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare77)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare78)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare79)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare80)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare81)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare82)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare83)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare84)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare85)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare86)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare87)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare88)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare89)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare90)));

        dareNotes.add(new sentences(getResources().getString(R.string.dare91)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare92)));
        dareNotes.add(new sentences(getResources().getString(R.string.dare93)));


        // button11 records a loss and button12 a success; the two choice listeners make both
        // visible once a choice is made.
        Button lose = findViewById(R.id.button11);
        Button success = findViewById(R.id.button12);

        ImageButton menu = findViewById(R.id.imageButton14);
        menu.setOnClickListener(showDialogListener);

        success.setOnClickListener(scoreAndContinueListener);

        lose.setOnClickListener(loseCheckListener);

    }

    View.OnClickListener scoreAndContinueListener = new View.OnClickListener(){
        public void onClick(View v){
            Intent intent = new Intent(getApplicationContext(), FirstGame1.class);

            // Score and success count are raised before the list goes into the intent, so the next
            // screen receives the new values; e.g. a player at 3 points and 2 successes leaves
            // with 4 and 3.
            playerNames.get(id).setScore(playerNames.get(id).getScore()+1);
            playerNames.get(id).setSuccessT(playerNames.get(id).getSuccessT()+1);

            intent.putExtra("name", id);

            intent.putExtra("players", playerNames);

            intent.putExtra("losers", losers);

            startActivity(intent);
            // finish takes this dare screen off the back stack, so going back from the next screen
            // does not return to a turn that was already scored.
            finish();
        }
    };

    View.OnClickListener loseCheckListener = new View.OnClickListener(){
        public void onClick(View view){
            // The result is shown in place, reusing the dare layout's text views and revealing one
            // of two hidden navigation buttons.
            Button firstGame = findViewById(R.id.button20);
            Button gamesCollection = findViewById(R.id.button21);

            TextView name = findViewById(R.id.textView4);
            TextView name1 = findViewById(R.id.textView5);

            Button lose = findViewById(R.id.button11);
            Button success = findViewById(R.id.button12);
            // The loser's name is read first because the entry leaves playerNames two lines below.
            String loser = playerNames.get(id).getName();
            losers.add(playerNames.get(id));
            // id is not changed after the removal: with A, B, C and id 1, B goes to losers and id
            // 1 then indexes C; if the loser was last, id equals the new size.
            playerNames.remove(playerNames.get(id));

            // One player left ends the round: with A, B and id 0, A is removed and B is shown as
            // winner.
            if(playerNames.size()==1){
                name1.setText(playerNames.get(0).getName());
                name.setText(getString(R.string.win));
                // Hiding lose and success keeps the same turn from being scored or removed a
                // second time.
                lose.setVisibility(View.INVISIBLE);
                success.setVisibility(View.INVISIBLE);
                gamesCollection.setVisibility(View.VISIBLE);
                gamesCollection.setOnClickListener(gamesCollectionListener);
            }
            else{
                name1.setText(loser);
                name.setText(getString(R.string.lose));
                lose.setVisibility(View.INVISIBLE);
                success.setVisibility(View.INVISIBLE);
                firstGame.setVisibility(View.VISIBLE);
                firstGame.setOnClickListener(firstGameListener);
            }
        }
    };

    /**
     * Shown after a win; passes the remaining player, the losers and id on to the games
     * collection.
     */
    View.OnClickListener gamesCollectionListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            Intent intent2 = new Intent(getApplicationContext(), GamesCollection.class);
            intent2.putExtra("players", playerNames);
            intent2.putExtra("losers", losers);

            intent2.putExtra("name", id);
            startActivity(intent2);
        }
    };

    /**
     * Shown after a loss with players still left; the shortened list and the grown losers list go
     * to FirstGame1 for the next turn.
     */
    View.OnClickListener firstGameListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            Intent intent2 = new Intent(getApplicationContext(), FirstGame1.class);
            intent2.putExtra("players", playerNames);
            intent2.putExtra("losers", losers);
            intent2.putExtra("name", id);
            startActivity(intent2);
        }
    };

    /**
     * Same menu dialog as the player screens, but its add image opens addPlayers, and its games
     * image opens GamesCollection with no extras, so neither carries the current lists.
     */
    View.OnClickListener showDialogListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            final customDialog dialog = new customDialog(dare.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    /**
     * Picks the fixed order: puts R.string.order into textView4, hides the prompt and both
     * choices, and reveals lose and success.
     */
    View.OnClickListener showOrderListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            TextView order = findViewById(R.id.textView4);

            Button lose = findViewById(R.id.button11);
            Button success = findViewById(R.id.button12);

            TextView options = findViewById(R.id.textView58);
            Button choice1 = findViewById(R.id.button38);
            Button choice2 = findViewById(R.id.button39);


            order.setText(getResources().getString(R.string.order));
            options.setVisibility(View.INVISIBLE);

            lose.setVisibility(View.VISIBLE);
            success.setVisibility(View.VISIBLE);

            choice1.setVisibility(View.INVISIBLE);
            choice2.setVisibility(View.INVISIBLE);

        }
    };

    View.OnClickListener drawDareListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            TextView dare = findViewById(R.id.textView4);

            Button lose = findViewById(R.id.button11);
            Button success = findViewById(R.id.button12);

            TextView options = findViewById(R.id.textView58);
            Button choice1 = findViewById(R.id.button38);
            Button choice2 = findViewById(R.id.button39);


            // nextInt needs a positive bound, so this check leaves the text unchanged on an empty
            // pool instead of throwing.
            if (!dareNotes.isEmpty()) {
                // Index in 0 to size-1; the note stays in the pool, so the same dare can come up
                // again in later turns.
                int number = random.nextInt(dareNotes.size());
                dare.setText(dareNotes.get(number).getSentence());
            }
            // Hiding both choices after one pick means the player cannot draw again in the same
            // turn.
            options.setVisibility(View.INVISIBLE);

            lose.setVisibility(View.VISIBLE);
            success.setVisibility(View.VISIBLE);

            choice1.setVisibility(View.INVISIBLE);
            choice2.setVisibility(View.INVISIBLE);
        }
    };


}
