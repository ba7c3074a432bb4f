/*
 * Tells a value handler how to write a value to XML: name and namespace, nillability, node kind,
 * and the XSD type it maps to.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;

import javax.xml.namespace.QName;

public interface ValueSerializationSpec {

    public String getNamespace();

    public String getName();

    public QName getQName();

    public boolean isNilable();

    public NodeXMLKind getKind();

    public BaseXSDType getMappedAs();
}
