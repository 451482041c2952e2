// Stand-in for the chat library's FirebaseModule, which no registry serves; written from this app's setup call (MainApplication).
package sdk.chat.firebase.adapter.module;

import android.content.Context;

import sdk.chat.core.module.Module;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.firebase.adapter.FirebaseNetworkAdapter;
import sdk.chat.firebase.adapter.FirebasePaths;

public class FirebaseModule implements Module {
    private final Builder config;

    private FirebaseModule(Builder config) {
        this.config = config;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Class<? extends FirebaseNetworkAdapter> networkAdapter = FirebaseNetworkAdapter.class;
        String rootPath = "default";
        /**
         * This stub stores these two flags but never reads them, since activate applies only the
         * root path and the adapter; the library's module acts on its config flags.
         */
        boolean disablePublicThreads;
        boolean developmentModeEnabled;

        public Builder setNetworkAdapter(Class<? extends FirebaseNetworkAdapter> adapter) { networkAdapter = adapter; return this; }
        public Builder setFirebaseRootPath(String path) { rootPath = path; return this; }
        public Builder setDisablePublicThreads(boolean disable) { disablePublicThreads = disable; return this; }
        public Builder setDevelopmentModeEnabled(boolean enabled) { developmentModeEnabled = enabled; return this; }

        public FirebaseModule build() {
            return new FirebaseModule(this);
        }
    }

    /** Sets the database root path and installs the network adapter. */
    @Override
    public void activate(Context context) {
        FirebasePaths.setRootPath(config.rootPath);
        try {
            ChatSDK.shared().setNetworkAdapter(config.networkAdapter.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create network adapter " + config.networkAdapter, e);
        }
    }
}
