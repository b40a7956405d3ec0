package app.dao;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The type converters that {@link StubDao} requires: none, since it declares no queries.
 */
public final class BrokerRequirementsImpl {
  private BrokerRequirementsImpl() {
  }

  @NonNull
  public static List<Class<?>> emptyConverters() {
    return Collections.emptyList();
  }
}
