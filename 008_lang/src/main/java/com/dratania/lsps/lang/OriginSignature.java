/*
 * Builds the label of a stack-trace frame for a closure or a reference: the kind, then " in ", the
 * element id of the origin and, when the origin has a property, ";" and that property.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.Strings;

public final class OriginSignature
{
    private final String symbolicName;

    private final ClosureOrigin origin;

    public static OriginSignature closure(ClosureOrigin origin)
    {
        return new OriginSignature("closure", origin);
    }

    public static OriginSignature reference(ClosureOrigin origin)
    {
        return new OriginSignature("reference", origin);
    }

    private OriginSignature(String symbolicName, ClosureOrigin origin)
    {
        this.symbolicName = symbolicName;
        this.origin = origin;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(symbolicName);
        sb.append(" in ");
        sb.append(origin.getElementId());
        // For a reference whose element id is E and whose property is p, the result is "reference
        // in E;p"; when Strings.isEmpty reports the property empty, it is "reference in E".
        if (!Strings.isEmpty(origin.getProperty()))
        {
            sb.append(';');
            sb.append(origin.getProperty());
        }
        return sb.toString();
    }
}
