/*
 * Wraps a byte array so JAXB can write it as an element's text content, which JAXB encodes as
 * base64 for byte[], and Java serialization can carry it.
 */
package com.dratania.lsps.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
public class ByteData implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlValue
    private byte[] data;

    /**
     * JAXB needs this no-argument constructor and then fills data through the field, as
     * XmlAccessType.FIELD directs.
     */
    protected ByteData() {
    }

    public ByteData(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the stored array itself, so changes to it are seen by this object.
     */
    public byte[] getData() {
        return data;
    }

}
