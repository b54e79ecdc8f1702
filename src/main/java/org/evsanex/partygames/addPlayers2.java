package org.evsanex.partygames;

/**
 * Player setup for actGame: the same screen as addPlayers4, starting its own game.
 */
public class addPlayers2 extends addPlayers4 {
    public addPlayers2() {
        game = actGame.class;
        // Each game has its own key suffix ("2" here), so one game never reads another's extras.
        playersKey = "players2";
        nameKey = "name2";
    }
}
