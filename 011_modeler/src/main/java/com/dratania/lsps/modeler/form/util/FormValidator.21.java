package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdFormLayout;
import com.dratania.lsps.modeler.form.NfdGeolocator;
import com.dratania.lsps.modeler.form.NfdMapDisplay;
import com.dratania.lsps.modeler.form.NfdTree2;
import com.dratania.lsps.modeler.form.NfdTreeTable;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * Validator for the model.
 */
public class FormValidator extends EObjectValidator {

	// --- NFD TREE TABLE ----------------------------------------------------------------------------------

	public boolean validateNfdTreeTable(NfdTreeTable nfdTreeTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTreeTable, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable_ChildrenExpression(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable_Iterator(nfdTreeTable, diagnostics, context);
		return result;
	}

	public boolean validateNfdTreeTable_ChildrenExpression(NfdTreeTable treeTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		validateRequiredExpression(treeTable, FormPackage.Literals.NFD_TREE_TABLE__CHILDREN_EXPRESSION, "{Null,Integer:List<ui::TreeTableItem>}", diagnostics, context, "Children expression is not specified");
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Deprecated TreeTable component is no longer supported.", new ValidationData(treeTable)));
		}
		return false;
	}

	public boolean validateNfdTreeTable_Iterator(NfdTreeTable treeTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(treeTable, FormPackage.Literals.NFD_TREE_TABLE__ITERATOR, "Reference<Object>", diagnostics, context, "Iterator is not specified");
	}

	// --- NFD FORM LAYOUT ---------------------------------------------------------------------------------

	public boolean validateNfdFormLayout(NfdFormLayout nfdFormLayout, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFormLayout, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdFormLayout, diagnostics, context);
		return result;
	}

	// --- NFD GEOLOCATOR ----------------------------------------------------------------------------------

	public boolean validateNfdGeolocator(NfdGeolocator nfdGeolocator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdGeolocator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGeolocator_Detect(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGeolocator_PositionOptions(nfdGeolocator, diagnostics, context);
		return result;
	}

	public boolean validateNfdGeolocator_Detect(NfdGeolocator geolocator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(geolocator, FormPackage.Literals.NFD_GEOLOCATOR__DETECT, "Boolean", diagnostics, context);
	}

	public boolean validateNfdGeolocator_PositionOptions(NfdGeolocator geolocator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(geolocator, FormPackage.Literals.NFD_GEOLOCATOR__POSITION_OPTIONS, "ui::PositionOptions", diagnostics, context);
	}

	// --- NFD MAP DISPLAY ---------------------------------------------------------------------------------

	public boolean validateNfdMapDisplay(NfdMapDisplay nfdMapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdMapDisplay, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_Center(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_Zoom(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_Markers(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_ToMarker(nfdMapDisplay, diagnostics, context);
		return result;
	}

	public boolean validateNfdMapDisplay_Center(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__CENTER, "ui::GeographicCoordinate", diagnostics, context);
	}

	public boolean validateNfdMapDisplay_Zoom(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__ZOOM, "Integer", diagnostics, context);
	}

	public boolean validateNfdMapDisplay_Markers(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__MARKERS, "Set<Object>", diagnostics, context);
	}

	public boolean validateNfdMapDisplay_ToMarker(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__TO_MARKER, "{Null: ui::MapMarker}", diagnostics, context);
	}

	// --- NFD TREE 2 --------------------------------------------------------------------------------------

	public boolean validateNfdTree2(NfdTree2 nfdTree2, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTree2, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTree2_Root(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTree2_ChildrenExpression(nfdTree2, diagnostics, context);
		return result;
	}

	public boolean validateNfdTree2_Root(NfdTree2 tree, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(tree, FormPackage.Literals.NFD_TREE2__ROOT, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTree2_ChildrenExpression(NfdTree2 tree, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(tree, FormPackage.Literals.NFD_TREE2__CHILDREN_EXPRESSION, diagnostics, context, false, null, false);
	}

}
