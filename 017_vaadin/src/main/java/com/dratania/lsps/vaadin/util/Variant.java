/*
 * Wraps a single runtime value (null, a Serializable Java object or an interpreter ValueHolder)
 * together with its declared type, an Origin chain that names where it came from, and the context
 * holder, so UI code can check, convert and navigate values and get error messages that say which
 * value failed. Each accessor such as cast, record, listOf or mapOf checks the value's class and
 * returns a new, more specific Variant that shares the definition type, origin and context.
 * Collection, map, record, reference and closure navigation derive child Variants whose Origin
 * links to the parent, which builds readable paths. Java serialization swaps non-Serializable
 * holders for Handles through the context and back.
 */
package com.dratania.lsps.vaadin.util;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;
import com.dratania.lsps.vaadin.wrapper.RecordWrapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Variant is a wrapper over object values.
 */
public class Variant<T> implements Serializable {

	/**
	 * Shared absent value with no context and an Origin whose text is empty; any call on it that
	 * needs the context fails.
	 */
	public static final Variant<?> NULL = wrap(null, null);

	/**
	 * Declared type from the model, or null when the value came from somewhere with no declared
	 * type; requireDefined checks for this.
	 */
	public final Type definitionType;

	/**
	 * Cached result of computeInstanceType; transient, so it is recomputed lazily after
	 * deserialization.
	 */
	private transient Type instanceType;

	/**
	 * The wrapped value; transient because a ValueHolder may not be serializable, so writeObject
	 * sends it through serializableValue instead.
	 */
	private transient T value;

	// used in serialization
	private Serializable serializableValue;

	/**
	 * Chain of Origin nodes used only for messages and toString; the constructor requires it to be
	 * non-null.
	 */
	protected final Origin origin;

	protected final LspsContextHolder context;

	/**
	 * The value is written as itself when Serializable, otherwise as the Handle the context gives
	 * for its ValueHolder (the constructor admits no other non-Serializable values). The field is
	 * cleared afterwards so it holds nothing between serializations.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {

		if (value == null) {
			serializableValue = null;
		} else if (value instanceof Serializable) {
			serializableValue = (Serializable) value;
		} else {
			serializableValue = getContext().getHandle((ValueHolder) value);
		}

		oos.defaultWriteObject();
		serializableValue = null;
	}

	/**
	 * Every handle conversion goes through here, so a Variant made without a context fails with an
	 * IllegalStateException carrying its origin.
	 */
	private LspsContextHolder getContext() {

		if (context == null) {
			throw fail("context is null");
		}
		return context;
	}

	/**
	 * Reverses writeObject: a Handle is turned back into its ValueHolder through the restored
	 * context, and anything else is the value itself. A stored Handle can only have come from
	 * writeObject, because the constructor rejects Handle values.
	 */
	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {

		ois.defaultReadObject();

		if (serializableValue instanceof Handle) {
			value = (T) getContext().getValueHolder((Handle) serializableValue);
		} else {
			value = (T) serializableValue;
		}
		serializableValue = null;
	}

	/**
	 * Fails if the value is not a ValueHolder or is null, since get is applied to the cast result.
	 */
	public Handle getHandle() {
		return getContext().getHandle(cast(ValueHolder.class).get());
	}

	public boolean hasHandle() {
		return instanceOf(ValueHolder.class);
	}

	/**
	 * Lazy so that the type lookup runs at most once per instance, and again once after
	 * deserialization.
	 */
	@SuppressWarnings("unchecked")
	public Type getInstanceType() {

		if (instanceType == null) {
			instanceType = computeInstanceType();
		}
		return instanceType;
	}

	/**
	 * Null maps to SimpleType.NULL and holders report their own type. A Decimal keeps a declared
	 * DECIMAL or INTEGER type, so a Decimal declared INTEGER reports INTEGER and one with no
	 * declared type reports DECIMAL. Other values take the first simple type in iteration order
	 * whose Java class accepts them, skipping NULL and OBJECT, and fall back to OBJECT.
	 */
	private Type computeInstanceType() {

		if (value == null) {
			return SimpleType.NULL;
		} else if (value instanceof ValueHolder) {
			return ((ValueHolder) value).getType();
		} else if (value instanceof Decimal) {
			return definitionType != null
					&& (definitionType.equals(SimpleType.DECIMAL) || definitionType.equals(SimpleType.INTEGER)) ? definitionType
					: SimpleType.DECIMAL;
		} else {
			for (SimpleType simpleType : SimpleType.getSimpleTypes()) {
				if (simpleType != SimpleType.NULL && simpleType != SimpleType.OBJECT
						&& simpleType.getJavaClass().isInstance(value)) {
					return simpleType;
				}
			}
			return SimpleType.OBJECT;
		}
	}

