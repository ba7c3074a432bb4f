package com.dratania.lsps.lang.type;

import java.io.Serializable;

/**
 * Mapping of a record property to a property of a Java entity class. Properties without one use
 * the default conversion of their type.
 */
public class JavaMapping implements Serializable {
    /**
     * Declares no fields or methods of its own.
     */
    private static final long serialVersionUID = 1L;
}
