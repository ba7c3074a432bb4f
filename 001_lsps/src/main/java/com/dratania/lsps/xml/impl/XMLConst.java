/*
 * String constants shared by the XML code: a core URN prefix and the nil attribute name.
 */
package com.dratania.lsps.xml.impl;

/**
 * XML constants.
 */
public interface XMLConst {

    String URN_LSPS_CORE = "urn:lsps:core:";

    String NIL = "nil";
}
