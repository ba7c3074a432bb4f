package com.dratania.lsps.modeler.datatypes.util;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.datatypes.DatatypesPackage
 * @generated
 */
public class DatatypesValidator extends EObjectValidator {

    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * Validates the Version constraint of '<em><b>Db Field Mapping</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateDbFieldMapping_Version(DbFieldMapping dbFieldMapping,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        GoRecordType parent = (GoRecordType) dbFieldMapping.eContainer();
        if (parent.isShared() && dbFieldMapping.isVersion()) {
            NamespaceContext nc = getNamespaceContext(context);
            RecordTypeHierarchy hier = nc.getRecordTypeHierarchy(parent);
            for (DbFieldMapping m : hier.getDbMappings().keySet()) {
                if (m != dbFieldMapping) {
                    if (m.isVersion()) {
                        // Another field is marked to be a version field.
                        if (diagnostics != null) {
                            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                "Duplicate version field.", new ValidationData(
                                    dbFieldMapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__VERSION)));
                        }
                        return false;
                    }
                }
            }
            if (!hier.isRootSharedRecord()) {
                // The version field does not have sense.
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        "Version field can be set only on root shared record.",
                        new ValidationData(dbFieldMapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__VERSION)));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Validates the BlobLength constraint of '<em><b>Db Field Mapping</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateDbFieldMapping_BlobLength(DbFieldMapping dbFieldMapping,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        GoRecordType parent = (GoRecordType) dbFieldMapping.eContainer();
        if (!parent.isShared()) {
            // field of a lightweight record type
            return true;
        }
        NamespaceContext ctx = getNamespaceContext(context);
        if (isOwnFieldMapping(dbFieldMapping, ctx)) {
            // field of a shared record type
            Type fieldType = getFieldType(dbFieldMapping, ctx);
            if (isBlobField(fieldType)) {
                String length = dbFieldMapping.getBlobLength();
                ValidationData validationData = new ValidationData(dbFieldMapping,
                    DatatypesPackage.Literals.DB_FIELD_MAPPING__BLOB_LENGTH);
                return validateBlobLength(length, diagnostics, validationData);
            }
        }
        // field of a value type
        return true;
    }

    private boolean validateBlobLength(String length, DiagnosticChain diagnostics,
            ValidationData validationData) {
        if (length == null || length.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "BLOB length is not specified.", validationData));
            }
            return false;
        } else {
            try {
                long lengthLong = Long.parseLong(length);
                if (lengthLong > 0) {
                    return true;
                } else {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                            "BLOB length must be a positive number.", validationData));
                    }
                    return false;
                }
            } catch (NumberFormatException e) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                        "BLOB length ''{0}'' is not a valid number.", length), validationData));
                }
                return false;
            }
        }
    }

    /**
     * Validates the constraints of '<em><b>Foreign Key</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated NOT
     */
    public boolean validateForeignKey(ForeignKey foreignKey,
            org.eclipse.emf.common.util.DiagnosticChain diagnostics,
            java.util.Map<Object, Object> context) {
        if (!validate_NoCircularContainment(foreignKey, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(foreignKey, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(
            foreignKey, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(
            foreignKey, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(foreignKey, diagnostics,
            context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateForeignKey_ColumnName(foreignKey,
            diagnostics, context);
        return result;
    }

    /**
     * Validates the ColumnName constraint of '<em><b>Foreign Key</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated NOT
     */
    public boolean validateForeignKey_ColumnName(ForeignKey foreignKey,
            org.eclipse.emf.common.util.DiagnosticChain diagnostics,
            java.util.Map<Object, Object> context) {

        AssocEndProperties endpoint = (AssocEndProperties) foreignKey.eContainer();
        if (!endpoint.isFkNeeded()) {
            return true;
        }

        NamespaceContext nc = getNamespaceContext(context);
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation())) {
            return true;
        }

        RecAssociation assoc = endpoint.getAssociation();

        RecElement otherElem = endpoint.getOppositeRecElement();
        GoRecordType otherRec = getTargetRecord(otherElem, context);
        if (otherRec == null) {
            return true;
        }
        GoField referencedPkField = findPrimaryKey(otherRec, foreignKey.getPkName(), nc);
        if (referencedPkField == null) {
            return true;
        }

        String column = foreignKey.getColumnName();
        ValidationData validationData = new ValidationData(foreignKey,
            DatatypesPackage.Literals.FOREIGN_KEY__COLUMN_NAME);

        if (column != null && column.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                    "A foreign key column name corresponding to primary key ''{0}'' is not specified.",
                    foreignKey.getPkName()), validationData));
            }
            return false;
        }
        column = foreignKey.getRealColumnName();
        if (!isValidDbObjectName(column, diagnostics, context, validationData)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                    "A foreign key column name ''{0}'' is not valid.", column), validationData));
            }
            return false;
        }

        // Check that the column type and the foreign key type are compatible
        RecElement thisElem = endpoint.getRecElement();
        GoRecordType thisRec = getTargetRecord(thisElem, context);
        GoField pk = findPrimaryKey(thisRec, column, nc);
        if (pk != null) {
            // Otherwise there is no reference to primary key.
            try {
                Type referencedPkType = nc.getType(referencedPkField.getParameterType());
                Type pkType = nc.getType(pk.getParameterType());
                if (!pkType.equals(referencedPkType)) {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                            "Column type mismatch: foreign key type is {0} but field type is {1}",
                            referencedPkType, pkType), validationData));
                    }
                    return false;
                }
            } catch (ValidationException e) {
                // invalid types are not compared
            }
        }

        // Check that the column name is unique in its table
        String table = null;
        if (assoc.getMultiplicity() == AssocMultiplicity.MANY_TO_MANY) {
            table = assoc.getRealTableName();
        } else {
            GoRecordType type = getTargetRecord(endpoint.getRecElement(), context);
            if (type != null) {
                table = getRealTableName(type, context);
            }
        }
        if (table != null) {
            String database = getDatabase(endpoint);
            DbSchema schema = getDbSchema(database, context);
            if (!checkForeignKeyColumnUnique(
                foreignKey,
                schema.getColumnAssociatedModelObjects(table, column))) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                        "Duplicate column name ''{0}'' (a foreign key column for primary key ''{1}'').",
                        column, foreignKey.getPkName()), validationData));
                }
                return false;
            }
        }

        return true;
    }

    private boolean checkForeignKeyColumnUnique(ForeignKey fk, Set<EObject> set) {
        for (EObject obj : set) {
            if (obj != fk) {
                if (obj instanceof DbFieldMapping) {
                    if (!isPrimaryKeyOrReadonlyField((DbFieldMapping) obj)) {
                        return false;
                    }
                } else {
                    // anything else is an error
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isPrimaryKeyOrReadonlyField(DbFieldMapping mapping) {
        if (mapping.isPrimaryKey()) {
            return true;
        }
        if (mapping instanceof GoField) {
            GoField field = (GoField) mapping;
            return field.isReadonlyApplied();
        }
        return false;
    }

    private GoField findPrimaryKey(GoRecordType record, String columnName, NamespaceContext nc) {
        RecordTypeHierarchy hier = nc.getRecordTypeHierarchy(record);
        for (Map.Entry<DbFieldMapping, GoField> entry : hier.getPrimaryKeyMappings().entrySet()) {
            if (columnName.equals(entry.getKey().getRealColumnName())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Validates the constraints of '<em><b>Go Field</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateGoField(GoField goField,
            org.eclipse.emf.common.util.DiagnosticChain diagnostics,
            java.util.Map<Object, Object> context) {
        if (!validate_NoCircularContainment(goField, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(goField, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(
            goField, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(goField, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(goField, diagnostics,
            context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(
            goField, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(
            goField, diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_UniqueName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_Type(goField, diagnostics,
            context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_ColumnName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Length(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_SequenceName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Precision(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Scale(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Version(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_BlobLength(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(goField,
            diagnostics, context);
        return result;
    }

    /**
     * Validates the constraints of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition(QueryDefinition queryDefinition,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(queryDefinition, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryDefinition,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(queryDefinition, diagnostics,
            context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryDefinition,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryDefinition,
            diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_ReturnType(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateAbstractQueryDefinition_UniqueSignature(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_Iterator(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_Condition(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_StartIndex(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_ResultSize(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_CountQueryName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_OrderingEnumName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_OrderingExpression(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_PagingAndOrdering(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_QueryTodoIterator(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_TodoListCriteria(
            queryDefinition, diagnostics, context);
        return result;
    }

    /**
     * Validates the ReturnType constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_ReturnType(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validateAbstractQueryDefinition_ReturnType(query, diagnostics, context)) {
            // validation has already failed, no need to go on checking
            return false;
        }

        ValidationData data = new ValidationData(query,
            DatatypesPackage.Literals.ABSTRACT_QUERY_DEFINITION__RETURN_TYPE);

        final String typeString = query.getReturnType();
        NamespaceContext nc = getNamespaceContext(context);
        TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
        Type type = validator.validate(typeString, null);

        if (type == null) {
            // validation errors already added
            return false;
        }

        if (type instanceof RecordType && ((RecordType) type).isShared()) {
            return true;
        }

        if (diagnostics != null) {
            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                "A return type of the query ''{0}'' must be a shared record type.", query.getName()),
                data));
        }

        return false;
    }

    /**
     * Validates the Iterator constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_Iterator(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        String iterator = query.getIterator();
        if (iterator == null || iterator.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Iterator is not specified.",
                    new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__ITERATOR)));
            }
            return false;
        }
        if (Helper.startsWithWhitespace(iterator)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "Iterator should not start with a whitespace.", new ValidationData(query,
                        DatatypesPackage.Literals.QUERY_DEFINITION__ITERATOR)));
            }
            return false;
        }
        if (Helper.endsWithWhitespace(iterator)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "Iterator should not end with a whitespace.", new ValidationData(query,
                        DatatypesPackage.Literals.QUERY_DEFINITION__ITERATOR)));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the Condition constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_Condition(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        ValidationData data = new ValidationData(query,
            DatatypesPackage.Literals.QUERY_DEFINITION__CONDITION);

        if (query.getIterator() == null || query.getIterator().trim().length() == 0) {
            // no validation may be performed as the iterator field is invalid
            return true;
        }

        NamespaceContext nc = getContextCache(context).getNamespaceContext(query,
            DatatypesPackage.Literals.QUERY_DEFINITION__CONDITION);

        List<String> iterators = new ArrayList<String>();
        iterators.add(query.getIterator());
        for (QueryJoinIterator joinIterator : query.getJoinIterators()) {
            if (joinIterator.getName() != null) {
                iterators.add(joinIterator.getName());
            }
        }

        ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, data);
        ExpressionValidationResult res = validator.validateQuery(query.getCondition(), iterators);
        if (res == ExpressionValidationResult.INVALID) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Validates the StartIndex constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_StartIndex(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        EAttribute feature = DatatypesPackage.Literals.QUERY_DEFINITION__START_INDEX;
        return validateOptionalExpression(query, feature, SimpleType.INTEGER.toString(), diagnostics,
            context);
    }

    /**
     * Validates the ResultSize constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_ResultSize(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        EAttribute feature = DatatypesPackage.Literals.QUERY_DEFINITION__RESULT_SIZE;
        return validateOptionalExpression(query, feature, SimpleType.INTEGER.toString(), diagnostics,
            context);
    }

    /**
     * Validates the CountQueryName constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_CountQueryName(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!query.isGenerateCountQuery()) {
            return true;
        }
        String name = query.getCountQueryName();
        if (name == null || name.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "The count query name is not specified.", new ValidationData(query,
                        DatatypesPackage.Literals.QUERY_DEFINITION__COUNT_QUERY_NAME)));
            }
            return false;
        }
        if (Helper.startsWithWhitespace(name)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "The count query name should not start with a whitespace.", new ValidationData(
                        query, DatatypesPackage.Literals.QUERY_DEFINITION__COUNT_QUERY_NAME)));
            }
            return false;
        }
        if (Helper.endsWithWhitespace(name)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "The count query name should not end with a whitespace.", new ValidationData(
                        query, DatatypesPackage.Literals.QUERY_DEFINITION__COUNT_QUERY_NAME)));
            }
            return false;
        }
        return true;
    }

} // DatatypesValidator
