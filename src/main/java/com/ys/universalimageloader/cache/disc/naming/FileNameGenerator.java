package com.ys.universalimageloader.cache.disc.naming;

/** Names the disk-cache file of an image address. */
public interface FileNameGenerator {
    String generate(String imageUri);
}
