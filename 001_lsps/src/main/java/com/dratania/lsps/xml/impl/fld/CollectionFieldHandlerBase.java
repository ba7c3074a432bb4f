package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.FieldXMLMapping;
import com.dratania.lsps.lang.type.xml.NodeBinding;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.DeserializationContext;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;
import com.dratania.lsps.xml.impl.val.VDSParams;
import com.dratania.lsps.xml.impl.val.VSParams;
import com.dratania.lsps.xml.impl.val.ValueHandler;
import com.dratania.lsps.xml.impl.val.ValueHandlerVisitor;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Field handler of collections. An uninterpreted collection is one element holding its items, as
 * the collection value handler writes it; an interpreted collection is a run of sibling elements,
 * one per item, each named by the field's binding.
 */
abstract class CollectionFieldHandlerBase<V extends CollectionHolder, T extends CollectionType>
        extends UninterpretedFieldHandlerBase<V, T> {

    protected CollectionFieldHandlerBase(final Class<V> valueClass, final Class<T> typeClass, final String typeName) {
        super(valueClass, typeClass, typeName);
    }

    protected abstract V createHolder(DeserializationContext context, List<Object> values);

    @Override
    protected boolean doSerialize(final V value, final T type, final FieldXMLMapping mapping, final FSParams params)
            throws XMLProcessingException {
        if (mapping.isUninterpreted()) {
            return super.doSerialize(value, type, mapping, params);
        }
        if (mapping.getKind() != NodeXMLKind.ELEMENT) {
            throw new XMLFieldException(XMLFieldException.unsupportedKind(mapping.getKind()));
        }
        final NodeBinding binding = mapping.getSingleBinding();
        if (value == null || value.isEmpty()) {
            return addNodeToRecordElement(null, NodeXMLKind.ELEMENT, binding.isRequired(), params);
        }
        final Type itemType = type.getItemType();
        final ValueHandler handler = itemType.accept(ValueHandlerVisitor.INSTANCE);
        final VSParams itemParams = new VSParams(params);
        itemParams.setSpec(new ItemSpec(binding));
        for (final Object item : value) {
            addNodeToRecordElement(handler.serialize(item, itemType, itemParams), NodeXMLKind.ELEMENT,
                    binding.isRequired(), params);
        }
        return true;
    }

    @Override
    protected Node doDeserialize(final Node node, final T type, final RecordField field, final FDSParams params)
            throws XMLProcessingException {
        final FieldXMLMapping mapping = field.getXMLMapping();
        if (mapping.isUninterpreted()) {
            return super.doDeserialize(node, type, field, params);
        }
        if (mapping.getKind() != NodeXMLKind.ELEMENT) {
            throw new XMLFieldException(XMLFieldException.unsupportedKind(mapping.getKind()));
        }
        final NodeBinding binding = mapping.getSingleBinding();
        final Type itemType = type.getItemType();
        final ValueHandler handler = itemType.accept(ValueHandlerVisitor.INSTANCE);
        final VDSParams itemParams = new VDSParams(params.getContext(), new ItemSpec(binding));
        final List<Object> values = new ArrayList<>();
        Node current = node;
        Element item;
        while ((item = XMLUtil.findElement(binding.getNamespace(), binding.getName(),
                binding.isRequired() && values.isEmpty(), current)) != null) {
            values.add(handler.deserialize(item, itemType, itemParams));
            current = item.getNextSibling();
        }
        if (!values.isEmpty()) {
            params.getRecordHolder().setProperty(field.getName(), createHolder(params.getContext(), values));
        }
        return current;
    }

    /**
     * The spec of an item of an interpreted collection: an element named by the field's binding.
     */
    private static final class ItemSpec extends NodeBindingBasedValueSerializationSpec {

        ItemSpec(final NodeBinding binding) {
            super(binding);
        }

        @Override
        public NodeXMLKind getKind() {
            return NodeXMLKind.ELEMENT;
        }
    }

    static final class CollectionFieldHandler extends CollectionFieldHandlerBase<CollectionHolder, CollectionType> {

        public static final CollectionFieldHandler COLLECTION_INSTANCE = new CollectionFieldHandler();

        private CollectionFieldHandler() {
            super(CollectionHolder.class, CollectionType.class, "Collection");
        }

        /**
         * A plain collection is read as a list, keeping the order and the duplicates.
         */
        @Override
        protected CollectionHolder createHolder(final DeserializationContext context, final List<Object> values) {
            return context.createList(values);
        }
    }

    static final class ListFieldHandler extends CollectionFieldHandlerBase<ListHolder, ListType> {

        public static final ListFieldHandler LIST_INSTANCE = new ListFieldHandler();

        private ListFieldHandler() {
            super(ListHolder.class, ListType.class, "List");
        }

        @Override
        protected ListHolder createHolder(final DeserializationContext context, final List<Object> values) {
            return context.createList(values);
        }
    }

    static final class SetFieldHandler extends CollectionFieldHandlerBase<SetHolder, SetType> {

        public static final SetFieldHandler SET_INSTANCE = new SetFieldHandler();

        private SetFieldHandler() {
            super(SetHolder.class, SetType.class, "Set");
        }

        @Override
        protected SetHolder createHolder(final DeserializationContext context, final List<Object> values) {
            return context.createSet(values);
        }
    }
}
