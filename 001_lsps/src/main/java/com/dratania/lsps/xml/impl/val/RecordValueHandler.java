/*
 * Converts record values to and from DOM elements, one field at a time in the record type's
 * effective XML field order. Serializing pushes the value on the shared object stack to catch
 * cycles, then either emits a nil element for null or builds an element whose fields are written
 * by per-type field handlers. Deserializing walks the same order: attribute fields take their
 * attributes by name, element and value fields consume child nodes through a moving cursor, and
 * wildcard attribute fields run last on whatever attributes are left. A delegating holder wrapper
 * notes whether any field got a non-null value, which decides whether a nil element yields null.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.FieldXMLMapping;
import com.dratania.lsps.lang.type.xml.NodeBinding;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.lang.type.xml.RecordXMLFieldOrdering;
import com.dratania.lsps.xml.impl.XMLElementWrapper;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;
import com.dratania.lsps.xml.impl.fld.FDSParams;
import com.dratania.lsps.xml.impl.fld.FSParams;
import com.dratania.lsps.xml.impl.fld.FieldHandler;
import com.dratania.lsps.xml.impl.fld.FieldHandlerVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stateless singleton; callers use INSTANCE because the constructor is private.
 */
final class RecordValueHandler extends ValueHandlerBase<RecordHolder, RecordType, Element> {

    public static final RecordValueHandler INSTANCE = new RecordValueHandler();

    /**
     * Read by TypeMappingVisitor together with ACCEPTED_MAPPINGS; both must agree with checkSpec,
     * which accepts only ANY_TYPE.
     */
    static final BaseXSDType DEFAULT_MAPPING = BaseXSDType.ANY_TYPE;

    static final Set<BaseXSDType> ACCEPTED_MAPPINGS = Collections.unmodifiableSet(EnumSet.of(
            BaseXSDType.ANY_TYPE
    ));

    private RecordValueHandler() {
        super(RecordHolder.class, RecordType.class, Element.class, "Record");
    }

    @Override
    protected Element doSerialize(RecordHolder value, RecordType type, VSParams params) throws
            XMLProcessingException {
        // The spec is checked before anything else, so an element-kind spec mapped as ANY_TYPE is
        // a precondition even for null values.
        checkSpec(params.getSpec());
        if (XMLElementWrapper.asXMLElementType(type) != null) {
            throw new XMLValueException(XMLElementWrapper.XML_ELEMENT_NAME + " cannot be used as uninterpreted value");
        }
        // The stack is shared with nested serializations, so a record that reaches itself through
        // its fields is found here before recursing forever.
        final Deque<Object> objectStack = params.getObjectStack();
        if (objectStack.contains(value)) {
            throw new XMLProcessingException("Value cycle detected");
        }
        // Pushed before serializing and popped in finally, so the stack is left as it was even
        // when a field throws.
        objectStack.push(value);
        try {
            if (value == null) {
                return serializeNull(type, params);
            } else {
                return serializeRecord(value, type, params);
            }
        } finally {
            objectStack.pop();
        }
    }

    /**
     * Handles null: a non-nilable spec produces no element at all.
     */
    private Element serializeNull(RecordType type, VSParams params) throws
            XMLValueException {
        final ValueSerializationSpec spec = params.getSpec();
        if (spec.isNilable()) {
            final Collection<RecordField> fieldOrder = type.getEffectiveXMLFieldOrder();
            // A nil element can carry no field values, so a record with any required attribute
            // field cannot be represented by it.
            for (RecordField field : fieldOrder) {
                final FieldXMLMapping mapping = field.getXMLMapping();
                if (NodeXMLKind.ATTRIBUTE.equals(mapping.getKind()) && mapping.isRequired()) {
                    throw new XMLValueException("Null value cannot be used to represent nilable element for record" +
                        " because it has required attributes");
                }
            }
            return params.getContext().createNilElement(spec.getNamespace(), spec.getName());
        } else {
            return null;
        }
    }

