package unnamed;

import java.io.File;

/** The folder that the downloaded firmware packages are kept in, one file a package. */
public final class UpdatePackageCache {

    private final File dir;

    public UpdatePackageCache(String dirPath) {
        dir = new File(dirPath);
    }

    /**
     * The package's file, for a download of size bytes; null when the folder can't be made or has
     * not the room. A part downloaded before is kept, so the download goes on from it.
     */
    public File createFile(String name, long size) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        long needed = size - (file.isFile() ? file.length() : 0);
        if (dir.getUsableSpace() < needed) {
            return null;
        }
        return file;
    }

    public File getFile(String name) {
        return new File(dir, name);
    }

    public void deleteFile(String name) {
        File file = new File(dir, name);
        if (file.exists() && !file.delete()) {
            Logger.warn("UpdatePackageCache", "can't delete " + file);
        }
    }
}
