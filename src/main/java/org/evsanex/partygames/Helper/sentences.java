package org.evsanex.partygames.Helper;

/**
 * One card of a game's pool: a question, dare, word, song, movie, proverb, joke or sentence.
 */
public class sentences {
    private String sentence;

    /**
     * The text is kept as given; nothing here trims it or checks it for empty.
     */
    public sentences(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence() {
        return sentence;
    }
}
