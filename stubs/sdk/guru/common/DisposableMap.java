// Stand-in for the chat library's DisposableMap (sdk.guru.common), which no registry serves; written from this app's callers.
// A bag of subscriptions; dispose() ends them all and the bag stays usable.
package sdk.guru.common;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class DisposableMap {
    private final List<Disposable> disposables = new ArrayList<>();

    public DisposableMap() {
    }

    public synchronized void add(Disposable disposable) {
        if (disposable != null) disposables.add(disposable);
    }

    public void dispose() {
        List<Disposable> copy;
        synchronized (this) {
            copy = new ArrayList<>(disposables);
            disposables.clear();
        }
        for (Disposable d : copy) d.dispose();
    }
}
