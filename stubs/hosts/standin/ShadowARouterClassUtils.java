/* Stand-in for the phone's dex listing: on a phone ARouter finds its generated route classes by reading the
   class names in the APK's dex files (ClassUtils.getFileNameByPackageName); here the class files of that
   package are listed from the class path. Installed by src/test/resources/robolectric.properties. */
package standin;

import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            if (!"file".equals(dir.getProtocol())) continue;
            for (String name : new File(dir.toURI()).list()) {
                if (name.endsWith(".class")) classNames.add(packageName + "." + name.substring(0, name.length() - 6));
            }
        }
        return classNames;
    }
}