	/**
	 * Builds a Variant with no declared type and an unnamed Origin, so messages show no origin
	 * path.
	 */
	public static <T extends Object> Variant<T> wrap(T data, LspsContextHolder context) {

		return new Variant<T>(data, null, new Origin(null), context);
	}

	/**
	 * Rejects a Handle and any non-null value that is neither Serializable nor a ValueHolder. This
	 * keeps writeObject able to serialize every instance and keeps readObject's Handle check
	 * unambiguous.
	 */
	public Variant(T data, Type definitionType, Origin origin, LspsContextHolder contextHolder) {

		value = data;
		if (data instanceof Handle) {
			throw new IllegalArgumentException("Parameter data: invalid value " + data + ": cannot be a Handle");
		}
		if (data != null && !(data instanceof Serializable || data instanceof ValueHolder)) {
			throw new IllegalArgumentException("Parameter data: invalid value " + data
					+ ": may be null, Serializable or a ValueHolder only");
		}
		this.origin = checkNotNull(origin);
		this.definitionType = definitionType;
		this.context = contextHolder;
	}

	public boolean isPresent() {
		return value != null;
	}

	/**
	 * Throws the "must not be null" failure when absent; subclasses override it only to narrow the
	 * return type.
	 */
	public Variant<T> checkPresent() {

		get();
		return this;
	}

	/**
	 * Uses the component's definition record and labels the origin with the component itself.
	 */
	public static RecordVariant definitionOf(UIComponent component) {

		return Variant.ofUnknownOrigin(component.getComponentData().getComponentDefinition(), component);
	}

	public static RecordVariant definitionOf(UIComponentData data) {

		return Variant.ofOrigin(data.getComponentDefinition(), new Origin(data),
				data.getScreen().getContextHolder());
	}

	/**
	 * Null passes any class check, so casting an absent value always succeeds and stays absent. A
	 * present value of the wrong class fails with the origin and the actual class name, for
	 * example "[x]: invalid value 5 of type Integer: must be of type 'java.lang.String'".
	 */
	public <N> Variant<N> cast(Class<N> type) {

		checkNotNull(type, "type");
		if (value != null && !type.isInstance(value)) {
			throw fail("must be of type '" + type.getName() + "'");
		}
		return new Variant<N>(type.cast(value), definitionType, origin, context);
	}

	public Variant<Boolean> bool() {

		return cast(Boolean.class);
	}

	public Variant<String> string() {

		return cast(String.class);
	}

	public Variant<Date> date() {

		return cast(Date.class);
	}

	public T valueOrNull() {
		return value;
	}

	/**
	 * Call sites that require a value use this as the assertion; every fail message starts with
	 * the origin path.
	 */
	public T get() {

		if (value == null) {
			throw fail("must not be null");
		}
		return value;
	}

	/**
	 * Always throws, never returns; the return type only lets callers write "throw fail(...)" so
	 * the compiler sees the branch end.
	 */
	public final IllegalStateException fail(String cause) {

		throw new IllegalStateException(origin + ": invalid value " + value
				+ (value == null ? "" : " of type " + value.getClass().getSimpleName()) + ": " + cause);
	}

	public final IllegalStateException fail(Throwable cause) {

		throw new IllegalStateException(origin + ": invalid value " + value
				+ (value == null ? "" : " of type " + value.getClass().getSimpleName()) + ": " + cause, cause);
	}

	public T or(T defaultValue) {
		return value == null ? defaultValue : value;
	}

	/**
	 * Goes through toValue, so subclasses that override toValue get their own type back and their
	 * covariant casts hold.
	 */
	public Variant<T> orVariant(T defaultValue) {
		return isPresent() ? this : toValue(defaultValue);
	}

	public RecordVariant record() {
		return new RecordVariant(cast(RecordHolder.class).valueOrNull(), definitionType, origin, context);
	}

	public ClosureVariant closure() {
		return new ClosureVariant(cast(ClosureHolder.class).valueOrNull(), definitionType, origin, false, context);
	}

	/**
	 * Adds a flag that decides whether calling an absent closure is an error or gives an absent
	 * result.
	 */
	public static class ClosureVariant extends Variant<ClosureHolder> {

		protected boolean requireNonnullClosure = false;

		public ClosureVariant(ClosureHolder data, Type valueType, Origin origin, boolean requireNonnullClosure,
				LspsContextHolder contextHolder) {
			super(data, valueType, origin, contextHolder);
			this.requireNonnullClosure = requireNonnullClosure;
		}

