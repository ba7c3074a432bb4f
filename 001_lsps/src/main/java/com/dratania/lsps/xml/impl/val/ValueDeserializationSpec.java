/*
 * Read-only description of a value to deserialize: nilability, expected type and XSD mapping.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.BaseXSDType;

public interface ValueDeserializationSpec {

    boolean isNilable();

    Type getType();

    BaseXSDType getMappedAs();
}
