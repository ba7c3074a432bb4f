package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.common.NamedElement;

/**
 * Use to get references to elements that are defined in local context or in context of some other module. 
 */
public class ElementReference<E extends NamedElement> {
	private final E element;
	// Can be null if referenced element has no full name and there is no way
	// to determine the module where it is defined (like Variable)
	private final NamespaceContext homeContext;
	private final QID qid;
	
	/**
	 * A non-empty namespace name in the home context qualifies the name; a null element name then
	 * becomes an empty string there but is passed unchanged when unqualified.
	 */
	public ElementReference(E element, NamespaceContext homeContext) {
		// The element is required because toString and the full name depend on it.
		if (element == null)
			throw new IllegalArgumentException("element must not be null");
		this.element = element;
		this.homeContext = homeContext;
		if (homeContext != null && homeContext.getNamespaceName() != null && homeContext.getNamespaceName().length() > 0)
			this.qid = QID.create(homeContext.getNamespaceName(), element.getName() != null ? element.getName() : "");
		else
			this.qid = QID.create(element.getName());
	}

	public ElementReference(E element, String homeContextName) {
		if (element == null)
			throw new IllegalArgumentException("element must not be null");
		this.element = element;
		// No home context is kept; only the given name qualifies the reference.
		this.homeContext = null;
		this.qid = QID.create(homeContextName, element.getName());
	}
	
	public ElementReference(E element) {
		this(element, (NamespaceContext)null);
	}
	
	/**
	 * Get the element that is referenced. 
	 * @return the referenced element
	 */
	public E getElement() {
		return element;
	}
	
	/**
	 * Get the context that defines the referenced element. Null is returned if determination of home context
	 * element is not possible (e.g. if there is no full name for the element).  
	 * @return the home context or null
	 */
	public NamespaceContext getHomeContext() {
		return homeContext;
	}
	
	public String getFullName() {
		return qid.getFullName();
	}
	
	public QID getQID() {
		return qid;
	}
	
	@Override
	public String toString() {
		// Format: full name, " - ", then the EMF class name of the element.
		return getFullName() + " - " + element.eClass().getName();
	}
}
