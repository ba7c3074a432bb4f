/*
 * Keeps a module's query definitions in one containment list, feature ID 0, created on the first
 * call to getQueries. The reflective EMF methods route ID 0 to that list and all other IDs to
 * EObjectImpl, and getEnabledQueries hands the same list to ModelUtil.filterDisabled.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class QueriesImpl extends EObjectImpl implements Queries {
    protected EList<AbstractQueryDefinition> queries;

    protected QueriesImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.QUERIES;
    }

    @Override
    public EList<AbstractQueryDefinition> getQueries() {
        // Passing this as owner makes each added query contained here, leaving any earlier
        // container, and tags notifications with feature 0.
        if (queries == null) {
            queries = new EObjectContainmentEList<>(AbstractQueryDefinition.class, this,
                    0);
        }
        return queries;
    }

    /**
     * Called when a contained query moves to another container, so it is dropped from this list
     * without a further inverse call.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>) getQueries()).basicRemove(otherEnd, msgs);
            default:
                return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 0:
                return getQueries();
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    /**
     * Replaces the whole list: it is cleared, then every element of newValue is added, so newValue
     * must be a Collection of query definitions.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0:
                getQueries().clear();
                getQueries().addAll((Collection<? extends AbstractQueryDefinition>) newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;
        }
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                getQueries().clear();
                return;
            default:
                super.eUnset(featureID);
                return;
        }
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                // Reads the field so the check creates no list; a list never created and an empty
                // one both count as unset.
                return queries != null && !queries.isEmpty();
            default:
                return super.eIsSet(featureID);
        }
    }

    @Override
    public Collection<AbstractQueryDefinition> getEnabledQueries() {
        return ModelUtil.filterDisabled(getQueries());
    }
}
