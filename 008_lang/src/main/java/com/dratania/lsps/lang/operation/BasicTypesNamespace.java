/*
 * Builds one shared namespace model that holds the signatures of the listed operation enums. A
 * static initializer copies each enum's SIGNATURES into a single BasicModule created with an empty
 * name. getNamespace hands that same instance to every caller.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.signature.FunctionSignature;

public class BasicTypesNamespace {

	private static final NamespaceModel MODULE = new BasicModule("");

	static {
		// Runs once, when the class is initialized. Signatures are added in the order listed, so
		// they are all registered before getNamespace returns the module.
		add(ObjectOperation.SIGNATURES);
		add(BooleanOperation.SIGNATURES);
		add(DecimalUnaryOperation.SIGNATURES);
		add(DecimalBinaryArithmeticOperation.SIGNATURES);
		add(DecimalBinaryComparisonOperation.SIGNATURES);
		add(StringOperation.SIGNATURES);
		add(StringLikeOperation.SIGNATURES);
		add(StringComparisonOperation.SIGNATURES);
		add(DateOperation.SIGNATURES);
		add(LocalDateOperation.SIGNATURES);
		add(LocalDateTimeOperation.SIGNATURES);
		add(IntegerBinaryArithmeticOperation.SIGNATURES);
		add(IntegerUnaryOperation.SIGNATURES);
		add(CollectionOperation.SIGNATURES);
		add(MapOperation.SIGNATURES);
		add(EnumerationOperation.SIGNATURES);
		add(ComparisonOperation.SIGNATURES);
		add(RangeOperation.SIGNATURES);
	}

	private static void add(Iterable<FunctionSignature> signatures) {
		for (FunctionSignature signature : signatures) {
			MODULE.addSignature(signature);
		}
	}

	public static NamespaceModel getNamespace() {
		return MODULE;
	}

	private BasicTypesNamespace() {
	}

}
