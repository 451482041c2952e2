// Stand-in for the chat library's ChatSDK entry point, which no registry serves; written from this app's callers.
// Handlers come from the network adapter that FirebaseModule installs (the app passes its CustomFirebaseNetworkAdapter).
package sdk.chat.core.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import sdk.chat.core.dao.User;
import sdk.chat.core.events.NetworkEvent;
import sdk.chat.core.module.Module;
import sdk.chat.core.utils.AppBackgroundMonitor;
import sdk.chat.firebase.adapter.FirebaseAuthenticationHandler;
import sdk.chat.firebase.adapter.FirebaseCoreHandler;
import sdk.chat.firebase.adapter.FirebaseNetworkAdapter;
import sdk.chat.firebase.adapter.FirebaseThreadHandler;
import sdk.chat.firebase.push.FirebasePushModule;
import sdk.chat.ui.BaseInterfaceAdapter;

/**
 * Keeps one process-wide instance that the builders configure and activate completes.
 * ModuleBuilder.build copies the flags into that shared Config and replaces the module list.
 * activate runs each module with the application context and falls back to a plain
 * FirebaseNetworkAdapter when no module installed one. It then builds the interface adapter by
 * reflection through a Context constructor and runs the queued activation listeners once. The
 * static handler accessors throw IllegalStateException until an adapter is installed, while
 * currentUser gives null instead. Events pass through a serialized PublishSubject that is never
 * completed; sourceOnMain only adds observeOn the Android main thread.
 */
public class ChatSDK {
    private static ChatSDK instance = new ChatSDK();

    /** Shared counter the app keeps for reported messages. */
    public static int reportedMessageCount;

    private final Config config = new Config();
    private final List<Module> modules = new ArrayList<>();
    private final List<Runnable> onActivate = new ArrayList<>();
    private final EventSource events = new EventSource();
    private final StorageManager storage = new StorageManager();
    private Class<?> interfaceAdapterClass = BaseInterfaceAdapter.class;
    private BaseInterfaceAdapter interfaceAdapter;
    private FirebaseNetworkAdapter networkAdapter;
    private FirebasePushModule.PushHandler pushHandler;
    private String visibleUser;
    private Context context;
    private boolean active;

    public static ChatSDK shared() {
        return instance;
    }

    /** Test hook: forgets configuration, cached users/threads/messages and event subscribers (the database, auth and storage stand-ins have their own resets). */
    public static synchronized void resetForTesting() {
        if (instance.networkAdapter != null) instance.networkAdapter.shutdown();
        instance = new ChatSDK();
        reportedMessageCount = 0;
    }

    // ---- setup -----------------------------------------------------------------------------------

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public static class ConfigBuilder {
        private final Config c = new Config();

        public ConfigBuilder setShowLocalNotifications(boolean v) { c.showLocalNotifications = v; return this; }
        public ConfigBuilder setPublicChatAutoSubscriptionEnabled(boolean v) { c.publicChatAutoSubscriptionEnabled = v; return this; }
        public ConfigBuilder setDisablePushHandlingWhenOnline(boolean v) { c.disablePushHandlingWhenOnline = v; return this; }
        public ConfigBuilder setAllowUserToRejoinGroup(boolean v) { c.allowUserToRejoinGroup = v; return this; }

        public ModuleBuilder build() {
            return new ModuleBuilder(c);
        }
    }

    public static class ModuleBuilder {
        private final Config c;
        private final List<Module> modules = new ArrayList<>();
        private Class<?> interfaceAdapter = BaseInterfaceAdapter.class;

        ModuleBuilder(Config c) {
            this.c = c;
        }

        public ModuleBuilder addModule(Module module) { modules.add(module); return this; }
        public ModuleBuilder setInterfaceAdapter(Class<?> adapter) { interfaceAdapter = adapter; return this; }

        public ChatSDK build() {
            ChatSDK sdk = shared();
            sdk.config.showLocalNotifications = c.showLocalNotifications;
            sdk.config.publicChatAutoSubscriptionEnabled = c.publicChatAutoSubscriptionEnabled;
            sdk.config.disablePushHandlingWhenOnline = c.disablePushHandlingWhenOnline;
            sdk.config.allowUserToRejoinGroup = c.allowUserToRejoinGroup;
            sdk.modules.clear();
            sdk.modules.addAll(modules);
            sdk.interfaceAdapterClass = interfaceAdapter;
            return sdk;
        }
    }