		/**
		 * Closures can only be called through the scoped subclass, because call needs a component
		 * whose context it refreshes first.
		 */
		public ScopedClosureVariant inScope(UIComponentData scope) {

			return new ScopedClosureVariant(valueOrNull(), definitionType, origin, requireNonnullClosure,
					checkNotNull(scope), context);
		}

		public ScopedClosureVariant inScope(UIComponent scope) {

			return inScope(scope.getComponentData());
		}

		/**
		 * Mutates this instance and returns it for chaining, so every holder of this reference
		 * sees the flag.
		 */
		public ClosureVariant requireNonnullClosure() {
			this.requireNonnullClosure = true;
			return this;
		}
	}

	@SuppressWarnings("deprecation")
	public static class ScopedClosureVariant extends ClosureVariant {

		public final UIComponentData scope;

		public ScopedClosureVariant(ClosureHolder data, Type valueType, Origin origin,
				boolean requireNonnullClosure, UIComponentData scope, LspsContextHolder contextHolder) {
			super(data, valueType, origin, requireNonnullClosure, contextHolder);
			this.scope = checkNotNull(scope);
		}

		/**
		 * Overridden only to keep the scoped return type in a chain.
		 */
		public ScopedClosureVariant requireNonnullClosure() {
			super.requireNonnullClosure();
			return this;
		}

		/**
		 * An absent closure gives an absent Variant with the same origin, or fails through get
		 * when requireNonnullClosure was set. Otherwise the scope's context is refreshed before
		 * execution, and the result is declared as the closure's return type with a
		 * ClosureResultOrigin. Interpreter ErrorExceptions are rethrown as LspsRuntimeException
		 * naming this Variant.
		 */
		public Variant<Object> call(Object... params) {

			if (isAbsent()) {
				if (requireNonnullClosure) {
					get(); // throw fail
					throw fail("AssertionError: should have failed");
				} else {
					return new Variant<Object>(null, null, origin, context);
				}
			}
			ClosureHolder closureHolder = get();
			Type resultType = closureHolder.getType().getReturnType();
			try {
				InterpreterStackTrace stackTrace = InterpreterStackTrace.create(origin);
				scope.updateContext();
				return new Variant<Object>(closureHolder.execute(stackTrace, params), resultType,	new ClosureResultOrigin(origin), context);
			} catch (ErrorException e) {
				throw new LspsRuntimeException("Failed to execute closure " + this, e);
			}
		}
	}

	public Variant<Decimal> decimal() {
		return cast(Decimal.class);
	}

	public Variant<ReferenceHolder> reference() {
		return cast(ReferenceHolder.class);
	}

	public String toString() {
		return value + " defined as " + definitionType + " originated from " + origin;
	}

	/**
	 * Refreshes the component's context before reading, like the other reference operations. A
	 * null reference gives an absent Variant with no declared type; otherwise the result is
	 * declared as the referenced type and its origin renders as "&(parent)".
	 */
	public Variant<Object> dereference(UIComponent scope) {

		scope.getComponentData().updateContext();
		ReferenceHolder ref = reference().valueOrNull();
		try {
			Object referencedValue = ref == null ? null : ref.getValue(InterpreterStackTrace.create(origin));
			return new Variant<Object>(referencedValue, ref == null ? null : ref.getType().getReferencedType(),
					new ReferenceOrigin(origin), context);
		} catch (ErrorException ex) {
			throw new LspsRuntimeException("Failed to get reference value of " + this, ex);
		}
	}

	/** Used to set value of a reference. */
	public Variant<ReferenceHolder> setReferencedValue(UIComponent scope, Object newValue) {

		// Unlike dereference, a null reference fails here through get, since there is nothing to
		// assign to.
		scope.getComponentData().updateContext();
		Variant<ReferenceHolder> result = reference();
		ReferenceHolder ref = result.get();
		try {
			ref.setValue(newValue, InterpreterStackTrace.create(origin));
			return result;
		} catch (ErrorException e) {
			throw new LspsRuntimeException("Failed to set referenced value " + this + " to " + newValue, e);
		}
	}

