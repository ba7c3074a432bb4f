package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Type;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Signature matcher that uses name, argument types and metadata to match signatures.
 */
public class ComplexSignatureMatcher implements SignatureMatcher {
    /** pattern for the function name */
    private final Pattern namePattern;

    /** closure signature */
    private final ClosureType closureType;

    private final Map<String, String> metadataPattern;

    public ComplexSignatureMatcher(final String namePattern, final List<? extends Type> args, final Type returnType, final Map<String, String> metadataPattern) {
        // A null name pattern accepts any function name.
        this.namePattern = namePattern != null ? Pattern.compile(namePattern) : null;
        this.closureType = new ClosureType(returnType, args);
        this.metadataPattern = metadataPattern;
    }

    @Override
    public SignatureMapping match(final FunctionSignature signature) {
        if (namePattern != null) {
            // check function name
            if (!namePattern.matcher(signature.getName()).matches()) {
                return null;
            }
        }

        // check metadata pattern
        if (metadataPattern != null) {
            // signature metadata
            final Map<String, String> metadata = signature.getMetadata();
            // for each pattern entry check if there is a converging entry in metadata
            for (Map.Entry<String, String> entry : metadataPattern.entrySet()) {
                // A pattern entry whose key is absent in metadata passes only if its own value is
                // null.
                String val = metadata.get(entry.getKey());
                // if it is null and
                // then signature does not contain such metadata entry
                if (val == null) {
                    // either pattern contains and has no value or else it has value, but signature does not have that
                    // value, so matching fails
                    if (entry.getValue() != null) {
                         return null;
                    }
                } else {
                    // check that values matches to converging entry
                    if (entry.getValue() != null && !val.matches(entry.getValue())) {
                        return null;
                    }
                }
            }
        }

        // Variadic signatures are rejected even when name and metadata match.
        if (signature.isVariadic()) {
            // complex signature matching shall match only non-variadic (to void some weird cases)
            return null;
        }

        // Requires an exact argument count before type matching.
        if (signature.getArgumentCount() != closureType.getArgumentCount()) {
            // we are not able to match signature that has different argument count
            return null;
        }

        // match it with closure type
        return signature.match(closureType.getArgumentCount(), closureType);
    }
}
