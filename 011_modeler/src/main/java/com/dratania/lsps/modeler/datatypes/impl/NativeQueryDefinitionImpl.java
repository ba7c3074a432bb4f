/*
 * Adds three string features to the query definition model held by AbstractQueryDefinitionImpl: a
 * database JNDI name, mappings text and the query text. Each setter stores the value and sends an
 * EMF SET notification when someone listens. The reflective eGet, eSet, eUnset and eIsSet handle
 * feature IDs 9, 10 and 11 for these fields and pass every other ID to the superclass, so
 * inherited features keep working.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NativeQueryDefinitionImpl extends AbstractQueryDefinitionImpl implements NativeQueryDefinition {
    /**
     * All three defaults are null, so eUnset puts a field back to null and eIsSet is a plain
     * non-null check; an empty string counts as set.
     */
    protected static final String DB_JNDI_NAME_EDEFAULT = null;

    protected String dbJndiName = DB_JNDI_NAME_EDEFAULT;

    protected static final String MAPPINGS_EDEFAULT = null;

    protected String mappings = MAPPINGS_EDEFAULT;

    protected static final String QUERY_EDEFAULT = null;

    protected String query = QUERY_EDEFAULT;

    protected NativeQueryDefinitionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.NATIVE_QUERY_DEFINITION;
    }

    @Override
    public String getDbJndiName() {
        return dbJndiName;
    }

    @Override
    public void setDbJndiName(final String newDbJndiName) {
        String oldDbJndiName = dbJndiName;
        dbJndiName = newDbJndiName;
        if (eNotificationRequired()) {
            // Feature ID 9 must match the case in the reflective methods below; it is this class's
            // own ID, separate from the ID 4 used for the JNDI name in GoUserDefinedTypesImpl.
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
                    oldDbJndiName, dbJndiName));
        }
    }

    @Override
    public String getMappings() {
        return mappings;
    }

    @Override
    public void setMappings(final String newMappings) {
        String oldMappings = mappings;
        mappings = newMappings;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10,
                    oldMappings, mappings));
        }
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public void setQuery(final String newQuery) {
        String oldQuery = query;
        query = newQuery;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 11,
                    oldQuery, query));
        }
    }

    /**
     * Returns the current string for IDs 9 to 11; resolve and coreType only matter to the
     * superclass.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 9:
                return getDbJndiName();
            case 10:
                return getMappings();
            case 11:
                return getQuery();
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    /**
     * newValue is cast to String, so a value of another type throws ClassCastException; null is
     * accepted and stored.
     */
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 9:
                setDbJndiName((String) newValue);
                return;
            case 10:
                setMappings((String) newValue);
                return;
            case 11:
                setQuery((String) newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;
        }
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 9:
                setDbJndiName(DB_JNDI_NAME_EDEFAULT);
                return;
            case 10:
                setMappings(MAPPINGS_EDEFAULT);
                return;
            case 11:
                setQuery(QUERY_EDEFAULT);
                return;
            default:
                super.eUnset(featureID);
                return;
        }
    }

    /**
     * For example, with feature 10 a null mappings value gives false, and any text, even "", gives
     * true.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 9:
                return DB_JNDI_NAME_EDEFAULT == null ? dbJndiName != null : !DB_JNDI_NAME_EDEFAULT.equals(dbJndiName);
            case 10:
                return MAPPINGS_EDEFAULT == null ? mappings != null : !MAPPINGS_EDEFAULT.equals(mappings);
            case 11:
                return QUERY_EDEFAULT == null ? query != null : !QUERY_EDEFAULT.equals(query);
            default:
                return super.eIsSet(featureID);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
