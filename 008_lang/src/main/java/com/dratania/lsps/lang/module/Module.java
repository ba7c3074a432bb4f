/*
 * Extends a namespace with what only a whole module registers: record, interface, class and
 * enumeration types, and constants.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.NamedClassType;
import com.dratania.lsps.lang.type.NamedType;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collection;

public interface Module extends NamespaceModel {
    void registerRecordType(RecordType type);

    Collection<RecordType> getRecordTypes();

    void registerInterfaceType(InterfaceType iface);

    Collection<InterfaceType> getInterfaceTypes();

    NamedClassType getClassType(String name);

    Collection<NamedClassType> getClassTypes();

    void registerEnumeration(EnumerationType enumeration);

    Collection<NamedType> getNamedTypes();

    Collection<EnumerationType> getEnumerationTypes();

    ConstantInfo getConstant(String name);

    /**
     * Constant values are read and written by constant name, separately from addConstant, which
     * takes the ConstantInfo itself.
     */
    Object getConstantValue(String name);

    void addConstant(ConstantInfo constant);

    void setConstantValue(String name, Object value);

    Collection<ConstantInfo> getConstants();
}
