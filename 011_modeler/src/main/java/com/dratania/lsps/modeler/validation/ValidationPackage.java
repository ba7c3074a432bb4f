package com.dratania.lsps.modeler.validation;

import com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Every int constant in this interface is an index into the metamodel that ValidationPackageImpl
 * builds, so each number must match the order in which that class and its features are set up. A
 * feature id is an index within its own class, not across the package. That is why TAG__METADATA,
 * TAGS__TAGS, CONSTRAINT_TYPES__CONSTRAINT_TYPES, CONSTRAINT__DISABLED and
 * CONSTRAINTS__CONSTRAINTS can all be 0 without clashing. If a feature is inserted, removed or
 * reordered in one class, every later id in that class moves up or down by one. Its FEATURE_COUNT
 * must then be changed to match, and so must any switch that dispatches on these numbers.
 */
public interface ValidationPackage extends EPackage {
	/**
	 * The package name.
	 *
	 */
	String eNAME = "validation";

	/**
	 * The package namespace URI.
	 *
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/validation.ecore";

	/**
	 * The package namespace name.
	 *
	 */
	String eNS_PREFIX = "com.dratania.lsps.modeler.validation";

	/**
	 * The singleton instance of the package.
	 *
	 */
	ValidationPackage eINSTANCE = ValidationPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.validation.impl.TagImpl <em>Tag</em>}' class.
	 * @see com.dratania.lsps.modeler.validation.impl.TagImpl
	 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getTag()
	 *
	 */
	int TAG = 0;

	/**
	 * The feature id for the '<em><b>Metadata</b></em>' containment reference list.
	 *
	 */
	int TAG__METADATA = 0;

	/**
	 * The feature id for the '<em><b>Status</b></em>' containment reference list.
	 *
	 */
	int TAG__STATUS = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 *
	 */
	int TAG__NAME = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 *
	 */
	int TAG__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Disabled</b></em>' attribute.
	 *
	 */
	int TAG__DISABLED = 4;

	/**
	 * The feature id for the '<em><b>Subtags</b></em>' attribute list.
	 *
	 */
	int TAG__SUBTAGS = 5;

	/**
	 * The number of structural features of the '<em>Tag</em>' class.
	 *
	 */
	int TAG_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.validation.impl.TagsImpl <em>Tags</em>}' class.
	 * @see com.dratania.lsps.modeler.validation.impl.TagsImpl
	 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getTags()
	 *
	 */
	int TAGS = 1;

	/**
	 * The feature id for the '<em><b>Tags</b></em>' containment reference list.
	 *
	 */
	int TAGS__TAGS = 0;

	/**
	 * The number of structural features of the '<em>Tags</em>' class.
	 *
	 */
	int TAGS_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl <em>Constraint Type</em>}' class.
	 * @see com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl
	 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraintType()
	 *
	 */
	int CONSTRAINT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Metadata</b></em>' containment reference list.
	 *
	 */
	int CONSTRAINT_TYPE__METADATA = 0;

	/**
	 * The feature id for the '<em><b>Status</b></em>' containment reference list.
	 *
	 */
	int CONSTRAINT_TYPE__STATUS = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__NAME = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Disabled</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__DISABLED = 4;

	/**
	 * The feature id for the '<em><b>Applied To</b></em>' attribute list.
	 *
	 */
	int CONSTRAINT_TYPE__APPLIED_TO = 5;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' containment reference list.
	 *
	 */
	int CONSTRAINT_TYPE__PARAMETERS = 6;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__TYPE = 7;

	/**
	 * The feature id for the '<em><b>Expression</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__EXPRESSION = 8;

	/**
	 * The feature id for the '<em><b>Value Param Name</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__VALUE_PARAM_NAME = 9;

	/**
	 * The feature id for the '<em><b>Context Param Name</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__CONTEXT_PARAM_NAME = 10;

	/**
	 * The feature id for the '<em><b>Constraint Id Param Name</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__CONSTRAINT_ID_PARAM_NAME = 11;

	/**
	 * The feature id for the '<em><b>Tags Param Name</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__TAGS_PARAM_NAME = 12;

	/**
	 * The feature id for the '<em><b>Generic Types</b></em>' attribute list.
	 *
	 */
	int CONSTRAINT_TYPE__GENERIC_TYPES = 13;

	/**
	 * The feature id for the '<em><b>Record Param Name</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__RECORD_PARAM_NAME = 14;

	/**
	 * The feature id for the '<em><b>Property Param Name</b></em>' attribute.
	 *
	 */
	int CONSTRAINT_TYPE__PROPERTY_PARAM_NAME = 15;

	/**
	 * The number of structural features of the '<em>Constraint Type</em>' class.
	 *
	 */
	int CONSTRAINT_TYPE_FEATURE_COUNT = 16;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypesImpl <em>Constraint Types</em>}' class.
	 * @see com.dratania.lsps.modeler.validation.impl.ConstraintTypesImpl
	 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraintTypes()
	 *
	 */
	int CONSTRAINT_TYPES = 3;

	/**
	 * The feature id for the '<em><b>Constraint Types</b></em>' containment reference list.
	 *
	 */
	int CONSTRAINT_TYPES__CONSTRAINT_TYPES = 0;

	/**
	 * The number of structural features of the '<em>Constraint Types</em>' class.
	 *
	 */
	int CONSTRAINT_TYPES_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintImpl <em>Constraint</em>}' class.
	 * @see com.dratania.lsps.modeler.validation.impl.ConstraintImpl
	 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraint()
	 *
	 */
	int CONSTRAINT = 4;

	/**
	 * The feature id for the '<em><b>Disabled</b></em>' attribute.
	 *
	 */
	int CONSTRAINT__DISABLED = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 *
	 */
	int CONSTRAINT__ID = 1;

	/**
	 * The feature id for the '<em><b>Target</b></em>' attribute.
	 *
	 */
	int CONSTRAINT__TARGET = 2;

	/**
	 * The feature id for the '<em><b>Constraint</b></em>' attribute.
	 *
	 */
	int CONSTRAINT__CONSTRAINT = 3;

	/**
	 * The feature id for the '<em><b>Tags</b></em>' attribute list.
	 *
	 */
	int CONSTRAINT__TAGS = 4;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 *
	 */
	int CONSTRAINT__DESCRIPTION = 5;

	/**
	 * The number of structural features of the '<em>Constraint</em>' class.
	 *
	 */
	int CONSTRAINT_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintsImpl <em>Constraints</em>}' class.
	 * @see com.dratania.lsps.modeler.validation.impl.ConstraintsImpl
	 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraints()
	 *
	 */
	int CONSTRAINTS = 5;

	/**
	 * The feature id for the '<em><b>Constraints</b></em>' containment reference list.
	 *
	 */
	int CONSTRAINTS__CONSTRAINTS = 0;

	/**
	 * The number of structural features of the '<em>Constraints</em>' class.
	 *
	 */
	int CONSTRAINTS_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>Constraint Type Type</em>' enum.
	 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraintTypeType()
	 *
	 */
	int CONSTRAINT_TYPE_TYPE = 6;

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Tag <em>Tag</em>}'.
	 * @return the meta object for class '<em>Tag</em>'.
	 * @see com.dratania.lsps.modeler.validation.Tag
	 *
	 */
	EClass getTag();

	/**
	 * Returns the meta object for the attribute list '{@link com.dratania.lsps.modeler.validation.Tag#getSubtags <em>Subtags</em>}'.
	 * @return the meta object for the attribute list '<em>Subtags</em>'.
	 * @see com.dratania.lsps.modeler.validation.Tag#getSubtags()
	 * @see #getTag()
	 *
	 */
	EAttribute getTag_Subtags();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Tags <em>Tags</em>}'.
	 * @return the meta object for class '<em>Tags</em>'.
	 * @see com.dratania.lsps.modeler.validation.Tags
	 *
	 */
	EClass getTags();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.validation.Tags#getTags <em>Tags</em>}'.
	 * @return the meta object for the containment reference list '<em>Tags</em>'.
	 * @see com.dratania.lsps.modeler.validation.Tags#getTags()
	 * @see #getTags()
	 *
	 */
	EReference getTags_Tags();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.ConstraintType <em>Constraint Type</em>}'.
	 * @return the meta object for class '<em>Constraint Type</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType
	 *
	 */
	EClass getConstraintType();

	/**
	 * Returns the meta object for the attribute list '{@link com.dratania.lsps.modeler.validation.ConstraintType#getAppliedTo <em>Applied To</em>}'.
	 * @return the meta object for the attribute list '<em>Applied To</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getAppliedTo()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_AppliedTo();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.validation.ConstraintType#getParameters <em>Parameters</em>}'.
	 * @return the meta object for the containment reference list '<em>Parameters</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getParameters()
	 * @see #getConstraintType()
	 *
	 */
	EReference getConstraintType_Parameters();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getType()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getExpression <em>Expression</em>}'.
	 * @return the meta object for the attribute '<em>Expression</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getExpression()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_Expression();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getValueParamName <em>Value Param Name</em>}'.
	 * @return the meta object for the attribute '<em>Value Param Name</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getValueParamName()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_ValueParamName();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getContextParamName <em>Context Param Name</em>}'.
	 * @return the meta object for the attribute '<em>Context Param Name</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getContextParamName()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_ContextParamName();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getConstraintIdParamName <em>Constraint Id Param Name</em>}'.
	 * @return the meta object for the attribute '<em>Constraint Id Param Name</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getConstraintIdParamName()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_ConstraintIdParamName();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getTagsParamName <em>Tags Param Name</em>}'.
	 * @return the meta object for the attribute '<em>Tags Param Name</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getTagsParamName()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_TagsParamName();

	/**
	 * Returns the meta object for the attribute list '{@link com.dratania.lsps.modeler.validation.ConstraintType#getGenericTypes <em>Generic Types</em>}'.
	 * @return the meta object for the attribute list '<em>Generic Types</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getGenericTypes()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_GenericTypes();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getRecordParamName <em>Record Param Name</em>}'.
	 * @return the meta object for the attribute '<em>Record Param Name</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getRecordParamName()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_RecordParamName();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.ConstraintType#getPropertyParamName <em>Property Param Name</em>}'.
	 * @return the meta object for the attribute '<em>Property Param Name</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintType#getPropertyParamName()
	 * @see #getConstraintType()
	 *
	 */
	EAttribute getConstraintType_PropertyParamName();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.ConstraintTypes <em>Constraint Types</em>}'.
	 * @return the meta object for class '<em>Constraint Types</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintTypes
	 *
	 */
	EClass getConstraintTypes();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.validation.ConstraintTypes#getConstraintTypes <em>Constraint Types</em>}'.
	 * @return the meta object for the containment reference list '<em>Constraint Types</em>'.
	 * @see com.dratania.lsps.modeler.validation.ConstraintTypes#getConstraintTypes()
	 * @see #getConstraintTypes()
	 *
	 */
	EReference getConstraintTypes_ConstraintTypes();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Constraint <em>Constraint</em>}'.
	 * @return the meta object for class '<em>Constraint</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraint
	 *
	 */
	EClass getConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.Constraint#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraint#getId()
	 * @see #getConstraint()
	 *
	 */
	EAttribute getConstraint_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.Constraint#getTarget <em>Target</em>}'.
	 * @return the meta object for the attribute '<em>Target</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraint#getTarget()
	 * @see #getConstraint()
	 *
	 */
	EAttribute getConstraint_Target();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.Constraint#getConstraint <em>Constraint</em>}'.
	 * @return the meta object for the attribute '<em>Constraint</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraint#getConstraint()
	 * @see #getConstraint()
	 *
	 */
	EAttribute getConstraint_Constraint();

	/**
	 * Returns the meta object for the attribute list '{@link com.dratania.lsps.modeler.validation.Constraint#getTags <em>Tags</em>}'.
	 * @return the meta object for the attribute list '<em>Tags</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraint#getTags()
	 * @see #getConstraint()
	 *
	 */
	EAttribute getConstraint_Tags();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.validation.Constraint#getDescription <em>Description</em>}'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraint#getDescription()
	 * @see #getConstraint()
	 *
	 */
	EAttribute getConstraint_Description();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.validation.Constraints <em>Constraints</em>}'.
	 * @return the meta object for class '<em>Constraints</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraints
	 *
	 */
	EClass getConstraints();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.validation.Constraints#getConstraints <em>Constraints</em>}'.
	 * @return the meta object for the containment reference list '<em>Constraints</em>'.
	 * @see com.dratania.lsps.modeler.validation.Constraints#getConstraints()
	 * @see #getConstraints()
	 *
	 */
	EReference getConstraints_Constraints();

	/**
	 * Returns the meta object for enum '<em>Constraint Type Type</em>'.
	 * @return the meta object for enum '<em>Constraint Type Type</em>'.
	 *
	 */
	EEnum getConstraintTypeType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 *
	 */
	ValidationFactory getValidationFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 *
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.validation.impl.TagImpl <em>Tag</em>}' class.
		 * @see com.dratania.lsps.modeler.validation.impl.TagImpl
		 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getTag()
		 *
		 */
		EClass TAG = eINSTANCE.getTag();

		/**
		 * The meta object literal for the '<em><b>Subtags</b></em>' attribute list feature.
		 *
		 */
		EAttribute TAG__SUBTAGS = eINSTANCE.getTag_Subtags();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.validation.impl.TagsImpl <em>Tags</em>}' class.
		 * @see com.dratania.lsps.modeler.validation.impl.TagsImpl
		 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getTags()
		 *
		 */
		EClass TAGS = eINSTANCE.getTags();

		/**
		 * The meta object literal for the '<em><b>Tags</b></em>' containment reference list feature.
		 *
		 */
		EReference TAGS__TAGS = eINSTANCE.getTags_Tags();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl <em>Constraint Type</em>}' class.
		 * @see com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl
		 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraintType()
		 *
		 */
		EClass CONSTRAINT_TYPE = eINSTANCE.getConstraintType();

		/**
		 * The meta object literal for the '<em><b>Applied To</b></em>' attribute list feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__APPLIED_TO = eINSTANCE.getConstraintType_AppliedTo();

		/**
		 * The meta object literal for the '<em><b>Parameters</b></em>' containment reference list feature.
		 *
		 */
		EReference CONSTRAINT_TYPE__PARAMETERS = eINSTANCE.getConstraintType_Parameters();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__TYPE = eINSTANCE.getConstraintType_Type();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__EXPRESSION = eINSTANCE.getConstraintType_Expression();

		/**
		 * The meta object literal for the '<em><b>Value Param Name</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__VALUE_PARAM_NAME = eINSTANCE.getConstraintType_ValueParamName();

		/**
		 * The meta object literal for the '<em><b>Context Param Name</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__CONTEXT_PARAM_NAME = eINSTANCE.getConstraintType_ContextParamName();

		/**
		 * The meta object literal for the '<em><b>Constraint Id Param Name</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__CONSTRAINT_ID_PARAM_NAME = eINSTANCE.getConstraintType_ConstraintIdParamName();

		/**
		 * The meta object literal for the '<em><b>Tags Param Name</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__TAGS_PARAM_NAME = eINSTANCE.getConstraintType_TagsParamName();

		/**
		 * The meta object literal for the '<em><b>Generic Types</b></em>' attribute list feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__GENERIC_TYPES = eINSTANCE.getConstraintType_GenericTypes();

		/**
		 * The meta object literal for the '<em><b>Record Param Name</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__RECORD_PARAM_NAME = eINSTANCE.getConstraintType_RecordParamName();

		/**
		 * The meta object literal for the '<em><b>Property Param Name</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT_TYPE__PROPERTY_PARAM_NAME = eINSTANCE.getConstraintType_PropertyParamName();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypesImpl <em>Constraint Types</em>}' class.
		 * @see com.dratania.lsps.modeler.validation.impl.ConstraintTypesImpl
		 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraintTypes()
		 *
		 */
		EClass CONSTRAINT_TYPES = eINSTANCE.getConstraintTypes();

		/**
		 * The meta object literal for the '<em><b>Constraint Types</b></em>' containment reference list feature.
		 *
		 */
		EReference CONSTRAINT_TYPES__CONSTRAINT_TYPES = eINSTANCE.getConstraintTypes_ConstraintTypes();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintImpl <em>Constraint</em>}' class.
		 * @see com.dratania.lsps.modeler.validation.impl.ConstraintImpl
		 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraint()
		 *
		 */
		EClass CONSTRAINT = eINSTANCE.getConstraint();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT__ID = eINSTANCE.getConstraint_Id();

		/**
		 * The meta object literal for the '<em><b>Target</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT__TARGET = eINSTANCE.getConstraint_Target();

		/**
		 * The meta object literal for the '<em><b>Constraint</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT__CONSTRAINT = eINSTANCE.getConstraint_Constraint();

		/**
		 * The meta object literal for the '<em><b>Tags</b></em>' attribute list feature.
		 *
		 */
		EAttribute CONSTRAINT__TAGS = eINSTANCE.getConstraint_Tags();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 *
		 */
		EAttribute CONSTRAINT__DESCRIPTION = eINSTANCE.getConstraint_Description();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.validation.impl.ConstraintsImpl <em>Constraints</em>}' class.
		 * @see com.dratania.lsps.modeler.validation.impl.ConstraintsImpl
		 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraints()
		 *
		 */
		EClass CONSTRAINTS = eINSTANCE.getConstraints();

		/**
		 * The meta object literal for the '<em><b>Constraints</b></em>' containment reference list feature.
		 *
		 */
		EReference CONSTRAINTS__CONSTRAINTS = eINSTANCE.getConstraints_Constraints();

		/**
		 * The meta object literal for the '<em>Constraint Type Type</em>' enum.
		 * @see com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl#getConstraintTypeType()
		 *
		 */
		EEnum CONSTRAINT_TYPE_TYPE = eINSTANCE.getConstraintTypeType();

	}

}
