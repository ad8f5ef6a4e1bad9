/*
 * Parcelable record of one level: a resource id, title, speed, best score and star count.
 * writeToParcel and the Parcel constructor must use the same field order. Unmarshalling goes
 * through the CREATOR instance.
 */
package com.pellenia.pianoelencodebia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelData implements Parcelable {

    public int resourceId, bestScore, stars;
    public String title;
    public float speed;
    public static final Creator<LevelData> CREATOR = new GameStateCreator();

    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(resourceId);
        dest.writeString(title);
        dest.writeFloat(speed);
        dest.writeInt(bestScore);
        dest.writeInt(stars);

    }

    /**
     * Reads must stay in the same order and types as writeToParcel, or every later field is read
     * from the wrong bytes.
     */
    protected LevelData(Parcel in_) {

        resourceId = in_.readInt();
        title = in_.readString();
        speed = in_.readFloat();
        bestScore = in_.readInt();
        stars = in_.readInt();

    }

    public LevelData() {

    }

}
