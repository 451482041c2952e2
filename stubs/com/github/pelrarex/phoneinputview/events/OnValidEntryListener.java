// Stand-in for the events interface of the phone-input library the app ships renamed
// (com.github.pelrarex.phoneinputview), which no registry serves: told whether the typed number
// is now a valid number.
package com.github.pelrarex.phoneinputview.events;

public interface OnValidEntryListener {
    void onValidEntry(boolean valid);
}
