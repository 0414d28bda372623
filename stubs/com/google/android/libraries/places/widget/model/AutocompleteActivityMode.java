// Stand-in for the Places SDK's com.google.android.libraries.places.widget.model.AutocompleteActivityMode,
// which places 6.x (the only version served) no longer has.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
