/*
 * Turns ItemTouchHelper swipes into calls on RecyclerItemTouchHelperListener, passing along the
 * holder's adapter position. The constructor's directions decide which gestures can start.
 */
package org.evsanex.partygames.Helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Hands each swiped card to the listener; cards are not moved by dragging.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every drag move.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe ends, and it can be RecyclerView.NO_POSITION if the
        // holder no longer maps to an item.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
