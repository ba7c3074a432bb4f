/*
 * Base for handlers whose values map to a single DOM node, chosen by the kind in the serialization
 * spec: an attribute, an element or a text node. createElementaryNode builds that node from an
 * already converted string. getSimpleNodeValue does the reverse: it checks that the node matches
 * the spec kind and, for elements, that the content is simple before it returns the text.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.xml.impl.XMLUtil;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

abstract class ElementaryValueHandlerBase<V, T extends Type> extends ValueHandlerBase<V, T, Node> {

	protected ElementaryValueHandlerBase(Class<V> valueClass, Class<T> typeClass, String typeName) {
		super(valueClass, typeClass, Node.class, typeName);
	}

	protected Node createElementaryNode(String string, VSParams params) throws XMLValueException {
		ValueSerializationSpec spec = params.getSpec();
		// A null string means there is no value. Attributes and text nodes are then left out by
		// returning null, while an element becomes a nil element so the missing value stays
		// visible.
		switch(spec.getKind()) {
			case ATTRIBUTE: {
				if(string == null) {
					return null;
				}
				Attr a = params.getContext().createAttribute(spec.getNamespace(), spec.getName());
				a.setTextContent(string);
				return a;
			}

			case ELEMENT: {
				if(string == null) {
					return createCheckedNilElement(params);
				}
				Element e = params.getContext().createElement(spec.getNamespace(), spec.getName());
				e.setTextContent(string);
				return e;
			}

			case VALUE: {
				if(string == null) {
					return null;
				}
				return params.getContext().createTextNode(string);
			}

			default:
		}
		throw new XMLValueException(XMLValueException.unsupportedKind(spec.getKind()));
	}

	protected String getSimpleNodeValue(Node node, ValueSerializationSpec spec) throws XMLValueException {
		switch(spec.getKind()) {
			case ATTRIBUTE:
				// A node whose kind disagrees with the spec raises IllegalStateException rather
				// than XMLValueException, so it is not reported as a bad value.
				if(XMLUtil.asAttributeNode(node) == null) {
					throw new IllegalStateException("Node is not an attribute!");
				}
				return node.getTextContent();

			case ELEMENT:
				Element e = XMLUtil.asElementNode(node);
				if(e == null) {
					throw new IllegalStateException("Node is not an element!");
				}
				return getSimpleElementValue(e, spec.isNilable());

			case VALUE:
				Text t = XMLUtil.asCharacterNode(node);
				if(t == null) {
					throw new IllegalStateException("Node is not a character node!");
				}
				return t.getTextContent();

			default:
		}

		throw new XMLValueException(XMLValueException.unsupportedKind(spec.getKind()));
	}

	/**
	 * Returns null both for a nil element and for an element without children, so <a/> and an
	 * xsi:nil element both read as null, while <a>x</a> reads as "x". The checks run in a fixed
	 * order: the nil flag against nillable, then stray attributes, then content.
	 */
	private String getSimpleElementValue(Element element, boolean nillable) throws XMLValueException {
		boolean nil = XMLUtil.hasNilFlag(element);
		if(nil && !nillable) {
			throw new XMLValueException(XMLValueException.elementNotNillable(element));
		}

		// Attributes are allowed only for namespace declarations and xsi, such as xsi:nil; any
		// other attribute means the element is not a simple value.
		Node offending = XMLUtil.hasNonXmlnsXsiAttributes(element);
		if(offending != null) {
			throw new NonSimpleXMLValueException(NonSimpleXMLValueException.hasAttributes(element, offending));
		}

		if(element.hasChildNodes()) {
			if(nil) {
				// A nil element may still hold content that hasNonNilContent tolerates; anything
				// else contradicts the nil flag.
				offending = XMLUtil.hasNonNilContent(element);
				if(offending != null) {
					throw new XMLValueException(XMLValueException.nillWithChildren(element, offending));
				}
				return null;
			} else {
				// Text is accepted but a child element is not, and getTextContent then joins the
				// text children.
				offending = XMLUtil.hasElementConent(element);
				if(offending != null) {
					throw new NonSimpleXMLValueException(NonSimpleXMLValueException.hasElementChildren(element, offending));
				}
				return element.getTextContent();
			}
		} else {
			// no child nodes
			return null;
		}
	}

	/**
	 * A separate subclass marks content that is structurally not simple, so a catcher can tell it
	 * apart by type from an ordinary bad value.
	 */
	static class NonSimpleXMLValueException extends XMLValueException {
		private static final long serialVersionUID = 1L;

		NonSimpleXMLValueException(String message) {
			super(message);
		}

		static String hasAttributes(Element e, Node offending) {
			return "Element '"
					+ XMLUtil.getNodeDesc(e)
					+ "' cannot contain attributes, found: '"
					+ XMLUtil.getNodeDesc(offending)
					+ "'";
		}

		static String hasElementChildren(Element e, Node offending) {
			return "Element '"
					+ XMLUtil.getNodeDesc(e)
					+ "' cannot contain element children, found: '"
					+ XMLUtil.getNodeDesc(offending)
					+ "'";
		}
	}
}
