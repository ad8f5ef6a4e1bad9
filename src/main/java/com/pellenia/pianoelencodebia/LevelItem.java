/*
 * Builds one level entry from a reflected int field. The resource id is read from
 * fields[fieldIndex], the title comes from the song name through PianoUtils.toTitle, and speed
 * starts at 5.0.
 */
package com.pellenia.pianoelencodebia;

import java.lang.reflect.Field;

import com.pellenia.pianoelencodebia.model.LevelData;
import com.pellenia.pianoelencodebia.support.PianoUtils;

class LevelItem extends LevelData {
    final MainActivity activity;
    final Field[] fields;
    final int fieldIndex;
    final String songName;

    LevelItem(MainActivity mainActivity, Field[] fieldArr, int index, String name) throws IllegalAccessException {
        this.activity = mainActivity;
        this.fields = fieldArr;
        this.fieldIndex = index;
        this.songName = name;
        // The object passed to getInt is ignored only when the field is static; a non-static int
        // field would throw IllegalArgumentException here.
        this.resourceId = this.fields[this.fieldIndex].getInt(this.fields[this.fieldIndex]);
        this.title = PianoUtils.toTitle(this.songName);
        this.speed = 5.0f;
    }
}
