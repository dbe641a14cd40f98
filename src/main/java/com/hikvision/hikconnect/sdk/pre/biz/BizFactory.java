package com.hikvision.hikconnect.sdk.pre.biz;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the business objects behind the biz interfaces. The implementation of pkg.IXxxBiz is
 * pkg.impl.XxxBiz; each is made once.
 */
public final class BizFactory {

    private static final Map<Class<?>, Object> BIZ = new HashMap<>();

    private BizFactory() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> bizClass) {
        Object biz = BIZ.get(bizClass);
        if (biz == null) {
            String name = bizClass.getPackage().getName() + ".impl." + bizClass.getSimpleName().substring(1);
            try {
                biz = Class.forName(name).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no implementation of " + bizClass.getName(), e);
            }
            BIZ.put(bizClass, biz);
        }
        return (T) biz;
    }
}
