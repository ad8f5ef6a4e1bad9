/*
 * Parcelable creator that rebuilds a LevelData through its Parcel constructor and allocates
 * LevelData arrays.
 */
package com.pellenia.pianoelencodebia.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GameStateCreator implements Parcelable.Creator<LevelData> {

    @Override
    public LevelData createFromParcel(Parcel in_) {

        return new LevelData(in_);

    }

    @Override
    public LevelData[] newArray(int size) {

        return new LevelData[size];

    }

}
