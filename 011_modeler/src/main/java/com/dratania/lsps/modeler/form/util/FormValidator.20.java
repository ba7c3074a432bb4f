package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdBrowserFrame;
import com.dratania.lsps.modeler.form.NfdDashboard;
import com.dratania.lsps.modeler.form.NfdDashboardWidget;
import com.dratania.lsps.modeler.form.NfdPieChart;
import com.dratania.lsps.modeler.form.NfdPolarChart;
import com.dratania.lsps.modeler.form.NfdTree;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {
	
	public boolean validateNfdPieChart(NfdPieChart nfdPieChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdPieChart, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdPieChart, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Title(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Subtitle(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_ShowLegend(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdPieChart_Slices(nfdPieChart, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdPieChart_Slices(NfdPieChart chart, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateRequiredExpression(chart, FormPackage.Literals.NFD_PIE_CHART__SLICES, "List<ui::PieSlice>",
				diagnostics, context, "Chart slices are not specified");
	}
	
	public boolean validateNfdPolarChart(NfdPolarChart nfdPolarChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdPolarChart, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdPolarChart, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Title(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Subtitle(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_ShowLegend(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAxisChart_Series(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAxisChart_XAxes(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAxisChart_YAxes(nfdPolarChart, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdBrowserFrame(NfdBrowserFrame nfdBrowserFrame, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdBrowserFrame, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdBrowserFrame, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdBrowserFrame_Url(nfdBrowserFrame, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdBrowserFrame_Url(NfdBrowserFrame browserFrame, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateRequiredExpression(browserFrame, FormPackage.Literals.NFD_BROWSER_FRAME__URL, SimpleType.STRING,
				diagnostics, context, "URL is not specified");
	}
	
	public boolean validateNfdDashboard(NfdDashboard nfdDashboard, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdDashboard, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdDashboard, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdDashboard, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdDashboardWidget(NfdDashboardWidget nfdDashboardWidget, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdDashboardWidget, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdDashboardWidget, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_Title(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_WidgetId(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_Required(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_Configuration(nfdDashboardWidget, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdDashboardWidget_Title(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateRequiredExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__TITLE, SimpleType.STRING,
				diagnostics, context, "Title is not specified");
	}
	
	public boolean validateNfdDashboardWidget_WidgetId(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__WIDGET_ID,
				SimpleType.STRING, diagnostics, context);
	}

	public boolean validateNfdDashboardWidget_Required(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__REQUIRED,
				SimpleType.BOOLEAN, diagnostics, context);
	}
	
	public boolean validateNfdDashboardWidget_Configuration(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__CONFIGURATION,
				"ui::WidgetConfiguration", diagnostics, context);
	}
	
	public boolean validateNfdTree(NfdTree nfdTree, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTree, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdTree, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Binding(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTree_ChildrenExpression(nfdTree, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdTree_ChildrenExpression(NfdTree tree, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		validateRequiredExpression(tree, FormPackage.Literals.NFD_TREE__CHILDREN_EXPRESSION,
				"{Null, Integer: List<ui::TreeItem>}", diagnostics, context, "Children expression is not specified");
		// the Tree component is deprecated, so it never passes validation
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					"Deprecated Tree component is no longer supported.", new ValidationData(tree)));
		}
		return false;
	}

}
