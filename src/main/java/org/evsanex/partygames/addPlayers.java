package org.evsanex.partygames;

/**
 * Player setup for FirstGame1: the same screen as addPlayers4, starting its own game.
 */
public class addPlayers extends addPlayers4 {
    public addPlayers() {
        game = FirstGame1.class;
        // The game reads the players and the turn index under these keys, so the two sides must
        // use the same strings.
        playersKey = "players";
        nameKey = "name";
    }
}
