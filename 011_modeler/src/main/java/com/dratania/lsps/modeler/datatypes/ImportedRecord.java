/*
 * Marks an imported record, a RecElement that declares no members of its own.
 */
package com.dratania.lsps.modeler.datatypes;

public interface ImportedRecord extends RecElement {

} // ImportedRecord