	/**
	 * Converts a plain Java collection into an interpreter collection before assigning it. A
	 * SetType target gets a set and a ListType target a list. Any other collection type gets a set
	 * only when the reference currently holds a Set, otherwise a list. A null argument assigns
	 * null, and a non-collection target type fails.
	 */
	public Variant<ReferenceHolder> setReferencedValueCollection(UIComponent scope, Collection<?> newValue) {

		scope.getComponentData().updateContext();
		Variant<ReferenceHolder> result = reference();
		ReferenceHolder ref = result.get();
		try {
			Object value;
			if (newValue != null) {
				Type type = ref.getType().getReferencedType();
				boolean collection = type instanceof CollectionType;
				boolean set = type instanceof SetType;
				boolean list = type instanceof ListType;
				if (!collection && !set && !list) {
					throw fail("Invalid type " + type + ": expected collection, set or list");
				}
				// The current value is consulted only when the declared type is neither set nor
				// list; list wins when the type is a list.
				boolean useSet = set || (!list && ref.getValue() instanceof Set);

				Namespace ns = scope.getComponentData().getScreen()
						.getScreenContext().getNamespace();

				value = useSet ? ns.createSet(newValue)
						: ns.createList(newValue);
			} else {
				value = null;
			}

			ref.setValue(value, InterpreterStackTrace.create(origin));
			return result;
		} catch (ErrorException e) {
			throw new LspsRuntimeException("Failed to set referenced value " + this + " to " + newValue, e);
		}
	}

	public Variant<T> requireDefined() {
		if (definitionType == null) {
			throw fail("the closure must not be null or the field must be defined");
		}
		return this;
	}

	public SetVariant<Object> setHolder() {
		// The unchecked cast relies on SetHolder values being usable as a Set; a non-SetHolder
		// value fails in cast first.
		return new SetVariant<Object>((Set<Object>) cast(SetHolder.class).valueOrNull(), definitionType, origin, Object.class, context);
	}


	public SetVariant<Object> set() {

		return setOf(Object.class);
	}

	/**
	 * The item class is not checked here; each item is cast to it only when iterated.
	 */
	public <V> SetVariant<V> setOf(Class<V> itemType) {

		return new SetVariant<V>((Set<V>) cast(Set.class).valueOrNull(), definitionType, origin, itemType, context);
	}

	public <V> CollectionVariant<Collection<V>, V> collectionOf(Class<V> itemType) {

		return new CollectionVariant<Collection<V>, V>((Collection<V>) cast(Collection.class).valueOrNull(), definitionType, origin, itemType, context);
	}

	public CollectionVariant<Collection<Object>, Object> collection() {

		return collectionOf(Object.class);
	}

	public ListVariant<Object> listHolder() {
		return new ListVariant<Object>((List<Object>) cast(ListHolder.class).valueOrNull(), definitionType, origin, Object.class, context);
	}

	public ListVariant<Object> list() {

		return listOf(Object.class);
	}

	public <V> ListVariant<V> listOf(Class<V> itemType) {

		return new ListVariant<V>((List<V>) cast(List.class).valueOrNull(), definitionType, origin, itemType, context);
	}

	public MapVariant<Object, Object> map() {

		return new MapVariant<Object, Object>((Map<Object, Object>) cast(Map.class).valueOrNull(), definitionType, origin, Object.class, Object.class, context);
	}

	public <K, V> MapVariant<K, V> mapOf(Class<K> keyClass, Class<V> valueClass) {

		return new MapVariant<K, V>((Map<K, V>) cast(Map.class).valueOrNull(), definitionType, origin, keyClass, valueClass, context);
	}

	public MapVariant<Object, Object> mapHolder() {
		return new MapVariant<Object, Object>((Map<Object, Object>) cast(MapHolder.class).valueOrNull(), definitionType, origin, Object.class, Object.class, context);
	}

	/**
	 * False for an absent value, because isInstance(null) is false.
	 */
	public boolean instanceOf(Class<?> valueClass) {

		return valueClass.isInstance(value);
	}

	public boolean isAbsent() {
		return !isPresent();
	}

	public Variant<T> toNull() {
		return toValue(null);
	}

	/**
	 * Keeps definition type, origin and context; only the value changes.
	 */
	public Variant<T> toValue(T newValue) {

		return new Variant<T>(newValue, definitionType, origin, context);
	}


	/**
	 * Items are reached by index, each wrapped with declared type OBJECT and an Origin holding the
	 * index under this list's origin.
	 */
	public static class ListVariant<V> extends CollectionVariant<List<V>, V> {

		public ListVariant(List<V> data, Type valueType, Origin origin, Class<V> itemType, LspsContextHolder context) {
			super(data, valueType, origin, itemType, context);
		}

		/**
		 * The bounds check gives an origin-aware message: for a list of size 3, index 3 fails with
		 * "must be 0..2". An item of the wrong class fails in cast.
		 */
		public Variant<V> get(int index) {

			List<V> list = get();
			if (index < 0 || index >= list.size()) {
				throw fail("Index " + index + " out of bounds, must be 0.." + (list.size() - 1));
			}
			V item = list.get(index);
			return new Variant<V>(item, SimpleType.OBJECT, new Origin(index, origin), context).cast(itemClass);
		}