    private Element serializeRecord(RecordHolder holder, RecordType type, VSParams params) throws
            XMLFieldTraceException {
        // The element is created first and handed to the field handlers through FSParams, which
        // add their attributes or children to it.
        final Element recordElement = params.getContext().createElement(
                params.getSpec().getNamespace(), params.getSpec().getName());
        final FSParams fieldParams = new FSParams(params, recordElement);
        // Holds the first required field that produced no content; later fields must then produce
        // no child nodes either.
        Field skippedRequiredField = null;
        final Collection<RecordField> fieldOrder = type.getEffectiveXMLFieldOrder();
        for (RecordField field : fieldOrder) {
            boolean inconsistent = false;
            try {
                final Type fieldType = field.getType();
                final FieldHandler handler = fieldType.accept(FieldHandlerVisitor.INSTANCE);
                final Object fieldValue = holder.getProperty(field.getName());
                // The handler reports whether it wrote anything; skipping counts only for fields
                // whose mapping is required.
                final boolean contentProduced = handler.serialize(fieldValue, field, fieldParams);
                if (!contentProduced && skippedRequiredField == null) {
                    if (field.getXMLMapping().isRequired()) {
                        skippedRequiredField = field;
                    }
                }
                // Also catches the case where earlier fields already wrote children. Example:
                // fields a (required, wrote nothing) then b (wrote a child): at b the element has
                // children, so the record is rejected. Attributes are not child nodes in DOM, so
                // attribute output alone never triggers this.
                if (skippedRequiredField != null && recordElement.hasChildNodes()) {
                    inconsistent = true;
                    throw new XMLValueException(XMLValueException.recordInconsistent(type.toString()), type.toString());
                }
            } catch (XMLFieldTraceException e) {
                e.addFieldTrace(type, field);
                throw e;
            } catch (Exception e) {
                // With inconsistent set, the error names the skipped required field instead of the
                // field being processed when the check failed.
                throw new XMLFieldTraceException(type, inconsistent? skippedRequiredField : field, e);
            }
        }
        // A nilable record whose fields wrote no children is marked nil; attributes already
        // written stay on the element.
        if (params.getSpec().isNilable() && !recordElement.hasChildNodes()) {
            params.getContext().nilElement(recordElement);
        }
        return recordElement;
    }

    @Override
    protected RecordHolder doDeserialize(Element node, RecordType type, VDSParams params) throws
            XMLProcessingException {
        checkSpec(params.getSpec());
        if (XMLElementWrapper.asXMLElementType(type) != null) {
            throw new XMLValueException(XMLElementWrapper.XML_ELEMENT_NAME + " cannot be used as uninterpreted value");
        }
        if (RecordXMLFieldOrdering.UNORDERED.equals(type.getEffectiveXMLFieldOrdering())) {
            throw new UnsupportedOperationException("Not implemented yet");
        } else {
            return deserializeRecord(node, type, params);
        }
    }

