package unnamed;

import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.ys.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Names a cached image by the MD5 of its address.
 */
public final class CacheFileNameGenerator implements FileNameGenerator {
    private final AppManager manager;

    public CacheFileNameGenerator(AppManager manager) {
        this.manager = manager;
    }

    @Override
    public String generate(String imageUri) {
        return MD5Util.getMD5String(imageUri);
    }
}
