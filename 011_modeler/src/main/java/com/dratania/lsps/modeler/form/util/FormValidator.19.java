package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAxisChart;
import com.dratania.lsps.modeler.form.NfdCartesianChart;
import com.dratania.lsps.modeler.form.NfdChart;
import com.dratania.lsps.modeler.form.NfdGaugeChart;
import com.dratania.lsps.modeler.form.NfdNavigationAction;
import com.dratania.lsps.modeler.form.NfdPersistAction;
import com.dratania.lsps.modeler.form.NfdSaveAction;
import com.dratania.lsps.modeler.form.NfdSubmitAction;
import java.util.Map;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {
	public boolean validateNfdNavigationAction(NfdNavigationAction nfdNavigationAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdNavigationAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdNavigationAction_Navigation(nfdNavigationAction, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Navigation constraint of '<em>Navigation Action</em>'.
	 */
	public boolean validateNfdNavigationAction_Navigation(NfdNavigationAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(action,FormPackage.Literals.NFD_NAVIGATION_ACTION__NAVIGATION,"human::Navigation",diagnostics,context,"Navigation is not specified");
	}
	
	public boolean validateNfdSaveAction(NfdSaveAction nfdSaveAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdSaveAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdSaveAction_SaveAction(nfdSaveAction, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the SaveAction constraint of '<em>Save Action</em>'.
	 */
	public boolean validateNfdSaveAction_SaveAction(NfdSaveAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action,FormPackage.Literals.NFD_SAVE_ACTION__SAVE_ACTION,"{human::Todo, human::SavedDocument : Object}",diagnostics,context, true);
	}
	
	/**
	 * Validates the default constraints of '<em>Submit Action</em>'.
	 */
	public boolean validateNfdSubmitAction(NfdSubmitAction nfdSubmitAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(nfdSubmitAction, diagnostics, context);
	}
	
	public boolean validateNfdPersistAction(NfdPersistAction nfdPersistAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdPersistAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdPersistAction_PersistAction(nfdPersistAction, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the PersistAction constraint of '<em>Persist Action</em>'.
	 */
	public boolean validateNfdPersistAction_PersistAction(NfdPersistAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action,FormPackage.Literals.NFD_PERSIST_ACTION__PERSIST_ACTION,SimpleType.OBJECT.toString(),diagnostics,context, true);
	}
	
	
	
	
	public boolean validateNfdAxisChart(NfdAxisChart nfdAxisChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAxisChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_Series(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_XAxes(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_YAxes(nfdAxisChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Series constraint of '<em>Axis Chart</em>'.
	 */
	public boolean validateNfdAxisChart_Series(NfdAxisChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(chart,FormPackage.Literals.NFD_AXIS_CHART__SERIES,"List<ui::DataSeries>",diagnostics,context,"Chart series are not specified");
	}
	
	/**
	 * Validates the XAxes constraint of '<em>Axis Chart</em>'.
	 */
	public boolean validateNfdAxisChart_XAxes(NfdAxisChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_AXIS_CHART__XAXES,"List<ui::ChartAxis>",diagnostics,context);
	}
	
	/**
	 * Validates the YAxes constraint of '<em>Axis Chart</em>'.
	 */
	public boolean validateNfdAxisChart_YAxes(NfdAxisChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_AXIS_CHART__YAXES,"List<ui::ChartAxis>",diagnostics,context);
	}
	
	
	public boolean validateNfdCartesianChart(NfdCartesianChart nfdCartesianChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdCartesianChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_Series(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_XAxes(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_YAxes(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdCartesianChart_RotateAxes(nfdCartesianChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the RotateAxes constraint of '<em>Cartesian Chart</em>'.
	 */
	public boolean validateNfdCartesianChart_RotateAxes(NfdCartesianChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CARTESIAN_CHART__ROTATE_AXES,SimpleType.BOOLEAN,diagnostics,context);
	}
	
	
	public boolean validateNfdChart(NfdChart nfdChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Title constraint of '<em>Chart</em>'.
	 */
	public boolean validateNfdChart_Title(NfdChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CHART__TITLE,SimpleType.STRING,diagnostics,context);
	}
	
	/**
	 * Validates the Subtitle constraint of '<em>Chart</em>'.
	 */
	public boolean validateNfdChart_Subtitle(NfdChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CHART__SUBTITLE,SimpleType.STRING,diagnostics,context);
	}
	
	/**
	 * Validates the ShowLegend constraint of '<em>Chart</em>'.
	 */
	public boolean validateNfdChart_ShowLegend(NfdChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CHART__SHOW_LEGEND,SimpleType.BOOLEAN,diagnostics,context);
	}
	
	
	
	
	public boolean validateNfdGaugeChart(NfdGaugeChart nfdGaugeChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdGaugeChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGaugeChart_Value(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGaugeChart_Axis(nfdGaugeChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Value constraint of '<em>Gauge Chart</em>'.
	 */
	public boolean validateNfdGaugeChart_Value(NfdGaugeChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(chart,FormPackage.Literals.NFD_GAUGE_CHART__VALUE,SimpleType.DECIMAL,diagnostics,context,"Chart value is not specified");
	}
	
	/**
	 * Validates the Axis constraint of '<em>Gauge Chart</em>'.
	 */
	public boolean validateNfdGaugeChart_Axis(NfdGaugeChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_GAUGE_CHART__AXIS,"ui::GaugeAxis",diagnostics,context);
	}


}
