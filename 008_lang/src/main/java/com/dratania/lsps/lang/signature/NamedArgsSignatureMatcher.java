/*
 * Matches a signature against named argument types and an expected return type by delegating to
 * the signature's named-argument match, which returns null on mismatch.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.Type;

import java.util.Map;

public class NamedArgsSignatureMatcher implements SignatureMatcher {

    private final Map<String, Type> args;
    private final Type returnType;

    public NamedArgsSignatureMatcher(Map<String, Type> args, Type returnType) {
        // The map is kept as passed, without copying.
        this.args = args;
        this.returnType = returnType;
    }

    @Override
    public SignatureMapping match(FunctionSignature signature) {
        return signature.match(returnType, args);
    }

}
