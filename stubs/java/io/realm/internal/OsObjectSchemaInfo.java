// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo: one model's name and ordered persisted properties (in-memory Realm stand-in).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {

    static final class Property {
        final String name;
        final RealmFieldType type;
        final boolean primaryKey;
        final boolean required;

        Property(String name, RealmFieldType type, boolean primaryKey, boolean required) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.required = required;
        }
    }

    private final String className;
    final List<Property> properties;

    private OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = properties;
    }

    public String getClassName() {
        return className;
    }

    long columnIndex(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.properties = new ArrayList<>(persistedPropertyCapacity + computedPropertyCapacity);
        }

        /** addPersistedProperty(name, type, isPrimaryKey, isIndexed, isRequired) */
        public Builder a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            // isIndexed is dropped, so no column is ever indexed, whereas Realm builds a search
            // index for it.
            properties.add(new Property(name, type, isPrimaryKey, isRequired));
            return this;
        }

        /** addPersistedLinkProperty(name, OBJECT or LIST, linkedClassName) */
        public Builder a(String name, RealmFieldType type, String linkedClassName) {
            // linkedClassName is not kept, so nothing records the target class of a link, unlike
            // Realm's schema.
            properties.add(new Property(name, type, false, type == RealmFieldType.LIST));
            return this;
        }

        /** build() */
        public OsObjectSchemaInfo a() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(properties));
        }
    }
}
