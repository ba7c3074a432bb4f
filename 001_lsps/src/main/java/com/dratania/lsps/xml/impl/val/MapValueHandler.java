/*
 * Writes a map as one element whose children are entry elements in the map namespace, each holding
 * one key element followed by one value element. Reading takes that shape back into a map built by
 * the deserialization context. Keys and values go through the handlers the visitor selects for the
 * map's index and item types, each given a spec that fixes its element name. Both directions
 * accept only an element kind mapped as ANY_TYPE, and a null map is written or read as a nil
 * element.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.DeserializationContext;
import com.dratania.lsps.xml.impl.SerializationContext;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class MapValueHandler extends ContainerValueHandlerBase<MapHolder, MapType> {

  public final static MapValueHandler INSTANCE = new MapValueHandler();

  private final static String MAP = "Map";
  private final static String MAP_PREFERED_NS = "urn:lsps:core:Map";
  private final static String MAP_PREFERED_PREFIX = "map";

  private final static String ENTRY = "entry";
  private final static String KEY = "key";
  private final static String VALUE = "value";

  private MapValueHandler() {
    super(MapHolder.class, MapType.class, "Map");
  }

  @Override
  protected Element doSerialize(final MapHolder value, final MapType type, final VSParams params)
      throws XMLProcessingException {
    // The spec is checked before the null test, so even a null map is rejected under a non-element
    // kind or another mapping.
    checkSpec(params.getSpec());
    if (value == null) {
      return createCheckedNilElement(params);
    }
    final Type keyType = type.getIndexType();
    final Type valueType = type.getItemType();
    final ValueHandler keyHandler = keyType.accept(ValueHandlerVisitor.INSTANCE);
    final ValueHandler valueHandler = valueType.accept(ValueHandlerVisitor.INSTANCE);

    // Each copy starts from the incoming params and swaps in the key or value spec. Nested
    // elements are therefore named key and value in the map namespace rather than taking the map's
    // own name.
    final VSParams keyParams = new VSParams(params);
    keyParams.setSpec(KeyValueSerializationSpec.INSTANCE);
    final VSParams valueParams = new VSParams(params);
    valueParams.setSpec(ValueValueSerializationSpec.INSTANCE);

    final SerializationContext context = params.getContext();
    // Only the outer element uses the caller's namespace and name; entry, key and value elements
    // always use the map namespace.
    final Element mapElement = context.createElement(params.getSpec().getNamespace(), params.getSpec().getName());

    context.peekPrefix(MAP_PREFERED_NS, MAP_PREFERED_PREFIX);

    for (final Map.Entry<Object, Object> entry : value.entrySet()) {
      final Element entryElement = context.createElement(MAP_PREFERED_NS, ENTRY);

      Object keyObject = entry.getKey();
      Node node = keyHandler.serialize(keyObject, keyType, keyParams);
      // A key must come back as an element to fit the entry layout. A null or any other node type
      // raises IllegalStateException rather than an XMLProcessingException.
      if (node == null || node.getNodeType() != Node.ELEMENT_NODE) {
        throw new IllegalStateException("There must be an element for the key!");
      }
      entryElement.appendChild(node);

      // keyObject is reused here to hold the entry's value.
      keyObject = entry.getValue();
      node = valueHandler.serialize(keyObject, valueType, valueParams);
      if (node == null || node.getNodeType() != Node.ELEMENT_NODE) {
        throw new IllegalStateException("There must be an element for the value!");
      }
      entryElement.appendChild(node);

      mapElement.appendChild(entryElement);
    }
    return mapElement;
  }

  @Override
  protected MapHolder doDeserialize(final Element node, final MapType type, final VDSParams params)
      throws XMLProcessingException {
    checkSpec(params.getSpec());
    if (checkNilElement(node, params.getSpec().isNilable())) {
      return null;
    }
    final Type keyType = type.getIndexType();
    final Type valueType = type.getItemType();
    final ValueHandler keyHandler = keyType.accept(ValueHandlerVisitor.INSTANCE);
    final ValueHandler valueHandler = valueType.accept(ValueHandlerVisitor.INSTANCE);

    Object key;
    Object value;
    Node lastNode;
    Element entry;
    Element keyElem;
    Element valueElem;
    final DeserializationContext context = params.getContext();
    // Fresh params built from the same context carry the key and value specs for the nested reads.
    final VDSParams keyParams = new VDSParams(context, KeyValueSerializationSpec.INSTANCE);
    final VDSParams valueParams = new VDSParams(context, ValueValueSerializationSpec.INSTANCE);

    final HashMap<Object, Object> map = new HashMap<Object, Object>();
    lastNode = node.getFirstChild();
    // Entry lookups pass false, so the loop ends on null when no further entry exists. Key and
    // value lookups pass true, and their results are used without a null check.
    entry = XMLUtil.findElement(MAP_PREFERED_NS, ENTRY, false, lastNode);
    while (entry != null) {
      keyElem = XMLUtil.findElement(MAP_PREFERED_NS, KEY, true, entry.getFirstChild());
      valueElem = XMLUtil.findElement(MAP_PREFERED_NS, VALUE, true, keyElem.getNextSibling());
      // Only ignorable content may follow the value element inside an entry, so a third child
      // element fails with unexpectedContent.
      lastNode = XMLUtil.findNonIgnorableContent(valueElem.getNextSibling());
      if (lastNode != null) {
        throw new XMLProcessingException(
            XMLProcessingException.unexpectedContent("content", lastNode, "end of map entry"));
      }
      key = keyHandler.deserialize(keyElem, keyType, keyParams);
      value = valueHandler.deserialize(valueElem, valueType, valueParams);
      // With duplicate keys, HashMap.put leaves the last entry's value in the map.
      map.put(key, value);

      lastNode = entry.getNextSibling();
      entry = XMLUtil.findElement(MAP_PREFERED_NS, ENTRY, false, lastNode);
    }
    // lastNode now points just past the last entry, or at the map's first child if there were no
    // entries. Anything non-ignorable there is reported.
    lastNode = XMLUtil.findNonIgnorableContent(lastNode);
    if (lastNode != null) {
      throw new XMLProcessingException(
          XMLProcessingException.unexpectedContent("content", lastNode, "map entry or end of map"));
    }
    return context.createMap(map);
  }

  private void checkSpec(final ValueSerializationSpec spec) throws XMLValueException {
    if (!NodeXMLKind.ELEMENT.equals(spec.getKind())) {
      throw new XMLValueException(XMLValueException.unsupportedKind(spec.getKind()));
    }
    if (!BaseXSDType.ANY_TYPE.equals(spec.getMappedAs())) {
      throw new XMLValueException(XMLValueException.unsupportedMapping(spec.getMappedAs()));
    }
  }

  /**
   * Only the namespace and name are overridden for key elements; every other setting comes from
   * the container item spec.
   */
  private static class KeyValueSerializationSpec extends ContainerValueHandlerBase.ContainerItemValueSerializationSpec {
    public final static KeyValueSerializationSpec INSTANCE = new KeyValueSerializationSpec();

    @Override
    public String getNamespace() {
      return MAP_PREFERED_NS;
    }

    @Override
    public String getName() {
      return KEY;
    }
  }

  private static class ValueValueSerializationSpec extends ContainerValueHandlerBase.ContainerItemValueSerializationSpec {
    public final static ValueValueSerializationSpec INSTANCE = new ValueValueSerializationSpec();

    @Override
    public String getNamespace() {
      return MAP_PREFERED_NS;
    }

    @Override
    public String getName() {
      return VALUE;
    }
  }
}