    private RecordHolder deserializeRecord(Element element, RecordType type, VDSParams params) throws
            XMLProcessingException {
        // When checkNilElement returns true, element and value fields are not read; attribute
        // fields still are.
        final boolean nilled = checkNilElement(element, params.getSpec().isNilable());
        // Working list of the element's attributes; each matched attribute field removes its
        // attribute, so what remains is the set no named field claimed.
        final List<Attr> nonXmlnsXsiAttributes = XMLUtil.getNonXmlnsXsiAttributes(element);
        // Wrapping the new record lets the end of this method see whether any field was given a
        // non-null value.
        final RecordHolderInterceptor interceptor = new RecordHolderInterceptor(params.getContext().createRecord(type));
        final FDSParams fieldParams = new FDSParams(params.getContext(), interceptor, nonXmlnsXsiAttributes);
        // Wildcard attribute fields are collected here and run only after all named attribute
        // fields have removed theirs.
        final List<RecordField> postponedWildcards = new ArrayList<>();
        // Cursor over the children; each content handler starts at it and returns the node where
        // the next field begins.
        Node currentNode = element.getFirstChild();
        final Collection<RecordField> fieldOrder = type.getEffectiveXMLFieldOrder();
        for (RecordField field : fieldOrder) {
            try {
                final Type fieldType = field.getType();
                final FieldHandler handler = fieldType.accept(FieldHandlerVisitor.INSTANCE);
                final FieldXMLMapping mapping = field.getXMLMapping();
                switch (mapping.getKind()) {
                    case ATTRIBUTE:
                        if (mapping.isAcceptsAny()) {
                            postponedWildcards.add(field);
                        } else {
                            final NodeBinding binding = mapping.getSingleBinding();
                            // The DOM keeps no namespace as null, while the binding gives "".
                            final Attr attribute = element.getAttributeNodeNS(
                                    binding.getNamespace().isEmpty() ? null : binding.getNamespace(), binding.getName());
                            // When the attribute is absent, getAttributeNodeNS returns null,
                            // nothing is removed and the handler receives null.
                            nonXmlnsXsiAttributes.remove(attribute);
                            handler.deserialize(attribute, field, fieldParams);
                        }
                        break;
                    case VALUE:
                    case ELEMENT:
                        if (!nilled) {
                            // Content fields must appear in the type's effective order, since each
                            // one continues from where the previous handler stopped.
                            final Node next = handler.deserialize(currentNode, field, fieldParams);
                            currentNode = next;
                        }
                        break;
                    default:
                        throw new XMLValueException(XMLValueException.unsupportedKind(mapping.getKind()));
                }
            } catch (XMLFieldTraceException e) {
                e.addFieldTrace(type, field);
                throw e;
            } catch (Exception e) {
                throw new XMLFieldTraceException(type, field, e);
            }
        }
        // After all fields, anything but ignorable content left past the cursor is rejected as
        // unexpected.
        currentNode = XMLUtil.findNonIgnorableContent(currentNode);
        if (currentNode != null) {
            throw new XMLProcessingException(XMLProcessingException.unexpectedContent("content", currentNode,
                    "content was already processed"));
        }
        // Runs after the content check, so leftover child nodes are reported before leftover
        // attributes.
        processPostponedWildcards(postponedWildcards, type, fieldParams);
        // A nil element with no non-null field yields null; if an attribute field set a value, the
        // record is returned even though the element was nil.
        return nilled && !interceptor.hasFieldSet()? null : interceptor.getIntercepted();
    }

    /**
     * Without wildcard fields any attribute still unprocessed is an error, reported on the first
     * one left.
     */
    private void processPostponedWildcards(List<RecordField> postponed, RecordType type, FDSParams fieldParams) throws
            XMLProcessingException {
        if (postponed.isEmpty() && !fieldParams.getUnprocessedAttributes().isEmpty()) {
            throw new XMLProcessingException(XMLProcessingException.unexpectedContent("attribute",
                    fieldParams.getUnprocessedAttributes().get(0), "attributes were already processed"));
        }
        for (RecordField field : postponed) {
            try {
                final Type fieldType = field.getType();
                final FieldHandler handler = fieldType.accept(FieldHandlerVisitor.INSTANCE);
                // Wildcard handlers get no node; they take their input from the unprocessed
                // attributes in fieldParams.
                handler.deserialize(null, field, fieldParams);
            } catch (Exception e) {
                throw new XMLFieldTraceException(type, field, e);
            }
        }
    }

    /**
     * RecordHolder wrapper that forwards every call to the wrapped record and only observes
     * setProperty.
     */
    private static final class RecordHolderInterceptor implements RecordHolder {

        private final RecordHolder intercepted;
        private boolean fieldSet = false;

        RecordHolderInterceptor(RecordHolder intercepted) {
            this.intercepted = intercepted;
        }

        /**
         * Returns the wrapped record, so callers of deserializeRecord never receive the wrapper
         * itself.
         */
        RecordHolder getIntercepted() {
            return intercepted;
        }

        boolean hasFieldSet() {
            return fieldSet;
        }

        @Override
        public void setThisSideOfAssociation(RecordProperty property, Object object) {
            intercepted.setThisSideOfAssociation(property, object);
        }

        @Override
        public RecordType getType() {
            return intercepted.getType();
        }

        @Override
        public boolean isUpdateNecessary(String property) {
            return intercepted.isUpdateNecessary(property);
        }

