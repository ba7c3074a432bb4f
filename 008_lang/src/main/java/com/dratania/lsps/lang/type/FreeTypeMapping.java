package com.dratania.lsps.lang.type;

/**
 * Source of the types bound to free types.
 */
public interface FreeTypeMapping {
    /**
     * @param freeType free type
     * @return type bound to the free type, or {@code null} when it is not bound
     */
    Type getFreeTypeMapping(FreeType freeType);
}
