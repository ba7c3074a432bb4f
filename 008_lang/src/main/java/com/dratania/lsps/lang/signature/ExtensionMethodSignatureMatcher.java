package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Matcher used to match signatures for extension method inference.
 */
public class ExtensionMethodSignatureMatcher implements SignatureMatcher {
    private final Type type;

    public ExtensionMethodSignatureMatcher(final Type type) {
        this.type = type;
    }

    /**
     * Tries to match given type as first method parameter given function signature.
     *
     * @param signature signature to be matched
     * @return the signature mapping if the signature is an extension method with at least one argument, null
     * otherwise.
     */
    @Override public SignatureMapping match(final FunctionSignature signature) {
        // Only extension methods can take the given type as their first argument.
        if (!signature.isExtensionMethod()) {
            // signature is not extension method, so it can't have match
            return null;
        }

        if (signature.getArgumentCount() == 0) {
            // signature is extension method, but it has no arguments, so it can't have match anyway
            return null;
        }

        final List<Type> argTypes = new ArrayList<>();

        // The receiver type always fills the first argument.
        argTypes.add(type);

        // Remaining fixed arguments are filled with NULL type, e.g. 3 fixed arguments give [type,
        // NULL, NULL].
        if (signature.getFixedArgumentCount() > 1) {
            // we are able to add additional null types
            argTypes.addAll(Collections.nCopies(signature.getFixedArgumentCount() - 1, SimpleType.NULL));
        }

        // Return type VOID is used in the closure type built for matching.
        return signature.match(argTypes.size(), new ClosureType(SimpleType.VOID, argTypes));
    }
}
