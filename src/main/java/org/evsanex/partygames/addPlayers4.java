/*
 * Lets players type names into a swipeable list and then starts a game screen with them. Each tap
 * on the add button appends the text field's content as a players entry to list, which
 * CardListAdapter renders. A left swipe removes one entry and offers an undo that puts it back at
 * the same index. The start button needs at least two entries; it copies the adapter's names into
 * numbered player objects and hands them to the class held in game under playersKey, with 0 under
 * nameKey. A menu button opens a dialog that leads to the games collection, to a fresh copy of
 * this screen, or closes.
 */
package org.evsanex.partygames;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.evsanex.partygames.Helper.RecyclerItemTouchHelper;
import org.evsanex.partygames.Helper.RecyclerItemTouchHelperListener;
import org.evsanex.partygames.Helper.common;
import org.evsanex.partygames.Helper.customDialog;
import org.evsanex.partygames.Model.CardListAdapter;
import org.evsanex.partygames.Model.players;
import org.evsanex.partygames.Remote.IMenuRequest;

/**
 * Implements RecyclerItemTouchHelperListener so the swipe callback attached in onCreate reports
 * each swiped row to onSwiped.
 */
public class addPlayers4 extends AppCompatActivity implements RecyclerItemTouchHelperListener {
    public RecyclerView recyclerView;
    private CardListAdapter adapter;
    /**
     * Backing list shared with the adapter: additions go straight into it and then notify the
     * adapter, while removal and undo go through the adapter's removeItem and restoreItem.
     */
    private List<players> list;
    public RecyclerView.LayoutManager layoutManager2;
    private CoordinatorLayout rootLayout;
    public ArrayList<player> playersName;
    /**
     * Text the name field holds when the screen is created, written back after each addition so
     * the field returns to its starting state.
     */
    public String first;
    /**
     * The game that start opens and the extras that hand it the players and the first turn;
     * addPlayers, addPlayers2 and addPlayers3 set their own.
     */
    protected Class<?> game = replayGame.class;
    /**
     * Extra keys for the player list and the starting turn index; the values set here go with
     * replayGame.
     */
    protected String playersKey = "players4", nameKey = "name4";

    IMenuRequest mService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_players4);

        EditText editText = findViewById(R.id.editText2);

        first = editText.getText().toString();

        playersName = new ArrayList<>();

        Button startGame = findViewById(R.id.play8);
        ImageButton addPlayer = findViewById(R.id.imageButton15);

        mService = common.getMenuRequest();



        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        list = new ArrayList<>();
        layoutManager2 = new LinearLayoutManager(this);

        rootLayout = findViewById(R.id.rootLayout);

        recyclerView.setLayoutManager(layoutManager2);

        adapter = new CardListAdapter(this, list);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // No drag directions and only left swipes are enabled; each swipe calls back into onSwiped
        // with this activity as the listener.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

        ImageButton imageButton19 = findViewById(R.id.imageButton19);
        imageButton19.setOnClickListener(showDialogListener);

        addPlayer.setOnClickListener(addPlayerListener);
        startGame.setOnClickListener(startGameListener);

    }
    View.OnClickListener addPlayerListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            EditText editText = findViewById(R.id.editText2);
            // The entry is appended at the end, so the list keeps the order in which players were
            // added, and that order later becomes their ids.
            list.add(new players(editText.getText().toString()));
            // notify adapter about data set changes
            // so that it will render the list with new data
            editText.setText(first);
            adapter.notifyDataSetChanged();

        }
    };
    View.OnClickListener startGameListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

            // Fewer than two players cannot start: with zero or one entry, only the enterPlayer
            // message is shown and no screen opens.
            if(adapter.getItemCount()==1||adapter.getItemCount() == 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.enterPlayer), Toast.LENGTH_LONG).show();

            }
            else{
                Intent intent = new Intent(getApplicationContext(), game);

                // Rebuilt on each press so a second start does not append to an earlier list; ids
                // follow list position, e.g. entries A, B give player(0, A) and player(1, B).
                playersName = new ArrayList<>();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    playersName.add(new player(i, adapter.getNameFromList(i)));
                }

                intent.putExtra(playersKey, playersName);
                // The first turn goes to id 0, the first name in the list.
                intent.putExtra(nameKey, 0);
                startActivity(intent);
            }

        }
    };


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof CardListAdapter.MyViewHolder) {
            // get the removed item name to display it in snack bar
            String name = list.get(viewHolder.getAdapterPosition()).getName();

            // backup of removed item for undo purpose
            final players deletedPlayer = list.get(viewHolder.getAdapterPosition());
            // The name, item and index are all read before removeItem, because afterwards that
            // position holds another entry or none; the final index lets the undo listener restore
            // the player where it was.
            final int deleteIndex = viewHolder.getAdapterPosition();

            // remove the item from recycler view
            adapter.removeItem(deleteIndex);


            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar
                    .make(rootLayout, name + getResources().getString(R.string.removed), Snackbar.LENGTH_LONG);
            snackbar.setAction("undo", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // undo is selected, restore the deleted item
                    adapter.restoreItem(deletedPlayer, deleteIndex);
                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
    View.OnClickListener showDialogListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Not cancelable, so back presses and outside taps leave the dialog open and the
            // cancel image is how it closes.
            final customDialog dialog = new customDialog(addPlayers4.this);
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
                    // getClass gives the runtime class, so this opens a fresh copy of whichever
                    // screen is showing the dialog.
                    Intent intent = new Intent(getApplicationContext(), addPlayers4.this.getClass());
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
