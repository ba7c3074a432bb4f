package com.dratania.lsps.human;

/**
 * The constant names are part of the contract. HumanTypes.DOCUMENT_TYPE names this enumeration in
 * the model, so renaming or reordering constants can break stored or exchanged values.
 */
public enum DocumentType {
	/** Create new record */
	CREATE,
	/** Display/Edit/Delete existing record */
	DETAIL,
	/** Display list of records */
	LIST,
	/** Generic */
	GENERIC;
}
