/*
 * Binds a function signature's free types for a call with a given argument count, so the return
 * and closure types can be read with those free types substituted.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeMapping;

public class SignatureMapping extends TypeMapping {
	private final FunctionSignature signature;
	private final int argCount;
	
	SignatureMapping(FunctionSignature signature, int argCount) {
		this.signature = signature;
		this.argCount = argCount;
		initBounds();
	}

	private void initBounds() {
		initBounds(signature.getFreeTypeBounds());
	}

	public Type getReturnType() {
		return signature.getReturnType().substituteFreeTypes(this);
	}
	
	public FunctionSignature getSignature() {
		return signature;
	}
	
	public int getArgCount() {
		return argCount;
	}

	public ClosureType getMappedType() {
		return signature.getClosureType(argCount).substituteFreeTypes(this);
	}

	@Override
	public void reset() {
		super.reset();
		// Bounds are seeded again after the inherited reset, so the mapping starts over from the
		// signature's own bounds as it did at construction.
		initBounds();
	}
	
	@Override
	public String toString() {
		return signature.toString() + ' ' + super.toString();
	}
}
