// Stand-in for the User Messaging Platform consent SDK (a consent service, not rebuilt here).
package com.google.android.ump;

public class FormError {
}
