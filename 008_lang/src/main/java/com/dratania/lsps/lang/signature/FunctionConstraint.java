package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.Type;

/**
 * Language functions may require excessive values for its arguments. For example <code>SIZE({a, b, c})</code>
 * requires <code>{a, b, c}</code> to be a map. This is something that we cannot express generically, so we have the
 * escape hatch that allows to check argument values if the maps matches the signature.
 *
 */
public interface FunctionConstraint {
    /**
     * Returns true if the signature is applicable to this constraint.
     *
     * @param index index of argument
     * @param argumentType argument type
     * @return true when constraint applies to given input
     */
    boolean eval(int index, Type argumentType);
}