        @Override
        public Object getProperty(String name) {
            return intercepted.getProperty(name);
        }

        @Override
        public void setProperty(String name, Object value) {
            intercepted.setProperty(name, value);
            // Becomes true on the first non-null value and never goes back; setting null leaves it
            // unchanged.
            this.fieldSet |= value != null;
        }

        @Override
        public String getIdentificationString() {
            return intercepted.getIdentificationString();
        }

        @Override
        public Long getVersion() {
            return intercepted.getVersion();
        }

        @Override
        public Object getJavaIdentification() {
            return intercepted.getJavaIdentification();
        }

        @Override
        public Map<String, Object> asMap() {
            return intercepted.asMap();
        }

        @Override
        public String getId() {
            return intercepted.getId();
        }

        @Override
        public void remove(boolean isCascaded) {
            intercepted.remove(isCascaded);
        }

        @Override
        public long getBaseLevelEntityId() {
            return intercepted.getBaseLevelEntityId();
        }

        @Override
        public boolean hasOptimisticLockRelevantChanges() {
            return intercepted.hasOptimisticLockRelevantChanges();
        }

        @Override
        public boolean isRemoved() {
            return intercepted.isRemoved();
        }

        @Override
        public ValueHolder getNotCompiledValueHolder() {
            return intercepted.getNotCompiledValueHolder();
        }

        @Override
        public String getEvaluationLevel() {
            return intercepted.getEvaluationLevel();
        }

        @Override
        public RecordHolder getBaseLevelHolder() {
            return intercepted.getBaseLevelHolder();
        }

        @Override
        public Namespace getNamespace(Namespace stepRoot) {
            return intercepted.getNamespace(stepRoot);
        }

        @Override
        public Object getJavaObject() {
            return intercepted.getJavaObject();
        }

        @Override
        public RecordHolder createChangeProxy(RecordHolder convertedRecord, boolean createForEachProperty) {
            return intercepted.createChangeProxy(convertedRecord, createForEachProperty);
        }

        @Override
        public RecordHolder mergeChanges(Namespace currentNamespace, boolean closure) throws LspsException {
            return intercepted.mergeChanges(currentNamespace, closure);
        }

        @Override
        public int getProxyLevel() {
            return intercepted.getProxyLevel();
        }

        @Override
        public RecordHolder getOriginalRecord() {
            return intercepted.getOriginalRecord();
        }

        @Override
        public RecordHolder getProxiedRecord() {
            return intercepted.getProxiedRecord();
        }

        @Override
        public RecordHolder getProxySet() {
            return intercepted.getProxySet();
        }

        @Override
        public RecordHolder getRecordOnProxyLevel(int proxyLevel) {
            return intercepted.getRecordOnProxyLevel(proxyLevel);
        }

        @Override
        public void createPropertyProxy(HolderFactory holderFactory, String propertyName, RecordHolder proxyValue) {
            intercepted.createPropertyProxy(holderFactory, propertyName, proxyValue);
        }

        @Override
        public boolean isProxy() {
            return intercepted.isProxy();
        }

        @Override
        public Object executeMethod(Namespace currentNamespace, FunctionSignature functionSignature, Object... arguments) throws ErrorException {
            return intercepted.executeMethod(currentNamespace, functionSignature, arguments);
        }

        @Override
        public RecordHolder getCompiled(Object key) {
            return intercepted.getCompiled(key);
        }

        @Override
        public void setCompiled(RecordHolder compiledRecord) {
            intercepted.setCompiled(compiledRecord);
        }
    }

    /**
     * Accepts only an ELEMENT kind mapped as ANY_TYPE; each other kind or mapping is rejected with
     * its own message.
     */
    private void checkSpec(ValueSerializationSpec spec) throws
            XMLValueException {
        if (!NodeXMLKind.ELEMENT.equals(spec.getKind())) {
            throw new XMLValueException(XMLValueException.unsupportedKind(spec.getKind()));
        } else if (!BaseXSDType.ANY_TYPE.equals(spec.getMappedAs())) {
            throw new XMLValueException(XMLValueException.unsupportedMapping(spec.getMappedAs()));
        }
    }
}
