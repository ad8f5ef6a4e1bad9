// Stand-in for the StartApp network-test SDK around IspInfoProvider (not served by the registries here).
package com.startapp.networkTest.utils;

public class TextUtils {
    /**
     * Returns the text without control characters and surrounding blanks; null gives "".
     */
    public static String sanitize(String text) {
        return text == null ? "" : text.replaceAll("\\p{Cntrl}", "").trim();
    }
}
