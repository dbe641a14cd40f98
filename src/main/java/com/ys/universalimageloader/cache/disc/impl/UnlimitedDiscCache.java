package com.ys.universalimageloader.cache.disc.impl;

import com.ys.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A folder of cached images with no size limit, one file an image, named by the FileNameGenerator
 * (the address's hash code when there is none). The reserve folder is used when the cache folder
 * cannot be made.
 */
public class UnlimitedDiscCache {

    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator;

    public UnlimitedDiscCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        File dir = cacheDir;
        if (!dir.exists() && !dir.mkdirs() && reserveCacheDir != null) {
            reserveCacheDir.mkdirs();
            dir = reserveCacheDir;
        }
        this.cacheDir = dir;
        this.fileNameGenerator = fileNameGenerator;
    }

    /** The file that holds, or would hold, the image of the given address. */
    public File get(String imageUri) {
        String name = fileNameGenerator != null ? fileNameGenerator.generate(imageUri) : String.valueOf(imageUri.hashCode());
        return new File(cacheDir, name);
    }

    /** Stores the stream as the image of the given address and returns its file. */
    public File save(String imageUri, InputStream stream) throws IOException {
        cacheDir.mkdirs();
        File file = get(imageUri);
        File temp = new File(file.getPath() + ".tmp");
        OutputStream out = new FileOutputStream(temp);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot store " + file);
        }
        return file;
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
