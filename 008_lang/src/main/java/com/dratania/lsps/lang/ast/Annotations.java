package com.dratania.lsps.lang.ast;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Annotations of a block / property.
 */
public class Annotations {
    private final EnumSet<SimpleAnnotation> simpleAnnotations;
    private final String status;
    private final Map<String, String> metadata;

    /**
     * @param simpleAnnotations
     * @param status Value specified with status annotation, null if not used.
     * @param metadata
     */
    public Annotations(Collection<SimpleAnnotation> simpleAnnotations, String status, Map<String, String> metadata) {
        this.status = status;
        // EnumSet.copyOf throws on an empty plain collection, so callers must pass at least one
        // annotation or an EnumSet.
        this.simpleAnnotations = EnumSet.copyOf(simpleAnnotations);
        if (metadata != null) {
            // The map is copied, so later changes to the caller's map do not show here.
            this.metadata = new HashMap<> (metadata);
        } else {
            this.metadata = Collections.emptyMap();
        }
    }

    public boolean isSideEffect() {
        return simpleAnnotations.contains(SimpleAnnotation.SIDE_EFFECT);
    }

    public boolean isDeprecated() {
        return simpleAnnotations.contains(SimpleAnnotation.DEPRECATED);
    }

    public boolean isDisabled() {
        return simpleAnnotations.contains(SimpleAnnotation.DISABLED);
    }

    public boolean isExtensionMethod() {
        return simpleAnnotations.contains(SimpleAnnotation.EXTENSION_METHOD);
    }

    /**
     * Returns value of status annotation, null if not used.
     * @return
     */
    public String getStatus() {
        return status;
    }

    public Map<String, String> getMetadata() {
        // Callers get a read-only view; the stored map is never changed after construction.
        return Collections.unmodifiableMap(metadata);
    }
}