		/**
		 * Fails at once on an absent list. The size is taken when the iterator is made, and each
		 * step reads the list again through get(int).
		 */
		public Iterator<Variant<V>> iterator() {
			get();
			return new Iterator<Variant<V>>() {

				private int nextItemIndex = 0;
				private final int size = size();

				public boolean hasNext() {
					return nextItemIndex < size;
				}

				public Variant<V> next() {

					if (!hasNext()) {
						throw new NoSuchElementException();
					}
					return get(nextItemIndex++);
				}

				public void remove() {
					throw new UnsupportedOperationException();
				}
			};
		}

		@Override
		public ListVariant<V> toNull() {

			return toValue(null);
		}

		/**
		 * Overridden so that toNull, orVariant and orEmptyList, which route through toValue,
		 * produce a ListVariant and the casts in the overrides succeed.
		 */
		@Override
		public ListVariant<V> toValue(List<V> newValue) {

			return new ListVariant<V>(newValue, definitionType, origin, itemClass, context);
		}

		@Override
		public ListVariant<V> checkPresent() {

			return (ListVariant<V>) super.checkPresent();
		}

		@Override
		public ListVariant<V> orVariant(List<V> defaultValue) {

			return (ListVariant<V>) super.orVariant(defaultValue);
		}

		/**
		 * Substitutes an immutable empty list, so callers can iterate without checking for null.
		 */
		public ListVariant<V> orEmptyList() {

			return isPresent() ? this : orVariant(Collections.<V>emptyList());
		}

		/**
		 * Each element is wrapped and class-checked through get(int), so one bad item fails the
		 * whole conversion.
		 */
		public List<Variant<V>> toVariantList() {

			List<Variant<V>> list = new ArrayList<Variant<V>>(size());
			for (int i = 0; i < size(); i++) {
				list.add(get(i));
			}
			return list;
		}
	}

	/**
	 * Base for list and set views. Items are unwrapped lazily and cast to itemClass one at a time,
	 * so a wrong item fails only when reached.
	 */
	public static class CollectionVariant<T extends Collection<V>, V> extends Variant<T> implements Iterable<Variant<V>> {

		protected final Class<V> itemClass;

		public CollectionVariant(T data, Type valueType, Origin origin, Class<V> itemClass, LspsContextHolder context) {
			super(data, valueType, origin, context);
			this.itemClass = checkNotNull(itemClass);
		}

		public int size() {
			return get().size();
		}

		/**
		 * The first get makes an absent collection fail before any iterator exists. The index
		 * counts iteration order and names each item's origin; it is not a stored position.
		 */
		public Iterator<Variant<V>> iterator() {

			get();
			return new Iterator<Variant<V>>() {

				private final Iterator<?> iterator = get().iterator();
				private int index = 0;

				public boolean hasNext() {
					return iterator.hasNext();
				}

				public Variant<V> next() {
					Object next = iterator.next();
					int index = this.index++;
					return new Variant<V>((V) next, SimpleType.OBJECT, new Origin(index, origin), context).cast(itemClass);
				}

				public void remove() {
					throw new UnsupportedOperationException();
				}
			};
		}

		@Override
		public CollectionVariant<T, V> toNull() {

			return toValue(null);
		}

		@Override
		public CollectionVariant<T, V> toValue(T newValue) {

			return new CollectionVariant<T, V>(newValue, definitionType, origin, itemClass, context);
		}

		@Override
		public CollectionVariant<T, V> checkPresent() {

			return (CollectionVariant<T, V>) super.checkPresent();
		}

		/**
		 * Absent counts as empty here, while size and iterator fail when absent.
		 */
		public boolean isNullOrEmpty() {

			return isAbsent() || get().isEmpty();
		}

		@Override
		public CollectionVariant<T, V> orVariant(T defaultValue) {

			return (CollectionVariant<T, V>) super.orVariant(defaultValue);
		}

		/**
		 * Adds nothing when absent instead of failing, and returns this for chaining.
		 */
		public CollectionVariant<T, V> addAllTo(Collection<Variant<V>> targetCollection) {

			checkNotNull(targetCollection, "targetCollection");
			if (isPresent()) {
				for (Variant<V> val : this) {
					targetCollection.add(val);
				}
			}
			return this;
		}
	}

	/**
	 * Values are wrapped on access with an Origin holding the key; keys stay raw but are checked
	 * against keyClass.
	 */
	public static class MapVariant<K, V> extends Variant<Map<K, V>> implements Iterable<Entry<K, Variant<V>>> {

		private final Class<V> valueClass;
		private final Class<K> keyClass;

