package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdChartAxis;
import com.dratania.lsps.modeler.form.FdExpressionFormItem;
import com.dratania.lsps.modeler.form.FdLabel;
import com.dratania.lsps.modeler.form.FdLineChartFormItem;
import com.dratania.lsps.modeler.form.FdPieChartFormItem;
import com.dratania.lsps.modeler.form.FdRecordFormItem;
import com.dratania.lsps.modeler.form.FdRefreshButtonFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

public boolean validateFdChartAxis(FdChartAxis fdChartAxis, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdChartAxis, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdChartAxis_Min(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdChartAxis_Max(fdChartAxis, diagnostics, context);
		return result;
	}

	public boolean validateFdChartAxis_Min(FdChartAxis axis, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CHART_AXIS__MIN_EXPRESSION;
		return validateRequiredExpression(
				axis,
				feature,
				SimpleType.OBJECT.toString(),
				diagnostics,
				context,
				"The axis min is not specified" //$NON-NLS-1$
				);
	}

	public boolean validateFdChartAxis_Max(FdChartAxis axis, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CHART_AXIS__MAX_EXPRESSION;
		return validateRequiredExpression(
				axis,
				feature,
				SimpleType.OBJECT.toString(),
				diagnostics,
				context,
				"The axis max is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdLineChartFormItem(FdLineChartFormItem fdLineChartFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdLineChartFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdLineChartFormItem_Series(fdLineChartFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdLineChartFormItem_Series(
			FdLineChartFormItem item, DiagnosticChain diagnostics,
			Map<Object,Object> context) {

		EAttribute feature =
				FormPackage.Literals.FD_LINE_CHART_FORM_ITEM__SERIES_EXPRESSION;

		return validateRequiredExpression(
				item,
				feature,
				"Map<Object, human::DataSeries>", //$NON-NLS-1$
				diagnostics,
				context,
				"The series expression is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdPieChartFormItem(FdPieChartFormItem fdPieChartFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdPieChartFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdPieChartFormItem_Slices(fdPieChartFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdPieChartFormItem_Slices(
			FdPieChartFormItem item, DiagnosticChain diagnostics,
			Map<Object,Object> context) {

		EAttribute feature =
				FormPackage.Literals.FD_PIE_CHART_FORM_ITEM__SLICES_EXPRESSION;

		return validateRequiredExpression(
				item,
				feature,
				"Map<Object, human::PieSlice>", //$NON-NLS-1$
				diagnostics,
				context,
				"The slices expression is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdAbstractFormItem(FdAbstractFormItem fdAbstractFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(fdAbstractFormItem, diagnostics, context);
	}

public boolean validateFdExpressionFormItem(FdExpressionFormItem fdExpressionFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdExpressionFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdExpressionFormItem_Expression(fdExpressionFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates Expression Form Item's expression.
	 * @param item Expression Form Item to be validated.
	 */
	public boolean validateFdExpressionFormItem_Expression(FdExpressionFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EXPRESSION_FORM_ITEM__EXPRESSION;

		return validateRequiredExpression(
				item,
				feature,
				"human::FormItem", //$NON-NLS-1$
				diagnostics,
				context,
				"The expression is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdRecordFormItem(FdRecordFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {

		validateFdRecordFormItemGen(item, diagnostics, context);

		// Record Form Items are no longer supported and always fail validation.
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(
					Diagnostic.ERROR,
					"Record Form Item is no longer supported. Please use Iterator Record Form Item", //$NON-NLS-1$
					new ValidationData(item)));
		}
		return false;
	}

	public boolean validateFdRecordFormItemGen(FdRecordFormItem fdRecordFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdRecordFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdRecordFormItem, diagnostics, context);
		return result;
	}

public boolean validateFdRefreshButtonFormItem(FdRefreshButtonFormItem fdRefreshButtonFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdRefreshButtonFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdRefreshButtonFormItem_Id(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdRefreshButtonFormItem_Label(fdRefreshButtonFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdRefreshButtonFormItem_Id(
			FdRefreshButtonFormItem item, DiagnosticChain diagnostics,
			Map<Object,Object> context) {

		EAttribute feature =
				FormPackage.Literals.FD_REFRESH_BUTTON_FORM_ITEM__ID;
		ValidationData data = new ValidationData(item, feature);

		return validateUniqueId(
				item.getId(),
				item,
				diagnostics,
				data);
	}

	public boolean validateFdRefreshButtonFormItem_Label(
			FdRefreshButtonFormItem item, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(
				item,
				FormPackage.Literals.FD_REFRESH_BUTTON_FORM_ITEM__LABEL,
				SimpleType.STRING.toString(),
				diagnostics,
				context);
	}

public boolean validateFdLabel(FdLabel fdLabel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdLabel, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdLabel_Text(fdLabel, diagnostics, context);
		return result;
	}

	public boolean validateFdLabel_Text(FdLabel label, DiagnosticChain diagnostics, Map<Object, Object> context) {

		EAttribute feature = FormPackage.Literals.FD_LABEL__TEXT;

		boolean textRequired = validateRequiredExpression(
				label,
				feature,
				SimpleType.OBJECT.toString(),
				diagnostics,
				context,
				"The text is not specified" //$NON-NLS-1$
		);

		boolean localVarValid = validateLocalVarConflict(
				label,
				label.getText(),
				diagnostics,
				new ValidationData(label, feature));

		return textRequired && localVarValid;
	}

public boolean validatePresentationHint(PresentationHint presentationHint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(presentationHint, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validatePresentationHint_Key(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validatePresentationHint_Value(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validatePresentationHint_Option(presentationHint, diagnostics, context);
		return result;
	}

	public boolean validatePresentationHint_Key(PresentationHint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String key = hint.getKey();
		if (key == null || key.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"The presentation hint name is not specified", //$NON-NLS-1$
						new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__KEY)
						));
			}
			return false;
		}
		@SuppressWarnings("unchecked")
		List<PresentationHint> hints = (List<PresentationHint>) hint.eContainer().eGet(hint.eContainmentFeature());
		for(PresentationHint h : hints) {
			if (h != hint && key.equals(h.getKey())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
							Diagnostic.ERROR,
							"Duplicate presentation hint: " + key, //$NON-NLS-1$
							new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__KEY)
							));
				}
				return false;
			}
		}
		return true;
	}

}
