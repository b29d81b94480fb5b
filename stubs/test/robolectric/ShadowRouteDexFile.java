/*
 * Stand-in for the device's dex listing under Robolectric, which has no dex files: ARouter's start-up
 * scan lists the route tables (com.alibaba.android.arouter.routes) found in the class-path folders.
 */
package robolectric;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

@Implements(DexFile.class)
public class ShadowRouteDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ShadowRouteDexFile.class.getClassLoader().getResources(ROUTES))) {
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName();
                if (name.endsWith(".class")) {
                    names.add(ROUTES.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }
}
