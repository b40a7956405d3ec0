/*
 * Implements PrefsComponent by asking the one PrefsModule given to its builder, through the two
 * provider classes, for each SharedPreferences; because the module caches them in static fields,
 * repeated calls return the same instances. Instances come only from builder(), setModule and
 * build, where setModule rejects null and build fails while no module was set.
 */
package app.prefs2;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class DaggerPrefsComponent implements PrefsComponent {
  public final DaggerPrefsComponent self = this;

  public final PrefsModule module;

  // 构造方法是私有的，不在外面初始化，使用构造者Builder() 初始化
  private DaggerPrefsComponent(PrefsModule module) {
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SharedPreferences getBusinessPrefs() {
    return BusinessPrefsProvider.provideBusinessPrefs(module);
  }

  @Override
  public SharedPreferences getComponentPrefs() {
    return ComponentPrefsProvider.provideComponentPrefs(module);
  }

  public static final class Builder {
    public PrefsModule module;

    private Builder() {
    }

    public Builder setModule(PrefsModule prefsModule) {
      module = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    // build 方法需要一个模块对象才能初始化 DaggerPrefsComponent 类 Component，
    // Component中的构造方法是私有的，只能Builder.build()方法初始化
    public PrefsComponent build() {
      Preconditions.checkBuilderRequirement(module, PrefsModule.class);
      return new DaggerPrefsComponent(module);
    }
  }
}
