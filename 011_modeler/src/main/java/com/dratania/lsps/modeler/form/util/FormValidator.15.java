package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.ast.ClosureCallExpression;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.TypeExpression;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.GridModel;
import com.dratania.lsps.modeler.form.NfdContainerRegPoint;
import com.dratania.lsps.modeler.form.NfdTable;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdTableColumnFilterKind;
import com.dratania.lsps.modeler.form.NfdTableColumnOrderKind;
import com.dratania.lsps.modeler.form.NfdTableDataKind;
import com.dratania.lsps.modeler.form.NfdTreeTable;
import com.dratania.lsps.modeler.form.NfdTreeTable2;
import com.dratania.lsps.modeler.form.NfdViewModel;
import com.dratania.lsps.modeler.form.TabbedModel;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/** Types to which ordering and filtering closures may return values. */
	private static final List<Type> COMPARABLE_TYPES;
	
	
	/**
	 * Validates the Data property of NfdTable.
	 * 
	 * @param table the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Data(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		Type dataType = table.getDataExpressionType();
		
		EAttribute feature = FormPackage.Literals.NFD_TABLE__DATA;
		ValidationData data = new ValidationData(table, feature);
		
		String expression = table.getData();
		
		NamespaceContext ctx = getNamespaceContext(table, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);

		ExpressionValidationResult res = validator.validate(expression, dataType);
		
		if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data expression is not specified", data));
			}
		}
		
		if (res != ExpressionValidationResult.VALID) {
			return false;
		}

		if (table.getDataKind() == NfdTableDataKind.TYPE) {
			Expression parsedExpression = validator.getParsedExpression();
			if (parsedExpression instanceof TypeExpression) {
				TypeExpression typeExpression = (TypeExpression)parsedExpression;
				TypeType typeType = typeExpression.getType();
				Type type = typeType.getType();
				if (type instanceof RecordType && !((RecordType)type).isShared()) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data expression must be a shared record type, if data kind is Type", data));
					}
					
					return false;
				}
			}
			
			return true;
		} else if (table.getDataKind() == NfdTableDataKind.QUERY) {
			if (!isQueryCall(validator.getParsedExpression())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data expression must be a query call, if data kind is Query", data));
				}
				
				return false;
			}
			
			return true;
		}
		
		return true;
	}
	
	/**
	 * Tests if the specified expression is a query call.
	 * 
	 * @param expression the expression.
	 * @return {@code true}, if the expression is a query call; {@code false}, otherwise.
	 */
	private boolean isQueryCall(Expression expression) {
		if (expression instanceof ClosureCallExpression) {
			ClosureCallExpression cce = (ClosureCallExpression)expression;
			if (cce.getClosureExpression() instanceof FunctionExpression) {
				FunctionExpression fe = (FunctionExpression)cce.getClosureExpression();
				Object data = fe.getFunctionSignature().getData();
				if (data instanceof QueryDefinition) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Validates the DataCount property of NfdTable.
	 * 
	 * @param nfdTable the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_DataCount(NfdTable nfdTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdTable, 
										  FormPackage.Literals.NFD_TABLE__DATA_COUNT,
										  "Integer",
										  diagnostics,
										  context);
	}
	
	/**
	 * Validates the ShowIdx property of NfdTable.
	 * 
	 * @param nfdTable the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_ShowIdx(NfdTable nfdTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdTable, 
										  FormPackage.Literals.NFD_TABLE__SHOW_IDX,
										  "Integer",
										  diagnostics,
										  context);
	}

	/**
	 * Validates the Type property of NfdTable.
	 * 
	 * @param nfdTable the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Type(NfdTable nfdTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdTable,
										  FormPackage.Literals.NFD_TABLE__TYPE,
										  "ui::TableType",
										  diagnostics,
										  context);
	}
	
	/**
	 * Validates the Ordering property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Ordering(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__ORDERING,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);
	}
	
	/**
	 * Validates the Filtering property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Filtering(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__FILTERING,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);
	}
	
	/**
	 * Validates the GroupSpec property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_GroupSpec(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__GROUP_SPEC,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);		
	}
	
	/**
	 * Validates the Grouping property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Grouping(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__GROUPING,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);		
	}
	
	/**
	 * Validates the GroupingDisabled property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_GroupingDisabled(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__GROUPING_DISABLED,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);		
	}
	
	/**
	 * Validates the NfdTableColumn.
	 * The table column must be placed in a table.
	 * 
	 * @param nfdTableColumn table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn(NfdTableColumn nfdTableColumn, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTableColumn, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdTableColumn, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdTableColumn, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTableColumn, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_Header(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_Table(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_FilterBy(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_FilterUI(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_OrderBy(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_GroupValue(nfdTableColumn, diagnostics, context);

		return result;
	}
	
	/**
	 * Validates the Header property of NfdTableColumn.
	 * 
	 * @param component table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_Header(NfdTableColumn component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component,
										  FormPackage.Literals.NFD_TABLE_COLUMN__HEADER,
										  SimpleType.STRING,
										  diagnostics,
										  context);
	}

	/**
	 * Validates the Table property of NfdTableColumn.
	 * Column can be placed in a table only.
	 * 
	 * @param component table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_Table(NfdTableColumn component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EObject container = component.eContainer();
		if (!(container instanceof NfdTable) && !(container instanceof NfdTreeTable) && !(container instanceof NfdTreeTable2)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Table column must be placed in a table", new ValidationData(component)));
			}
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Validates the FilterBy feature of NfdTableColumn.
	 * 
	 * @param column the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_FilterBy(NfdTableColumn column, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String type = column.getFilterByExpressionType();
		if (type == null) {
			return true;
		} else {
			EAttribute feature = FormPackage.Literals.NFD_TABLE_COLUMN__FILTER_BY;
			ValidationData data = new ValidationData(column, feature);
			
			String expression = column.getFilterBy();
			
			NamespaceContext ctx = getNamespaceContext(column, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, false);

			ExpressionValidationResult res = validator.validate(expression, type);
			
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			}
			
			if (res == ExpressionValidationResult.EMPTY) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Filter by\" expression is not specified", data));
				}

				return false;
			}
			
			if (column.getFilteringKind() == NfdTableColumnFilterKind.EXPRESSION) {
				if (!isClosureReturningComparableType(validator.getParsedExpression())) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Filter by\" expression must be a closure returning a comparable type (" + getComparableTypeList() + ")", data));
					}
					
					return false;
				}
			}
			
			return true;
		}
	}

	/**
	 * Validates the FilterUI property of NfdTableColumn.
	 * 
	 * @param column the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_FilterUI(NfdTableColumn column, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (column.getFilteringKind() == NfdTableColumnFilterKind.INFER ||
			column.getFilteringKind() == NfdTableColumnFilterKind.DISABLED ||
			column.getFilteringKind() == NfdTableColumnFilterKind.CUSTOM) {
			return true;
		} else {
			return ExpressionValidator.validateExpression(column,
														  FormPackage.Literals.NFD_TABLE_COLUMN__FILTER_UI,
														  diagnostics,
														  context,
														  false,
														  null,
														  false);		
		}
	}
	
	/**
	 * Validates the OrderBy feature of NfdTableColumn.
	 * 
	 * @param column the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_OrderBy(NfdTableColumn column, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String type = column.getOrderByExpressionType();
		if (type == null) {
			return true;
		} else {
			EAttribute feature = FormPackage.Literals.NFD_TABLE_COLUMN__ORDER_BY;
			ValidationData data = new ValidationData(column, feature);
			
			String expression = column.getOrderBy();
			
			NamespaceContext ctx = getNamespaceContext(column, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, false);

			ExpressionValidationResult res = validator.validate(expression, type);
			
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			}
			
			if (res == ExpressionValidationResult.EMPTY) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Order by\" expression is not specified", data));
				}

				return false;
			}
			
			if (column.getOrderingKind() == NfdTableColumnOrderKind.EXPRESSION) {
				if (!isClosureReturningComparableType(validator.getParsedExpression())) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Order by\" expression must be a closure returning a comparable type (" + getComparableTypeList() + ")", data));
					}
					
					return false;
				}
			}
			
			return true;
		}
	}
	
	/**
	 * Returns a string representation of the list for comparable types.
	 * 
	 * @return a string representation of the list for comparable types.
	 */
	private String getComparableTypeList() {
		StringBuilder sb = new StringBuilder();
		
		for (Type t : COMPARABLE_TYPES) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			
			sb.append(t);
		}
		
		return sb.toString();
	}
	
	/**
	 * Tests if the expression is a closure which returns a comparable type.
	 * 
	 * @param expression the expression.
	 * @return {@code true}, if the expression is a closure which returns a comparable type; {@code false}, otherwise.
	 */
	private boolean isClosureReturningComparableType(Expression expression) {
		if (expression instanceof ClosureExpression) {
			ClosureExpression ce = (ClosureExpression)expression;
			return isComparableType(ce.getType().getReturnType());
		} else {
			return false;
		}
	}
	
	/**
	 * Tests if the specified type is comparable.
	 * 
	 * @param type the type.
	 * @return {@code true}, if the type is comparable; {@code false}, otherwise.
	 */
	private boolean isComparableType(Type type) {
		for (Type t : COMPARABLE_TYPES) {
			if (type.assignableTo(t)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Validates the GroupValue feature of NfdTableColumn.
	 * 
	 * @param tableColumn the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_GroupValue(NfdTableColumn tableColumn, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(tableColumn,
				  FormPackage.Literals.NFD_TABLE_COLUMN__GROUP_VALUE,
				  diagnostics,
				  context,
				  false,
				  null,
				  false);
	}
	
	/**
	 * Validates NfdViewModel.
	 * 
	 * @param nfdViewModel view model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdViewModel(NfdViewModel nfdViewModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdViewModel, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdViewModel, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdViewModel, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdViewModel, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdViewModel_MergeType(nfdViewModel, diagnostics, context);

		return result;
	}
	
	/**
	 * Validates NfdViewModel's merge type.
	 * If ui::ViewModel has the mergeType property, merge type should be an expression.
	 * 
	 * @param vm view model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdViewModel_MergeType(NfdViewModel vm, DiagnosticChain diagnostics, Map<Object, Object> context) {
		NamespaceContext nc = getNamespaceContext(null, null, context);
		AbstractNamespace namespace = nc.getLanguageModule();
		Module uiModule = namespace.getImportedModuleByName("ui");
		
		RecordType vmType = (RecordType)uiModule.getTypeForName("ViewModel");
		if (vmType.getProperty("mergeType") != null) {
			return validateOptionalExpression(vm,
					  						  FormPackage.Literals.NFD_VIEW_MODEL__MERGE_TYPE,
					  						  "ui::MergeType",
					  						  diagnostics,
					  						  context);
		} else if (vmType.getProperty("mergeToTopLevel") != null) {
			EStructuralFeature feature = FormPackage.Literals.NFD_VIEW_MODEL__MERGE_TYPE;
			ValidationData data = new ValidationData(vm, feature);
			
			String expression = vm.getPersistOnMerge();
			if (expression == null || expression.trim().length() <= 0) {
				return true;
			}
			
			NamespaceContext ctx = getNamespaceContext(vm, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, false);

			ExpressionValidationResult res = validator.validate(expression, SimpleType.BOOLEAN);
			
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			}

			return true;
		} else {
			return true;
		}
	}
	
	/**
	 * Validates GridModel.
	 * 
	 * @param gridModel grid model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateGridModel(GridModel gridModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(gridModel, diagnostics, context);
	}
	
	/**
	 * Validates TabbedModel.
	 * 
	 * @param tabbedModel tabbed model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateTabbedModel(TabbedModel tabbedModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tabbedModel, diagnostics, context);
	}
	
	/**
	 * Validates NfdContainerRegPoint.
	 * 
	 * @param nfdContainerRegPoint container registration point.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdContainerRegPoint(NfdContainerRegPoint nfdContainerRegPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdContainerRegPoint, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdContainerRegPoint, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdContainerRegPoint, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdContainerRegPoint_Name(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdContainerRegPoint_Components(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdContainerRegPoint_TargetRegPoint(nfdContainerRegPoint, diagnostics, context);
		
		return result;
	}
	
	/**
	 * Validates the Name property of NfdContainerRegPoint.
	 * 
	 * @param regPoint the container registration point.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdContainerRegPoint_Name(NfdContainerRegPoint regPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = regPoint.getName();
		if (name == null || name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A registration point name is not specified", new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__NAME)));
			}
			
			return false;
		} else {
			if (!Helper.isJavaIdentifier(name)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A registration point name is not valid", new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__NAME)));
				}
				
				return false;
			} else {
				return true;
			}
		}
	}
	
}
