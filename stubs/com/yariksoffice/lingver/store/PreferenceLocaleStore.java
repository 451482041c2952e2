// Stand-in for the Lingver locale library's preference store, which no registry serves here:
// keeps the chosen locale in SharedPreferences, falling back to the given default.
package com.yariksoffice.lingver.store;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Locale;

public class PreferenceLocaleStore {
    private static final String KEY = "language_key";
    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    public PreferenceLocaleStore(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    public Locale getLocale() {
        String tag = prefs.getString(KEY, null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    public void setLocale(Locale locale) {
        prefs.edit().putString(KEY, locale.toLanguageTag()).apply();
    }
}
