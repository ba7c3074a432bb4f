package com.dratania.lsps.lang.type;

/**
 * Type declared under a name in a module, such as a record, an interface or an enumeration.
 */
public interface NamedType extends Type {
    /**
     * Unqualified name; getFullName adds the module in front.
     */
    String getName();

    String getModuleName();

    /**
     * @return qualified name, e.g. "core::Duration"
     */
    String getFullName();

    /**
     * @return true when the type is visible only in its module
     */
    boolean isPrivate();
}
