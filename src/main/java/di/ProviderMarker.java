package di;

/**
 * Marks the static provider classes of the hand-written Dagger-style components (each holds a
 * static provide method); it declares no members.
 */
public interface ProviderMarker {
}
