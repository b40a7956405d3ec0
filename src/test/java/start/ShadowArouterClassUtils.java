package start;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Host side of ARouter's start under Robolectric. On a device ARouter finds its generated route
 * tables (com.alibaba.android.arouter.routes.*) by scanning the APK's dex files; the JVM has no dex,
 * so that scan finds nothing. This shadow answers the same question from the class path, so the
 * first commit's tables that are in the build register as they do on a device.
 * Enabled in robolectric.properties (instrumentedPackages, shadows).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException, URISyntaxException {
        String folder = packageName.replace('.', '/');
        Set<String> names = new LinkedHashSet<>();
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(folder);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles((dir, name) -> name.endsWith(".class"));
                if (files == null) continue;
                for (File f : files) {
                    names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(folder + "/") && name.endsWith(".class")
                                && name.indexOf('/', folder.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
