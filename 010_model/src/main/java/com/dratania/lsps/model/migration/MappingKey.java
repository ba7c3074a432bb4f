/*
 * Value key pairing a model instance ID with a value ID, with equality and hashing on both numbers
 * so it can key hash-based collections.
 */
package com.dratania.lsps.model.migration;

/**
 * Key of a data mapping: a model instance ID and a value ID.
 */
class MappingKey {
    private final long modelInstanceId;
    private final long valueId;

    MappingKey(long modelInstanceId, long valueId) {
        this.modelInstanceId = modelInstanceId;
        this.valueId = valueId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MappingKey)) {
            return false;
        }
        MappingKey other = (MappingKey) obj;
        return modelInstanceId == other.modelInstanceId && valueId == other.valueId;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, then combined as first
        // * 31 + second; e.g. IDs 1 and 2 give 1 * 31 + 2 = 33.
        return (int) (modelInstanceId ^ (modelInstanceId >>> 32)) * 31 + (int) (valueId ^ (valueId >>> 32));
    }
}
