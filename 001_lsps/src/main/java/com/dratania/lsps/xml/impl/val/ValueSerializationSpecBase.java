/*
 * Derives the QName from the name and namespace, giving null when there is no name, and gives
 * specs a compact text form.
 */
package com.dratania.lsps.xml.impl.val;

import javax.xml.namespace.QName;

public abstract class ValueSerializationSpecBase implements ValueSerializationSpec {

    @Override
    public QName getQName() {
        return getName() == null ? null : new QName(getNamespace(), getName());
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("VSS=");
        result.append(getQName() == null ? "[noname]" : getQName());
        result.append(";");
        result.append(String.valueOf(getKind()));
        // A nilable spec prints 0 and a non-nilable one prints 1.
        result.append(isNilable() ? ";0;" : ";1;");
        result.append(String.valueOf(getMappedAs()));
        return result.toString();
    }

}
