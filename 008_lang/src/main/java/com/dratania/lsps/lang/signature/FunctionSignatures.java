/*
 * Static helpers for narrowing candidate signatures: one keeps the mapping of every signature a
 * matcher accepts, the other keeps signatures at or after a given visibility in Visibility's
 * declaration order.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.Visibility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FunctionSignatures {


    /**
     * Throws so no instance can be made, even reflectively.
     */
    private FunctionSignatures() {
        throw new AssertionError("No FunctionSignatures instances for you!");
    }

    public static Set<SignatureMapping> filterSignatures(Collection<FunctionSignature> signatures, SignatureMatcher matcher) {
        // A HashSet, so input order is lost; rejected signatures, reported as null, are skipped.
        Set<SignatureMapping> result = new HashSet<>();

        SignatureMapping mapping;
        for (FunctionSignature signature : signatures) {
            mapping = matcher.match(signature);
            if (mapping != null) {
                result.add(mapping);
            }
        }

        return result;
    }

    public static List<FunctionSignature> filterByVisibility(Collection<FunctionSignature> signatures, Visibility visibility) {
        List<FunctionSignature> result = new ArrayList<>();

        for (FunctionSignature signature : signatures) {
            // Enum compareTo follows declaration order.
            if (signature.getVisibility().compareTo(visibility) >= 0) {
                result.add(signature);
            }
        }

        return result;
    }

}
