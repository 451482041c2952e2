// Stand-in for the PhoneInputView library's OnValidEntryListener, which no registry serves; written from the app's callers.
package com.github.pelrarex.phoneinputview.events;

public interface OnValidEntryListener {
    /** Told after each edit whether the typed number is a valid phone number. */
    void onValidEntry(boolean valid);
}
