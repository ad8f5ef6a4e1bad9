package com.pellenia.pianoelencodebia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelData implements Parcelable {

    public int levelIndex, tapCount, missCount;
    public String playerName;
    public float scrollSpeed;
    public static final Creator<LevelData> CREATOR = new GameStateCreator();

    @Override
    public int describeContents() {

        return 0;

    }

    /**
     * Parcel stores no field names, so this write order must match the read order in the Parcel
     * constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(levelIndex);
        dest.writeString(playerName);
        dest.writeFloat(scrollSpeed);
        dest.writeInt(tapCount);
        dest.writeInt(missCount);

    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; any reordering shifts every
     * later value.
     */
    protected LevelData(Parcel in_) {

        levelIndex = in_.readInt();
        playerName = in_.readString();
        scrollSpeed = in_.readFloat();
        tapCount = in_.readInt();
        missCount = in_.readInt();

    }

    public LevelData() {

    }

}
