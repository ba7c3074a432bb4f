package com.dratania.lsps.lang;

import java.util.Locale;

/**
 * Visibility of a method or a property, from the most to the least visible: a member with a
 * visibility is accessible where members of a less visible one are.
 */
public enum Visibility {
    /**
     * Declaration order runs from most to least visible. compareTo and ordinal follow it, so
     * reordering the constants changes them.
     */
    PUBLIC, PROTECTED, PRIVATE;

    /**
     * @return the keyword in source text, e.g. "public"
     */
    public String getKeyword() {
        // Locale.ROOT keeps the keyword ASCII in every locale; under a Turkish locale "PRIVATE"
        // would lower to a dotless i otherwise.
        return name().toLowerCase(Locale.ROOT);
    }
}
