package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.type.QID;

/**
 * A model element visible in a namespace, together with the qualified name it is visible under.
 */
public class NamespaceElement<T> {

	private final QID qname;

	private final T element;

	/**
	 * Neither argument is checked, so a null qname or element is stored as given.
	 */
	public NamespaceElement(QID qname, T element) {
		this.qname = qname;
		this.element = element;
	}

	public QID getQName() {
		return qname;
	}

	public T getElement() {
		return element;
	}
}
