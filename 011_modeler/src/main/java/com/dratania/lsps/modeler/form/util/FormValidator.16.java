package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AbstractParser;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdContainerRegPoint;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerRef;
import com.dratania.lsps.modeler.form.NfdProcessType;
import com.dratania.lsps.modeler.form.NfdReusable;
import com.dratania.lsps.modeler.form.NfdScopeType;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AntlrExpressionHelper;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * Validates the Components constraint of '<em>Container Reg Point</em>'.
	 */
	public boolean validateNfdContainerRegPoint_Components(NfdContainerRegPoint nfdContainerRegPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateComponentList(nfdContainerRegPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__COMPONENTS, diagnostics, (NfdAbstractUIComponent)nfdContainerRegPoint.eContainer());
	}

	/**
	 * Validates the TargetRegPoint constraint of '<em>Container Reg Point</em>'.
	 */
	public boolean validateNfdContainerRegPoint_TargetRegPoint(NfdContainerRegPoint regPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		List<NfdExpression> expressionComponents = new ArrayList<>();
		List<NfdReusable> reusableComponents = new ArrayList<>();
		List<NfdAbstractUIComponent> otherComponents = new ArrayList<>();

		List<String> idList;

		try {
			idList = new Parser().parseIdentifierList(regPoint.getComponents());
		} catch (ValidationException ex) {
			// the other constraints will take care of this
			return true;
		}

		FormDefinition form = this.getForm(regPoint);

		for (String id : idList) {
			NfdAbstractUIComponent component = form.findComponent(id);
			if (component instanceof NfdExpression) {
				NfdExpression expression = (NfdExpression)component;
				if (expression.isInterfaceDefined())
					expressionComponents.add(expression);
			} else if (component instanceof NfdReusable) {
				reusableComponents.add((NfdReusable)component);
			} else {
				otherComponents.add(component);
			}
		}

		boolean valid = true;

		String target = regPoint.getTargetRegPoint();

		if ((target != null) && (target.trim().length() != 0)) {
			if (expressionComponents.isEmpty() && reusableComponents.isEmpty()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "Target registration point is ignored",
														  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
				}
			} else {
				for (NfdExpression expression : expressionComponents)
					if (!expression.getRegPointNames().contains(target)) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
																  MessageFormat.format("Registration point name {0} does not exist in {1}", target, expression.getComponentID()),
																  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
						}

						valid = false;
					}

				for (NfdReusable reusable : reusableComponents) {
					FormDefinition targetForm = this.getFormDefinition(reusable, context);
					if ((targetForm != null) && (targetForm.getFormItem() instanceof NfdContainer)) {
						NfdContainer container = (NfdContainer)targetForm.getFormItem();

						if (!container.getRegPointNames().contains(target)) {
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
																	  MessageFormat.format("Registration point name {0} does not exist in {1}", target, reusable.getComponentID()),
																	  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
							}

							valid = false;
						}
					}
				}
			}
		} else {
			if (!expressionComponents.isEmpty() || !reusableComponents.isEmpty()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "Target registration point is not defined",
														  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
				}
			}
		}

		return valid;
	}

	/**
	 * Validates the constraints of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdListener, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Name(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Type(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Refresh(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Process(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ExecuteOnlyIfVisible(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ViewModelAffiliation(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ClearViewModel(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_MergeViewModel(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Handle(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_EventIdentifier(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ListenerExpression(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_EventFilter(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ViewModelInit(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_EventNameExpression(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_DataValidation(nfdListener, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Name(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateListenerName(nfdListener, FormPackage.Literals.NFD_LISTENER__NAME, diagnostics, context);
	}

	/**
	 * Validates the Type constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Type(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	private boolean validateListenerName(EObject object, EAttribute feature, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = (String)object.eGet(feature);
		ValidationData vd = new ValidationData(object, feature);

		if (object.eContainer() instanceof NfdContainer) { // listener name
			if ((name == null) || (name.trim().length() == 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A listener name is not specified", vd));
				}

				return false;
			}

			if (!Helper.isJavaIdentifier(name)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A listener name is not valid", vd));
				}

				return false;
			}
		} else if ((object.eContainer() instanceof NfdExpression || object.eContainer() instanceof NfdReusable)) { // registration point name
			if ((name == null) || (name.trim().length() == 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A registration point name is not specified", vd));
				}

				return false;
			}

			if (object.eContainer() instanceof NfdExpression) {
				NfdExpression expression = (NfdExpression)object.eContainer();

				if (!expression.getRegPointNames().contains(name)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Registration point name {0} does not exist", name), vd));
					}

					return false;
				}
			} else {
				// object.eContainer() instanceof NfdReusable
				NfdReusable reusable = (NfdReusable)object.eContainer();

				FormDefinition targetForm = this.getFormDefinition(reusable, context);
				if ((targetForm != null) && (targetForm.getFormItem() instanceof NfdContainer)) {
					NfdContainer container = (NfdContainer)targetForm.getFormItem();
					Set<String> regPointNames = container.getRegPointNames();
					if (!regPointNames.contains(name)) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Registration point name {0} does not exist", name), vd));
						}

						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Validates the Refresh constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Refresh(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateComponentList(listener, FormPackage.Literals.NFD_LISTENER__REFRESH, diagnostics, null, context, true);
	}

	/**
	 * Validates the Process constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Process(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (nfdListener.getProcessType() == NfdProcessType.COMPONENTS) {
			if ((nfdListener.getProcess() == null) || (nfdListener.getProcess().trim().length() == 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Process component(s) is not specified",
														  new ValidationData(nfdListener, FormPackage.Literals.NFD_LISTENER__PROCESS)));
				}

				return false;
			}

			return this.validateComponentList(nfdListener, FormPackage.Literals.NFD_LISTENER__PROCESS, diagnostics);
		}

		return true;
	}

	/**
	 * Validates the ExecuteOnlyIfVisible constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ExecuteOnlyIfVisible(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateComponentList(listener, FormPackage.Literals.NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE, diagnostics);
	}

	/**
	 * Validates the ViewModelAffiliation constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ViewModelAffiliation(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (nfdListener.getScopeType() == NfdScopeType.COMPONENT) {
			String source = nfdListener.getViewModelAffiliation();
			if ((source == null) || (source.trim().length() <= 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Execution context component is not specified",
														  new ValidationData(nfdListener, FormPackage.Literals.NFD_LISTENER__VIEW_MODEL_AFFILIATION)));
				}

				return false;
			}

			String id = AbstractParser.parseIdentifier(source);
			FormDefinition form = this.getForm(nfdListener);

			NfdAbstractUIComponent component = form.findComponent(id);

			if (component == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(id)),
														  new ValidationData(nfdListener, FormPackage.Literals.NFD_LISTENER__VIEW_MODEL_AFFILIATION)));
				}

				return false;
			}
		}

		return true;
	}

	/**
	 * Validates the ClearViewModel constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ClearViewModel(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateViewModelList(listener, FormPackage.Literals.NFD_LISTENER__CLEAR_VIEW_MODEL, diagnostics);
	}

	/**
	 * Validates the MergeViewModel constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_MergeViewModel(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateViewModelList(listener, FormPackage.Literals.NFD_LISTENER__MERGE_VIEW_MODEL, diagnostics);
	}

	/**
	 * Validates the Handle constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Handle(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__HANDLE, listener.getListenerType().getHandleBodyType(), diagnostics, context, true);
	}

	/**
	 * Validates the EventIdentifier constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_EventIdentifier(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if ((listener.getEventIdentifier() == null) || (listener.getEventIdentifier().trim().length() == 0)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Event identifier is not specified",
													  new ValidationData(listener, FormPackage.Literals.NFD_LISTENER__EVENT_IDENTIFIER)));
			}

			return false;
		}

		return true;
	}

	/**
	 * Validates the ListenerExpression constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ListenerExpression(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (listener.isDefinedByExpression())
			return this.validateRequiredExpression(listener, FormPackage.Literals.NFD_LISTENER__LISTENER_EXPRESSION, "ui::Listener", diagnostics, context, "Listener expression is not specified", true);

		return true;
	}

	/**
	 * Validates the EventFilter constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_EventFilter(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__EVENT_FILTER, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates the ViewModelInit constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ViewModelInit(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__VIEW_MODEL_INIT, SimpleType.OBJECT.toString(), diagnostics, context);
	}

	/**
	 * Validates the EventNameExpression constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_EventNameExpression(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String expression = listener.getEventNameExpression();
		if (!Parser.isEmptyExpression(expression)) {
			EAttribute feature = FormPackage.Literals.NFD_LISTENER__EVENT_NAME_EXPRESSION;
			ValidationData data = new ValidationData(listener, feature);

			NamespaceContext ctx = this.getNamespaceContext(listener, feature, context);
			try {
				AntlrExpressionTree tree = AntlrExpressionHelper.parse(expression, context);
				new Parser(ctx.getLanguageModule()).parse(tree, new CollectionType(SimpleType.STRING));
				ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
				return validator.validate(expression, new CollectionType(SimpleType.STRING)) != ExpressionValidationResult.INVALID;
			} catch (ValidationException ex) {
				ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
				return validator.validate(expression, SimpleType.STRING) != ExpressionValidationResult.INVALID;
			}
		}

		return true;
	}

	/**
	 * Validates the DataValidation constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_DataValidation(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__DATA_VALIDATION, "List<core::ConstraintViolation>", diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef(NfdListenerRef nfdListenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdListenerRef, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListenerRef_Name(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListenerRef_ComponentID(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListenerRef_ListenerName(nfdListenerRef, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef_Name(NfdListenerRef listenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateListenerName(listenerRef, FormPackage.Literals.NFD_LISTENER_REF__NAME, diagnostics, context);
	}

	/**
	 * Validates the ComponentID constraint of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef_ComponentID(NfdListenerRef listenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String componentID = listenerRef.getComponentID();
		ValidationData data = new ValidationData(listenerRef, FormPackage.Literals.NFD_LISTENER_REF__COMPONENT_ID);

		if ((componentID != null) && (componentID.trim().length() != 0)) {
			FormDefinition form = this.getForm(listenerRef);
			NfdAbstractUIComponent component = form.findComponent(componentID);

			if (component == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(componentID)), data));
				}

				return false;
			}

			if ( !(component instanceof NfdContainer) && !(component instanceof NfdExpression) && !(component instanceof NfdReusable)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} is not a Container", Parser.encodeIdentifier(componentID)), data));
				}

				return false;
			}
		} else {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Component ID is not specified", data));
			}

			return false;
		}

		return true;
	}

	/**
	 * Validates the ListenerName constraint of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef_ListenerName(NfdListenerRef listenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationData validationData = new ValidationData(listenerRef, FormPackage.Literals.NFD_LISTENER_REF__LISTENER_NAME);

		String listenerName = listenerRef.getListenerName();

		if ((listenerName != null) && (listenerName.trim().length() != 0)) {
			String componentID = listenerRef.getComponentID();

			if ((componentID != null) && (componentID.trim().length() != 0)) {
				Set<String> names;
				FormDefinition form = this.getForm(listenerRef);
				NfdAbstractUIComponent component = form.findComponent(componentID);

				if (component instanceof NfdContainer) {
					NfdContainer container = (NfdContainer)component;
					names = container.getListenerNames();
				} else if (component instanceof NfdExpression) {
					NfdExpression expression = (NfdExpression)component;
					names = new HashSet<>(expression.getPublicListenerNames());
				} else if (component instanceof NfdReusable) {
					NfdReusable reusable = (NfdReusable)component;

					FormDefinition targetForm = this.getFormDefinition(reusable, context);

					if ((targetForm != null) && (targetForm.getFormItem() instanceof NfdContainer)) {
						NfdContainer container = (NfdContainer)targetForm.getFormItem();
						names = container.getListenerNames();
					} else {
						names = new HashSet<>();
					}
				} else {
					return true;
				}

				if (!names.contains(listenerName)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} does not have a public listener {1}", Parser.encodeIdentifier(componentID), listenerName), validationData));
					}

					return false;
				}
			}
		} else {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Listener name is not specified", validationData));
			}

			return false;
		}

		return true;
	}
}
