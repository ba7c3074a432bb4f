package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.Basic;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionsFunctions {
    /**
     * Creates map. Keys will correspond to Values.
     * @param ctx context
     * @param keys key collection
     * @param values value collection
     * @return map
     * @throws ErrorException
     */
    public MapHolder map(ExecutionContext ctx, CollectionHolder keys, CollectionHolder values) throws ErrorException {
        Errors.checkParameterNotNull(keys, "keys", ctx.getStackTrace());
        Errors.checkParameterNotNull(values, "values", ctx.getStackTrace());

        // The two collections are walked in step below, so equal sizes guarantee that
        // valuesIterator never runs out before keysIterator.
        if (keys.size() != values.size()) {
            throw new ErrorException("WrongSizeError", "Keys size and Values size is not equal",
                    ctx.getStackTraceInfo());
        }

        // Presizes the map so that keys.size() entries fit under the default 0.75 load factor
        // without rehashing, with 16 as the floor. For example, 30 keys give (int)(30 / 0.75) + 1
        // = 41 buckets requested, and 5 keys give 7, which is raised to 16.
        Map<Object, Object> mapEntries = new LinkedHashMap<>(Math.max((int) (keys.size() / .75f) + 1, 16));
        Iterator<Object> keysIterator = keys.iterator();
        Iterator<Object> valuesIterator = values.iterator();

        while (keysIterator.hasNext()) {
            // A repeated key keeps its first insertion position but takes the value paired with
            // its last occurrence. LinkedHashMap keeps the order in which keys were first seen.
            mapEntries.put(keysIterator.next(), valuesIterator.next());
        }

        return ctx.getNamespace().createMap(mapEntries);
    }

    /**
     * Creates map using {@code keys} as keys and values generated from these keys using {@code valueFunction}.
     * @param ctx context
     * @param keys key collection
     * @param valueFunction function to generate value corresponding to the key
     * @return map
     * @throws ErrorException
     */
    public MapHolder map(ExecutionContext ctx, CollectionHolder keys, ClosureHolder valueFunction) throws ErrorException {
        Errors.checkParameterNotNull(keys, "keys", ctx.getStackTrace());
        Errors.checkParameterNotNull(valueFunction, "valueFunction", ctx.getStackTrace());
        // Same presizing as in map(keys, values). A duplicate key calls valueFunction again, and
        // the later result replaces the earlier one.
        Map<Object, Object> map = new LinkedHashMap<>(Math.max((int) (keys.size() / .75f) + 1, 16));
        for (Object key : keys) {
            Object value = valueFunction.execute(ctx.getStackTrace(), key);
            map.put(key, value);
        }
        return ctx.getNamespace().createMap(map);
    }

    /**
     * Creates map using {@code collection} with keys and values generated from items with functions
     * {@code keyFunction} and {@code valueFunction}.
     * @param ctx context
     * @param collection entries collection
     * @param keyFunction function to generate a key using the item
     * @param valueFunction function to generate a value using the item
     * @return map
     * @throws ErrorException
     */
    public MapHolder map(ExecutionContext ctx, CollectionHolder collection,
            ClosureHolder keyFunction, ClosureHolder valueFunction) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(keyFunction, "keyFunction", ctx.getStackTrace());
        Errors.checkParameterNotNull(valueFunction, "valueFunction", ctx.getStackTrace());
        Map<Object, Object> map = new LinkedHashMap<>(Math.max((int) (collection.size() / .75f) + 1, 16));
        for (Object obj : collection) {
            // The key function runs before the value function for each item. When two items
            // produce the same key, the item that comes later wins.
            Object key = keyFunction.execute(ctx.getStackTrace(), obj);
            Object value = valueFunction.execute(ctx.getStackTrace(), obj);
            map.put(key, value);
        }
        return ctx.getNamespace().createMap(map);
    }

    /**
     * Returns {@code true} if {@code map} is empty, otherwise {@code false}.
     * @param ctx context
     * @param map map
     * @return true if empty
     * @throws ErrorException
     */
    public boolean isEmpty(ExecutionContext ctx, MapHolder map) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        return map.isEmpty();
    }

    /**
     * Retains only the elements in {@code set} that are contained in {@code collections}.
     * @param ctx context
     * @param set set
     * @param collections collections with elements to be retained in {@code set}
     * @return set
     * @throws ErrorException
     */
    public SetHolder retainAll(ExecutionContext ctx, SetHolder set, CollectionHolder... collections) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        // An empty collections array retains every element, so the original set is returned
        // unchanged.
        Errors.checkParameterNotNull(collections, "collections", ctx.getStackTrace());
        boolean changed = false;
        // The work is done on a copy, so the set passed in is never modified. Each collection
        // narrows the result further, which gives the intersection of the set with all of them.
        Collection<Object> result = new LinkedHashSet<>(set);
        for (CollectionHolder col : collections) {
            Errors.checkParameterNotNull(col, "collection", ctx.getStackTrace());
            if (result.retainAll(col)) {
                changed = true;
            }
        }
        // If nothing was removed, the original holder is returned instead of a new equal one.
        // Callers may therefore get back the very instance they passed in.
        if (!changed) {
            return set;
        }

        return ctx.getNamespace().createSet(result);
    }

    /**
     * Retains only the elements in {@code list} that are contained in all {@code collections}.
     * @param ctx context
     * @param list list
     * @param collections collections with elements to be retained in {@code list}
     * @return list
     * @throws ErrorException
     */
    public ListHolder retainAll(ExecutionContext ctx, ListHolder list, CollectionHolder... collections) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(collections, "collections", ctx.getStackTrace());
        // Every collection is null-checked before any filtering starts, because
        // allCollectionsContains dereferences each one for every element.
        for (CollectionHolder col : collections) {
            Errors.checkParameterNotNull(col, "collection", ctx.getStackTrace());
        }

        boolean changed = false;
        List<Object> result = new ArrayList<>(list.size());
        for (Object object : list) {
            // List order and duplicates are kept. An element survives only if every collection
            // contains it, and with no collections every element survives.
            if (allCollectionsContains(collections, object)) {
                result.add(object);
            } else {
                changed = true;
            }
        }

        if (!changed) {
            return list;
        }

        return ctx.getNamespace().createList(result);
    }

    /**
     * Returns true for an empty array, because "all" over nothing holds.
     */
    private boolean allCollectionsContains(CollectionHolder[] collections, Object object) {
        for (CollectionHolder collection : collections) {
            if (!collection.contains(object)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Retains only the elements in {@code collection} that are contained in {@code collections}.
     * @param ctx context
     * @param collection collection to retain elements in
     * @param collections collections with elements to retain
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder retainAll(ExecutionContext ctx, CollectionHolder collection, CollectionHolder... collections) throws ErrorException {
        // Any holder that is not a ListHolder is cast to SetHolder, so some other CollectionHolder
        // subtype would fail here with ClassCastException. A null collection goes down the set
        // branch and is rejected there.
        if (collection instanceof ListHolder) {
            return retainAll(ctx, (ListHolder)collection, collections);
        } else {
            return retainAll(ctx, (SetHolder)collection, collections);
        }
    }

    /**
     * Returns a set containing all the elements in {@code set1} except the elements of {@code set2}.
     * @param ctx context
     * @param set1 set1
     * @param set2 set2
     * @return difference
     * @throws ErrorException
     */
    public SetHolder difference(ExecutionContext ctx, SetHolder set1, SetHolder set2) throws ErrorException {
        Errors.checkParameterNotNull(set1, "set1", ctx.getStackTrace());
        Errors.checkParameterNotNull(set2, "set2", ctx.getStackTrace());
        Set<Object> result = new LinkedHashSet<>(set1);
        // removeAll returns false when nothing was removed; in that case set1 itself is returned,
        // not a copy.
        if (!result.removeAll(set2)) {
            return set1;
        }
        return ctx.getNamespace().createSet(result);
    }

    /**
     * Returns a list containing all the elements in {@code list} except the elements of {@code set}.
     * @param ctx context
     * @param list list
     * @param set set to exclude from result list
     * @return list
     * @throws ErrorException
     */
    public ListHolder difference(ExecutionContext ctx, ListHolder list, SetHolder set) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        boolean changed = false;
        List<Object> result = new ArrayList<>(list.size());
        for (Object obj : list) {
            // Every occurrence of an element found in the set is dropped, and the remaining
            // elements keep their list order.
            if (!set.contains(obj)) {
                result.add(obj);
            } else {
                changed = true;
            }
        }

        if (!changed) {
            return list;
        }

        return ctx.getNamespace().createList(result);
    }

    /**
     * Removes all elements of {@code elements} collection from the {@code list}.
     * @param ctx context
     * @param list list
     * @param elements elements collection
     * @return list
     * @throws ErrorException
     */
    public ListHolder removeAll(ExecutionContext ctx, ListHolder list, CollectionHolder elements) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        // The cast selects the private overload taking a Collection, which skips the null checks
        // just performed, instead of recursing into this method.
        return removeAll(ctx, list, (Collection<?>) elements);
    }

    private ListHolder removeAll(ExecutionContext ctx, ListHolder list, Collection<?> elements) {
        boolean changed = false;
        List<Object> result = new ArrayList<>(list.size());
        for (Object object : list) {
            // Unlike remove(list, elements...), this drops every occurrence of a matching element,
            // not just the first.
            if (!elements.contains(object)) {
                result.add(object);
            } else {
                changed = true;
            }
        }

        if (!changed) {
            return list;
        }

        return ctx.getNamespace().createList(result);
    }

    /**
     * Removes all elements of {@code elements} collection from the {@code set}.
     * @param ctx context
     * @param set set
     * @param elements elements
     * @return set
     * @throws ErrorException
     */
    public SetHolder removeAll(ExecutionContext ctx, SetHolder set, CollectionHolder elements) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        return removeAll(ctx, set, (Collection<?>) elements);
    }

    private SetHolder removeAll(ExecutionContext ctx, SetHolder set, Collection<?> elements) {
        Set<Object> result = new LinkedHashSet<>(set);
        // No element matched, so the unchanged original set is returned.
        if (!result.removeAll(elements)) {
            return set;
        }
        return ctx.getNamespace().createSet(result);
    }

    /**
     * Removes all elements of {@code elements} collection from the {@code collection}.
     * @param ctx context
     * @param collection collection
     * @param elements elements to remove
     * @return collection from where elements were removed
     * @throws ErrorException
     */
    public CollectionHolder removeAll(ExecutionContext ctx, CollectionHolder collection, CollectionHolder elements) throws ErrorException {
        // Same dispatch as retainAll: any holder that is not a list is treated as a set.
        if (collection instanceof ListHolder) {
            return removeAll(ctx, (ListHolder)collection, elements);
        } else {
            return removeAll(ctx, (SetHolder)collection, elements);
        }
    }

    /**
     * Removes all given {@code elements} from {@code list}.
     * @param ctx context
     * @param list list
     * @param elements elements
     * @return list
     * @throws ErrorException
     */
    public ListHolder remove(ExecutionContext ctx, ListHolder list, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        boolean changed = false;
        Collection<Object> result = new ArrayList<>(list);
        for (Object object : elements) {
            // ArrayList.remove(Object) removes only the first occurrence. To remove an element
            // twice, pass it twice; for example, removing "a" once from [a, b, a] gives [b, a].
            if (result.remove(object)) {
                changed = true;
            }
        }
        if (!changed) {
            return list;
        }
        return ctx.getNamespace().createList(result);
    }

    /**
     * Removes all given {@code elements} from {@code set}.
     * @param ctx context
     * @param set set
     * @param elements elements
     * @return set
     * @throws ErrorException
     */
    public SetHolder remove(ExecutionContext ctx, SetHolder set, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        // Any number of elements is accepted here, and in a set each element occurs at most once,
        // so the set overload can reuse removeAll.
        return removeAll(ctx, set, Arrays.asList(elements));
    }

    /**
     * Removes all given {@code elements} from {@code collection}.
     * @param ctx context
     * @param collection collection
     * @param elements elements
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder remove(ExecutionContext ctx, CollectionHolder collection, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        if (collection instanceof ListHolder) {
            return remove(ctx, (ListHolder)collection, elements);
        } else {
            return remove(ctx, (SetHolder)collection, elements);
        }
    }

    /**
     * Removes entries with given {@code values} from {@code map}.
     * @param ctx context
     * @param map map
     * @param values values
     * @return map
     * @throws ErrorException
     */
    public MapHolder removeValue(ExecutionContext ctx, MapHolder map, Object... values) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        // values is not null-checked. A null varargs array makes Arrays.asList throw
        // NullPointerException instead of raising an ErrorException.
        Map<Object, Object> result = new LinkedHashMap<>(map);
        // Removing through the values view drops every entry whose value matches, so several keys
        // can disappear for a single value.
        if (!result.values().removeAll(Arrays.asList(values))) {
            return map;
        }
        return ctx.getNamespace().createMap(result);
    }

    /**
     * Removes entries with given {@code keys} from {@code map}.
     * @param ctx context
     * @param map map
     * @param keys keys
     * @return map
     * @throws ErrorException
     */
    public MapHolder removeKey(ExecutionContext ctx, MapHolder map, Object... keys) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        Map<Object, Object> result = new LinkedHashMap<>(map);
        // Removing through the keySet view removes whole entries from the copy; the original map
        // is left untouched.
        if (!result.keySet().removeAll(Arrays.asList(keys))) {
            return map;
        }
        return ctx.getNamespace().createMap(result);
    }

    /**
     * Removes entries with given {@code keys} collection from {@code map}.
     * @param ctx context
     * @param map map
     * @param keys keys collection
     * @return map
     * @throws ErrorException
     */
    public MapHolder removeKeys(ExecutionContext ctx, MapHolder map, CollectionHolder keys) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        Errors.checkParameterNotNull(keys, "keys", ctx.getStackTrace());
        Map<Object, Object> result = new LinkedHashMap<>(map);
        if (!result.keySet().removeAll(keys)) {
            return map;
        }
        return ctx.getNamespace().createMap(result);
    }

    /**
     * Removes element at {@code index} from {@code list}.
     * @param ctx context
     * @param list list
     * @param index index
     * @return list
     * @throws ErrorException
     */
    public ListHolder removeAt(ExecutionContext ctx, ListHolder list, Decimal index) throws ErrorException {
        // Casting to CollectionHolder picks the general overload. The result is cast back, which
        // depends on that overload creating a list for list input.
        return (ListHolder)removeAt(ctx, (CollectionHolder)list, index);
    }

    /**
     * Removes element at {@code index} from {@code set}.
     * @param ctx context
     * @param set set
     * @param index index
     * @return set
     * @throws ErrorException
     */
    public SetHolder removeAt(ExecutionContext ctx, SetHolder set, Decimal index) throws ErrorException {
        return (SetHolder)removeAt(ctx, (CollectionHolder)set, index);
    }

    /**
     * Removes element at {@code index} from {@code collection}.
     * @param ctx context
     * @param collection collection
     * @param index index
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder removeAt(ExecutionContext ctx, CollectionHolder collection, Decimal index) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        // The collection is copied into a list first, so sets can also be addressed by position in
        // their iteration order.
        List<Object> result = new ArrayList<>(collection);
        try {
            // intValueExact rejects a fractional or out-of-int-range index. Only
            // IndexOutOfBoundsException is turned into an OutOfBoundsError here.
            result.remove(index.intValueExact());
        } catch (IndexOutOfBoundsException e) {
            throw new ErrorException("OutOfBoundsError", e.getMessage(), e, ctx.getStackTraceInfo());
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        }
        // Rebuilding a set from a list that lost one element keeps the remaining iteration order.
        return ctx.getNamespace().createSet(result);
    }

    /**
     * Replaces all occurrences of the {@code element1} with {@code element2}.
     * @param ctx context
     * @param list list to perform replace in
     * @param element1 element to be replaced
     * @param element2 new value
     * @return list
     * @throws ErrorException
     */
    public ListHolder replace(ExecutionContext ctx, ListHolder list, Object element1, Object element2) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return (ListHolder)replace(ctx, (CollectionHolder)list, element1, element2);
    }

    /**
     * Replaces all occurrences of the {@code element1} with {@code element2}.
     * @param ctx context
     * @param set set to perform replace in
     * @param element1 element to be replaced
     * @param element2 new value
     * @return set
     * @throws ErrorException
     */
    public SetHolder replace(ExecutionContext ctx, SetHolder set, Object element1, Object element2) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return (SetHolder)replace(ctx, (CollectionHolder)set, element1, element2);
    }

    /**
     * Replaces all occurrences of the {@code element1} in {@code collection} with {@code element2}.
     * @param ctx context
     * @param collection collection
     * @param element1 element to replace
     * @param element2 new value
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder replace(ExecutionContext ctx, CollectionHolder collection, Object element1, Object element2) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        boolean changed = false;
        List<Object> result = new ArrayList<>(collection.size());
        for (Object obj : collection) {
            // equalsNull matches null against null, so a null element1 replaces null items.
            if (Basic.equalsNull(obj, element1)) {
                result.add(element2);
                changed = true;
            } else {
                result.add(obj);
            }
        }
        if (!changed) {
            return collection;
        }
        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        }
        // For sets, element2 may already be present, so the rebuilt set can be smaller than the
        // original. For example, replacing 1 with 2 in {1, 2} gives {2}.
        return ctx.getNamespace().createSet(result);
    }

    /**
     * Replaces values in map entries.
     * @param ctx context
     * @param map map
     * @param value1 value to be replaced
     * @param value2 new value
     * @return map
     * @throws ErrorException
     */
    public MapHolder replaceValue(ExecutionContext ctx, MapHolder map, Object value1, Object value2) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());

        boolean changed = false;
        Map<Object, Object> result = new LinkedHashMap<>(map);
        // setValue on an entry of the LinkedHashMap copy changes the value in place without
        // changing key order.
        for (Map.Entry<Object, Object> entry : result.entrySet()) {
            if (Basic.equalsNull(entry.getValue(), value1)) {
                entry.setValue(value2);
                changed = true;
            }
        }

        if (!changed) {
            return map;
        }

        return ctx.getNamespace().createMap(result);
    }

    /**
     * Adds all elements of {@code collections} to {@code set}.
     * @param ctx context
     * @param set set
     * @param collections collections
     * @return set
     * @throws ErrorException
     */
    public SetHolder addAll(ExecutionContext ctx, SetHolder set, CollectionHolder... collections) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        // collections is not null-checked here. A null array fails inside Arrays.asList with
        // NullPointerException.
        return addAll(ctx, set, Arrays.asList(collections));
    }

    /**
     * Shared by the public overload and by addAllCollections, which passes the remaining
     * collections as a subList.
     */
    private SetHolder addAll(ExecutionContext ctx, SetHolder set, Iterable<? extends CollectionHolder> collections) throws ErrorException {
        boolean changed = false;
        Set<Object> result = new LinkedHashSet<>(set);
        for (CollectionHolder collection : collections) {
            Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
            // For a set, addAll reports a change only if at least one new element was added. If
            // every element was a duplicate, the original set comes back.
            if (result.addAll(collection)) {
                changed = true;
            }
        }
        if (!changed) {
            return set;
        }

        return ctx.getNamespace().createSet(result);
    }

    /**
     * Adds all elements of {@code collections} to {@code list}.
     * @param ctx context
     * @param list list
     * @param collections collections
     * @return list
     * @throws ErrorException
     */
    public ListHolder addAll(ExecutionContext ctx, ListHolder list, CollectionHolder... collections) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(collections, "collections", ctx.getStackTrace());
        return addAll(ctx, list, Arrays.asList(collections));
    }

    private ListHolder addAll(ExecutionContext ctx, ListHolder list, Iterable<? extends CollectionHolder> collections) throws ErrorException {
        boolean changed = false;
        List<Object> result = new ArrayList<>(list);
        for (CollectionHolder collection : collections) {
            Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
            // For a list, addAll reports a change whenever the added collection is not empty.
            if (result.addAll(collection)) {
                changed = true;
            }
        }
        if (!changed) {
            return list;
        }

        return ctx.getNamespace().createList(result);
    }

    /**
     * Adds all elements of {@code collections}. Result type depends on the type of the first collection in the list.
     * @param ctx context
     * @param collections collections
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder addAllCollections(ExecutionContext ctx, CollectionHolder... collections) throws ErrorException {
        Errors.checkParameterNotNull(collections, "collections", ctx.getStackTrace());
        // With no arguments, the result is always an empty list.
        if (collections.length == 0) {
            return ctx.getNamespace().createList(Collections.emptyList());
        }
        // The first collection decides the result type, and the other collections are appended to
        // it. Any first element that is not a ListHolder is cast to SetHolder.
        List<CollectionHolder> remaining = Arrays.asList(collections).subList(1, collections.length);
        if (collections[0] instanceof ListHolder) {
            return addAll(ctx, (ListHolder)collections[0], remaining);
        } else {
            return addAll(ctx, (SetHolder)collections[0], remaining);
        }
    }

    /**
     * Adds all {@code elements} collections to {@code list}, starting from {@code index}.
     * @param ctx context
     * @param list list to add elements to
     * @param index position of the first element
     * @param elements collections with new elements
     * @return list
     * @throws ErrorException
     */
    public ListHolder addAll(ExecutionContext ctx, ListHolder list, Decimal index,
            CollectionHolder... elements) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        return (ListHolder)addAllCollections(ctx, list, index, elements);
    }

    /**
     * Adds all {@code elements} collections to {@code set}, starting from {@code index}.
     * @param ctx context
     * @param set set to add elements to
     * @param index position of the first element
     * @param elements collections with new elements
     * @return set
     * @throws ErrorException
     */
    public SetHolder addAll(ExecutionContext ctx, SetHolder set, Decimal index,
                            CollectionHolder... elements) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        return (SetHolder)addAllCollections(ctx, set, index, elements);
    }

    /**
     * Adds all {@code elements} collections to {@code collection}, starting from {@code index}.
     * @param ctx context
     * @param collection collection to add elements to
     * @param index position of the first element
     * @param elements collections with elements to add
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder addAllCollections(ExecutionContext ctx, CollectionHolder collection,
            Decimal index, CollectionHolder... elements) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        return addAllAtIndex(ctx, collection, index, Arrays.asList(elements));
    }

    private CollectionHolder addAllAtIndex(ExecutionContext ctx, CollectionHolder collection, Decimal index,
            Iterable<? extends Collection<?>> elements) throws ErrorException {
        // intValueExact runs before the bounds check, so a fractional index fails with that
        // method's exception rather than with OutOfBoundsError.
        int idx = index.intValueExact();
        // An index equal to the size is accepted and means insertion at the end
        if (idx < 0 || idx > collection.size()) {
            throw new ErrorException("OutOfBoundsError", "Index out of bounds", ctx.getStackTraceInfo());
        }

        List<Object> added = new ArrayList<>();
        for (Collection<?> e : elements) {
            Errors.checkParameterNotNull(e, "element", ctx.getStackTrace());
            added.addAll(e);
        }
        // If nothing is being inserted, the original holder is returned. This also happens when
        // the index is valid but every inserted collection is empty.
        if (added.isEmpty()) {
            return collection;
        }

        List<Object> result = new ArrayList<>(collection);
        // For sets, the new elements are placed at idx in iteration order. Duplicates are then
        // collapsed by createSet, so the final positions may shift.
        result.addAll(idx, added);

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        } else {
            return ctx.getNamespace().createSet(result);
        }
    }


    /**
     * Adds all entries from {@code maps} to a new map.
     * @param ctx context
     * @param maps maps to add to new map
     * @return map
     * @throws ErrorException
     */
    public MapHolder addAll(ExecutionContext ctx, MapHolder... maps) throws ErrorException {
        Errors.checkParameterNotNull(maps, "maps", ctx.getStackTrace());
        int size = 0;
        for (MapHolder map : maps) {
            Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
            size += map.size();
        }

        // Presized for the sum of all sizes, which is an upper bound because overlapping keys take
        // only one slot.
        Map<Object, Object> result = new LinkedHashMap<>(Math.max((int) (size / .75f) + 1, 16));
        for (MapHolder map : maps) {
            // Maps are merged left to right, so a key present in several maps takes the value from
            // the last map that contains it.
            result.putAll(map);
        }
        return ctx.getNamespace().createMap(result);
    }

    /**
     * Adds {@code elements} to {@code set}.
     * @param ctx context
     * @param set set
     * @param elements elements to add
     * @return set
     * @throws ErrorException
     */
    public SetHolder add(ExecutionContext ctx, SetHolder set, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Set<Object> result = new LinkedHashSet<>(set);
        // elements is not null-checked; a null varargs array makes Arrays.asList throw
        // NullPointerException.
        if (!result.addAll(Arrays.asList(elements))) {
            return set;
        }

        return ctx.getNamespace().createSet(result);
    }

    /**
     * Adds {@code elements} to {@code list}.
     * @param ctx context
     * @param list list
     * @param elements elements to add
     * @return list
     * @throws ErrorException
     */
    public ListHolder add(ExecutionContext ctx, ListHolder list, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        List<Object> result = new ArrayList<>(list);
        if (!result.addAll(Arrays.asList(elements))) {
            return list;
        }

        return ctx.getNamespace().createList(result);
    }

    /**
     * Adds {@code elements} to {@code collection}.
     * @param ctx context
     * @param collection collection
     * @param elements elements to add
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder add(ExecutionContext ctx, CollectionHolder collection, Object... elements) throws ErrorException {
        if (collection instanceof ListHolder) {
            return add(ctx, (ListHolder)collection, elements);
        } else {
            return add(ctx, (SetHolder)collection, elements);
        }
    }

    /**
     * Adds new entry ({@code key}, {@code value}) to {@code map}.
     * @param ctx context
     * @param map map
     * @param key entry key
     * @param value entry value
     * @return map
     * @throws ErrorException
     */
    public MapHolder add(ExecutionContext ctx, MapHolder map, Object key, Object value) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        // Sized for one more entry than the source map. A key that is already present keeps its
        // position and gets the new value.
        Map<Object, Object> result = new LinkedHashMap<>(Math.max((int) ((1 + map.size()) / .75f) + 1, 16));
        result.putAll(map);
        result.put(key, value);
        return ctx.getNamespace().createMap(result);
    }

    /**
     * Converts {@code collection} to set.
     * @param ctx context
     * @param collection collection to be converted
     * @return set
     * @throws ErrorException
     */
    public SetHolder toSet(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        // A set argument is returned as it is, with no copy made.
        if (collection instanceof SetHolder) {
            return (SetHolder)collection;
        }
        return ctx.getNamespace().createSet(collection);
    }

    /**
     * Converts {@code collection} to list.
     * @param ctx context
     * @param collection collection to be converted
     * @return list
     * @throws ErrorException
     */
    public ListHolder toList(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        if (collection instanceof ListHolder) {
            return (ListHolder)collection;
        }
        return ctx.getNamespace().createList(collection);
    }

    /**
     * Returns {@code map} values as a list.
     * @param ctx context
     * @param map map with values
     * @return list with map values
     * @throws ErrorException
     */
    public ListHolder values(ExecutionContext ctx, MapHolder map) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        return ctx.getNamespace().createList(map.values());
    }

    /**
     * Returns {@code true} if {@code collection} is empty, otherwise {@code false}.
     * @param ctx context
     * @param collection collection
     * @return boolean
     * @throws ErrorException
     */
    public boolean isEmpty(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        return collection.isEmpty();
    }

    /**
     * Returns the number of entries in {@code map}.
     * @param ctx context
     * @param map map
     * @return size
     * @throws ErrorException
     */
    public Decimal size(ExecutionContext ctx, MapHolder map) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        return Decimal.valueOf(map.size());
    }

    /**
     * Returns the number of elements in {@code collection}.
     * @param ctx context
     * @param collection collection
     * @return size
     * @throws ErrorException
     */
    public Decimal size(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        return Decimal.valueOf(collection.size());
    }

    /**
     * Returns set of keys from {@code map} entries whose values are equal to {@code value}.
     * @param ctx context
     * @param map map
     * @param value value
     * @return set of keys
     * @throws ErrorException
     */
    public SetHolder keysOf(ExecutionContext ctx, MapHolder map, Object value) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        List<Object> result = new ArrayList<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Every key whose value matches is collected. The result is a set, and with no matches
            // it is empty.
            if (Basic.equalsNull(value, entry.getValue())) {
                result.add(entry.getKey());
            }
        }
        return ctx.getNamespace().createSet(result);
    }

    /**
     * Returns the index of the first occurrence of the {@code value} in {@code collection} or -1 if it is not present.
     * @param ctx context
     * @param collection collection
     * @param value value
     * @return index
     * @throws ErrorException
     */
    public Decimal indexOf(ExecutionContext ctx, CollectionHolder collection, Object value) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        // This tests the Java List interface rather than ListHolder, so List.indexOf, which uses
        // equals, is chosen whenever the holder implements List.
        if (collection instanceof List) {
            return Decimal.valueOf(((List<?>)collection).indexOf(value));
        } else {
            return collectionIndexOf(collection, value);
        }
    }

    /**
     * Walks the collection in iteration order and returns the first position whose item matches,
     * or -1 when none does.
     */
    private Decimal collectionIndexOf(Collection<?> collection, Object value) {
        Iterator<?> iter = collection.iterator();
        // The loop is bounded by size() instead of hasNext(), so the iterator must yield exactly
        // size() items.
        for (int i = 0; i < collection.size(); i++) {
            if (Basic.equalsNull(iter.next(), value)) {
                return Decimal.valueOf(i);
            }
        }
        return Decimal.valueOf(-1L);
    }

    /**
     * Returns the index of the last occurrence of the {@code value} in {@code collection} or -1 if it is not present.
     * @param ctx context
     * @param collection collection
     * @param value value
     * @return index
     * @throws ErrorException
     */
    public Decimal lastIndexOf(ExecutionContext ctx, CollectionHolder collection, Object value) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        if (collection instanceof List) {
            return Decimal.valueOf(((List<?>)collection).lastIndexOf(value));
        } else {
            // Non-list collections fall back to the first-occurrence search. For a set this is
            // also the last occurrence, because each element appears only once.
            return collectionIndexOf(collection, value);
        }
    }

    /**
     * Returns {@code true} if {@code map} contains all of the {@code values}, otherwise {@code false}.
     * @param ctx context
     * @param map map
     * @param values collection
     * @return boolean
     * @throws ErrorException
     */
    public boolean containsValues(ExecutionContext ctx, MapHolder map, Object... values) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        return map.values().containsAll(Arrays.asList(values));
    }

    /**
     * Returns {@code true} if {@code map} contains all of the {@code keys}, otherwise {@code false}.
     * @param ctx context
     * @param map map
     * @param keys keys
     * @return boolean
     * @throws ErrorException
     */
    public boolean containsKeys(ExecutionContext ctx, MapHolder map, Object... keys) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        return map.keySet().containsAll(Arrays.asList(keys));
    }

    /**
     * Returns {@code true} if {@code collection} contains all of the {@code elements}, otherwise {@code false}.
     * @param ctx context
     * @param collection collection
     * @param elements elements to check
     * @return boolean
     * @throws ErrorException
     */
    public boolean contains(ExecutionContext ctx, CollectionHolder collection, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        return collection.containsAll(Arrays.asList(elements));
    }

    /**
     * Returns {@code true} if {@code collection} contains all of the elements from {@code elements} collection,
     * otherwise {@code false}.
     * @param ctx context
     * @param collection collection
     * @param elements elements to check
     * @return boolean
     * @throws ErrorException
     */
    public boolean containsAll(ExecutionContext ctx, CollectionHolder collection, CollectionHolder elements) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());
        return collection.containsAll(elements);
    }

    /**
     * Returns {@code true} if {@code set} is a subset of {@code set2}, otherwise {@code false}.
     * @param ctx context
     * @param set set which is supposed to be subset of {@code set2}
     * @param set2 set
     * @return boolean
     * @throws ErrorException
     */
    public boolean isSubset(ExecutionContext ctx, SetHolder set, SetHolder set2) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(set2, "set2", ctx.getStackTrace());
        // A set is a subset when set2 contains every element of it. An empty set is a subset of
        // any set.
        return set2.containsAll(set);
    }

    /**
     * Returns {@code true} if at least one element in {@code collection} satisfies {@code condition},
     * otherwise {@code false}.
     * @param ctx context
     * @param collection collection
     * @param condition function which checks a collection item
     * @return boolean
     * @throws ErrorException
     */
    public boolean exists(ExecutionContext ctx, CollectionHolder collection, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return exists(ctx, (Iterable<?>) collection, condition);
    }

    private boolean exists(ExecutionContext ctx, Iterable<?> col, ClosureHolder c) throws ErrorException {
        for (Object value : col) {
            // Only Boolean.TRUE counts as a match. A null or non-Boolean result is treated as
            // false instead of raising an error.
            if (Boolean.TRUE.equals(c.execute(ctx.getStackTrace(), value))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns number of elements in {@code collection} which satisfy {@code condition}.
     * @param ctx context
     * @param collection collection
     * @param condition function which checks a collection item
     * @return number of matching elements
     * @throws ErrorException
     */
    public Decimal count(ExecutionContext ctx, CollectionHolder collection, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        int count = 0;
        for (Object value : collection) {
            if (Boolean.TRUE.equals(condition.execute(ctx.getStackTrace(), value))) {
                count++;
            }
        }
        return Decimal.valueOf(count);
    }

    /**
     * Returns a set containing all the keys of {@code map}.
     * @param ctx context
     * @param map map
     * @return set of keys
     * @throws ErrorException
     */
    public SetHolder keys(ExecutionContext ctx, MapHolder map) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        return ctx.getNamespace().createSet(map.keySet());
    }

    /**
     * Returns a list containing the results of applying the given {@code function} to each element in the
     * original {@code list}.
     * @param ctx context
     * @param list list
     * @param function function
     * @return list
     * @throws ErrorException
     */
    public ListHolder collect(ExecutionContext ctx, ListHolder list, ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        return (ListHolder)collect(ctx, (CollectionHolder)list, function);
    }

    /**
     * Returns a set containing the results of applying the given {@code function} to each element in the
     * original {@code set}.
     * @param ctx context
     * @param set set
     * @param function function
     * @return set
     * @throws ErrorException
     */
    public SetHolder collect(ExecutionContext ctx, SetHolder set, ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        return (SetHolder)collect(ctx, (CollectionHolder)set, function);
    }

    /**
     * Returns a collection containing the results of applying the given {@code function} to each element in the
     * original {@code collection}.
     * @param ctx context
     * @param collection collection
     * @param function function
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder collect(ExecutionContext ctx, CollectionHolder collection, ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        // An empty input takes a separate path so that createEmptyCollection can decide whether to
        // keep the original holder.
        if (collection.isEmpty()) {
            return createEmptyCollection(ctx, collection);
        }
        List<Object> result = new ArrayList<>(collection.size());
        for (Object obj : collection) {
            result.add(function.execute(ctx.getStackTrace(), obj));
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        } else {
            // For sets, mapped values that collide are merged, so the result can have fewer items
            // than the input.
            return ctx.getNamespace().createSet(result);
        }
    }

    private CollectionHolder createEmptyCollection(ExecutionContext ctx, CollectionHolder collection) {
        // If the holder's item type is SimpleType.NULL, the original holder is returned as it is.
        // Otherwise a fresh empty list or set is created.
        if (SimpleType.NULL.equals(collection.getItemType())) {
            return collection;
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(Collections.emptyList());
        } else {
            return ctx.getNamespace().createSet(Collections.emptyList());
        }
    }

    /**
     * Returns a list containing the results of applying the given {@code function} to each element with
     * its index in the original {@code list}. Function is called with two parameters - index and element.
     * @param ctx context
     * @param list list
     * @param function function
     * @return list
     * @throws ErrorException
     */
    public ListHolder collectWithIndex(ExecutionContext ctx, ListHolder list, ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        return (ListHolder)collectWithIndex(ctx, (CollectionHolder)list, function);
    }

    /**
     * Returns a set containing the results of applying the given {@code function} to each element with
     * its index in the original {@code set}. Function is called with two parameters - index and element.
     * @param ctx context
     * @param set set
     * @param function function
     * @return set
     * @throws ErrorException
     */
    public SetHolder collectWithIndex(ExecutionContext ctx, SetHolder set, ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        return (SetHolder)collectWithIndex(ctx, (CollectionHolder)set, function);
    }

    /**
     * Returns a collection containing the results of applying the given {@code function} to each element with
     * its index in the original {@code collection}. Function is called with two parameters - index and element.
     * @param ctx context
     * @param collection collection
     * @param function function
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder collectWithIndex(ExecutionContext ctx, CollectionHolder collection, ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        if (collection.isEmpty()) {
            return createEmptyCollection(ctx, collection);
        }
        List<Object> result = new ArrayList<>(collection.size());
        int index = 0;
        for (Object obj : collection) {
            // Indexes are passed as Decimal values starting at 0, in iteration order.
            result.add(function.execute(ctx.getStackTrace(), Decimal.valueOf(index), obj));
            index++;
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        } else {
            return ctx.getNamespace().createSet(result);
        }
    }

    /**
     * Returns a collection of elements from {@code collection} which are satisfying {@code condition}.
     * @param ctx context
     * @param collection collection
     * @param condition function which checks a collection item
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder select(ExecutionContext ctx, CollectionHolder collection, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());

        // changed becomes true as soon as one item fails the condition. If every item passes, the
        // original holder is returned.
        boolean changed = false;
        List<Object> result = new ArrayList<>(collection.size());
        for (Object obj : collection) {
            if (Boolean.TRUE.equals(condition.execute(ctx.getStackTrace(), obj))) {
                result.add(obj);
            } else {
                changed = true;
            }
        }

        if (!changed) {
            return collection;
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        }
        return ctx.getNamespace().createSet(result);
    }

    /**
     * Returns a list of elements from {@code list} which are satisfying {@code condition}.
     * @param ctx context
     * @param list list
     * @param condition function which checks a list item
     * @return list
     * @throws ErrorException
     */
    public ListHolder select(ExecutionContext ctx, ListHolder list, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return (ListHolder)select(ctx, (CollectionHolder)list, condition);
    }

    /**
     * Returns a set of elements from {@code set} which are satisfying {@code condition}.
     * @param ctx context
     * @param set set
     * @param condition function which checks a set item
     * @return set
     * @throws ErrorException
     */
    public SetHolder select(ExecutionContext ctx, SetHolder set, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return (SetHolder)select(ctx, (CollectionHolder)set, condition);
    }

    /**
     * Returns a new map with entries from {@code map} which are satisfying {@code condition}.
     * @param ctx context
     * @param map map
     * @param condition function which should take 2 parameters (key, value) and check a map entry
     * @return map
     * @throws ErrorException
     */
    public MapHolder select(ExecutionContext ctx, MapHolder map, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());

        // Sized as if for one entry more than the source map. Entries are kept in source order.
        Map<Object, Object> result = new LinkedHashMap<>(Math.max((int) ((1 + map.size()) / .75f) + 1, 16));
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (Boolean.TRUE.equals(condition.execute(ctx.getStackTrace(), key, value))) {
                result.put(key, value);
            }
        }

        return ctx.getNamespace().createMap(result);
    }

    /**
     * Replaces the element at {@code index} of the {@code list} with the {@code element}.
     * @param ctx context
     * @param list list
     * @param index index
     * @param element element
     * @throws ErrorException
     */
    public ListHolder setAt(ExecutionContext ctx, ListHolder list, Decimal index, Object element) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        return (ListHolder)setAt(ctx, (CollectionHolder)list, index, element);
    }

    /**
     * Replaces the element at {@code index} of the {@code set} with the {@code element}.
     * @param ctx context
     * @param set set
     * @param index index
     * @param element element
     * @throws ErrorException
     */
    public SetHolder setAt(ExecutionContext ctx, SetHolder set, Decimal index, Object element) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        return (SetHolder)setAt(ctx, (CollectionHolder)set, index, element);
    }

    /**
     * Replaces the element at {@code index} of the {@code collection} with the {@code element}.
     * @param ctx context
     * @param collection collection
     * @param index index
     * @param element element
     * @throws ErrorException
     */
    public CollectionHolder setAt(ExecutionContext ctx, CollectionHolder collection, Decimal index,
            Object element) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        // Valid indexes run from 0 to size - 1. This is stricter than for insertion, where an
        // index equal to the size is allowed.
        int idx = index.intValueExact();
        if (idx < 0 || idx >= collection.size()) {
            throw new ErrorException("OutOfBoundsError",
                    "Index is out of bounds, index: " + index + ", size: " + collection.size(),
                    ctx.getStackTraceInfo());
        }
        List<Object> result = new ArrayList<>(collection);
        result.set(idx, element);
        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        } else {
            // For a set, the new element may equal another item, and createSet then merges the
            // two, so the set shrinks.
            return ctx.getNamespace().createSet(result);
        }

    }

    /**
     * Adds all {@code elements} to the {@code list} starting from the {@code index}.
     * @param ctx context
     * @param list list
     * @param index index
     * @param elements elements
     * @throws ErrorException
     */
    public ListHolder addAt(ExecutionContext ctx, ListHolder list, Decimal index, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        // The varargs are wrapped as a single collection, so that addAllAtIndex sees one group of
        // elements to insert.
        return (ListHolder)addAllAtIndex(ctx, list, index, Collections.singleton(Arrays.asList(elements)));
    }

    /**
     * Adds all {@code elements} to the {@code set} starting from the {@code index}.
     * @param ctx context
     * @param set set
     * @param index index
     * @param elements elements
     * @throws ErrorException
     */
    public SetHolder addAt(ExecutionContext ctx, SetHolder set, Decimal index, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        return (SetHolder)addAllAtIndex(ctx, set, index, Collections.singleton(Arrays.asList(elements)));
    }

    /**
     * Adds all {@code elements} to the {@code collection} starting from the {@code index}.
     * @param ctx context
     * @param collection collection
     * @param index index
     * @param elements elements
     * @throws ErrorException
     */
    public CollectionHolder addAt(ExecutionContext ctx, CollectionHolder collection,
            Decimal index, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        return addAllAtIndex(ctx, collection, index, Collections.singleton(Arrays.asList(elements)));
    }

    /**
     * Returns a view of the portion of this {@code list} between {@code fromIndex}, inclusive, and
     * {@code toIndex}, exclusive.
     * @param ctx context
     * @param list list a view of which we want to get
     * @param fromIndex low endpoint (inclusive) of the subList
     * @param toIndex high endpoint (exclusive) of the subList
     * @return list
     * @throws ErrorException
     */
    public ListHolder subList(ExecutionContext ctx, ListHolder list, Decimal fromIndex, Decimal toIndex) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        // No index checks are made here; null indexes and clamping are handled in subCollection.
        return (ListHolder)subCollection(ctx, list, fromIndex, toIndex);
    }

    /**
     * Returns a view of the portion of this {@code set} between {@code fromIndex}, inclusive, and
     * {@code toIndex}, exclusive.
     * @param ctx context
     * @param set set a view of which we want to get
     * @param fromIndex low endpoint (inclusive) of the subSet
     * @param toIndex high endpoint (exclusive) of the subSet
     * @return set
     * @throws ErrorException
     */
    public SetHolder subSet(ExecutionContext ctx, SetHolder set, Decimal fromIndex, Decimal toIndex) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return (SetHolder)subCollection(ctx, set, fromIndex, toIndex);
    }

    /**
     * Returns a view of the portion of this {@code collection} between {@code fromIndex}, inclusive, and
     * {@code toIndex}, exclusive.
     * @param ctx context
     * @param collection collection a view of which we want to get
     * @param fromIndex low endpoint (inclusive) of the subCollection
     * @param toIndex high endpoint (exclusive) of the subCollection
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder subCollection(ExecutionContext ctx, CollectionHolder collection,
                Decimal fromIndex, Decimal toIndex) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        final int from;
        // A null fromIndex means the start, and a negative fromIndex is clamped to 0.
        if (fromIndex == null) {
            from = 0;
        } else {
            from = Math.max(fromIndex.intValueExact(), 0);
        }

        final int to;
        if (toIndex == null) {
            to = collection.size();
        } else {
            // A toIndex larger than the size is clamped to the size. For size 5, the range [-2, 9)
            // becomes [0, 5).
            to = Math.min(toIndex.intValueExact(), collection.size());
        }

        // After clamping, a fromIndex beyond the size also ends up greater than to and is reported
        // here. For size 5, the range [7, 9) becomes [7, 5).
        if (from > to) {
            throw new ErrorException("OutOfBoundsError", "fromIndex can't be greater than toIndex",
                    ctx.getStackTraceInfo());
        }

        List<?> result;
        if (collection instanceof List) {
            // subList gives a view backed by the holder. createList receives this view, not a
            // copy.
            result = ((List<?>)collection).subList(from, to);
        } else {
            // Sets are copied into a list so that positions follow their iteration order.
            List<Object> list = new ArrayList<>(collection);
            result = list.subList(from, to);
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        } else {
            return ctx.getNamespace().createSet(result);
        }
    }

    /**
     * Returns a list of elements in {@code list}, sorted by the result of evaluating provided {@code comparator}.
     * @param ctx context
     * @param list list to sort
     * @param comparator comparator
     * @return list
     * @throws ErrorException
     */
    public ListHolder sort(ExecutionContext ctx, ListHolder list, ClosureHolder comparator) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(comparator, "comparator", ctx.getStackTrace());
        return (ListHolder)sort(ctx, (CollectionHolder)list, comparator);
    }

    /**
     * Returns a set of elements in {@code set}, sorted by the result of evaluating provided {@code comparator}.
     * @param ctx context
     * @param set set to sort
     * @param comparator comparator
     * @return set
     * @throws ErrorException
     */
    public SetHolder sort(ExecutionContext ctx, SetHolder set, ClosureHolder comparator) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(comparator, "comparator", ctx.getStackTrace());
        return (SetHolder)sort(ctx, (CollectionHolder)set, comparator);
    }

    /**
     * Returns a collection of elements in {@code collection}, sorted by the result of evaluating provided
     * {@code comparator}.
     * @param ctx context
     * @param collection collection to sort
     * @param comparator comparator
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder sort(ExecutionContext ctx, CollectionHolder collection, ClosureHolder comparator) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(comparator, "comparator", ctx.getStackTrace());
        // The sort is done on a copy, so the input holder is not reordered.
        List<Object> result = new ArrayList<>(collection);
        try {
            Collections.sort(result, new ClosureComparator(comparator, ctx));
        } catch (RuntimeException e) {
            // Only a RuntimeException whose cause is an ErrorException came from
            // ClosureComparator; that cause is rethrown so callers see the closure's own error.
            // Any other runtime failure, including an inconsistent comparator reported by the
            // sort, propagates as it is.
            if (e.getCause() instanceof ErrorException) {
                throw (ErrorException)e.getCause();
            } else {
                throw e;
            }
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        } else {
            // The sorted order is passed on to createSet, which then determines the set's
            // iteration order.
            return ctx.getNamespace().createSet(result);
        }
    }

    /**
     * Accumulates values inside {@code collection} using {@code function}.
     * @param ctx context
     * @param collection collection
     * @param initialValue initial value
     * @param function function with 2 predefined arguments - accumulated and current values
     * @return accumulated value
     * @throws ErrorException
     */
    public Object fold(ExecutionContext ctx, CollectionHolder collection, Object initialValue,
            ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        return fold(ctx, (Iterable<?>) collection, initialValue, function);
    }

    private Object fold(ExecutionContext ctx, Iterable<?> collection, Object initialValue,
                        ClosureHolder function) throws ErrorException {
        Object result = initialValue;
        for (Object object : collection) {
            // Each call receives the accumulator first and then the current item. An empty
            // collection returns initialValue unchanged.
            result = function.execute(ctx.getStackTrace(), result, object);
        }
        return result;
    }

    /**
     * Reverses elements order in {@code list}.
     * @param ctx context
     * @param list list
     * @return list
     * @throws ErrorException
     */
    public ListHolder reverse(ExecutionContext ctx, ListHolder list) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return (ListHolder)reverse(ctx, (CollectionHolder)list);
    }

    /**
     * Reverses elements order in {@code set}.
     * @param ctx context
     * @param set set
     * @return set
     * @throws ErrorException
     */
    public SetHolder reverse(ExecutionContext ctx, SetHolder set) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return (SetHolder)reverse(ctx, (CollectionHolder)set);
    }

    /**
     * Reverses elements order in {@code collection}.
     * @param ctx context
     * @param collection collection
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder reverse(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        List<Object> result = new ArrayList<>(collection);
        // For sets, reversing gives the reversed iteration order.
        Collections.reverse(result);

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        } else {
            return ctx.getNamespace().createSet(result);
        }
    }

    @Deprecated
    public SetHolder addAll(ExecutionContext ctx, SetHolder... sets) throws ErrorException {
        Errors.checkParameterNotNull(sets, "sets", ctx.getStackTrace());
        List<Object> result = new ArrayList<>();
        for (SetHolder set : sets) {
            Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
            // Elements present in several sets are merged later by createSet.
            result.addAll(set);
        }

        return ctx.getNamespace().createSet(result);
    }

    @Deprecated
    public ListHolder addAll(ExecutionContext ctx, ListHolder... lists) throws ErrorException {
        Errors.checkParameterNotNull(lists, "lists", ctx.getStackTrace());
        List<Object> result = new ArrayList<>();
        for (ListHolder list : lists) {
            Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
            result.addAll(list);
        }

        return ctx.getNamespace().createList(result);
    }

    @Deprecated
    public ListHolder addAll(ExecutionContext ctx, ListHolder list, Decimal index,
            ListHolder... elements) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(index, "index", ctx.getStackTrace());
        Errors.checkParameterNotNull(elements, "elements", ctx.getStackTrace());

        // Same bounds rule as in addAllAtIndex, but an empty elements array still produces a new
        // list instead of returning the original.
        int idx = index.intValueExact();
        if (idx < 0 || idx > list.size()) {
            throw new ErrorException("OutOfBoundsError", "Index out of bounds", ctx.getStackTraceInfo());
        }

        List<Object> result = new ArrayList<>(list);
        // Calls the deprecated addAll for lists to concatenate all the element lists first.
        ListHolder added = addAll(ctx, elements);
        result.addAll(idx, added);

        return ctx.getNamespace().createList(result);
    }

    public boolean contains(ExecutionContext ctx, ListHolder list, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return list.containsAll(Arrays.asList(elements));
    }

    public boolean contains(ExecutionContext ctx, SetHolder set, Object... elements) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return set.containsAll(Arrays.asList(elements));
    }

    public boolean exists(ExecutionContext ctx, SetHolder set, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return exists(ctx, (Iterable<?>) set, condition);
    }

    public boolean exists(ExecutionContext ctx, ListHolder list, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return exists(ctx, (Iterable<?>) list, condition);
    }

    public Object fold(ExecutionContext ctx, SetHolder set, Object initialValue,
            ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        return fold(ctx, (Iterable<?>) set, initialValue, function);
    }

    public Object fold(ExecutionContext ctx, ListHolder list, Object initialValue,
            ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());
        return fold(ctx, (Iterable<?>) list, initialValue, function);
    }

    public boolean forAll(ExecutionContext ctx, SetHolder set, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return forAll(ctx, (Iterable<?>) set, condition);
    }

    public boolean forAll(ExecutionContext ctx, ListHolder list, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return forAll(ctx, (Iterable<?>) list, condition);
    }

    /**
     * Returns {@code true} if all elements in {@code collection} satisfy {@code condition}, otherwise {@code false}.
     * @param ctx context
     * @param collection collection
     * @param condition function which checks a collection item
     * @return boolean
     * @throws ErrorException
     */
    public boolean forAll(ExecutionContext ctx, CollectionHolder collection, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());
        return forAll(ctx, (Iterable<?>) collection, condition);
    }

    private boolean forAll(ExecutionContext ctx, Iterable<?> col, ClosureHolder c) throws ErrorException {
        for (Object value : col) {
            // Any result other than Boolean.TRUE fails the whole check. An empty collection yields
            // true.
            if (!Boolean.TRUE.equals(c.execute(ctx.getStackTrace(), value))) {
                return false;
            }
        }
        return true;
    }

    public Decimal indexOf(ExecutionContext ctx, ListHolder list, Object value) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return Decimal.valueOf(list.indexOf(value));
    }

    public boolean isEmpty(ExecutionContext ctx, ListHolder list) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return list.isEmpty();
    }

    public boolean isEmpty(ExecutionContext ctx, SetHolder set) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return set.isEmpty();
    }

    public Decimal lastIndexOf(ExecutionContext ctx, ListHolder list, Object value) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return Decimal.valueOf(list.lastIndexOf(value));
    }

    public MapHolder map(ExecutionContext ctx, ListHolder keys, ListHolder values) throws ErrorException {
        return map(ctx, (CollectionHolder)keys, (CollectionHolder)values);
    }

    @Deprecated
    public ListHolder removeAll(ExecutionContext ctx, ListHolder list, SetHolder set) throws ErrorException {
        return removeAll(ctx, list, (CollectionHolder)set);
    }

    @Deprecated
    public SetHolder removeAll(ExecutionContext ctx, SetHolder set1, SetHolder set2) throws ErrorException {
        return removeAll(ctx, set1, (CollectionHolder)set2);
    }

    @Deprecated
    public SetHolder retainAll(ExecutionContext ctx, SetHolder... sets) throws ErrorException {
        Errors.checkParameterNotNull(sets, "sets", ctx.getStackTrace());
        Set<Object> result = new LinkedHashSet<>();
        for (int i = 0; i < sets.length; i++) {
            Errors.checkParameterNotNull(sets[i], "set", ctx.getStackTrace());
            // The first set seeds the result, and each later set intersects with it. With no sets
            // at all, the result is an empty set.
            if (i == 0) {
                result.addAll(sets[i]);
                continue;
            }
            result.retainAll(sets[i]);
        }

        return ctx.getNamespace().createSet(result);
    }

    @Deprecated
    public ListHolder retainAll(ExecutionContext ctx, ListHolder list, SetHolder set) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        List<Object> result = new ArrayList<>(list);
        // Every list occurrence of an element present in the set is kept, so list duplicates
        // survive.
        result.retainAll(set);
        return ctx.getNamespace().createList(result);
    }

    public Decimal size(ExecutionContext ctx, ListHolder list) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return Decimal.valueOf(list.size());
    }

    public Decimal size(ExecutionContext ctx, SetHolder set) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return Decimal.valueOf(set.size());
    }

    @Deprecated
    public SetHolder toSet(ExecutionContext ctx, ListHolder list) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return ctx.getNamespace().createSet(list);
    }

    @Deprecated
    public ListHolder toList(ExecutionContext ctx, SetHolder set) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return ctx.getNamespace().createList(set);
    }

    /**
     * Returns the first element of the {@code collection} or {@code null} if the collection is empty.
     * @param ctx context
     * @param collection collection
     * @return element
     * @throws ErrorException
     */
    public Object getFirst(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        // An empty collection and a collection whose first item is null both return null, so the
        // two cases look the same to the caller.
        if (collection.isEmpty()) {
            return null;
        }
        return collection.iterator().next();
    }

    /**
     * Returns the last element of the {@code collection} or {@code null} if the collection is empty.
     * @param ctx context
     * @param collection collection
     * @return element
     * @throws ErrorException
     */
    public Object getLast(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());

        if (collection.isEmpty()) {
            return null;
        }

        // Lists are read by index. Other collections are walked to the end, which takes time
        // proportional to their size.
        if (collection instanceof List) {
            List<?> list = (List<?>) collection;
            return list.get(list.size() - 1);
        }

        Object last = null;
        Iterator<?> iterator = collection.iterator();
        while (iterator.hasNext()) {
            last = iterator.next();
        }

        return last;
    }

    /**
     * Returns the index of the first item in {@code collection} for which {@code condition} function returns
     * {@code true} otherwise -1 if collection contains no such items.
     * @param ctx context
     * @param collection collection
     * @param condition function will receive collection item as the parameter
     * @return index
     * @throws ErrorException
     */
    public Decimal findIndex(ExecutionContext ctx, CollectionHolder collection, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());

        int index = 0;
        for (Object value : collection) {
            if (Boolean.TRUE.equals(condition.execute(ctx.getStackTrace(), value))) {
                return Decimal.valueOf(index);
            }
            index++;
        }

        return Decimal.valueOf(-1L);
    }

    /**
     * Returns the index of the first item in {@code collection} for which {@code condition} function returns
     * {@code true} otherwise -1 if collection contains no such items. Starts from {@code fromIndex} of the collection.
     * @param ctx context
     * @param collection collection
     * @param fromIndex index to start from. Should be in range [0..size(collection))
     * @param condition function will receive collection item as the parameter
     * @return index
     * @throws ErrorException
     */
    public Decimal findIndex(ExecutionContext ctx, CollectionHolder collection, Decimal fromIndex, ClosureHolder condition) throws ErrorException {
        return findIndex(ctx, collection, fromIndex, null, condition);
    }

    /**
     * Returns the index of the first item in {@code collection} for which {@code condition} function returns
     * {@code true} otherwise -1 if collection contains no such items.
     * @param ctx context
     * @param collection collection
     * @param fromIndex index to start from. Should be in range [0..size(collection)),
     *                  if {@code null} - will start from the beginning of the collection.
     * @param toIndex index before which search will be performed. Should be in range [1..(size(collection)+1).
     *                If {@code null} - assuming size(collection).
     * @param condition function will receive collection item as the parameter
     * @return index
     * @throws ErrorException
     */
    public Decimal findIndex(ExecutionContext ctx, CollectionHolder collection, Decimal fromIndex, Decimal toIndex,
            ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());

        final int from;
        // A negative fromIndex is clamped to 0. A fromIndex at or beyond the size means nothing
        // can match, so -1 is returned without raising an error.
        if (fromIndex == null || fromIndex.intValueExact() < 0) {
            from = 0;
        } else if (fromIndex.intValueExact() >= collection.size()) {
            return Decimal.valueOf(-1L);
        } else {
            from = fromIndex.intValueExact();
        }

        final int to;
        // A toIndex at or beyond the size is clamped to the size, and a negative toIndex returns
        // -1.
        if (toIndex == null || toIndex.intValueExact() >= collection.size()) {
            to = collection.size();
        } else if (toIndex.intValueExact() < 0) {
            return Decimal.valueOf(-1L);
        } else {
            to = toIndex.intValueExact();
        }

        // For size 10, from 5 and to 3 is an error, while from 5 and to 5 is an empty range that
        // returns -1.
        if (from > to) {
            throw new ErrorException("OutOfBoundsError","fromIndex is greater than toIndex", ctx.getStackTraceInfo());
        }

        if (from == to) {
            return Decimal.valueOf(-1L);
        }

        // Lists are accessed by index. Other collections first skip from items without running the
        // condition on them.
        if (collection instanceof List) {
            List<?> list = (List<?>)collection;
            for (int index = from; index < to; index++) {
                Object value = list.get(index);
                if (Boolean.TRUE.equals(condition.execute(ctx.getStackTrace(), value))) {
                    return Decimal.valueOf(index);
                }
            }
            return Decimal.valueOf(-1L);
        }

        Iterator<?> it = collection.iterator();
        int index = 0;
        while (index < from && it.hasNext()) {
            it.next();
            index++;
        }

        while (index < to && it.hasNext()) {
            Object value = it.next();
            if (Boolean.TRUE.equals(condition.execute(ctx.getStackTrace(), value))) {
                return Decimal.valueOf(index);
            }
            index++;
        }

        return Decimal.valueOf(-1L);
    }

    /**
     * Returns the index of {@code collection} item for which {@code condition} function returns {@code true}
     * and it's the last item of all which satisfy the condition, otherwise -1 if collection contains no such items.
     * @param ctx context
     * @param collection collection
     * @param condition function will receive collection item as the parameter
     * @return index
     * @throws ErrorException
     */
    public Decimal findLastIndex(ExecutionContext ctx, CollectionHolder collection, ClosureHolder condition) throws ErrorException {
        // Both bounds are null, so the whole collection is searched from the last item back to the
        // first.
        return findLastIndex(ctx, collection, null, condition);
    }

    /**
     * Returns the index of {@code collection} item for which {@code condition} function returns {@code true}
     * and it's the last item of all which satisfy the condition, otherwise -1 if collection contains no such items.
     * @param ctx context
     * @param collection collection
     * @param toIndex index before which search will be performed. Should be in range [1..(size(collection)].
     *                If {@code null} - assuming size(collection).
     * @param condition function will receive collection item as the parameter
     * @return index
     * @throws ErrorException
     */
    public Decimal findLastIndex(ExecutionContext ctx, CollectionHolder collection, Decimal toIndex, ClosureHolder condition) throws ErrorException {
        return findLastIndex(ctx, collection, null, toIndex, condition);
    }

    /**
     * Returns the index of {@code collection} item for which {@code condition} function returns {@code true}
     * and it's the last item of all which satisfy the condition, otherwise -1 if collection contains no such items.
     * @param ctx context
     * @param collection collection
     * @param fromIndex index to start from. Should be in range [0..size(collection)),
     *                  if {@code null} - will start from the beginning of the collection.
     * @param toIndex index before which search will be performed. Should be in range [1..(size(collection)+1).
     *                If {@code null} - assuming size(collection).
     * @param condition function will receive collection item as the parameter
     * @return index
     */
    public Decimal findLastIndex(ExecutionContext ctx, CollectionHolder collection,
            Decimal fromIndex, Decimal toIndex, ClosureHolder condition) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(condition, "condition", ctx.getStackTrace());

        final int from;
        if (fromIndex == null || fromIndex.intValueExact() < 0) {
            from = 0;
        } else if (fromIndex.intValueExact() >= collection.size()) {
            return Decimal.valueOf(-1L);
        } else {
            from = fromIndex.intValueExact();
        }

        final int to;
        if (toIndex == null || toIndex.intValueExact() >= collection.size()) {
            to = collection.size();
        } else if (toIndex.intValueExact() < 0) {
            return Decimal.valueOf(-1L);
        } else {
            to = toIndex.intValueExact();
        }

        if (from > to) {
            throw new ErrorException("OutOfBoundsError","fromIndex is greater than toIndex", ctx.getStackTraceInfo());
        }

        if (from == to) {
            return Decimal.valueOf(-1L);
        }

        // Lists are read in place. Other collections are copied, so that they can be walked
        // backwards by index.
        List<?> list;
        if (collection instanceof List) {
            list = (List<?>)collection;
        } else {
            list = new ArrayList<>(collection);
        }

        // The search runs from to - 1 down to from, so the highest matching index is found first.
        for (int i = to - 1; i >= from; i--) {
            Object value = list.get(i);
            if (Boolean.TRUE.equals(condition.execute(ctx.getStackTrace(), value))) {
                return Decimal.valueOf(i);
            }
        }

        return Decimal.valueOf(-1L);
    }

    /**
     * Sorts a copy of provided {@code list}. The sorted copy is returned, original list is not changed.
     * @param ctx context
     * @param list list
     * @param ascending if {@code true} sorts in ascending order
     * @return list
     * @throws ErrorException
     */
    public ListHolder sort(ExecutionContext ctx, ListHolder list, Boolean ascending) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return (ListHolder)sort(ctx, (CollectionHolder)list, ascending);
    }

    /**
     * Sorts previously copied {@code set}.
     * @param ctx context
     * @param set set
     * @param ascending if {@code true} sorts in ascending order
     * @return set
     * @throws ErrorException
     */
    public SetHolder sort(ExecutionContext ctx, SetHolder set, Boolean ascending) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return (SetHolder)sort(ctx, (CollectionHolder)set, ascending);
    }

    /**
     * Sorts a copy of provided {@code collection}. The sorted copy is returned, original collection is not changed.
     * @param ctx context
     * @param collection collection
     * @param ascending if {@code true} sorts in ascending order
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder sort(ExecutionContext ctx, CollectionHolder collection, Boolean ascending) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(ascending, "ascending", ctx.getStackTrace());

        // Empty input is returned as it is, before any sorting takes place.
        if (collection.isEmpty()) {
            return collection;
        }

        Object[] array = collection.toArray();

        // Natural ordering is used, so every item must be mutually Comparable. A null item or
        // mixed item types makes Arrays.sort throw.
        Arrays.sort(array);

        @SuppressWarnings("SuspiciousToArrayCall")
        List<?> list = Arrays.asList(array);

        // Only Boolean.FALSE selects descending order. Null was already rejected above.
        if (Boolean.FALSE.equals(ascending)) {
            Collections.reverse(list);
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(list);
        }

        return ctx.getNamespace().createSet(list);
    }

    /**
     * Returns the maximum element of the {@code collection} or {@code null} if the {@code collection} is empty.
     * @param ctx context
     * @param collection collection
     * @return element
     * @throws ErrorException
     */
    public Object max(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        if (collection.isEmpty()) {
            return null;
        }
        // Uses natural ordering, so the items must be mutually Comparable and not null.
        return Collections.max((Collection) collection);
    }

    /**
     * Returns the minimum element of the {@code collection} or {@code null} if the {@code collection} is empty.
     * @param ctx context
     * @param collection collection
     * @return element
     * @throws ErrorException
     */
    public Object min(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        if (collection.isEmpty()) {
            return null;
        }
        return Collections.min((Collection) collection);
    }

    /**
     * @return {@code true} if collection contains at least one element
     */
    public boolean notEmpty(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        return !collection.isEmpty();
    }

    /**
     * @return {@code true} if map contains at least one entry
     */
    public boolean notEmpty(ExecutionContext ctx, MapHolder map) throws ErrorException {
        Errors.checkParameterNotNull(map, "map", ctx.getStackTrace());
        return !map.isEmpty();
    }

    /**
     * Removes the items from {@code fromIndex} to the {@code toIndex}. The resulting collection is smaller by
     * the number of items between {@code fromIndex} and {@code toIndex}.
     * @param ctx context
     * @param set set to remove the items from
     * @param fromIndex index to start from. Should be in range [0..size(set)),
     *                  if {@code null} - will start from the beginning of the collection.
     * @param toIndex index before which removal will be performed. Should be in range [1..(size(set)+1).
     *                If {@code null} - assuming size(set).
     * @return result set
     */
    public SetHolder removeRange(ExecutionContext ctx, SetHolder set, Decimal fromIndex, Decimal toIndex) throws ErrorException{
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return (SetHolder)removeRange(ctx, (CollectionHolder)set, fromIndex, toIndex);
    }

    /**
     * Removes the items from {@code fromIndex} to the {@code toIndex}. The resulting collection is smaller by
     * the number of items between {@code fromIndex} and {@code toIndex}.
     * @param ctx context
     * @param list list to remove the items from
     * @param fromIndex index to start from. Should be in range [0..size(list)),
     *                  if {@code null} - will start from the beginning of the collection.
     * @param toIndex index before which removal will be performed. Should be in range [1..(size(list)+1).
     *                If {@code null} - assuming size(list).
     * @return result list
     */
    public ListHolder removeRange(ExecutionContext ctx, ListHolder list, Decimal fromIndex, Decimal toIndex) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return (ListHolder)removeRange(ctx, (CollectionHolder)list, fromIndex, toIndex);
    }

    /**
     * Removes the items from {@code fromIndex} to the {@code toIndex}. The resulting collection is smaller by
     * the number of items between {@code fromIndex} and {@code toIndex}.
     * @param ctx context
     * @param collection collection to remove the items from
     * @param fromIndex index to start from. Should be in range [0..size(collection)),
     *                  if {@code null} - will start from the beginning of the collection.
     * @param toIndex index before which removal will be performed. Should be in range [1..(size(collection)+1).
     *                If {@code null} - assuming size(collection).
     * @return result collection
     */
    public CollectionHolder removeRange(ExecutionContext ctx, CollectionHolder collection, Decimal fromIndex,
            Decimal toIndex) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        final int from;
        // A negative or null fromIndex starts removal at 0. A fromIndex greater than the size is
        // caught by the from > to check.
        if (fromIndex == null || fromIndex.intValueExact() < 0) {
            from = 0;
        } else {
            from = fromIndex.intValueExact();
        }

        final int to;
        // A toIndex at or beyond the size is clamped to the size. For size 5, removing the range
        // [1, 9) leaves only element 0.
        if (toIndex == null || toIndex.intValueExact() >= collection.size()) {
            to = collection.size();
        } else {
            to = toIndex.intValueExact();
        }

        if (from > to) {
            throw new ErrorException("OutOfBoundsError","fromIndex is greater than toIndex", ctx.getStackTraceInfo());
        }

        List<?> list = new ArrayList<>(collection);
        // Clearing the subList view removes that range from the backing copy.
        list.subList(from, to).clear();
        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(list);
        } else {
            return ctx.getNamespace().createSet(list);
        }
    }

    /** Removes null items.
     * @param ctx context
     * @param list list to compact. List with no null items will be returned.
     * @return list
     * @throws ErrorException
     */
    public ListHolder compact(ExecutionContext ctx, ListHolder list) throws ErrorException {
        Errors.checkParameterNotNull(list, "list", ctx.getStackTrace());
        return (ListHolder)compact(ctx, (CollectionHolder)list);
    }

    /** Removes null items from the {@code set}.
     * @param ctx context
     * @param set set to compact. Set with no null items will be returned.
     * @return set
     * @throws ErrorException
     */
    public SetHolder compact(ExecutionContext ctx, SetHolder set) throws ErrorException {
        Errors.checkParameterNotNull(set, "set", ctx.getStackTrace());
        return (SetHolder)compact(ctx, (CollectionHolder)set);
    }

    /** Removes null items from the {@code collection}.
     * @param ctx context
     * @param collection collection to compact. Collection with no null items will be returned.
     * @return collection
     * @throws ErrorException
     */
    public CollectionHolder compact(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        boolean changed = false;
        List<Object> result = new ArrayList<>(collection.size());
        for (Object object : collection) {
            // changed is set only when at least one null is dropped, so a collection without nulls
            // is returned as the same instance.
            if (object != null) {
                result.add(object);
            } else {
                changed = true;
            }
        }

        if (!changed) {
            return collection;
        }

        if (collection instanceof ListHolder) {
            return ctx.getNamespace().createList(result);
        }
        return ctx.getNamespace().createSet(result);
    }

    /**
     * Converts collection into list of strings and returns its string representation joined by ", "
     * @param ctx context
     * @param collection collection
     * @return string
     * @throws ErrorException
     */
    public String join(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        return join(ctx, collection, ", ", false);
    }

    /**
     * Converts collection into list of strings and returns its string representation joined by {@code joinString}
     * @param ctx context
     * @param collection collection
     * @param joinString string to separate objects in the collection, not {@code null}
     * @return string
     * @throws ErrorException
     */
    public String join(ExecutionContext ctx, CollectionHolder collection, String joinString) throws ErrorException {
        return join(ctx, collection, joinString, false);
    }

    /**
     * Converts collection into string and returns its string representation joined by {@code joinString}
     * @param ctx context
     * @param collection collection
     * @param joinString string to separate objects in the collection, not {@code null}
     * @param includeEmpty indicates whether objects with null or empty string values should be added to the joined string
     * @return string
     * @throws ErrorException
     */
    public String join(ExecutionContext ctx, CollectionHolder collection, String joinString, Boolean includeEmpty)
            throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        boolean includeEmptyStrings = Boolean.TRUE.equals(includeEmpty);
        StringBuilder sb = new StringBuilder();
        for (Object obj : collection) {
            // A null item is turned into an empty string, so it is skipped unless includeEmpty is
            // true.
            String s = obj == null ? "" : obj.toString();
            // Whitespace-only strings also count as empty. A null includeEmpty is treated as
            // false.
            if (!includeEmptyStrings && (s == null || s.trim().length() <= 0)) {
                continue;
            }
            // The separator goes only between items that are kept, so skipped items never leave
            // doubled separators. For example, [a, "", b] joined with ", " gives "a, b".
            if (sb.length() > 0) {
                sb.append(joinString);
            }
            sb.append(s);
        }

        return sb.toString();
    }

    /**
     * Sums elements in this collection. Elements must be instances of Decimal.
     * @param ctx context
     * @param collection collection
     * @return sum
     * @throws ErrorException
     */
    public Decimal sum(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Decimal sum = Decimal.ZERO;
        for (Object obj : collection) {
            // Each item is cast to Decimal. A null item or an item of another type throws instead
            // of raising an ErrorException. An empty collection sums to ZERO.
            sum = sum.add((Decimal) obj);
        }
        return sum;
    }

    /**
     * Accumulates values inside {@code collection} using {@code function}, special case of {@code fold}
     * with (index, acc, member) parameters.
     * @param ctx context
     * @param collection collection
     * @param initialValue initial value
     * @param function function with 3 predefined arguments - index, accumulated and current values
     * @return accumulated value
     * @throws ErrorException
     */
    public Object foldWithIndex(ExecutionContext ctx, CollectionHolder collection, Object initialValue,
                        ClosureHolder function) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Errors.checkParameterNotNull(function, "function", ctx.getStackTrace());

        Object result = initialValue;
        int index = 0;
        for (Object object : collection) {
            result = function.execute(ctx.getStackTrace(), Decimal.valueOf(index), result, object);
            index++;
        }
        return result;
    }

    /**
     * Returns a list containing all elements from {@code collections}. Each item of the parameter collections must
     * be a collection and its items are added to the result list.
     * @param ctx context
     * @param collections collections
     * @return list
     * @throws ErrorException
     */
    public ListHolder listUnion(ExecutionContext ctx, CollectionHolder... collections) throws ErrorException {
        Errors.checkParameterNotNull(collections, "collections", ctx.getStackTrace());
        List<Object> result = new ArrayList<>();
        for (CollectionHolder collection : collections) {
            // Null outer collections and null inner items are skipped. Every non-null inner item
            // must be a Collection, otherwise the cast fails.
            if (collection != null) {
                for (Object inner : collection) {
                    if (inner != null) {
                        Collection<?> innerCollection = (Collection<?>) inner;
                        result.addAll(innerCollection);
                    }
                }
            }
        }
        return ctx.getNamespace().createList(result);
    }

    /**
     * Checks if collection contains duplicates.
     * @param ctx context
     * @param collection collection to check for duplicates
     * @return true if collection contains at least two equal items, false otherwise
     * @throws ErrorException
     */
    public boolean hasDuplicates(ExecutionContext ctx, CollectionHolder collection) throws ErrorException {
        Errors.checkParameterNotNull(collection, "collection", ctx.getStackTrace());
        Set<Object> set = new HashSet<>();
        for (Object obj : collection) {
            // Set.add returns false for an element already seen, so the check stops at the first
            // repeat. Duplicates of null are detected as well.
            if (!set.add(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adapts a closure taking two items to java.util.Comparator. Its result is read as the usual
     * negative, zero or positive ordering value.
     */
    private static final class ClosureComparator implements Comparator<Object> {
        private final ClosureHolder comparator;
        private final ExecutionContext ctx;

        private ClosureComparator(ClosureHolder comparator, ExecutionContext ctx) {
            this.comparator = comparator;
            this.ctx = ctx;
        }

        @Override
        public int compare(Object o1, Object o2) {
            try {
                return ((Decimal) comparator.execute(ctx.getStackTrace(), o1, o2)).intValue();
            } catch (ErrorException e) {
                // Comparator.compare cannot throw a checked exception, so the ErrorException is
                // wrapped here and unwrapped again by sort(ctx, collection, ClosureHolder) after
                // Collections.sort returns.
                throw new RuntimeException(e);
            }
        }
    }
}
