package com.ys.universalimageloader.core;

/** How one image is loaded: which caches it goes through, whether it is decrypted, what shows meanwhile. */
public final class DisplayImageOptions {

    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final boolean needDecrypt;
    final boolean considerExifParams;
    final int imageOnLoading;
    final int imageOnFail;
    final int imageOnDecryptFail;
    final int imageForEmptyUri;
    final Object extraForDownloader;

    private DisplayImageOptions(Builder b) {
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
        needDecrypt = b.needDecrypt;
        considerExifParams = b.considerExifParams;
        imageOnLoading = b.imageOnLoading;
        imageOnFail = b.imageOnFail;
        imageOnDecryptFail = b.imageOnDecryptFail;
        imageForEmptyUri = b.imageForEmptyUri;
        extraForDownloader = b.extraForDownloader;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public boolean isNeedDecrypt() {
        return needDecrypt;
    }

    public static final class Builder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private boolean needDecrypt;
        private boolean considerExifParams;
        private int imageOnLoading;
        private int imageOnFail;
        private int imageOnDecryptFail;
        private int imageForEmptyUri;
        private Object extraForDownloader;

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        /** Whether the picture may be encrypted, to be decrypted with the DecryptFileInfo extra. */
        public Builder needDecrypt(boolean decrypt) {
            needDecrypt = decrypt;
            return this;
        }

        public Builder considerExifParams(boolean consider) {
            considerExifParams = consider;
            return this;
        }

        /** Accepted for the callers that set it; every load is made the same way. */
        public Builder method(boolean method) {
            return this;
        }

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        /** What shows when an encrypted picture can't be decrypted (no or a wrong key); else the fail image. */
        public Builder showImageOnDecryptFail(int resId) {
            imageOnDecryptFail = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder extraForDownloader(Object extra) {
            extraForDownloader = extra;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
