/*
 * Replaces ARouter's class scan under Robolectric by listing the class-path roots for the package.
 * A root may be a directory or a jar. The top-level class files found there become fully qualified
 * class names. Only direct children of the package are taken, and subpackages are not walked.
 */
package com.hikvision.hikconnect;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Under Robolectric there is no APK dex for ARouter to scan: the route tables are listed from the
 * class path instead, so the real ARouter loads the real tables.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // A set, so a class found under two roots is listed only once.
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                // The URL path is percent-encoded, so it is decoded before it becomes a file path;
                // otherwise a directory with a space in its name would not be found. listFiles
                // gives null when the path is not a readable directory, and that root is skipped.
                File[] files = new File(URLDecoder.decode(root.getPath(), "UTF-8")).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    addClass(classNames, packageName, file.getName());
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Keeps only entries directly under the package. For path a/b, a/b/C.class
                    // passes. a/b/c/D.class has another slash after the prefix and is dropped.
                    // a/bc/E.class lacks the prefix with its slash and is dropped.
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        addClass(classNames, packageName, name.substring(path.length() + 1));
                    }
                }
            }
        }
        return classNames;
    }

    private static void addClass(Set<String> classNames, String packageName, String fileName) {
        // Only names ending in .class count, and those containing $$Lambda are left out; nested
        // classes such as Outer$Inner are kept. The suffix is cut, so Foo.class in package p
        // becomes p.Foo.
        if (fileName.endsWith(".class") && !fileName.contains("$$Lambda")) {
            classNames.add(packageName + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
