package com.pellenia.pianoelencodebia.support;

public final class PianoUtils {

    /**
     * Capitalises the first letter of every word, e.g. "my song" gives "My Song".
     */
    public static String toTitle(String name) {
        // Only a letter after a plain space starts a word, and other letters keep their case. For
        // example, "my-song x" gives "My-song X".
        StringBuilder title = new StringBuilder(name);
        for (int i = 0; i < title.length(); i++)
            if (i == 0 || title.charAt(i - 1) == ' ')
                title.setCharAt(i, Character.toUpperCase(title.charAt(i)));
        return title.toString();
    }
}
