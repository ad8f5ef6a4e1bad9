/*
 * Holds one static timeout of 25000 milliseconds, shared across the app.
 */
package com.pellenia.pianoelencodebia.util;

import java.io.Serializable;

public class AdConfig implements Serializable {
    public static int timeoutMillis = 25000;

}
