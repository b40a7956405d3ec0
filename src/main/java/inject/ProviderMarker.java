package inject;

/**
 * Supplies instances of T (the provider type of the hand-written Dagger-style factories).
 */
public interface ProviderMarker<T> {
    T get();
}
