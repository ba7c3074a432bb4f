/*
 * Serializes and deserializes LSPS collections, lists and sets as one XML element with one item
 * child per member, each item in the collection namespace. Both directions first check that the
 * spec asks for an element mapped as anyType. They then get the item type's handler through
 * ValueHandlerVisitor and run it on each member with ItemValueSerializationSpec, so every member
 * becomes a nilable item element. The three nested subclasses differ only in createHolder, which
 * turns the deserialized items, kept in document order, into the matching holder; the plain
 * Collection variant builds a list.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.DeserializationContext;
import com.dratania.lsps.xml.impl.SerializationContext;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

abstract class CollectionValueHandlerBase<V extends CollectionHolder, T extends ContainerType> extends ContainerValueHandlerBase<V, T> {

	public static final CollectionValueHandler COLLECTION_INSTANCE =
		new CollectionValueHandler(CollectionHolder.class, CollectionType.class, "Collection");

	public static final ListValueHandler LIST_INSTANCE =
		new ListValueHandler(ListHolder.class, ListType.class, "List");

	public static final SetValueHandler SET_INSTANCE =
		new SetValueHandler(SetHolder.class, SetType.class, "Set");

	private static final String COLLECTION = "Collection";
	/**
	 * Evaluates to "urn:lsps:core:Collection", the namespace used both for writing item elements
	 * and for finding them when reading.
	 */
	private static final String COLLECTION_NS = "urn:lsps:core" + ':' + COLLECTION;
	private static final String COLLECTION_PREFIX = "col";

	private static final String ITEM = "item";

	protected CollectionValueHandlerBase(Class<V> valueClass, Class<T> typeClass, String typeName) {
		super(valueClass, typeClass, typeName);
	}

	@Override
	protected Element doSerialize(V value, T type, VSParams params) throws XMLProcessingException {
		// The spec is validated before the null check, so a null value with a wrong kind or
		// mapping still fails.
		checkSpec(params.getSpec());
		if(value == null) {
			// A null collection is written as a nil element, not an empty one; deserialization
			// maps a nil element back to null.
			return createCheckedNilElement(params);
		}

		Type itemType = type.getItemType();
		ValueHandler itemHandler = itemType.accept(ValueHandlerVisitor.INSTANCE);

		SerializationContext context = params.getContext();
		VSParams itemParams = new VSParams(params);
		// The copy keeps the caller's context and other settings but swaps in the item spec, so
		// every member is written as an item element in the collection namespace, whatever the
		// outer element is called.
		itemParams.setSpec(ItemValueSerializationSpec.INSTANCE);

		Element e = context.createElement(params.getSpec().getNamespace(), params.getSpec().getName());
		// Hands the context the collection namespace with the preferred prefix col before any item
		// is serialized.
		context.peekPrefix(COLLECTION_NS, COLLECTION_PREFIX);

		for(Object item : value) {
			Node node = itemHandler.serialize(item, itemType, itemParams);

			// Item handlers return a plain Node, but only an element can be appended as an item,
			// so an attribute, a text node or a null result is treated as a broken invariant.
			if(node == null || node.getNodeType() != Node.ELEMENT_NODE) {
				throw new IllegalStateException("There must be an element for the item!");
			}

			e.appendChild(node);
		}

		return e;
	}

	protected abstract V createHolder(DeserializationContext context, List<Object> values);

	@Override
	protected V doDeserialize(Element node, T type, VDSParams params) throws XMLProcessingException {
		checkSpec(params.getSpec());

		if(checkNilElement(node, params.getSpec().isNilable())) {
			return null;
		}

		Type itemType = type.getItemType();
		ValueHandler itemHandler = itemType.accept(ValueHandlerVisitor.INSTANCE);

		DeserializationContext context = params.getContext();
		// Unlike serialization, the item params are built fresh from the context and the item
		// spec, so no other outer setting reaches the items.
		VDSParams itemParams = new VDSParams(context, ItemValueSerializationSpec.INSTANCE);

		ArrayList<Object> values = new ArrayList<Object>();

		// The scan starts at the first child, and each item found moves the cursor to its next
		// sibling. Items are therefore read in document order, and the cursor ends just past the
		// last item.
		Node lastNode = node.getFirstChild();
		Element item;
		while((item = XMLUtil.findElement(COLLECTION_NS, ITEM, false, lastNode)) != null) {
			Object value = itemHandler.deserialize(item, itemType, itemParams);

			values.add(value);

			lastNode = item.getNextSibling();
		}

		// After the last item, anything that findNonIgnorableContent reports, such as a foreign
		// element, triggers unexpectedContent naming the expected item element.
		lastNode = XMLUtil.findNonIgnorableContent(lastNode);
		if(lastNode != null) {
			throw new XMLProcessingException(XMLProcessingException.unexpectedContent(
				"content",
				lastNode,
				"'" + new QName(COLLECTION_NS, ITEM).toString() + "' or end of collection"));
		}

		return createHolder(context, values);
	}

	private void checkSpec(ValueSerializationSpec spec) throws XMLValueException {
		// Collections can only be elements mapped as anyType, matching
		// ContainerValueHandlerBase.ACCEPTED_MAPPINGS; attribute or text kinds and every other XSD
		// mapping are refused.
		if(!NodeXMLKind.ELEMENT.equals(spec.getKind())) {
			throw new XMLValueException(XMLValueException.unsupportedKind(spec.getKind()));
		}
		if(!BaseXSDType.ANY_TYPE.equals(spec.getMappedAs())) {
			throw new XMLValueException(XMLValueException.unsupportedMapping(spec.getMappedAs()));
		}
	}

	private static final class SetValueHandler extends CollectionValueHandlerBase<SetHolder, SetType> {
		private SetValueHandler(Class<SetHolder> valueClass, Class<SetType> typeClass, String typeName) {
			super(valueClass, typeClass, typeName);
		}

		@Override
		protected SetHolder createHolder(DeserializationContext context, List<Object> values) {
			// The context receives the items in document order, and createSet decides how
			// duplicates are treated.
			return context.createSet(values);
		}
	}

	private static final class ListValueHandler extends CollectionValueHandlerBase<ListHolder, ListType> {
		private ListValueHandler(Class<ListHolder> valueClass, Class<ListType> typeClass, String typeName) {
			super(valueClass, typeClass, typeName);
		}

		@Override
		protected ListHolder createHolder(DeserializationContext context, List<Object> values) {
			return context.createList(values);
		}
	}

	private static final class CollectionValueHandler extends CollectionValueHandlerBase<CollectionHolder, CollectionType> {
		private CollectionValueHandler(Class<CollectionHolder> valueClass, Class<CollectionType> typeClass, String typeName) {
			super(valueClass, typeClass, typeName);
		}

		@Override
		protected CollectionHolder createHolder(DeserializationContext context, List<Object> values) {
			// A generic Collection is rebuilt with createList, so the items keep the order in
			// which they were read.
			return context.createList(values);
		}
	}

	/**
	 * Fixes the item element's name to item in the collection namespace; the nilability, element
	 * kind and anyType mapping come from ContainerItemValueSerializationSpec.
	 */
	private static class ItemValueSerializationSpec extends ContainerItemValueSerializationSpec {
		public static final ItemValueSerializationSpec INSTANCE = new ItemValueSerializationSpec();

		@Override
		public String getNamespace() {
			return COLLECTION_NS;
		}

		@Override
		public String getName() {
			return ITEM;
		}
	}
}
