package start;

import androidx.room.Room;

import cn.belnorex.base.component.BaseApp;
import cn.belnorex.data.db.AppDatabase;
import cn.belnorex.data.db.AppDatabaseKt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of AppDatabase under Robolectric. On a device the database is opened through
 * SQLCipher, whose native library (libsqlcipher.so) is built for Android only, so on the JVM
 * System.loadLibrary("sqlcipher") fails and every DAO call with it. This shadow builds the same
 * Room database (name, migrations, generated AppDatabase_Impl) on the framework SQLite that
 * Robolectric provides, without the encryption.
 * Enabled in robolectric.properties (instrumentedPackages, shadows).
 */
@Implements(className = "cn.belnorex.data.db.AppDatabase$Companion", isInAndroidSdk = false)
public class ShadowAppDatabaseBuild {

    @Implementation
    protected AppDatabase buildDatabase() {
        return Room.databaseBuilder(BaseApp.getContext(), AppDatabase.class, "super_y_db")
                .addMigrations(AppDatabaseKt.getMigration1To2(), AppDatabaseKt.getMigration2To3(),
                        AppDatabaseKt.getMigration1To3())
                .build();
    }
}
