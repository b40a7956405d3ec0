package functional;

/**
 * Marker interface carrying two type parameters.
 */
public interface BiTypeMarker<T1,T2> {
}
