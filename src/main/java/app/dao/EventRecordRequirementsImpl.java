package app.dao;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The type converters that {@link SpareDao} requires: none, since it declares no queries.
 */
public final class EventRecordRequirementsImpl {
  private EventRecordRequirementsImpl() {
  }

  @NonNull
  public static List<Class<?>> emptyConverters() {
    return Collections.emptyList();
  }
}
