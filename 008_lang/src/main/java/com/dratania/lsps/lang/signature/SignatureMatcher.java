/*
 * Single-method contract that produces a SignatureMapping for a function signature.
 */
package com.dratania.lsps.lang.signature;

public interface SignatureMatcher {
	SignatureMapping match(FunctionSignature signature);
}
