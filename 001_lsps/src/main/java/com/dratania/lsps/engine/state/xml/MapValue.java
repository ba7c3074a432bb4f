/*
 * Holds a map value as two parallel lists: the key at each position belongs to the item at the
 * same position. Both lists are written through ValueRefAdapter. Once the model instance has
 * registered all values, resolveReferences resolves the keys and then the items. The constructors
 * that take lists and setValues all go through set, which requires the two lists to be the same
 * size.
 */
package com.dratania.lsps.engine.state.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A Map value: the keys and the items at the same positions.
 */
public class MapValue extends ComplexValue {

    @XmlElement(name = "key")
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private List<Value> indexList = new ArrayList<>();

    @XmlElement(name = "item")
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private List<Value> itemList = new ArrayList<>();

    MapValue() {
    }

    public MapValue(final long id, final ModelInstance modelInstance, final String type, final List<Value> indexList,
            final List<Value> itemList) {
        super(id, modelInstance, type);
        set(indexList, itemList);
    }

    public MapValue(final ModelInstance modelInstance, final String type, final List<Value> indexList,
            final List<Value> itemList) {
        this(modelInstance.nextId(), modelInstance, type, indexList, itemList);
    }

    /**
     * Sizes are checked before either list is replaced, so a rejected call, for example 3 keys
     * with 2 items, leaves the old contents intact. Both inputs are copied.
     */
    private void set(final List<Value> indexList, final List<Value> itemList) {
        if (indexList.size() != itemList.size()) {
            throw new IllegalArgumentException("Map keys and items differ in size");
        }
        this.indexList = new ArrayList<>(indexList);
        this.itemList = new ArrayList<>(itemList);
    }

    /**
     * Key i in this list pairs with item i in getItemList.
     */
    public List<Value> getIndexList() {
        return Collections.unmodifiableList(indexList);
    }

    public List<Value> getItemList() {
        return Collections.unmodifiableList(itemList);
    }

    public void setValues(final List<Value> indexList, final List<Value> itemList) {
        set(indexList, itemList);
        // changed() runs only after set succeeds, so a size mismatch reports no change.
        changed();
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        super.resolveReferences(modelInstance);
        resolve(indexList, modelInstance);
        resolve(itemList, modelInstance);
    }
}
