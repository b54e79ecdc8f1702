package org.evsanex.partygames.Model;

/**
 * A name typed on a player setup screen, shown as one card of the list.
 */
public class players {
    private String name;

    /**
     * A name is stored as typed; duplicates and empty names are not refused here.
     */
    public players(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