		public MapVariant(Map<K, V> data, Type valueType, Origin origin, Class<K> keyClass, Class<V> valueClass, LspsContextHolder context) {

			super(data, valueType, origin, context);
			this.valueClass = checkNotNull(valueClass);
			this.keyClass = checkNotNull(keyClass);
		}

		public int size() {
			return get().size();
		}

		/**
		 * A missing key gives an absent Variant rather than failing; only an absent map fails
		 * here.
		 */
		public Variant<V> get(K key) {

			return wrap(key, get().get(key));
		}

		/**
		 * A null key skips the key check. The value is declared OBJECT and cast to valueClass, so
		 * a wrong value fails with an origin like "[parent][key]".
		 */
		private Variant<V> wrap(Object key, Object value) {

			if (key != null && !keyClass.isInstance(key)) {
				throw fail("Key " + key + " is not instance of " + keyClass);
			}
			return new Variant<V>((V) value, SimpleType.OBJECT, new Origin(key, origin), context).cast(valueClass);
		}

		@Override
		public MapVariant<K, V> toNull() {

			return toValue(null);
		}

		@Override
		public MapVariant<K, V> toValue(Map<K, V> newValue) {

			return new MapVariant<K, V>(newValue, definitionType, origin, keyClass, valueClass, context);
		}

		/**
		 * Fails at once on an absent map. Each entry's value is wrapped when next is called, and
		 * setValue on an entry is refused.
		 */
		public Iterator<Entry<K, Variant<V>>> iterator() {

			final Iterator<Entry<K, V>> entryIterator = get().entrySet().iterator();
			return new Iterator<Entry<K, Variant<V>>>() {

				public boolean hasNext() {
					return entryIterator.hasNext();
				}

				public Entry<K, Variant<V>> next() {
					final Entry<K, V> next = entryIterator.next();

					final Variant<V> value = wrap(next.getKey(), next.getValue());
					return new Entry<K, Variant<V>>() {

						public K getKey() {
							return next.getKey();
						}

						public Variant<V> getValue() {
							return value;
						}

						@Deprecated
						public Variant<V> setValue(Variant<V> value) {
							throw new UnsupportedOperationException();
						}
					};
				}

				// Delegates to the map's own entry iterator, so removal works only as far as the
				// wrapped map allows.
				public void remove() {
					entryIterator.remove();
				}
			};
		}

		/**
		 * False rather than a failure when the map is absent.
		 */
		public boolean containsKey(K key) {

			return isPresent() && get().containsKey(key);
		}

		@Override
		public MapVariant<K, V> checkPresent() {

			return (MapVariant<K, V>) super.checkPresent();
		}

		@Override
		public MapVariant<K, V> orVariant(Map<K, V> defaultValue) {

			return (MapVariant<K, V>) super.orVariant(defaultValue);
		}

		/**
		 * A fresh HashMap per call, so callers may fill the result without touching a shared
		 * instance.
		 */
		public MapVariant<K, V> orEmpty() {

			return isPresent() ? this : toValue(new HashMap<K, V>());
		}

		public boolean isNullOrEmpty() {

			return (isAbsent() || size() == 0);
		}
	}

	public boolean isClosure() {
		return valueOrNull() instanceof ClosureHolder;
	}

	public boolean isProperty() {
		return valueOrNull() instanceof Property;
	}

	/**
	 * Typed view of a record value with checks on its record type and Variant-returning property
	 * access.
	 */
	public static class RecordVariant extends Variant<RecordHolder> {

		public RecordVariant(RecordHolder data, Type valueType, Origin origin, LspsContextHolder context) {
			super(data, valueType, origin, context);
		}

		/**
		 * An absent record passes; only a present record with a different full name fails.
		 */
		public RecordVariant checkType(String type) {

			checkNotNull(type, "type");
			if (isPresent() && !getTypeFullName().equals(type)) {
				throw fail("invalid type '" + getTypeFullName() + "': must be of type '" + type + "'");
			}
			return this;
		}

		/**
		 * Walks the supertype chain starting from the record's own type, so a type counts as a
		 * subtype of itself. Fails through get when absent.
		 */
		public boolean isSubtypeOf(String type) {

			checkNotNull(type, "type");
			for (RecordType t = get().getType(); t != null; t = t.getRecordSupertype()) {
				if (t.getFullName().equals(type)) {
					return true;
				}
			}
			return false;
		}

		public RecordVariant checkSubtypeOf(String type) {

			return checkSubtypeOf(type, null);
		}

		public RecordVariant checkSubtypeOf(String type, String message) {

			if (isSubtypeOf(type)) {
				return this;
			}
			throw fail("invalid type '" + getTypeFullName() + "': must be a subtype of type '" + type + "'" + (message == null ? "" : ": " + message));
		}

