/*
 * Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo (realm-java 5.x): the columns of one model
 * class, as its generated proxy declares them, for the in-memory Realm stand-in. The builder is
 * reachable both as Builder and under its obfuscated name "a", as the proxies call it.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class OsObjectSchemaInfo {
    private static final Map<Long, OsObjectSchemaInfo> INFOS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);

    /** One column. */
    public static final class Property {
        public final String name;
        public final RealmFieldType type;
        public final boolean isPrimaryKey;
        public final boolean isIndexed;
        public final boolean isRequired;
        public final String linkedClassName;

        Property(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired, String linkedClassName) {
            this.name = name;
            this.type = type;
            this.isPrimaryKey = isPrimaryKey;
            this.isIndexed = isIndexed;
            this.isRequired = isRequired;
            this.linkedClassName = linkedClassName;
        }
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<>();

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        public Builder(String className, int persistedPropertyCapacity) {
            this(className, persistedPropertyCapacity, 0);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(new Property(name, type, isPrimaryKey, isIndexed, isRequired, null));
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            properties.add(new Property(name, type, false, false, isRequired, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            properties.add(new Property(name, type, false, false, false, linkedClassName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, properties);
        }

        /** Obfuscated name of {@link #addPersistedProperty}. */
        public Builder a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(name, type, isPrimaryKey, isIndexed, isRequired);
        }

        /** Obfuscated name of {@link #addPersistedValueListProperty}. */
        public Builder a(String name, RealmFieldType type, boolean isRequired) {
            return addPersistedValueListProperty(name, type, isRequired);
        }

        /** Obfuscated name of {@link #addPersistedLinkProperty}. */
        public Builder a(String name, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(name, type, linkedClassName);
        }

        /** Obfuscated name of {@link #build()}. */
        public OsObjectSchemaInfo a() {
            return build();
        }
    }

    /** The builder under its obfuscated name. */
    public static final class a extends Builder {
        public a(String className, int persistedPropertyCapacity) {
            super(className, persistedPropertyCapacity);
        }
    }

    private final String className;
    private final List<Property> properties;
    /** The schema's "native pointer", as nativeGetMaxColumnIndex takes it. */
    public final long a;
    public final long nativePtr;

    OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = new ArrayList<>(properties);
        // The pointer is a counter that starts at 1 and is kept in a static map that nothing here
        // ever empties, unlike Realm, where it is the address of a native schema object.
        this.a = NEXT_PTR.getAndIncrement();
        this.nativePtr = a;
        INFOS.put(a, this);
    }

    public String getClassName() {
        return className;
    }

    public int size() {
        return properties.size();
    }

    public Property property(int columnIndex) {
        return properties.get(columnIndex);
    }

    /** The column index of the property, or -1. */
    public long columnIndexOf(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public long getMaxColumnIndex() {
        return properties.size() - 1;
    }

    public static long nativeGetMaxColumnIndex(long nativePtr) {
        return INFOS.get(nativePtr).getMaxColumnIndex();
    }
}
