package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.FdExtensionField;
import com.dratania.lsps.modeler.form.FdFileFormItem;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.form.FdGridFormItem;
import com.dratania.lsps.modeler.form.FdGroupFormItem;
import com.dratania.lsps.modeler.form.FdImageFormItem;
import com.dratania.lsps.modeler.form.FdLinkFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.GridModel;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * Validates the FdFileFormItem object.
	 * @param fdFileFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdFileFormItem(FdFileFormItem fdFileFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdFileFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdFileFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_Label(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_InitialValue(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Id(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_HelpText(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Result(fdFileFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the FdFormItem object.
	 * @param fdFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  Boolean value representing result.
	 */
	public boolean validateFdFormItem(FdFormItem fdFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Readonly constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_Readonly(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		final EAttribute feature = FormPackage.Literals.FD_FORM_ITEM__READONLY_EXPRESSION;
		return validateOptionalExpression(item, feature, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	/**
	 * Validates the RefreshItems constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_RefreshItems(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (item.getRefreshItems() != null) {
			try {
				List<String> idList = new Parser().parseIdentifierList(item.getRefreshItems());
				FormDefinition form = getForm(item);
				boolean valid = true;
				for (String id : idList) {
					FdFormItem formItem = form.findItem(id);
					if (formItem == null) {
						valid = false;
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "Missing ID: " + Parser.encodeIdentifier(id), new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__REFRESH_ITEMS)));
						}
					}
				}
				return valid;
			} catch (ValidationException e) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Invalid refresh items list: " + e.getLocalizedMessage(), new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__REFRESH_ITEMS)));
				}
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Validates the ExtensionType constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_ExtensionType(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (item.getExtensionType() != null) {
			NamespaceContext ctx = getNamespaceContext(item, null, context);
			Type type;
			try {
				type = ctx.getType(item.getExtensionType());
			} catch (ValidationException e) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Extension type " + item.getExtensionType() + " is not valid", new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__EXTENSION_TYPE)));
				}
				return false;
			}
			RecordType baseType;
			try {
				baseType = (RecordType) ctx.getType(item.getFormItemRecordType());
			} catch (ValidationException e) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The type " + item.getFormItemRecordType() + " cannot be resolved", new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__EXTENSION_TYPE)));
				}
				return false;
			}
			if (!type.assignableTo(baseType)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Extension type " + item.getExtensionType() + " is not a subtype of " + baseType, new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__EXTENSION_TYPE)));
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Validates the ExtensionFields constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_ExtensionFields(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (item.getExtensionType() != null) {
			NamespaceContext ctx = getNamespaceContext(item, null, context);
			try {
				Type type = ctx.getType(item.getExtensionType());
				RecordType baseType = (RecordType) ctx.getType(item.getFormItemRecordType());
				if (!type.assignableTo(baseType)) {
					return true; // there is a type error for this, no need to check other things
				}
				boolean valid = true;
				Map<String, Field> fields = getExtensionFields((RecordType) type, baseType);
				for (String field : fields.keySet()) {
					FdExtensionField ext = item.getExtensionField(field);
					if (ext != null) {
						ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, new ValidationData(ext, FormPackage.Literals.FD_EXTENSION_FIELD__VALUE));
						ExpressionValidationResult result = validator.validate(ext.getValue(), fields.get(field).getType());
						if (result == ExpressionValidationResult.INVALID) {
							valid = false;
						}
					}
				}
				return valid;
			} catch (ValidationException e) {
				return true;
			}
		}
		return true;
	}

	private Map<String, Field> getExtensionFields(RecordType type, RecordType baseType) {
		LinkedList<RecordType> types = new LinkedList<RecordType>();
		while (type != null && !type.equals(baseType)) {
			types.addFirst(type);
			type = type.getRecordSupertype();
		}
		Map<String, Field> map = new LinkedHashMap<String, Field>();
		for (RecordType t : types) {
			map.putAll(t.getLocalFields());
		}
		return map;
	}

	/**
	 * Validates the FdGridCell object.
	 * @param fdGridCell
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdGridCell(FdGridCell fdGridCell, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdGridCell, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdGridCell, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdGridCell_Overlapping(fdGridCell, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Overlapping constraint of FdGridCell.
	 * @param cell
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdGridCell_Overlapping(FdGridCell cell, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (cell.getItem() == null) {
			return true;
		}
		GridModel grid = (GridModel) cell.eContainer();
		for (FdGridCell anotherCell : grid.getCells()) {
			if (anotherCell != cell && anotherCell.getItem() != null) {
				if (anotherCell.intersects(cell)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The cell overlaps with another cell", new ValidationData(cell.getItem())));
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Validates the FdGridFormItem object.
	 * @param fdGridFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdGridFormItem(FdGridFormItem fdGridFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdGridFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdGridFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdGridFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the FdGroupFormItem object.
	 * @param fdGroupFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdGroupFormItem(FdGroupFormItem fdGroupFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdGroupFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdGroupFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdGroupFormItem_Title(fdGroupFormItem, diagnostics, context);
		}
		return result;
	}

	public boolean validateFdGroupFormItem_Title(FdGroupFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		final EAttribute feature = FormPackage.Literals.FD_GROUP_FORM_ITEM__TITLE;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the FdImageFormItem object.
	 * @param fdImageFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdImageFormItem(FdImageFormItem fdImageFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdImageFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdImageFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_Label(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_InitialValue(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Id(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_HelpText(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Result(fdImageFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the FdLinkFormItem object.
	 * @param fdLinkFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdLinkFormItem(FdLinkFormItem fdLinkFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdLinkFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdLinkFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_Label(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_InitialValue(fdLinkFormItem, diagnostics, context);
		}
		return result;
	}

}
