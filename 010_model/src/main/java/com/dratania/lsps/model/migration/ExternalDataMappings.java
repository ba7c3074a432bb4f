package com.dratania.lsps.model.migration;

import com.dratania.lsps.common.jaxb.UnmarshalCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Provides external data mappings. It maps a pair of model instance ID and value ID to a data mapping.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "externalDataMappings")
@XmlType(name = "externalDataMappings", propOrder = "mappings")
public class ExternalDataMappings implements UnmarshalCallback {

    /**
     * Namespace of the external data mapping schema.
     */
    public static final String SCHEMA_NAMESPACE = "http://www.dratania.com/lsps/externalDataMapping";

    /**
     * List of data mappings.
     */
    @XmlElement(name = "mapping")
    private List<DataMapping> mappings = new ArrayList<DataMapping>();

    /**
     * Map of data mappings, filled after unmarshalling. This is for internal use only.
     */
    @XmlTransient
    private Map<MappingKey, DataMapping> mappingsMap = new HashMap<MappingKey, DataMapping>();

    /**
     * JAXB constructor.
     */
    public ExternalDataMappings() {
    }

    /**
     * Public constructor.
     *
     * @param mappings list of data mappings
     */
    public ExternalDataMappings(List<DataMapping> mappings) {
        // The list is used directly, and the lookup index stays empty for this path.
        this.mappings = mappings;
    }

    /**
     * Accessor for {@link #mappings} field.
     *
     * @return list of mappings
     */
    public List<DataMapping> getMappings() {
        // Read-only view of the list itself; changes made through the constructor's list still
        // show through.
        return Collections.unmodifiableList(mappings);
    }

    /**
     * For the given pair modelInstanceId + valueId returns data mapping.
     *
     * @param modelInstanceId model instance ID
     * @param valueId value ID
     * @return data mapping for the pair modelInstanceID + valueId or null if no data mapping exists
     */
    public DataMapping getMapping(long modelInstanceId, long valueId) {
        // Only works after postUnmarshal has filled the index. An instance made with the list
        // constructor always returns null here.
        return mappingsMap.get(new MappingKey(modelInstanceId, valueId));
    }

    @Override
    public void preUnmarshal(Unmarshaller unmarshaller, Object parent) {

    }

    @Override
    public void postUnmarshal(Unmarshaller unmarshaller, Object parent) {
        // Builds the lookup index from the unmarshalled list. When two mappings share a model
        // instance ID and value ID, the later one wins.
        for (DataMapping mapping : mappings) {
            mappingsMap.put(new MappingKey(mapping.getModelInstanceId(), mapping.getValueId()), mapping);
        }
    }
}
