package com.dratania.lsps.modeler.datatypes;

/**
 * Multiplicity of a whole association, derived from the multiplicities of its two ends; the
 * first part stands for the source end.
 */
public enum AssocMultiplicity {
	ONE_TO_ONE,
	/**
	 * The source end is single and the target end is many.
	 */
	ONE_TO_MANY,
	MANY_TO_ONE,
	MANY_TO_MANY
}
