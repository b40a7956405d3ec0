/*
 * Marker subtype of ProviderMarker that adds no methods of its own.
 */
package di;

import inject.ProviderMarker;

public interface ScopedProvider<T> extends ProviderMarker<T> {}
