/*
 * Holds string key/value pairs as a list of StringProperty entries, so that JAXB writes them as
 * repeated property elements, and offers a Map-style API on top. Every Map-style method builds a
 * new StringPropertiesMapAdapter over that list and delegates to it. The list is therefore the
 * only stored state, and no map object is kept between calls.
 */
package com.dratania.lsps.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class StringProperties implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Initialized eagerly, so a new or JAXB-built instance has a list for the adapter to work on
     * even when there are no entries.
     */
    @XmlElement(name = "property")
    private List<StringProperty> properties = new ArrayList<StringProperty>();

    public StringProperties()
    {
    }

    /**
     * A null map gives an empty instance instead of an exception.
     */
    public StringProperties(Map<String, String> properties)
    {
        if(properties != null)
            putAll(properties);
    }

    /**
     * Returns a fresh adapter on each call, not a stored map.
     */
    public Map<String, String> getMap()
    {
        return map();
    }

    private Map<String, String> map()
    {
        return new StringPropertiesMapAdapter(properties);
    }

    public void clear() {
        map().clear();
    }

    public boolean containsKey(Object key) {
        return map().containsKey(key);
    }

    public boolean containsValue(Object value) {
        return map().containsValue(value);
    }

    public Set<Map.Entry<String, String>> entrySet() {
        return map().entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass never equals a base
        // instance.
        if (getClass() != obj.getClass())
            return false;
        StringProperties other = (StringProperties) obj;
        // Compares the two map views rather than the raw lists.
        return Basic.equalsNull(this.map(), other.map());
    }

    public String get(Object key) {
        return map().get(key);
    }

    @Override
    public int hashCode() {
        // Taken from the same map view that equals compares, which keeps the two methods
        // consistent.
        return map().hashCode();
    }

    public boolean isEmpty() {
        return map().isEmpty();
    }

    public Set<String> keySet() {
        return map().keySet();
    }

    public String put(String key, String value) {
        return map().put(key, value);
    }

    public void putAll(Map<? extends String, ? extends String> m) {
        map().putAll(m);
    }

    public String remove(Object key) {
        return map().remove(key);
    }

    public int size() {
        return map().size();
    }

    public Collection<String> values() {
        return map().values();
    }
}