		public String getTypeFullName() {

			return get().getType().getFullName();
		}

		public Variant<Object> getPropertyValue(String propName) {

			return getPropertyValue(propName, false);
		}

		/**
		 * With nullIfMissing an undefined property gives an absent Variant with no declared type;
		 * without it the lookup fails. A defined property is declared as its record type, and its
		 * origin renders as "parent.propName".
		 */
		public Variant<Object> getPropertyValue(String propName, boolean nullIfMissing) {

			checkNotNull(propName, "propName");

			final RecordHolder record = get();
			RecordProperty property = record.getType().getProperty(propName);
			Type valueType = property == null ? null : property.getType();
			Object result;
			if (nullIfMissing) {
				result = property == null ? null : record.getProperty(propName);
			} else {
				if (property == null) {
					throw fail("Property '" + propName + "' not defined in the record type");
				}
				result = record.getProperty(propName);
			}
			return new Variant<Object>(result, valueType, new PropertyOrigin(propName, origin), context);
		}

		@Override
		public RecordVariant checkPresent() {
			return (RecordVariant) super.checkPresent();
		}

		public boolean hasProperty(String propName) {

			return get().getType().getField(propName) != null;
		}

		@Override
		public RecordVariant toValue(RecordHolder newValue) {

			return new RecordVariant(newValue, definitionType, origin, context);
		}

		@Override
		public RecordVariant orVariant(RecordHolder defaultValue) {

			return (RecordVariant) super.orVariant(defaultValue);
		}

		/**
		 * An absent record is returned unchanged; otherwise only the value is replaced, keeping
		 * type and origin.
		 */
		public RecordVariant inLevel(ContextWrapper context) {

			return isAbsent() ? this : toValue(context.getValueInLevel(get()));
		}
	}

	public boolean isRecord() {

		return valueOrNull() instanceof RecordHolder;
	}

	public static RecordVariant ofUnknownOrigin(RecordHolder value, UIComponent origin) {
		return ofOrigin(value, new Origin(origin), origin.getComponentData().getScreen().getContextHolder());
	}

	/**
	 * Passes a null origin, so ofOrigin labels it with the record's type name.
	 */
	public static RecordVariant ofUnknownOrigin(RecordHolder value, LspsContextHolder context) {
		return ofOrigin(value, null, context);
	}

	/**
	 * The origin renders as "[paramName]" in failure messages.
	 */
	public static <T> Variant<T> param(T value, String paramName, LspsContextHolder context) {
		checkNotNull(paramName, "paramName");

		return new Variant<T>(value, null, new Origin(paramName), context);
	}

	/**
	 * @param origin can be null
	 */
	public static RecordVariant ofOrigin(RecordHolder value, Origin origin, LspsContextHolder context) {
		// With no origin, a RecordOrigin stands in and renders the record's type name, or "?" for
		// a null record.
		if (origin == null) {
			origin = new RecordOrigin(value);
		}
		return new RecordVariant(value, value == null ? null : value.getType(), origin, context);
	}

	/**
	 * Node of a parent-linked path; each node renders after its parent.
	 */
	public static class Origin implements Serializable {

		private static final long serialVersionUID = 1L;
		protected final Object origin;
		protected final Origin parent;

		public Origin(Object origin) {
			this(origin, null);
		}

		public Origin(Object origin, Origin parent) {

			this.origin = origin;
			this.parent = parent;
		}

		public String toString() {

			StringBuilder sb = new StringBuilder();
			appendTo(sb);
			return sb.toString();
		}

		/**
		 * Parents render first, and nodes with a null label add nothing: Origin(2,
		 * Origin("items")) renders "[items][2]".
		 */
		protected StringBuilder appendTo(StringBuilder sb) {
			if (parent != null) {
				parent.appendTo(sb);
			}
			if (origin != null) {
				sb.append("[");
				sb.append(origin);
				sb.append("]");
			}
			return sb;
		}
	}

	/**
	 * Renders the record's type full name with no brackets and does not render a parent.
	 */
	public static class RecordOrigin extends Origin {

		private static final long serialVersionUID = 1L;

		public RecordOrigin(RecordHolder origin) {
			super(origin);
		}

		protected StringBuilder appendTo(StringBuilder sb) {
			if (origin == null) {
				sb.append("?");
			} else {
				sb.append(((RecordHolder) origin).getType().getFullName());
			}
			return sb;
		}

		/**
		 * Serialized as a plain Origin holding the rendered text, so the RecordHolder is not
		 * written; after reading, "a.B" renders as "[a.B]".
		 */
		private Object writeReplace() throws ObjectStreamException {

			return new Origin(appendTo(new StringBuilder()).toString());
		}
	}

