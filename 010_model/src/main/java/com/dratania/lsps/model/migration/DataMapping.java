package com.dratania.lsps.model.migration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class for storing value mapping.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mapping", propOrder = { "modelInstanceId", "valueId", "type", "objectIdentification" })
public class DataMapping {

    /**
     * Model instance identifier.
     */
    @XmlElement(name = "modelInstanceId", required = true)
    private long modelInstanceId;

    /**
     * Identifier of the value.
     */
    @XmlElement(name = "valueId", required = true)
    private long valueId;

    /**
     * The type of the value.
     */
    @XmlElement(name = "type", required = true)
    private String type;

    /**
     * Object identification (optional).
     */
    @XmlElement(name = "objectIdentification", required = false)
    private String objectIdentification;

    /**
     * JAXB constructor.
     */
    public DataMapping() {}

    /**
     * Public constructor.
     *
     * @param modelInstanceId model instance ID
     * @param valueId value ID
     * @param type value type
     * @param objectIdentification object identification
     */
    public DataMapping(long modelInstanceId, long valueId, String type, String objectIdentification) {
        // Fields are not checked, so a type the XML schema requires can still be null when built
        // in code.
        this.modelInstanceId = modelInstanceId;
        this.valueId = valueId;
        this.type = type;
        this.objectIdentification = objectIdentification;
    }

    /**
     * Accessor for model instance identifier.
     *
     * @return model instance identifier
     */
    public long getModelInstanceId() {
        return modelInstanceId;
    }

    /**
     * Accessor for value identifier.
     *
     * @return value identifier
     */
    public long getValueId() {
        return valueId;
    }

    /**
     * Accessor for the type of the value.
     *
     * @return value type
     */
    public String getType() {
        return type;
    }

    /**
     * Accessor for object identification of the value.
     *
     * @return object identification of the value.
     */
    public String getObjectIdentification() {
        return objectIdentification;
    }
}
