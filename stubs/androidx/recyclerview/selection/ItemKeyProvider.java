// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: maps
// between an item's selection key and its adapter position (the language lists' key providers).
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    /** Every key is available, whether its item is laid out or not. */
    public static final int SCOPE_MAPPED = 0;
    /** Only the keys of items laid out (or recently laid out) are available. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        if (scope != SCOPE_MAPPED && scope != SCOPE_CACHED) {
            throw new IllegalArgumentException("Unknown scope " + scope);
        }
        mScope = scope;
    }

    public final boolean hasAccess(int scope) {
        return scope == mScope;
    }

    public abstract K getKey(int position);

    /** RecyclerView.NO_POSITION when the key has no position. */
    public abstract int getPosition(K key);
}
