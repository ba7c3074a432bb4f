package com.dratania.lsps.modeler.datatypes.util;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DatatypesValidator extends EObjectValidator {

    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * Validates the FkSuffix constraint of '<em>Go User Defined Types</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateGoUserDefinedTypes_FkSuffix(GoUserDefinedTypes goUserDefinedTypes, DiagnosticChain diagnostics, Map<Object,Object> context) {
        return validatePrefixOrSuffix(goUserDefinedTypes.getFkSuffix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__FK_SUFFIX, "Foreign key name suffix", goUserDefinedTypes, diagnostics);
    }

    /**
     * Validates the IndexSuffix constraint of '<em>Go User Defined Types</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateGoUserDefinedTypes_IndexSuffix(GoUserDefinedTypes goUserDefinedTypes, DiagnosticChain diagnostics, Map<Object,Object> context) {
        return validatePrefixOrSuffix(goUserDefinedTypes.getIndexSuffix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__INDEX_SUFFIX, "Index name suffix", goUserDefinedTypes, diagnostics);
    }

    /**
     * @param prefixOrSuffix value of attribute
     * @param eAttribute feature of the attribute
     * @param eAttributeName name of the attribute
     * @param goUserDefinedTypes 
     * @param diagnostics
     * 
     * @return success
     */
    private boolean validatePrefixOrSuffix(String prefixOrSuffix, EAttribute eAttribute, String eAttributeName, GoUserDefinedTypes goUserDefinedTypes, DiagnosticChain diagnostics) {
        if (prefixOrSuffix != null && prefixOrSuffix.length() > 0) {
            boolean valid = Helper.isJavaIdentifier(prefixOrSuffix);
            if (!valid) {
                if (diagnostics != null) {
                    diagnostics.add(
                            new ModelerDiagnostic(
                                    Diagnostic.ERROR,
                                    MessageFormat.format(eAttributeName + " ''{0}'' is not valid.", prefixOrSuffix),
                                    new ValidationData(goUserDefinedTypes, eAttribute)));
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Validates the GoParameter constraint of '<em>Go Parameter</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateGoParameter(GoParameter goParameter, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(goParameter, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_UniqueName(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_Type(goParameter, diagnostics, context);
        return result;
    }

    /**
     * Validates the UniqueName constraint of '<em>Go Parameter</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateGoParameter_UniqueName(GoParameter parameter, DiagnosticChain diagnostics, Map<Object, Object> context) {
       
        if (parameter.eContainer() instanceof GoRecordType) {
            // nothing to do
            return true;
        }
        if (parameter.eContainer() instanceof ConstraintType) {
            // nothing to do
            return true;
        }

        String name = parameter.getName();
        if (name != null) {
            EObject parent = parameter.eContainer();
            EReference reference = parameter.eContainmentFeature();
            @SuppressWarnings("unchecked")
            List<GoParameter> fields = (List<GoParameter>) parent.eGet(reference);
            boolean valid = true;
            for (GoParameter field : fields) {
                if (name.equals(field.getName())) {
                    if (field != parameter) {
                        valid = false;
                        break;
                    }
                }
            }
            if (!valid) {
                if (diagnostics != null) {
                    diagnostics.add(
                        new ModelerDiagnostic(
                                Diagnostic.ERROR,
                                MessageFormat.format("Duplicate field/parameter ''{0}''.", name),
                                new ValidationData(parameter, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
                    }
                return false;
            }

            // Check duplicity with process variables
            if (parameter.eContainer() instanceof ProcessModel) {
                ProcessModel process = (ProcessModel) parameter.eContainer();
                for (ContextVariable var : process.getEnabledVariables()) {
                    if (name.equals(var.getName())) {
                        if (diagnostics != null) {
                            diagnostics.add(
                                    new ModelerDiagnostic(
                                            Diagnostic.ERROR,
                                            MessageFormat.format("A parameter ''{0}'' has the same name as a variable ''{0}''.", name),
                                            new ValidationData(parameter, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
                        }
                        return false;
                    }
                }
            }
            
            return true;
        }

        return true;
    }

    /**
     * Validates the Type constraint of '<em>Go Parameter</em>'.
     */
    public boolean validateGoParameter_Type(GoParameter parameter, DiagnosticChain diagnostics, Map<Object,Object> context) {
        String type = parameter.getParameterType();
        ValidationData data = new ValidationData(parameter, DatatypesPackage.Literals.GO_PARAMETER__PARAMETER_TYPE);

        // check if not empty
        if (type == null || type.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(
                        new ModelerDiagnostic(
                                Diagnostic.ERROR,
                                MessageFormat.format("A type of ''{0}'' is missing.", notNull(parameter.getName())),
                                data
                                ));
            }
            return false;
        }
        
        // parents for type parameter resolution
        List<String> typeParameters = null;
        EObject container = parameter.eContainer();
        if (container instanceof FunctionDefinition) {
            FunctionDefinition fd = (FunctionDefinition) container;
            typeParameters = fd.getTypeParameters();
        } else if (container instanceof ConstraintType) {
            ConstraintType constraintType = (ConstraintType) container;
            typeParameters = constraintType.getGenericTypeList();
        }

        // check reference
        NamespaceContext nc = getNamespaceContext(context);
        TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
        return validator.validate(type, typeParameters) != null;
    }

    /**
     * Returns given string or an empty string.
     *
     * @param s
     *     string
     * @return non-null string
     */
    private String notNull(String s) {
        return (s != null) ? s : "";
    }

    /**
     * Validates the ImportedRecord constraint of '<em>Imported Record</em>'.
     */
    public boolean validateImportedRecord(ImportedRecord importedRecord, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(importedRecord, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecElement_NoDiagram(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validateImportedRecord_UniqueName(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validateImportedRecord_Existence(importedRecord, diagnostics, context);
        return result;
    }

    /**
     * Returns record type element.
     *
     * @param moduleContext
     * @param name
     * @return null if impossible to returns
     */
    public static ElementReference<GoRecordType> getRecordTypeElement(NamespaceContext moduleContext, String name) {
        ElementReference<GoRecordType> element = null;
        try {
            element = moduleContext.findRecordType(name);
        } catch (AmbiguousNameException ex) {
            // nothing to do
        }
        return element;
    }

    /**
     * Returns record type.
     *
     * @param moduleContext
     * @param name
     * @return null if not exist
     */
    public static GoRecordType getRecordType(NamespaceContext moduleContext, String name) {
        ElementReference<GoRecordType> element = getRecordTypeElement(moduleContext, name);
        return (element != null) ? element.getElement() : null;
    }

    /**
     * Validates the UniqueName constraint of '<em>Imported Record</em>'.
     */
    public boolean validateImportedRecord_UniqueName(ImportedRecord importedRecord, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String fullname = importedRecord.getName();
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(importedRecord);
        int count = 0;
        if (fullname != null) {
            for (ImportedRecord element : types.getImportedTypes()) {
                if (fullname.equals(element.getName())) {
                    count++;
                }
            }
        }
        if (count > 1) {
            addError(diagnostics, MessageFormat.format("The imported record ''{0}'' is already imported.", fullname), importedRecord);
        }
        return true;
    }

    /**
     * Validates the Existence constraint of '<em>Imported Record</em>'.
     */
    public boolean validateImportedRecord_Existence(ImportedRecord importedRecord, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String fullname = importedRecord.getName();
        NamespaceContext namespaceContext = getNamespaceContext(context);
        ElementReference<GoRecordType> ref;
        try {
            ref = namespaceContext.findRecordType(importedRecord.getName());
        }
        catch (Exception ex) {
            addError(diagnostics, "The imported record type '" + fullname + "' does not exist or is not reachable. " + ex.getMessage(), importedRecord);
            return false;
        }
        if (ref == null || ref.getElement() == null) {
            addError(diagnostics, "The imported record type '" + fullname + "' does not exist or is not reachable.", importedRecord);
            return false;
        } else if (ModelUtil.isDisabledObject(ref.getElement())) {
            addError(diagnostics, "The imported record type '" + fullname + "' is disabled.", importedRecord);
            return false;
        }
        return true;
    }
    
    /**
     * Validates the RecAssociation constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation(RecAssociation recAssociation, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(recAssociation, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_TableName(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_Navigable(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_Multiplicity(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_SourceNotImported(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_SourceAndTargetSameDatabase(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_Indexes(recAssociation, diagnostics, context);
        return result;
    }

    /**
     * Validates the TableName constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_TableName(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
            return true;
        }
        if (!isSharedRecordAssociation(association, context)) {
            return true;
        }
        String table = association.getTableName();
        ValidationData validationData = new ValidationData(association, DatatypesPackage.Literals.REC_ASSOCIATION__TABLE_NAME);
        if (table != null && table.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A table name is not specified for N:N data relationship.", validationData));
            }
            return false;
        }
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(association);
        if (!validateGoUserDefinedTypes_TablePrefix(types, null, context)) {
            // invalid table prefix, validated by other validator
            return true;
        }
        table = association.getRealTableName();
        if (!isValidDbObjectName(table, diagnostics, context, validationData)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    MessageFormat.format("Table name ''{0}'' is not valid.",
                        table),
                    validationData));
            }
            return false;
        }
        // check table name uniqueness
        String database = getDatabase(association);
        DbSchema schema = getDbSchema(database, context);
        List<String> tables = schema.getTables();
        if (getCount(tables, table) > 1) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    MessageFormat.format("Duplicate table name ''{0}''.", table),
                    validationData));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the Navigable constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_Navigable(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!association.isSourceNavigable() && !association.isTargetNavigable()) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Either the source or the target of a data relationship must be navigable.", new ValidationData(association)));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the Multiplicity constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_Multiplicity(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
            return true;
        }
        if (association.getSourceEndProperties().getMultiplicity() == AssocEndMultiplicity.LIST && association.getTargetEndProperties().getMultiplicity() == AssocEndMultiplicity.LIST) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "List-List data relationships are not supported.", new ValidationData(association)));
            }
            return false;
        }
        return true;
    }
    
    private GoRecordType getTargetRecord(RecElement element, Map<Object,Object> context) {
        if (element instanceof GoRecordType) {
            return (GoRecordType) element;
        } else if (element instanceof ImportedRecord) {
            NamespaceContext nc = getNamespaceContext(context);
            try {
                ElementReference<GoRecordType> reference = nc.findRecordType(element.getName());
                if (reference == null) {
                    return null;
                }
                return reference.getElement();
            } catch (AmbiguousNameException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Validates the SourceNotImported constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_SourceNotImported(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        boolean valid = true;
        if (association.isTargetNavigable()) {
            if (!validateElementNotImported(association.getSource(), association, diagnostics, context)) {
                valid = false;
            }
        }
        if (association.isSourceNavigable()) {
            if (!validateElementNotImported(association.getTarget(), association, diagnostics, context)) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Validates the SourceAndTargetSameDatabase constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_SourceAndTargetSameDatabase(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        GoRecordType source = getTargetRecord(association.getSource(), context);
        GoRecordType target = getTargetRecord(association.getTarget(), context);
        if (source != null && source.isShared() && target != null && target.isShared()) {
            String sourceDatabase = getDatabase(source);
            String targetDatabase = getDatabase(target);
            if (!sourceDatabase.equals(targetDatabase)) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(
                            Diagnostic.ERROR,
                            MessageFormat.format("Database mismatch. (Source endpoint database: ''{0}'', target endpoint database: ''{1}''.)", sourceDatabase, targetDatabase),
                            new ValidationData(association)));
                }
                return false;
            }
        }
        return true;
    }
    
    /**
     * Validates the Indexes constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_Indexes(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
            return true;
        }
        if (!isSharedRecordAssociation(association, context)) {
            return true;
        }
        if (association.getIndexes().isEmpty()) {
            return true;
        }
        DbHelper helper = new DbHelper(getNamespaceContext(context));
        List<String> columns = helper.getColumns(association);
        DbSchema schema = getDbSchema(getDatabase(association), context);
        boolean valid = true;
        for (DbIndex index : association.getIndexes()) {
            if (!validateIndex(index, columns, schema, diagnostics, context)) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Returns if the given association is a shared record association.
     *
     * @param association
     * @param context
     * @return true if shared, else false
     */
    private boolean isSharedRecordAssociation(RecAssociation association, Map<Object, Object> context) {
        GoRecordType source = getTargetRecord(association.getSource(), context);
        GoRecordType target = getTargetRecord(association.getTarget(), context);
        return source != null && source.isShared() && target != null && target.isShared();
    }

    /**
     * Validates if given element is not an imported element or belongs to the current module.
     * 
     * @param element
     * @param association
     * @param diagnostics
     * @param context
     * @return true if is not imported, else false
     */
    private boolean validateElementNotImported(RecElement element, RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (element instanceof ImportedRecord) {
            String name = element.getName();
            QID qid;
            try {
                qid = QID.parse(name);
                NamespaceContext ctx = getNamespaceContext(context);
                if (qid.getModule() == null || qid.getModule().equals(ctx.getNamespaceName())) {
                    return true;
                } else {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                "A data relationship must not be navigable from a record imported from another module.",
                                new ValidationData(association)));
                    }
                    return false;
                }
            } catch (ValidationException e) {
                return true;
            }
        }
        return true;
    }

    /**
     * Validates the RecElement constraint of '<em>Rec Element</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateRecElement(RecElement recElement, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(recElement, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecElement_NoDiagram(recElement, diagnostics, context);
        return result;
    }
}
