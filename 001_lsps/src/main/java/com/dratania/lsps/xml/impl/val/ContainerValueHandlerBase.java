/*
 * Base for handlers whose values are containers. It fixes the produced node type to Element and
 * accepts only the anyType mapping. ContainerItemValueSerializationSpec gives subclasses a spec
 * for member elements that are nilable, of element kind and mapped as anyType, and leaves the
 * namespace and name to them.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.w3c.dom.Element;

abstract class ContainerValueHandlerBase<V, T extends ContainerType> extends ValueHandlerBase<V, T, Element> {

	protected ContainerValueHandlerBase(Class<V> valueClass, Class<T> typeClass, String typeName) {
		super(valueClass, typeClass, Element.class, typeName);
	}

	static final BaseXSDType DEFAULT_MAPPING = BaseXSDType.ANY_TYPE;
	static final Set<BaseXSDType> ACCEPTED_MAPPINGS = Collections.unmodifiableSet(EnumSet.of(BaseXSDType.ANY_TYPE));

	protected static abstract class ContainerItemValueSerializationSpec extends ValueSerializationSpecBase {
		@Override
		public boolean isNilable() {
			return true;
		}

		@Override
		public NodeXMLKind getKind() {
			return NodeXMLKind.ELEMENT;
		}

		@Override
		public BaseXSDType getMappedAs() {
			return BaseXSDType.ANY_TYPE;
		}
	}
}
