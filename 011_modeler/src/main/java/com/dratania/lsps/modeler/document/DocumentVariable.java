/*
 * A context variable that also keeps a reference to its Document.
 */
package com.dratania.lsps.modeler.document;

import com.dratania.lsps.modeler.vars.ContextVariable;

public interface DocumentVariable extends ContextVariable {
	Document getDocument();
	void setDocument(Document value);
}
