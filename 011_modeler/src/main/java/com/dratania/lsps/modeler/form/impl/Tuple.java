package com.dratania.lsps.modeler.form.impl;

/**
 * A (componentID, listenerName) pair, compared by value; {@link FormCompilationContext} keeps the
 * visited pairs to stop cyclic listener references.
 */
class Tuple {

    private final String first;
    private final String second;

    Tuple(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        // Both fields are dereferenced here and in hashCode, so neither component may be null.
        if (!(obj instanceof Tuple)) {
            return false;
        }
        Tuple other = (Tuple) obj;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        // Order matters: with 31 as the multiplier, ("a", "b") and ("b", "a") hash differently.
        return 31 * first.hashCode() + second.hashCode();
    }
}
