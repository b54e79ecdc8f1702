/*
 * Binds a list of players to card views, one card per entry showing its name. removeItem and
 * restoreItem change that list in place and notify the RecyclerView, so a swiped card can be
 * dropped and later put back at the same index.
 */
package org.evsanex.partygames.Model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.evsanex.partygames.R;

/**
 * Shows the players of a setup screen as cards, one name each.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.MyViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so removals and restores here change it for
     * its owner too.
     */
    private List<players> list;

    public CardListAdapter(Context context, List<players> list) {
        this.context = context;
        this.list = list;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public String getNameFromList(int position) {
        return list.get(position).getName();
    }

    public void removeItem(int position) {
        // The list changes before the notify call, so the RecyclerView already sees a count one
        // lower.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(players item, int position) {
        // Inserting at the old index shifts later entries back: removing Bob at 1 from Ann, Bob,
        // Cid leaves Ann, Cid, and restoring at 1 gives Ann, Bob, Cid again.
        list.add(position, item);
        notifyItemInserted(position);
    }
}
