/*
 * Stateless singleton that matches each signature over its fixed arguments only against
 * SimpleType.VOID, returning the mapping or null.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.SimpleType;

public class ObjectSignatureMatcher implements SignatureMatcher {

    public static final ObjectSignatureMatcher INSTANCE = new ObjectSignatureMatcher();

    private ObjectSignatureMatcher() {}

    @Override
    public SignatureMapping match(FunctionSignature signature) {
        return signature.match(signature.getFixedArgumentCount(), SimpleType.VOID);
    }

}
