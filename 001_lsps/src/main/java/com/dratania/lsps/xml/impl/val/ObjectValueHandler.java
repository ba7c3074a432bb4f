/*
 * Serializes values of the generic object type by finding the type of the runtime object and
 * delegating to that type's handler. Only objects whose runtime type is plain OBJECT are written
 * directly, as their toString text. Reading returns the node's simple text value, or the DOM node
 * itself when the content is not simple.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.w3c.dom.Node;

final class ObjectValueHandler extends ElementaryValueHandlerBase<Object, ObjectType> {

  public final static ObjectValueHandler INSTANCE = new ObjectValueHandler();

  final static BaseXSDType DEFAULT_MAPPING = BaseXSDType.ANY_TYPE;

  final static Set<BaseXSDType> ACCEPTED_MAPPINGS = Collections.unmodifiableSet(EnumSet.of(BaseXSDType.ANY_TYPE,
      BaseXSDType.ANY_SIMPLE_TYPE));

  private ObjectValueHandler() {
    super(Object.class, ObjectType.class, "Object");
  }

  @Override
  protected Node doSerialize(final Object value, final ObjectType type, final VSParams params)
      throws XMLProcessingException {
    if (!ACCEPTED_MAPPINGS.contains(params.getSpec().getMappedAs())) {
      throw new XMLValueException(XMLValueException.unsupportedMapping(params.getSpec().getMappedAs()));
    }
    final Type valueType = TypeHelper.typeForRuntimeObject(value);
    if (SimpleType.OBJECT.equals(valueType)) {
      return createElementaryNode(value.toString(), params);
    }
    // The delegate gets the same params, so its handler must accept this spec's mapping, ANY_TYPE
    // or ANY_SIMPLE_TYPE. MapValueHandler, for example, accepts only ANY_TYPE.
    final ValueHandler handler = valueType.accept(ValueHandlerVisitor.INSTANCE);
    return handler.serialize(value, valueType, params);
  }

  @Override
  protected Object doDeserialize(final Node node, final ObjectType type, final VDSParams params)
      throws XMLValueException {
    final ValueSerializationSpec spec = params.getSpec();
    if (!ACCEPTED_MAPPINGS.contains(spec.getMappedAs())) {
      throw new XMLValueException(XMLValueException.unsupportedMapping(spec.getMappedAs()));
    }
    try {
      return getSimpleNodeValue(node, spec);
    } catch (NonSimpleXMLValueException e) {
      return node;
    }
  }
}
