/*
 * Lets an operation supply, for a given signature, the Java name and the source expression used
 * when compiling to Java.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.lang.compiled.model.SrcExpression;
import com.dratania.lsps.lang.signature.FunctionSignature;

public interface CustomCompileToJavaOperation {

	String getCompiledToJavaName(FunctionSignature signature);

	SrcExpression getSrcExpression(FunctionSignature signature);
	
}