    /** Activates the modules in order (FirebaseModule installs the network adapter), then the interface adapter. */
    public void activate(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AppBackgroundMonitor.shared().start(this.context);
        for (Module m : modules) m.activate(this.context);
        if (networkAdapter == null) setNetworkAdapter(new FirebaseNetworkAdapter());
        try {
            interfaceAdapter = (BaseInterfaceAdapter) interfaceAdapterClass.getConstructor(Context.class).newInstance(this.context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create interface adapter " + interfaceAdapterClass, e);
        }
        active = true;
        List<Runnable> listeners = new ArrayList<>(onActivate);
        onActivate.clear();
        for (Runnable r : listeners) r.run();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isValid() {
        return active && networkAdapter != null;
    }

    public void addOnActivateListener(Runnable listener) {
        if (active) listener.run();
        else onActivate.add(listener);
    }

    /** Internal: installed by FirebaseModule. */
    public void setNetworkAdapter(FirebaseNetworkAdapter adapter) {
        if (networkAdapter != null) networkAdapter.shutdown();
        networkAdapter = adapter;
    }

    /** Internal: installed by FirebasePushModule. */
    public void setPushHandler(FirebasePushModule.PushHandler handler) {
        pushHandler = handler;
    }

    public static Context ctx() {
        return shared().context;
    }

    // ---- accessors the app uses --------------------------------------------------------------------

    private static FirebaseNetworkAdapter a() {
        FirebaseNetworkAdapter adapter = shared().networkAdapter;
        if (adapter == null) throw new IllegalStateException("ChatSDK is not activated");
        return adapter;
    }

    /** The logged-in user, or null (also before activation). */
    public static User currentUser() {
        FirebaseNetworkAdapter adapter = shared().networkAdapter;
        return adapter == null ? null : adapter.core.currentUser();
    }

    public static FirebaseAuthenticationHandler auth() {
        return a().auth;
    }

    public static FirebaseCoreHandler core() {
        return a().core;
    }

    public static FirebaseThreadHandler thread() {
        return a().thread;
    }

    public static FirebaseNetworkAdapter.PublicThreadHandler publicThread() {
        return a().publicThread;
    }

    public static FirebaseNetworkAdapter.SearchHandler search() {
        return a().search;
    }

    public static FirebaseNetworkAdapter.ContactHandler contact() {
        return a().contact;
    }

    public static StorageManager db() {
        return shared().storage;
    }

    public static EventSource events() {
        return shared().events;
    }

    public static Config config() {
        return shared().config;
    }

    public static FirebasePushModule.PushHandler push() {
        return shared().pushHandler;
    }

    public static BaseInterfaceAdapter ui() {
        return shared().interfaceAdapter;
    }

    /** The user (or thread) whose chat is on screen; "" clears it. Event notifications for that user are not shown. */
    public static void setVisibleUser(String entityID) {
        shared().visibleUser = entityID == null || entityID.isEmpty() ? null : entityID;
    }

    public static String getVisibleUser() {
        return shared().visibleUser;
    }

    // ---- events --------------------------------------------------------------------------------

    public static class EventSource {
        private final Relay relay = new Relay();

        /** Everything is published here, on the thread that caused it. */
        public Relay source() {
            return relay;
        }

        /** The same events, delivered on the Android main thread. */
        public Observable<NetworkEvent> sourceOnMain() {
            return relay.observeOn(AndroidSchedulers.mainThread());
        }
    }

    /** A subject that can't be completed or failed: accept() publishes to every current subscriber. */
    public static class Relay extends Observable<NetworkEvent> implements Consumer<NetworkEvent> {
        private final Subject<NetworkEvent> subject = PublishSubject.<NetworkEvent>create().toSerialized();

        @Override
        public void accept(NetworkEvent event) {
            subject.onNext(event);
        }

        @Override
        protected void subscribeActual(io.reactivex.Observer<? super NetworkEvent> observer) {
            subject.subscribe(observer);
        }
    }
}
