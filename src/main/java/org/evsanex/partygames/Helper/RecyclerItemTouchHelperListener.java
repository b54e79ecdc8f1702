package org.evsanex.partygames.Helper;

import android.support.v7.widget.RecyclerView;

/**
 * Told of a swiped card, with the adapter position it had.
 */
public interface RecyclerItemTouchHelperListener {
    /**
     * position is the card's adapter index; undo puts the card back at this index.
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
}