	public static class PropertyOrigin extends Origin {

		private static final long serialVersionUID = 1L;

		public PropertyOrigin(String origin, Origin parent) {

			super(origin, parent);
		}

		public static PropertyOrigin of(RecordHolder  record, String property) {

			return new PropertyOrigin(property, new RecordOrigin(record));
		}

		public static PropertyOrigin of(UIComponent component, String property) {

			return of(component.getComponentData().getComponentDefinition(), property);
		}

		/**
		 * Uses dot notation: a property "name" under a record of type a.B renders "a.B.name".
		 */
		@Override
		protected StringBuilder appendTo(StringBuilder sb) {

			if (parent != null) {
				parent.appendTo(sb);
			}
			if (origin != null) {
				sb.append(".");
				sb.append(origin);
			}
			return sb;
		}
	}

	public static class ReferenceOrigin extends Origin {

		private static final long serialVersionUID = 1L;

		public ReferenceOrigin(Origin parent) {

			super(null, parent);
		}

		/**
		 * Wraps the whole parent path, for example "&([items][2])".
		 */
		@Override
		protected StringBuilder appendTo(StringBuilder sb) {

			sb.append("&(");
			sb.append(parent);
			sb.append(")");
			return sb;
		}
	}

	public static class ClosureResultOrigin extends Origin {

		private static final long serialVersionUID = 1L;

		public ClosureResultOrigin(Origin parent) {

			super(null, parent);
		}

		/**
		 * For example "(result of closure [onClick])" when the parent is Origin("onClick").
		 */
		@Override
		protected StringBuilder appendTo(StringBuilder sb) {

			sb.append("(result of closure ");
			sb.append(parent);
			sb.append(")");
			return sb;
		}
	}

	/**
	 * Absent for an absent enumeration; otherwise its constant name, declared STRING with origin
	 * "parent.constant".
	 */
	public Variant<String> enumerationConstant() {
		EnumerationImpl e = cast(EnumerationImpl.class).valueOrNull();
		return new Variant<String>(e == null ? null : e.getConstant(), SimpleType.STRING, new PropertyOrigin("constant", origin), context);
	}

	public Variant<Property> property() {
		return cast(Property.class);
	}

	public Variant<String> toUpperCase() {

		String value = string().valueOrNull();
		return new Variant<String>(value == null ? null : value.toUpperCase(), definitionType, origin, context);
	}

	/**
	 * Upper-cases the string before lookup, so "red" finds RED, but a mixed-case constant name can
	 * never match. An unknown name fails with the origin through fail(Throwable).
	 */
	public <E extends Enum<E>> Variant<E> enumValueOf(Class<E> clazz) {
		if (!clazz.isEnum()) {
			throw new IllegalArgumentException("Parameter clazz: invalid value " + clazz + ": not enum");
		}

		String value = string().valueOrNull();
		try {
			return new Variant<E>(value == null ? null : Enum.valueOf(clazz, value.toUpperCase()), definitionType, origin, context);
		} catch (IllegalArgumentException ex) {
			throw fail(ex);
		}
	}

	/**
	 * A linear case-insensitive scan; null stays absent, while a present string with no match
	 * fails.
	 */
	public <E extends Enum<E>> Variant<E> enumValueOfIgnoreCase(Class<E> clazz) {
		if (!clazz.isEnum()) {
			throw new IllegalArgumentException("Parameter clazz: invalid value " + clazz + ": not enum");
		}

		String value = string().valueOrNull();
		E e = null;
		if (value != null) {
			for (E e1 : clazz.getEnumConstants()) {
				if (e1.name().equalsIgnoreCase(value)) {
					e = e1;
					break;
				}
			}
			if (e == null) {
				throw fail("no such enumeration constant in " + clazz);
			}
		}
		return new Variant<E>(value == null ? null : e, definitionType, origin, context);
	}

	@Deprecated
	public static RecordVariant ofUnknownOrigin(RecordWrapper value) {
		return Variant.ofUnknownOrigin(value.getValue(), value.contextHolder);
	}

	public Variant<Integer> integer() {
		return cast(Integer.class);
	}

	public Origin getOrigin() {
		return origin;
	}

	/**
	 * Compares only the wrapped values; definition type, origin and context are ignored, and
	 * hashCode follows the same rule.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Variant)) return false;

		Variant<?> variant = (Variant<?>) o;

		return value != null ? value.equals(variant.value) : variant.value == null;
	}

	@Override
	public int hashCode() {
		return value != null ? value.hashCode() : 0;
	}
}
