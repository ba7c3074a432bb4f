/*
 * Matches a signature against a fixed closure type by passing the closure's argument count and the
 * closure itself to FunctionSignature.match, which decides the result.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.ClosureType;

/**
 * Signature matching based on closure type.
 *
 */
public class ClosureTypeSignatureMatcher implements SignatureMatcher {
    private final ClosureType closureType;

    public ClosureTypeSignatureMatcher(final ClosureType closureType) {
        this.closureType = closureType;
    }

    @Override
    public SignatureMapping match(final FunctionSignature signature) {
        return signature.match(closureType.getArgumentCount(), closureType);
    }
}
