/*
 * Lets any file name construct the dex file, with nothing opened and close doing nothing.
 * entries() walks every class path directory holding the routes package and turns each class file
 * there into a class name.
 */
package cn.lfandroidhhj.gmctsalloy;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * Robolectric has no dex files, where ARouter looks for its generated route classes: this dex file
 * lists the route classes found on the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources(ROUTES))) {
            // Jar URLs are skipped, because only directories can be listed through File.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            try {
                for (String file : new File(url.toURI()).list()) {
                    if (file.endsWith(".class")) {
                        // Cuts the six characters of .class, so Foo.class becomes
                        // com.alibaba.android.arouter.routes.Foo.
                        names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                    }
                }
            } catch (URISyntaxException e) {
                // Wrapped because entries may only throw IOException.
                throw new IOException(e);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
