package com.dratania.lsps.lang.exec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chain of properties walked from a record to the place a reference points at, e.g. the path
 * {@code a.b.c} of the reference {@code &r.a.b.c}.
 */
public class Path implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<Property> properties;

    public Path(List<Property> properties) {
        // Copied and wrapped read-only, so the list of properties cannot change after
        // construction.
        this.properties = Collections.unmodifiableList(new ArrayList<>(properties));
    }

    public List<Property> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Property property : properties) {
            // A dot goes only between names: properties a, b and c print as "a.b.c", and an empty
            // path prints nothing.
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(property.getPropertyName());
        }
        return sb.toString();
    }
}
