package com.dratania.lsps.modeler.datatypes.util;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;
import com.dratania.lsps.modeler.datatypes.RecRelationship;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DatatypesValidator extends EObjectValidator {

    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * Reports only at INFO level and always returns true, so a missing diagram never fails
     * validation.
     */
    public boolean validateRecElement_NoDiagram(RecElement element, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (ModelUtil.findViews(element).isEmpty() && diagnostics != null)
        {
            diagnostics.add(new ModelerDiagnostic(Diagnostic.INFO, "The element is not shown on any diagram.", new ValidationData(element)));
        }
        return true;
    }

    /**
     * Validates all constraints of a relationship.
     */
    public boolean validateRecRelationship(RecRelationship recRelationship, DiagnosticChain diagnostics, Map<Object, Object> context) {
      // Circular containment short-circuits everything, because later checks walk the containment
      // tree and could loop on a cycle.
      if (!validate_NoCircularContainment(recRelationship, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(recRelationship, diagnostics, context);
      // With a diagnostic chain every check runs so all problems are reported; without one the
      // first failure stops the run, since only the boolean is needed.
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recRelationship, diagnostics, context);
      return result;
    }

    /**
     * Validates all constraints of a generalization.
     */
    public boolean validateRecGeneralization(RecGeneralization recGeneralization, DiagnosticChain diagnostics, Map<Object, Object> context) {
      if (!validate_NoCircularContainment(recGeneralization, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recGeneralization, diagnostics, context);
      return result;
    }

    /**
     * Validates all constraints of association end properties.
     */
    public boolean validateAssocEndProperties(AssocEndProperties assocEndProperties, DiagnosticChain diagnostics, Map<Object, Object> context) {
      // Circular containment stops the run at once; the remaining checks follow containment and
      // references and could loop on a cycle.
      if (!validate_NoCircularContainment(assocEndProperties, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(assocEndProperties, diagnostics, context);
      // Checks keep running after a failure only while a chain collects diagnostics; a null chain
      // means the caller wants just the boolean.
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_Name(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_Multiplicity(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_IndexColumnName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_ForeignKeys(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_Composition(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_ForeignKeyName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_CacheRegion(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_SetOrderByColumnName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_BlobLength(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_ColumnName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_LazyBatchSize(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_MissingIndex(assocEndProperties, diagnostics, context);
      return result;
    }

    public boolean validateAssocEndProperties_Name(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        String name = endpoint.getName();
        if (name != null && name.length() > 0)
        {
            if (Helper.startsWithWhitespace(name))
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A name must not start with a whitespace.", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__NAME)));
                }
                return false;
            }
            if (Helper.endsWithWhitespace(name))
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A name must not end with a whitespace.", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__NAME)));
                }
                return false;
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_Multiplicity(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        // A non-navigable end carries no accessible collection, so an ordered List on it is
        // rejected; Set stays allowed.
        if (!endpoint.isNavigable() && endpoint.getMultiplicity() == AssocEndMultiplicity.LIST)
        {
            addError(diagnostics, "Non-navigable side of association cannot have multiplicity List", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__MULTIPLICITY));
            return false;
        }
        return true;
    }

    public boolean validateAssocEndProperties_IndexColumnName(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        // Only List ends have an index column; Set and single ends pass.
        if (endpoint.getMultiplicity() != AssocEndMultiplicity.LIST)
        {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(context);
        // Only associations of shared records map to database tables, so non-shared ones need no
        // column checks. The same guard appears in the other database-related checks.
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
        {
            return true;
        }
        String index = endpoint.getIndexColumnName();
        ValidationData validationData = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__INDEX_COLUMN_NAME);
        // A null index name falls through to the real name below; only an explicitly blank value
        // is an error.
        if (index != null && index.trim().length() == 0)
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "An index column name is not specified.", validationData));
            }
            return false;
        }
        // The declared value was only checked for blankness; validation and duplicate lookup use
        // the real (effective) name, which may differ when the declared name is null.
        index = endpoint.getRealIndexColumnName();
        if (!isValidDbObjectName(index, diagnostics, context, validationData))
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Index column name ''{0}'' is not valid.", index), validationData));
            }
            return false;
        }
        String table = null;
        RecAssociation association = endpoint.getAssociation();
        // A many-to-many association keeps the index column in its own join table; otherwise the
        // column lives in the table of the record this end belongs to.
        if (association.getMultiplicity() == AssocMultiplicity.MANY_TO_MANY)
        {
            table = association.getRealTableName();
        }
        else
        {
            GoRecordType type = getTargetRecord(endpoint.getRecElement(), context);
            if (type != null)
            {
                table = getRealTableName(type, context);
            }
        }
        if (table != null)
        {
            String database = getDatabase(endpoint);
            // Column names are checked per database, since records may map to different data
            // sources.
            DbSchema schema = getDbSchema(database, context);
            // Duplicity of column names for each (association, record) pair.
            Set<EObject> set = schema.getColumnAssociatedModelObjects(table, index);
            if (set.size() > 1)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate column name ''{0}'' (an index column for ''{1}'').", index, endpoint.getName()), validationData));
                }
                return false;
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_ForeignKeys(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (!endpoint.isFkNeeded())
        {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(context);
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
        {
            return true;
        }
        RecElement recElement = endpoint.getOppositeRecElement();
        GoRecordType type = getTargetRecord(recElement, context);
        if (type != null)
        {
            // Every primary key column of the opposite record must have a foreign key entry naming
            // it; extra foreign key entries are not reported here.
            List<String> names = new ArrayList<String>();
            for (ForeignKey fk : endpoint.getForeignKeys())
            {
                names.add(fk.getPkName());
            }
            for (String pkName : getPrimaryKeyColumnNames(type, nc))
            {
                if (!names.contains(pkName))
                {
                    if (diagnostics != null)
                    {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A foreign key column name corresponding to primary key ''{0}'' is not specified.", pkName), new ValidationData(endpoint)));
                    }
                    // Only the first missing primary key column is reported.
                    return false;
                }
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_Composition(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        AssocEndProperties otherEnd = endpoint.getOpposite();
        if (endpoint.isComposition())
        {
            if (endpoint.getMultiplicity() != AssocEndMultiplicity.SINGLE)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Composition can be declared only at side with single multiplicity.", new ValidationData(endpoint)));
                }
                return false;
            }
            else if (otherEnd.isComposition() && otherEnd.getMultiplicity() == AssocEndMultiplicity.SINGLE)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Composition can be declared only at one end of a data relationship.", new ValidationData(endpoint)));
                }
                return false;
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_ForeignKeyName(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (!endpoint.isFkNeeded())
        {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(context);
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
        {
            return true;
        }
        String fkName = endpoint.getForeignKeyName();
        ValidationData validationData = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__FOREIGN_KEY_NAME);
        // Null means the default name is used; only an explicit blank name is an error.
        if (fkName != null) {
            if (fkName.trim().length() == 0)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A foreign key name is not specified.", validationData));
                }
                return false;
            }
        }
        // The prefix check is passed a null chain, so its own diagnostics are not repeated here;
        // an invalid prefix makes this method report success rather than a second error.
        if (!validateGoUserDefinedTypes_FkPrefix((GoUserDefinedTypes)EcoreUtil.getRootContainer(endpoint), null, context))
        {
            return true; // skip further checks while the foreign key prefix is invalid
        }
        // The real name is validated and counted, so the duplicate check covers generated names as
        // well as declared ones.
        fkName = endpoint.getRealForeignKeyName();
        if (!isValidDbObjectName(fkName, diagnostics, context, validationData))
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Foreign key name ''{0}'' is not valid.", fkName), validationData));
            }
            return false;
        }
        DbSchema schema = getDbSchema(getDatabase(endpoint), context);
        List<String> keyNames = schema.getForeignKeys();
        // The name is expected once in the schema because this end itself contributes it; a count
        // of 2 or more is a clash.
        if (getCount(keyNames, fkName) > 1)
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate foreign key name ''{0}''.", fkName), validationData));
            }
            return false;
        }
        return true;
    }

    public boolean validateAssocEndProperties_CacheRegion(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        String cacheRegionName = endpoint.getCacheRegion();
        if (cacheRegionName != null && cacheRegionName.trim().length() != 0)
        {
            // Cache regions apply to collection ends only; a single end with a region is an error.
            if (!endpoint.getMultiplicity().isMany())
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A cache region may be specified only if the given end is Set or List.", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                }
                return false;
            }
            NamespaceContext nc = getNamespaceContext(context);
            ElementReference<CacheRegion> ref;
            try
            {
                // The name may match regions in several imported modules; that ambiguity is an
                // error, not a pick of the first match.
                ref = nc.findCacheRegion(cacheRegionName);
            }
            catch (AmbiguousNameException e)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A cache region name ''{0}'' is ambiguous.", cacheRegionName), new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                }
                return false;
            }
            if (ref == null)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A cache region ''{0}'' cannot be resolved.", cacheRegionName), new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                }
                return false;
            }
            CacheRegion cacheRegion = ref.getElement();
            RecAssociation association = endpoint.getAssociation();
            GoRecordType source = getTargetRecord(association.getSource(), context);
            GoRecordType target = getTargetRecord(association.getTarget(), context);
            // The database match is checked only when both records resolve and share a database;
            // cross-database associations are not compared to the region.
            if (source != null && target != null)
            {
                String sourceDatabase = getDatabase(source);
                String targetDatabase = getDatabase(target);
                if (sourceDatabase.equals(targetDatabase))
                {
                    // A region with no data source name is compared as the empty name, so it
                    // matches only an association whose database name is empty.
                    String cacheRegionDb = cacheRegion.getDbJndiName() != null ? cacheRegion.getDbJndiName() : "";
                    if (!sourceDatabase.equals(cacheRegionDb))
                    {
                        if (diagnostics != null)
                        {
                            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Database mismatch. (Association database: ''{0}'', cache region database: ''{1}''.)", sourceDatabase, cacheRegionDb), new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                        }
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    public boolean validateAssocEndProperties_SetOrderByColumnName(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (endpoint.getMultiplicity() != AssocEndMultiplicity.SET)
        {
            return true;
        }
        String columnName = endpoint.getSetOrderByColumnName();
        // A blank order-by value means no ordering and passes.
        if (columnName != null && columnName.trim().length() != 0)
        {
            NamespaceContext nc = getNamespaceContext(context);
            if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
            {
                return true;
            }
            RecElement recElement = endpoint.getRecElement();
            GoRecordType record = getTargetRecord(recElement, context);
            DbHelper helper = new DbHelper(nc);
            // Column names are compared case-insensitively, as SQL identifiers usually are.
            List<String> columns = helper.getColumns(record);
            List<String> columnsLowercase = new ArrayList<String>(columns.size());
            for (String c : columns)
            {
                columnsLowercase.add(c.toLowerCase());
            }
            // The value is a comma-separated list such as "name asc, id desc"; each entry is one
            // column with an optional direction.
            StringTokenizer tokenizer = new StringTokenizer(columnName, ","); //$NON-NLS-1$
            while (tokenizer.hasMoreTokens())
            {
                String token = tokenizer.nextToken().trim();
                String[] columnAndOrder = getColumnAndOrder(token);
                String column = columnAndOrder[0];
                String order = columnAndOrder[1];
                // A bad direction is only a warning and the column name is still checked; the
                // method returns true even when it warns.
                if (order != null && !order.trim().toLowerCase().equals("asc") && !order.trim().toLowerCase().equals("desc"))
                {
                    if (diagnostics != null)
                    {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, MessageFormat.format("Invalid column specification: ''{0}''. Expected: <column name> (asc | desc).", token), //$NON-NLS-1$
                                new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__SET_ORDER_BY_COLUMN_NAME)));
                    }
                }
                // The order-by columns must belong to the table of the record on this end.
                if (!columnsLowercase.contains(column.toLowerCase()) && diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, MessageFormat.format("There is no column ''{0}'' in ''{1}''.", column, record.getName()),
                            new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__SET_ORDER_BY_COLUMN_NAME)));
                }
            }
            return true;
        }
        return true;
    }

    private String[] getColumnAndOrder(String token)
    {
        // Splits at the first space only: "name desc" gives ["name", "desc"], "name" gives
        // ["name", null], and "name  desc" gives ["name", " desc"], which the caller trims.
        int i = token.indexOf(' ');
        if (i == -1)
        {
            return new String[] {token, null};
        }
        else
        {
            String column = token.substring(0, i);
            String order = token.substring(i + 1, token.length());
            return new String[] {column, order};
        }
    }

    public boolean validateAssocEndProperties_BlobLength(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        GoRecordType source = getTargetRecord(endpoint.getRecElement(), context);
        GoRecordType target = getTargetRecord(endpoint.getOppositeRecElement(), context);
        // A blob length applies only to a navigable end from a non-shared record to a shared one;
        // the reference is then presumably kept in a blob column instead of a foreign key.
        if (source != null && !source.isShared() && target != null && target.isShared() && endpoint.isNavigable())
        {
            String blobLength = endpoint.getBlobLength();
            ValidationData validationData = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__BLOB_LENGTH);
            return validateBlobLength(blobLength, diagnostics, validationData);
        }
        return true;
    }

}
