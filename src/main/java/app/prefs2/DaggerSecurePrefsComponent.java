/*
 * Implements SecurePrefsComponent by asking its one SecurePrefsModule, through
 * SecurePrefsProvider, for the encrypted preferences on each getSecurePrefs call. Instances come
 * only from builder(), setModule and build; setModule rejects null and build fails while no module
 * was set.
 */
package app.prefs2;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class DaggerSecurePrefsComponent implements SecurePrefsComponent {
  public final DaggerSecurePrefsComponent self = this;

  public final SecurePrefsModule module;

  // 构造方法是私有的，不在外面初始化
  private DaggerSecurePrefsComponent(SecurePrefsModule module) {
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SharedPreferences getSecurePrefs() {
    return SecurePrefsProvider.provideSecurePrefs(module);
  }

  public static final class Builder {
    public SecurePrefsModule module;

    private Builder() {
    }

    public Builder setModule(SecurePrefsModule securePrefsModule) {
      module = Preconditions.checkNotNull(securePrefsModule);
      return this;
    }

    // build 方法需要一个模块对象才能初始化 DaggerSecurePrefsComponent 类 SecurePrefsComponent，
    // DaggerSecurePrefsComponent中的构造方法是私有的，只能Builder.build()方法初始化
    public SecurePrefsComponent build() {
      Preconditions.checkBuilderRequirement(module, SecurePrefsModule.class);
      return new DaggerSecurePrefsComponent(module);
    }
  }
}
