package com.dratania.lsps.lang.operation;

import com.dratania.lsps.lang.signature.FunctionSignature;

import java.util.Collection;

/**
 * An access interface for retrieving all operations bound to the type.
 *
 */
public interface TypeOperations {
    /**
     * Signatures of all operations bound to the type.
     */
    Collection<FunctionSignature> getSignatures();
}
