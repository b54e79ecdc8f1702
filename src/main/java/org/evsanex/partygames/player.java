/*
 * Holds one player's id, name, score and success and failure counts, and implements Parcelable so
 * lists of players can travel between activities in intent extras. writeToParcel and the private
 * Parcel constructor must handle the five fields in the same order, and CREATOR ties that
 * constructor to Android's unparceling.
 */
package org.evsanex.partygames;

import android.os.Parcel;
import android.os.Parcelable;

public class player implements Parcelable {

    private String name;
    private int id;
    private int score;
    private int successT;
    private int failureT;

    public player(int id, String name) {
        this.id = id;
        this.name = name;
        // New players start with the score and both counts at zero.
        this.score = 0;
        successT = 0;
        failureT = 0;
    }
    /**creating for parcelable*/
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, score, successT, failureT must match the reads in
        // player(Parcel); swapping two int fields would silently exchange their values.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(score);
        dest.writeInt(successT);
        dest.writeInt(failureT);
    }
    /**
     * Android's unparceling looks up this static field by name, for example when
     * getParcelableArrayListExtra rebuilds a list.
     */
    public static final Parcelable.Creator<player> CREATOR = new Creator<player>() {
        @Override
        public player createFromParcel(Parcel parcel) {
            return new player(parcel);
        }
        @Override
        public player[] newArray(int i) {
            // Returns an array of the requested size with every slot still null, for the caller to
            // fill.
            return new player[i];
        }

    };
    private player(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.score = parcel.readInt();
        this.successT = parcel.readInt();
        this.failureT = parcel.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSuccessT() {
        return successT;
    }

    public void setSuccessT(int successT) {
        this.successT = successT;
    }

    public int getFailureT() {
        return failureT;
    }

    public void setFailureT(int failureT) {
        this.failureT = failureT;
    }

}
