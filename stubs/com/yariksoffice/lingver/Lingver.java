// Stand-in for the Lingver locale library, which no registry serves here: written from this app's
// calls. The chosen locale is kept in its store and applied to the context's configuration.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;
import java.util.Locale;

public final class Lingver {
    private static Lingver instance;
    private final PreferenceLocaleStore store;

    private Lingver(PreferenceLocaleStore store) {
        this.store = store;
    }

    /**
     * The stored locale is applied once here and again on setLocale. Lingver itself also registers
     * activity and configuration callbacks so that each new activity and each configuration change
     * gets the locale again; this stub registers none.
     */
    public static Lingver init(Application application, PreferenceLocaleStore store) {
        instance = new Lingver(store);
        instance.apply(application, store.getLocale());
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver should be initialized first");
        return instance;
    }

    public Locale getLocale() {
        return store.getLocale();
    }

    public void setLocale(Context context, Locale locale) {
        store.setLocale(locale);
        apply(context, locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) apply(app, locale);
    }

    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
