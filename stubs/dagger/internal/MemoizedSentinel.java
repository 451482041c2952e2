// Stand-in for dagger.internal.MemoizedSentinel of the Dagger runtime the app's generated component was
// written for (the served runtime no longer has it): the marker a memoized binding's field holds until
// its instance is built.
package dagger.internal;

public final class MemoizedSentinel {
}
