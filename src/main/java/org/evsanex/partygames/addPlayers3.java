package org.evsanex.partygames;

/**
 * Player setup for jokeGame: the same screen as addPlayers4, starting its own game.
 */
public class addPlayers3 extends addPlayers4 {
    public addPlayers3() {
        game = jokeGame.class;
        // These keys must match the ones jokeGame reads, "players3" and "name3".
        playersKey = "players3";
        nameKey = "name3";
    }
}
