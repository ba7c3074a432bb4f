package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.diagram.ViewProxyContainer;
import com.dratania.lsps.modeler.form.AndValidator;
import com.dratania.lsps.modeler.form.ClosureValidator;
import com.dratania.lsps.modeler.form.CompositeValidator;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponents;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdBarChartFormItem;
import com.dratania.lsps.modeler.form.FdCalendarFormItem;
import com.dratania.lsps.modeler.form.FdChartAxis;
import com.dratania.lsps.modeler.form.FdCheckboxFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FdConditionalFormItem;
import com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem;
import com.dratania.lsps.modeler.form.FdEditFormItem;
import com.dratania.lsps.modeler.form.FdExpressionFormItem;
import com.dratania.lsps.modeler.form.FdExtensionField;
import com.dratania.lsps.modeler.form.FdFileFormItem;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.form.FdGridFormItem;
import com.dratania.lsps.modeler.form.FdGroupFormItem;
import com.dratania.lsps.modeler.form.FdHiddenFormItem;
import com.dratania.lsps.modeler.form.FdImageFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FdLabel;
import com.dratania.lsps.modeler.form.FdLineChartFormItem;
import com.dratania.lsps.modeler.form.FdLinkFormItem;
import com.dratania.lsps.modeler.form.FdOpenDocumentFormItem;
import com.dratania.lsps.modeler.form.FdPieChartFormItem;
import com.dratania.lsps.modeler.form.FdRecordFormItem;
import com.dratania.lsps.modeler.form.FdRefreshButtonFormItem;
import com.dratania.lsps.modeler.form.FdSecuredFormItem;
import com.dratania.lsps.modeler.form.FdSelectFormItem;
import com.dratania.lsps.modeler.form.FdSelectPersonFormItem;
import com.dratania.lsps.modeler.form.FdSendSignalFormItem;
import com.dratania.lsps.modeler.form.FdShowFormItem;
import com.dratania.lsps.modeler.form.FdSubmitButtonFormItem;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FdTabbedFormItem;
import com.dratania.lsps.modeler.form.FdTextAreaFormItem;
import com.dratania.lsps.modeler.form.FdTextFormItem;
import com.dratania.lsps.modeler.form.FdTodoFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.GridModel;
import com.dratania.lsps.modeler.form.NfdAbstractAction;
import com.dratania.lsps.modeler.form.NfdAbstractComboBox;
import com.dratania.lsps.modeler.form.NfdAbstractTable;
import com.dratania.lsps.modeler.form.NfdAbstractText;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdActionLink;
import com.dratania.lsps.modeler.form.NfdAxisChart;
import com.dratania.lsps.modeler.form.NfdBrowserFrame;
import com.dratania.lsps.modeler.form.NfdButton;
import com.dratania.lsps.modeler.form.NfdCalendar;
import com.dratania.lsps.modeler.form.NfdCartesianChart;
import com.dratania.lsps.modeler.form.NfdChart;
import com.dratania.lsps.modeler.form.NfdCheckBox;
import com.dratania.lsps.modeler.form.NfdComboBox;
import com.dratania.lsps.modeler.form.NfdConditional;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdContainerRegPoint;
import com.dratania.lsps.modeler.form.NfdCustomField;
import com.dratania.lsps.modeler.form.NfdDashboard;
import com.dratania.lsps.modeler.form.NfdDashboardWidget;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdExpressionPublicListener;
import com.dratania.lsps.modeler.form.NfdExpressionRegPoint;
import com.dratania.lsps.modeler.form.NfdFileDownload;
import com.dratania.lsps.modeler.form.NfdFileUpload;
import com.dratania.lsps.modeler.form.NfdFireApplicationEventAction;
import com.dratania.lsps.modeler.form.NfdFormLayout;
import com.dratania.lsps.modeler.form.NfdGaugeChart;
import com.dratania.lsps.modeler.form.NfdGeolocator;
import com.dratania.lsps.modeler.form.NfdGridLayout;
import com.dratania.lsps.modeler.form.NfdImage;
import com.dratania.lsps.modeler.form.NfdInputComponent;
import com.dratania.lsps.modeler.form.NfdLayout;
import com.dratania.lsps.modeler.form.NfdLazyComboBox;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerRef;
import com.dratania.lsps.modeler.form.NfdMapDisplay;
import com.dratania.lsps.modeler.form.NfdMessage;
import com.dratania.lsps.modeler.form.NfdNavigationAction;
import com.dratania.lsps.modeler.form.NfdNavigationLink;
import com.dratania.lsps.modeler.form.NfdOutputText;
import com.dratania.lsps.modeler.form.NfdPanel;
import com.dratania.lsps.modeler.form.NfdPersistAction;
import com.dratania.lsps.modeler.form.NfdPieChart;
import com.dratania.lsps.modeler.form.NfdPolarChart;
import com.dratania.lsps.modeler.form.NfdPopup;
import com.dratania.lsps.modeler.form.NfdRepeater;
import com.dratania.lsps.modeler.form.NfdReusable;
import com.dratania.lsps.modeler.form.NfdSaveAction;
import com.dratania.lsps.modeler.form.NfdSelectList;
import com.dratania.lsps.modeler.form.NfdSubmitAction;
import com.dratania.lsps.modeler.form.NfdTabbedLayout;
import com.dratania.lsps.modeler.form.NfdTable;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdTextArea;
import com.dratania.lsps.modeler.form.NfdTextBox;
import com.dratania.lsps.modeler.form.NfdTree;
import com.dratania.lsps.modeler.form.NfdTree2;
import com.dratania.lsps.modeler.form.NfdTreeTable;
import com.dratania.lsps.modeler.form.NfdTreeTable2;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.form.NfdValidator;
import com.dratania.lsps.modeler.form.NfdViewModel;
import com.dratania.lsps.modeler.form.NotEmptyValidator;
import com.dratania.lsps.modeler.form.NotValidator;
import com.dratania.lsps.modeler.form.OrValidator;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.form.RangeValidator;
import com.dratania.lsps.modeler.form.RegexpValidator;
import com.dratania.lsps.modeler.form.TabbedModel;
import com.dratania.lsps.modeler.form.Validator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is returned, which is the result of the switch. <!-- begin-user-doc
 * --> <!-- end-user-doc -->
 * 
 * @see com.dratania.lsps.modeler.form.FormPackage
 */
public class FormSwitch<T> extends Switch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    protected static FormPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     */
    public FormSwitch() {
        // The package is cached in a static field shared by every instance, so only the first
        // constructor call assigns it. Any later call finds it non-null and keeps the same
        // FormPackage.eINSTANCE.
        if (modelPackage == null) {
            modelPackage = FormPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param ePackage
     *        the package in question.
     * @return whether this is a switch for the given package.
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // This is an identity comparison against the cached package, not an equals check. The base
        // Switch calls doSwitch(int, EObject) with a classifier ID only when this returns true, so
        // objects from any other package never reach the numbered cases below.
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        // The case numbers are the classifier IDs of FormPackage. Each number must match the ID
        // the package assigns to the class cast inside that case. If a number points at the wrong
        // class, the cast throws ClassCastException or dispatches to the wrong caseXXX methods.
        switch (classifierID) {
        // Each case calls the most specific caseXXX first, then walks the supertypes from nearest
        // to farthest. The first non-null result wins and the later calls are skipped. Reordering
        // the calls changes which override takes precedence when a subclass returns non-null for
        // more than one of its types.
        case 0: {
            AndValidator andValidator = (AndValidator)theEObject;
            T result = caseAndValidator(andValidator);
            // Because caseAndValidator returned null, the composite level is tried next. An
            // override of caseCompositeValidator therefore also handles And and Or validators,
            // unless their own case returns a value first.
            if (result == null)
                result = caseCompositeValidator(andValidator);
            if (result == null)
                result = caseValidator(andValidator);
            // DisablingAware is the last typed fallback for every validator. An override here sees
            // all validator kinds that were not handled by a more specific case.
            if (result == null)
                result = caseDisablingAware(andValidator);
            // defaultCase is reached only when every typed case returned null. With no overrides,
            // the whole switch yields null.
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 1: {
            ClosureValidator closureValidator = (ClosureValidator)theEObject;
            T result = caseClosureValidator(closureValidator);
            if (result == null)
                result = caseValidator(closureValidator);
            if (result == null)
                result = caseDisablingAware(closureValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 2: {
            CompositeValidator compositeValidator = (CompositeValidator)theEObject;
            T result = caseCompositeValidator(compositeValidator);
            if (result == null)
                result = caseValidator(compositeValidator);
            if (result == null)
                result = caseDisablingAware(compositeValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Checkbox items go through the edit and show levels before FdFormItem. An override of
        // caseFdEditFormItem handles checkboxes, text, select, file and similar items unless their
        // own case answers first.
        case 3: {
            FdCheckboxFormItem fdCheckboxFormItem = (FdCheckboxFormItem)theEObject;
            T result = caseFdCheckboxFormItem(fdCheckboxFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdCheckboxFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdCheckboxFormItem);
            if (result == null)
                result = caseFdFormItem(fdCheckboxFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdCheckboxFormItem);
            // After the form item levels, the chain moves into the diagram and common types in a
            // fixed order: Node, StatusAware, DisablingAware, SearchableElement, View,
            // ViewProxyContainer. The same order repeats in every form item case.
            if (result == null)
                result = caseNode(fdCheckboxFormItem);
            if (result == null)
                result = caseStatusAware(fdCheckboxFormItem);
            if (result == null)
                result = caseDisablingAware(fdCheckboxFormItem);
            if (result == null)
                result = caseSearchableElement(fdCheckboxFormItem);
            if (result == null)
                result = caseView(fdCheckboxFormItem);
            // ViewProxyContainer is the last typed fallback for every diagram-placed item. It only
            // runs if View also returned null.
            if (result == null)
                result = caseViewProxyContainer(fdCheckboxFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 4: {
            FdConditionalFormItem fdConditionalFormItem = (FdConditionalFormItem)theEObject;
            T result = caseFdConditionalFormItem(fdConditionalFormItem);
            if (result == null)
                result = caseFdFormItem(fdConditionalFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdConditionalFormItem);
            if (result == null)
                result = caseNode(fdConditionalFormItem);
            if (result == null)
                result = caseStatusAware(fdConditionalFormItem);
            if (result == null)
                result = caseDisablingAware(fdConditionalFormItem);
            if (result == null)
                result = caseSearchableElement(fdConditionalFormItem);
            if (result == null)
                result = caseView(fdConditionalFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdConditionalFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 5: {
            FdCreateModelInstanceFormItem fdCreateModelInstanceFormItem = (FdCreateModelInstanceFormItem)theEObject;
            T result = caseFdCreateModelInstanceFormItem(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseFdFormItem(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseNode(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseStatusAware(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseDisablingAware(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseSearchableElement(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseView(fdCreateModelInstanceFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdCreateModelInstanceFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 6: {
            FdEditFormItem fdEditFormItem = (FdEditFormItem)theEObject;
            T result = caseFdEditFormItem(fdEditFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdEditFormItem);
            if (result == null)
                result = caseFdFormItem(fdEditFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdEditFormItem);
            if (result == null)
                result = caseNode(fdEditFormItem);
            if (result == null)
                result = caseStatusAware(fdEditFormItem);
            if (result == null)
                result = caseDisablingAware(fdEditFormItem);
            if (result == null)
                result = caseSearchableElement(fdEditFormItem);
            if (result == null)
                result = caseView(fdEditFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdEditFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 7: {
            FdFileFormItem fdFileFormItem = (FdFileFormItem)theEObject;
            T result = caseFdFileFormItem(fdFileFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdFileFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdFileFormItem);
            if (result == null)
                result = caseFdFormItem(fdFileFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdFileFormItem);
            if (result == null)
                result = caseNode(fdFileFormItem);
            if (result == null)
                result = caseStatusAware(fdFileFormItem);
            if (result == null)
                result = caseDisablingAware(fdFileFormItem);
            if (result == null)
                result = caseSearchableElement(fdFileFormItem);
            if (result == null)
                result = caseView(fdFileFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdFileFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // This case handles a plain FdFormItem instance. It starts one level up from the subtypes,
        // so subtype-only overrides are never consulted for it.
        case 8: {
            FdFormItem fdFormItem = (FdFormItem)theEObject;
            T result = caseFdFormItem(fdFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdFormItem);
            if (result == null)
                result = caseNode(fdFormItem);
            if (result == null)
                result = caseStatusAware(fdFormItem);
            if (result == null)
                result = caseDisablingAware(fdFormItem);
            if (result == null)
                result = caseSearchableElement(fdFormItem);
            if (result == null)
                result = caseView(fdFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // FdGridCell has no supertypes in this switch. Only caseFdGridCell and defaultCase can
        // produce a result for it.
        case 9: {
            FdGridCell fdGridCell = (FdGridCell)theEObject;
            T result = caseFdGridCell(fdGridCell);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // A grid form item has two parents. FdFormItem is tried before GridModel, so an override
        // of caseFdFormItem hides a caseGridModel override for this type.
        case 10: {
            FdGridFormItem fdGridFormItem = (FdGridFormItem)theEObject;
            T result = caseFdGridFormItem(fdGridFormItem);
            if (result == null)
                result = caseFdFormItem(fdGridFormItem);
            // GridModel sits between FdFormItem and FdAbstractFormItem in this chain. This differs
            // from case 77, where GridModel is the starting point.
            if (result == null)
                result = caseGridModel(fdGridFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdGridFormItem);
            if (result == null)
                result = caseNode(fdGridFormItem);
            if (result == null)
                result = caseStatusAware(fdGridFormItem);
            if (result == null)
                result = caseDisablingAware(fdGridFormItem);
            if (result == null)
                result = caseSearchableElement(fdGridFormItem);
            if (result == null)
                result = caseView(fdGridFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdGridFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 11: {
            FdGroupFormItem fdGroupFormItem = (FdGroupFormItem)theEObject;
            T result = caseFdGroupFormItem(fdGroupFormItem);
            if (result == null)
                result = caseFdFormItem(fdGroupFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdGroupFormItem);
            if (result == null)
                result = caseNode(fdGroupFormItem);
            if (result == null)
                result = caseStatusAware(fdGroupFormItem);
            if (result == null)
                result = caseDisablingAware(fdGroupFormItem);
            if (result == null)
                result = caseSearchableElement(fdGroupFormItem);
            if (result == null)
                result = caseView(fdGroupFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdGroupFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Image items reach the file item level before the edit level. A caseFdFileFormItem
        // override therefore also covers images.
        case 12: {
            FdImageFormItem fdImageFormItem = (FdImageFormItem)theEObject;
            T result = caseFdImageFormItem(fdImageFormItem);
            if (result == null)
                result = caseFdFileFormItem(fdImageFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdImageFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdImageFormItem);
            if (result == null)
                result = caseFdFormItem(fdImageFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdImageFormItem);
            if (result == null)
                result = caseNode(fdImageFormItem);
            if (result == null)
                result = caseStatusAware(fdImageFormItem);
            if (result == null)
                result = caseDisablingAware(fdImageFormItem);
            if (result == null)
                result = caseSearchableElement(fdImageFormItem);
            if (result == null)
                result = caseView(fdImageFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdImageFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 13: {
            FdLinkFormItem fdLinkFormItem = (FdLinkFormItem)theEObject;
            T result = caseFdLinkFormItem(fdLinkFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdLinkFormItem);
            if (result == null)
                result = caseFdFormItem(fdLinkFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdLinkFormItem);
            if (result == null)
                result = caseNode(fdLinkFormItem);
            if (result == null)
                result = caseStatusAware(fdLinkFormItem);
            if (result == null)
                result = caseDisablingAware(fdLinkFormItem);
            if (result == null)
                result = caseSearchableElement(fdLinkFormItem);
            if (result == null)
                result = caseView(fdLinkFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdLinkFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 14: {
            FdOpenDocumentFormItem fdOpenDocumentFormItem = (FdOpenDocumentFormItem)theEObject;
            T result = caseFdOpenDocumentFormItem(fdOpenDocumentFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdOpenDocumentFormItem);
            if (result == null)
                result = caseFdFormItem(fdOpenDocumentFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdOpenDocumentFormItem);
            if (result == null)
                result = caseNode(fdOpenDocumentFormItem);
            if (result == null)
                result = caseStatusAware(fdOpenDocumentFormItem);
            if (result == null)
                result = caseDisablingAware(fdOpenDocumentFormItem);
            if (result == null)
                result = caseSearchableElement(fdOpenDocumentFormItem);
            if (result == null)
                result = caseView(fdOpenDocumentFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdOpenDocumentFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 15: {
            FdSecuredFormItem fdSecuredFormItem = (FdSecuredFormItem)theEObject;
            T result = caseFdSecuredFormItem(fdSecuredFormItem);
            if (result == null)
                result = caseFdFormItem(fdSecuredFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdSecuredFormItem);
            if (result == null)
                result = caseNode(fdSecuredFormItem);
            if (result == null)
                result = caseStatusAware(fdSecuredFormItem);
            if (result == null)
                result = caseDisablingAware(fdSecuredFormItem);
            if (result == null)
                result = caseSearchableElement(fdSecuredFormItem);
            if (result == null)
                result = caseView(fdSecuredFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdSecuredFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 16: {
            FdSelectFormItem fdSelectFormItem = (FdSelectFormItem)theEObject;
            T result = caseFdSelectFormItem(fdSelectFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdSelectFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdSelectFormItem);
            if (result == null)
                result = caseFdFormItem(fdSelectFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdSelectFormItem);
            if (result == null)
                result = caseNode(fdSelectFormItem);
            if (result == null)
                result = caseStatusAware(fdSelectFormItem);
            if (result == null)
                result = caseDisablingAware(fdSelectFormItem);
            if (result == null)
                result = caseSearchableElement(fdSelectFormItem);
            if (result == null)
                result = caseView(fdSelectFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdSelectFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 17: {
            FdSelectPersonFormItem fdSelectPersonFormItem = (FdSelectPersonFormItem)theEObject;
            T result = caseFdSelectPersonFormItem(fdSelectPersonFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdSelectPersonFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdSelectPersonFormItem);
            if (result == null)
                result = caseFdFormItem(fdSelectPersonFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdSelectPersonFormItem);
            if (result == null)
                result = caseNode(fdSelectPersonFormItem);
            if (result == null)
                result = caseStatusAware(fdSelectPersonFormItem);
            if (result == null)
                result = caseDisablingAware(fdSelectPersonFormItem);
            if (result == null)
                result = caseSearchableElement(fdSelectPersonFormItem);
            if (result == null)
                result = caseView(fdSelectPersonFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdSelectPersonFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 18: {
            FdSendSignalFormItem fdSendSignalFormItem = (FdSendSignalFormItem)theEObject;
            T result = caseFdSendSignalFormItem(fdSendSignalFormItem);
            if (result == null)
                result = caseFdFormItem(fdSendSignalFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdSendSignalFormItem);
            if (result == null)
                result = caseNode(fdSendSignalFormItem);
            if (result == null)
                result = caseStatusAware(fdSendSignalFormItem);
            if (result == null)
                result = caseDisablingAware(fdSendSignalFormItem);
            if (result == null)
                result = caseSearchableElement(fdSendSignalFormItem);
            if (result == null)
                result = caseView(fdSendSignalFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdSendSignalFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 19: {
            FdShowFormItem fdShowFormItem = (FdShowFormItem)theEObject;
            T result = caseFdShowFormItem(fdShowFormItem);
            if (result == null)
                result = caseFdFormItem(fdShowFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdShowFormItem);
            if (result == null)
                result = caseNode(fdShowFormItem);
            if (result == null)
                result = caseStatusAware(fdShowFormItem);
            if (result == null)
                result = caseDisablingAware(fdShowFormItem);
            if (result == null)
                result = caseSearchableElement(fdShowFormItem);
            if (result == null)
                result = caseView(fdShowFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdShowFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 20: {
            FdSubmitButtonFormItem fdSubmitButtonFormItem = (FdSubmitButtonFormItem)theEObject;
            T result = caseFdSubmitButtonFormItem(fdSubmitButtonFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdSubmitButtonFormItem);
            if (result == null)
                result = caseFdFormItem(fdSubmitButtonFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdSubmitButtonFormItem);
            if (result == null)
                result = caseNode(fdSubmitButtonFormItem);
            if (result == null)
                result = caseStatusAware(fdSubmitButtonFormItem);
            if (result == null)
                result = caseDisablingAware(fdSubmitButtonFormItem);
            if (result == null)
                result = caseSearchableElement(fdSubmitButtonFormItem);
            if (result == null)
                result = caseView(fdSubmitButtonFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdSubmitButtonFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // A tab item skips all form item levels and goes straight to Node. Overrides of
        // caseFdFormItem or caseFdAbstractFormItem never see it.
        case 21: {
            FdTabItem fdTabItem = (FdTabItem)theEObject;
            T result = caseFdTabItem(fdTabItem);
            if (result == null)
                result = caseNode(fdTabItem);
            if (result == null)
                result = caseStatusAware(fdTabItem);
            if (result == null)
                result = caseDisablingAware(fdTabItem);
            if (result == null)
                result = caseSearchableElement(fdTabItem);
            if (result == null)
                result = caseView(fdTabItem);
            if (result == null)
                result = caseViewProxyContainer(fdTabItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // A tabbed form item tries FdFormItem before TabbedModel, the same way the grid item
        // orders FdFormItem before GridModel.
        case 22: {
            FdTabbedFormItem fdTabbedFormItem = (FdTabbedFormItem)theEObject;
            T result = caseFdTabbedFormItem(fdTabbedFormItem);
            if (result == null)
                result = caseFdFormItem(fdTabbedFormItem);
            if (result == null)
                result = caseTabbedModel(fdTabbedFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdTabbedFormItem);
            if (result == null)
                result = caseNode(fdTabbedFormItem);
            if (result == null)
                result = caseStatusAware(fdTabbedFormItem);
            if (result == null)
                result = caseDisablingAware(fdTabbedFormItem);
            if (result == null)
                result = caseSearchableElement(fdTabbedFormItem);
            if (result == null)
                result = caseView(fdTabbedFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdTabbedFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 23: {
            FdTextAreaFormItem fdTextAreaFormItem = (FdTextAreaFormItem)theEObject;
            T result = caseFdTextAreaFormItem(fdTextAreaFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdTextAreaFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdTextAreaFormItem);
            if (result == null)
                result = caseFdFormItem(fdTextAreaFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdTextAreaFormItem);
            if (result == null)
                result = caseNode(fdTextAreaFormItem);
            if (result == null)
                result = caseStatusAware(fdTextAreaFormItem);
            if (result == null)
                result = caseDisablingAware(fdTextAreaFormItem);
            if (result == null)
                result = caseSearchableElement(fdTextAreaFormItem);
            if (result == null)
                result = caseView(fdTextAreaFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdTextAreaFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 24: {
            FdTextFormItem fdTextFormItem = (FdTextFormItem)theEObject;
            T result = caseFdTextFormItem(fdTextFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdTextFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdTextFormItem);
            if (result == null)
                result = caseFdFormItem(fdTextFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdTextFormItem);
            if (result == null)
                result = caseNode(fdTextFormItem);
            if (result == null)
                result = caseStatusAware(fdTextFormItem);
            if (result == null)
                result = caseDisablingAware(fdTextFormItem);
            if (result == null)
                result = caseSearchableElement(fdTextFormItem);
            if (result == null)
                result = caseView(fdTextFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdTextFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // FormDefinition follows a different chain from the form items: Diagram, VisibleElement,
        // DisablingAware, View, NamedElement, SearchableElement, MetadataAware, StatusAware. It
        // never reaches Node or ViewProxyContainer.
        case 25: {
            FormDefinition formDefinition = (FormDefinition)theEObject;
            T result = caseFormDefinition(formDefinition);
            if (result == null)
                result = caseDiagram(formDefinition);
            if (result == null)
                result = caseVisibleElement(formDefinition);
            if (result == null)
                result = caseDisablingAware(formDefinition);
            if (result == null)
                result = caseView(formDefinition);
            if (result == null)
                result = caseNamedElement(formDefinition);
            if (result == null)
                result = caseSearchableElement(formDefinition);
            if (result == null)
                result = caseMetadataAware(formDefinition);
            if (result == null)
                result = caseStatusAware(formDefinition);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 26: {
            NotEmptyValidator notEmptyValidator = (NotEmptyValidator)theEObject;
            T result = caseNotEmptyValidator(notEmptyValidator);
            if (result == null)
                result = caseValidator(notEmptyValidator);
            if (result == null)
                result = caseDisablingAware(notEmptyValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 27: {
            NotValidator notValidator = (NotValidator)theEObject;
            T result = caseNotValidator(notValidator);
            if (result == null)
                result = caseValidator(notValidator);
            if (result == null)
                result = caseDisablingAware(notValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 28: {
            OrValidator orValidator = (OrValidator)theEObject;
            T result = caseOrValidator(orValidator);
            if (result == null)
                result = caseCompositeValidator(orValidator);
            if (result == null)
                result = caseValidator(orValidator);
            if (result == null)
                result = caseDisablingAware(orValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 29: {
            RangeValidator rangeValidator = (RangeValidator)theEObject;
            T result = caseRangeValidator(rangeValidator);
            if (result == null)
                result = caseValidator(rangeValidator);
            if (result == null)
                result = caseDisablingAware(rangeValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 30: {
            RegexpValidator regexpValidator = (RegexpValidator)theEObject;
            T result = caseRegexpValidator(regexpValidator);
            if (result == null)
                result = caseValidator(regexpValidator);
            if (result == null)
                result = caseDisablingAware(regexpValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 31: {
            Validator validator = (Validator)theEObject;
            T result = caseValidator(validator);
            if (result == null)
                result = caseDisablingAware(validator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 32: {
            FdCollectionFormItem fdCollectionFormItem = (FdCollectionFormItem)theEObject;
            T result = caseFdCollectionFormItem(fdCollectionFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdCollectionFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdCollectionFormItem);
            if (result == null)
                result = caseFdFormItem(fdCollectionFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdCollectionFormItem);
            if (result == null)
                result = caseNode(fdCollectionFormItem);
            if (result == null)
                result = caseStatusAware(fdCollectionFormItem);
            if (result == null)
                result = caseDisablingAware(fdCollectionFormItem);
            if (result == null)
                result = caseSearchableElement(fdCollectionFormItem);
            if (result == null)
                result = caseView(fdCollectionFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdCollectionFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 33: {
            FdBarChartFormItem fdBarChartFormItem = (FdBarChartFormItem)theEObject;
            T result = caseFdBarChartFormItem(fdBarChartFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdBarChartFormItem);
            if (result == null)
                result = caseFdFormItem(fdBarChartFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdBarChartFormItem);
            if (result == null)
                result = caseNode(fdBarChartFormItem);
            if (result == null)
                result = caseStatusAware(fdBarChartFormItem);
            if (result == null)
                result = caseDisablingAware(fdBarChartFormItem);
            if (result == null)
                result = caseSearchableElement(fdBarChartFormItem);
            if (result == null)
                result = caseView(fdBarChartFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdBarChartFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // FdChartAxis has no supertypes in this switch, so only its own case or defaultCase can
        // answer.
        case 34: {
            FdChartAxis fdChartAxis = (FdChartAxis)theEObject;
            T result = caseFdChartAxis(fdChartAxis);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 35: {
            FdLineChartFormItem fdLineChartFormItem = (FdLineChartFormItem)theEObject;
            T result = caseFdLineChartFormItem(fdLineChartFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdLineChartFormItem);
            if (result == null)
                result = caseFdFormItem(fdLineChartFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdLineChartFormItem);
            if (result == null)
                result = caseNode(fdLineChartFormItem);
            if (result == null)
                result = caseStatusAware(fdLineChartFormItem);
            if (result == null)
                result = caseDisablingAware(fdLineChartFormItem);
            if (result == null)
                result = caseSearchableElement(fdLineChartFormItem);
            if (result == null)
                result = caseView(fdLineChartFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdLineChartFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 36: {
            FdPieChartFormItem fdPieChartFormItem = (FdPieChartFormItem)theEObject;
            T result = caseFdPieChartFormItem(fdPieChartFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdPieChartFormItem);
            if (result == null)
                result = caseFdFormItem(fdPieChartFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdPieChartFormItem);
            if (result == null)
                result = caseNode(fdPieChartFormItem);
            if (result == null)
                result = caseStatusAware(fdPieChartFormItem);
            if (result == null)
                result = caseDisablingAware(fdPieChartFormItem);
            if (result == null)
                result = caseSearchableElement(fdPieChartFormItem);
            if (result == null)
                result = caseView(fdPieChartFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdPieChartFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // This case handles an object whose exact class is FdAbstractFormItem. Its chain begins at
        // the abstract item level and never consults caseFdFormItem.
        case 37: {
            FdAbstractFormItem fdAbstractFormItem = (FdAbstractFormItem)theEObject;
            T result = caseFdAbstractFormItem(fdAbstractFormItem);
            if (result == null)
                result = caseNode(fdAbstractFormItem);
            if (result == null)
                result = caseStatusAware(fdAbstractFormItem);
            if (result == null)
                result = caseDisablingAware(fdAbstractFormItem);
            if (result == null)
                result = caseSearchableElement(fdAbstractFormItem);
            if (result == null)
                result = caseView(fdAbstractFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdAbstractFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Expression form items skip FdFormItem and go directly to the abstract item level. An
        // override of caseFdFormItem does not cover them.
        case 38: {
            FdExpressionFormItem fdExpressionFormItem = (FdExpressionFormItem)theEObject;
            T result = caseFdExpressionFormItem(fdExpressionFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdExpressionFormItem);
            if (result == null)
                result = caseNode(fdExpressionFormItem);
            if (result == null)
                result = caseStatusAware(fdExpressionFormItem);
            if (result == null)
                result = caseDisablingAware(fdExpressionFormItem);
            if (result == null)
                result = caseSearchableElement(fdExpressionFormItem);
            if (result == null)
                result = caseView(fdExpressionFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdExpressionFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 39: {
            FdRecordFormItem fdRecordFormItem = (FdRecordFormItem)theEObject;
            T result = caseFdRecordFormItem(fdRecordFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdRecordFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdRecordFormItem);
            if (result == null)
                result = caseFdFormItem(fdRecordFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdRecordFormItem);
            if (result == null)
                result = caseNode(fdRecordFormItem);
            if (result == null)
                result = caseStatusAware(fdRecordFormItem);
            if (result == null)
                result = caseDisablingAware(fdRecordFormItem);
            if (result == null)
                result = caseSearchableElement(fdRecordFormItem);
            if (result == null)
                result = caseView(fdRecordFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdRecordFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 40: {
            FdRefreshButtonFormItem fdRefreshButtonFormItem = (FdRefreshButtonFormItem)theEObject;
            T result = caseFdRefreshButtonFormItem(fdRefreshButtonFormItem);
            if (result == null)
                result = caseFdFormItem(fdRefreshButtonFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdRefreshButtonFormItem);
            if (result == null)
                result = caseNode(fdRefreshButtonFormItem);
            if (result == null)
                result = caseStatusAware(fdRefreshButtonFormItem);
            if (result == null)
                result = caseDisablingAware(fdRefreshButtonFormItem);
            if (result == null)
                result = caseSearchableElement(fdRefreshButtonFormItem);
            if (result == null)
                result = caseView(fdRefreshButtonFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdRefreshButtonFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 41: {
            FdLabel fdLabel = (FdLabel)theEObject;
            T result = caseFdLabel(fdLabel);
            if (result == null)
                result = caseFdFormItem(fdLabel);
            if (result == null)
                result = caseFdAbstractFormItem(fdLabel);
            if (result == null)
                result = caseNode(fdLabel);
            if (result == null)
                result = caseStatusAware(fdLabel);
            if (result == null)
                result = caseDisablingAware(fdLabel);
            if (result == null)
                result = caseSearchableElement(fdLabel);
            if (result == null)
                result = caseView(fdLabel);
            if (result == null)
                result = caseViewProxyContainer(fdLabel);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // PresentationHint has no supertypes in this switch, so only its own case or defaultCase
        // applies.
        case 42: {
            PresentationHint presentationHint = (PresentationHint)theEObject;
            T result = casePresentationHint(presentationHint);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 43: {
            FdTodoFormItem fdTodoFormItem = (FdTodoFormItem)theEObject;
            T result = caseFdTodoFormItem(fdTodoFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdTodoFormItem);
            if (result == null)
                result = caseFdFormItem(fdTodoFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdTodoFormItem);
            if (result == null)
                result = caseNode(fdTodoFormItem);
            if (result == null)
                result = caseStatusAware(fdTodoFormItem);
            if (result == null)
                result = caseDisablingAware(fdTodoFormItem);
            if (result == null)
                result = caseSearchableElement(fdTodoFormItem);
            if (result == null)
                result = caseView(fdTodoFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdTodoFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 44: {
            FdIteratorRecordFormItem fdIteratorRecordFormItem = (FdIteratorRecordFormItem)theEObject;
            T result = caseFdIteratorRecordFormItem(fdIteratorRecordFormItem);
            if (result == null)
                result = caseFdEditFormItem(fdIteratorRecordFormItem);
            if (result == null)
                result = caseFdShowFormItem(fdIteratorRecordFormItem);
            if (result == null)
                result = caseFdFormItem(fdIteratorRecordFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdIteratorRecordFormItem);
            if (result == null)
                result = caseNode(fdIteratorRecordFormItem);
            if (result == null)
                result = caseStatusAware(fdIteratorRecordFormItem);
            if (result == null)
                result = caseDisablingAware(fdIteratorRecordFormItem);
            if (result == null)
                result = caseSearchableElement(fdIteratorRecordFormItem);
            if (result == null)
                result = caseView(fdIteratorRecordFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdIteratorRecordFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 45: {
            FdCalendarFormItem fdCalendarFormItem = (FdCalendarFormItem)theEObject;
            T result = caseFdCalendarFormItem(fdCalendarFormItem);
            if (result == null)
                result = caseFdFormItem(fdCalendarFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdCalendarFormItem);
            if (result == null)
                result = caseNode(fdCalendarFormItem);
            if (result == null)
                result = caseStatusAware(fdCalendarFormItem);
            if (result == null)
                result = caseDisablingAware(fdCalendarFormItem);
            if (result == null)
                result = caseSearchableElement(fdCalendarFormItem);
            if (result == null)
                result = caseView(fdCalendarFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdCalendarFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 46: {
            FdHiddenFormItem fdHiddenFormItem = (FdHiddenFormItem)theEObject;
            T result = caseFdHiddenFormItem(fdHiddenFormItem);
            if (result == null)
                result = caseFdFormItem(fdHiddenFormItem);
            if (result == null)
                result = caseFdAbstractFormItem(fdHiddenFormItem);
            if (result == null)
                result = caseNode(fdHiddenFormItem);
            if (result == null)
                result = caseStatusAware(fdHiddenFormItem);
            if (result == null)
                result = caseDisablingAware(fdHiddenFormItem);
            if (result == null)
                result = caseSearchableElement(fdHiddenFormItem);
            if (result == null)
                result = caseView(fdHiddenFormItem);
            if (result == null)
                result = caseViewProxyContainer(fdHiddenFormItem);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // FdExtensionField has no supertypes in this switch, so only its own case or defaultCase
        // applies.
        case 47: {
            FdExtensionField fdExtensionField = (FdExtensionField)theEObject;
            T result = caseFdExtensionField(fdExtensionField);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // The Nfd component chain runs through NfdUIComponent and then NfdAbstractUIComponent
        // before joining the shared FdAbstractFormItem chain. An override of
        // caseFdAbstractFormItem therefore also sees every Nfd component that was not handled
        // earlier.
        case 48: {
            NfdAbstractAction nfdAbstractAction = (NfdAbstractAction)theEObject;
            T result = caseNfdAbstractAction(nfdAbstractAction);
            if (result == null)
                result = caseNfdUIComponent(nfdAbstractAction);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdAbstractAction);
            if (result == null)
                result = caseFdAbstractFormItem(nfdAbstractAction);
            if (result == null)
                result = caseNode(nfdAbstractAction);
            if (result == null)
                result = caseStatusAware(nfdAbstractAction);
            if (result == null)
                result = caseDisablingAware(nfdAbstractAction);
            if (result == null)
                result = caseSearchableElement(nfdAbstractAction);
            if (result == null)
                result = caseView(nfdAbstractAction);
            if (result == null)
                result = caseViewProxyContainer(nfdAbstractAction);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // This is the root of the Nfd component chain. Starting here, the chain goes directly to
        // FdAbstractFormItem and never calls caseNfdUIComponent.
        case 49: {
            NfdAbstractUIComponent nfdAbstractUIComponent = (NfdAbstractUIComponent)theEObject;
            T result = caseNfdAbstractUIComponent(nfdAbstractUIComponent);
            if (result == null)
                result = caseFdAbstractFormItem(nfdAbstractUIComponent);
            if (result == null)
                result = caseNode(nfdAbstractUIComponent);
            if (result == null)
                result = caseStatusAware(nfdAbstractUIComponent);
            if (result == null)
                result = caseDisablingAware(nfdAbstractUIComponent);
            if (result == null)
                result = caseSearchableElement(nfdAbstractUIComponent);
            if (result == null)
                result = caseView(nfdAbstractUIComponent);
            if (result == null)
                result = caseViewProxyContainer(nfdAbstractUIComponent);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 50: {
            NfdActionLink nfdActionLink = (NfdActionLink)theEObject;
            T result = caseNfdActionLink(nfdActionLink);
            if (result == null)
                result = caseNfdAbstractAction(nfdActionLink);
            if (result == null)
                result = caseNfdUIComponent(nfdActionLink);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdActionLink);
            if (result == null)
                result = caseFdAbstractFormItem(nfdActionLink);
            if (result == null)
                result = caseNode(nfdActionLink);
            if (result == null)
                result = caseStatusAware(nfdActionLink);
            if (result == null)
                result = caseDisablingAware(nfdActionLink);
            if (result == null)
                result = caseSearchableElement(nfdActionLink);
            if (result == null)
                result = caseView(nfdActionLink);
            if (result == null)
                result = caseViewProxyContainer(nfdActionLink);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // NfdExpression bypasses NfdUIComponent. An override of caseNfdUIComponent does not handle
        // expressions.
        case 51: {
            NfdExpression nfdExpression = (NfdExpression)theEObject;
            T result = caseNfdExpression(nfdExpression);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdExpression);
            if (result == null)
                result = caseFdAbstractFormItem(nfdExpression);
            if (result == null)
                result = caseNode(nfdExpression);
            if (result == null)
                result = caseStatusAware(nfdExpression);
            if (result == null)
                result = caseDisablingAware(nfdExpression);
            if (result == null)
                result = caseSearchableElement(nfdExpression);
            if (result == null)
                result = caseView(nfdExpression);
            if (result == null)
                result = caseViewProxyContainer(nfdExpression);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 52: {
            NfdInputComponent nfdInputComponent = (NfdInputComponent)theEObject;
            T result = caseNfdInputComponent(nfdInputComponent);
            if (result == null)
                result = caseNfdUIComponent(nfdInputComponent);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdInputComponent);
            if (result == null)
                result = caseFdAbstractFormItem(nfdInputComponent);
            if (result == null)
                result = caseNode(nfdInputComponent);
            if (result == null)
                result = caseStatusAware(nfdInputComponent);
            if (result == null)
                result = caseDisablingAware(nfdInputComponent);
            if (result == null)
                result = caseSearchableElement(nfdInputComponent);
            if (result == null)
                result = caseView(nfdInputComponent);
            if (result == null)
                result = caseViewProxyContainer(nfdInputComponent);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 53: {
            NfdLayout nfdLayout = (NfdLayout)theEObject;
            T result = caseNfdLayout(nfdLayout);
            if (result == null)
                result = caseNfdUIComponent(nfdLayout);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdLayout);
            if (result == null)
                result = caseFdAbstractFormItem(nfdLayout);
            if (result == null)
                result = caseNode(nfdLayout);
            if (result == null)
                result = caseStatusAware(nfdLayout);
            if (result == null)
                result = caseDisablingAware(nfdLayout);
            if (result == null)
                result = caseSearchableElement(nfdLayout);
            if (result == null)
                result = caseView(nfdLayout);
            if (result == null)
                result = caseViewProxyContainer(nfdLayout);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 54: {
            NfdOutputText nfdOutputText = (NfdOutputText)theEObject;
            T result = caseNfdOutputText(nfdOutputText);
            if (result == null)
                result = caseNfdUIComponent(nfdOutputText);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdOutputText);
            if (result == null)
                result = caseFdAbstractFormItem(nfdOutputText);
            if (result == null)
                result = caseNode(nfdOutputText);
            if (result == null)
                result = caseStatusAware(nfdOutputText);
            if (result == null)
                result = caseDisablingAware(nfdOutputText);
            if (result == null)
                result = caseSearchableElement(nfdOutputText);
            if (result == null)
                result = caseView(nfdOutputText);
            if (result == null)
                result = caseViewProxyContainer(nfdOutputText);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Text boxes try NfdAbstractText before NfdInputComponent. A shared text override takes
        // precedence over the general input override.
        case 55: {
            NfdTextBox nfdTextBox = (NfdTextBox)theEObject;
            T result = caseNfdTextBox(nfdTextBox);
            if (result == null)
                result = caseNfdAbstractText(nfdTextBox);
            if (result == null)
                result = caseNfdInputComponent(nfdTextBox);
            if (result == null)
                result = caseNfdUIComponent(nfdTextBox);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTextBox);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTextBox);
            if (result == null)
                result = caseNode(nfdTextBox);
            if (result == null)
                result = caseStatusAware(nfdTextBox);
            if (result == null)
                result = caseDisablingAware(nfdTextBox);
            if (result == null)
                result = caseSearchableElement(nfdTextBox);
            if (result == null)
                result = caseView(nfdTextBox);
            if (result == null)
                result = caseViewProxyContainer(nfdTextBox);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 56: {
            NfdUIComponent nfdUIComponent = (NfdUIComponent)theEObject;
            T result = caseNfdUIComponent(nfdUIComponent);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdUIComponent);
            if (result == null)
                result = caseFdAbstractFormItem(nfdUIComponent);
            if (result == null)
                result = caseNode(nfdUIComponent);
            if (result == null)
                result = caseStatusAware(nfdUIComponent);
            if (result == null)
                result = caseDisablingAware(nfdUIComponent);
            if (result == null)
                result = caseSearchableElement(nfdUIComponent);
            if (result == null)
                result = caseView(nfdUIComponent);
            if (result == null)
                result = caseViewProxyContainer(nfdUIComponent);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 57: {
            NfdButton nfdButton = (NfdButton)theEObject;
            T result = caseNfdButton(nfdButton);
            if (result == null)
                result = caseNfdAbstractAction(nfdButton);
            if (result == null)
                result = caseNfdUIComponent(nfdButton);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdButton);
            if (result == null)
                result = caseFdAbstractFormItem(nfdButton);
            if (result == null)
                result = caseNode(nfdButton);
            if (result == null)
                result = caseStatusAware(nfdButton);
            if (result == null)
                result = caseDisablingAware(nfdButton);
            if (result == null)
                result = caseSearchableElement(nfdButton);
            if (result == null)
                result = caseView(nfdButton);
            if (result == null)
                result = caseViewProxyContainer(nfdButton);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 58: {
            NfdCalendar nfdCalendar = (NfdCalendar)theEObject;
            T result = caseNfdCalendar(nfdCalendar);
            if (result == null)
                result = caseNfdUIComponent(nfdCalendar);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdCalendar);
            if (result == null)
                result = caseFdAbstractFormItem(nfdCalendar);
            if (result == null)
                result = caseNode(nfdCalendar);
            if (result == null)
                result = caseStatusAware(nfdCalendar);
            if (result == null)
                result = caseDisablingAware(nfdCalendar);
            if (result == null)
                result = caseSearchableElement(nfdCalendar);
            if (result == null)
                result = caseView(nfdCalendar);
            if (result == null)
                result = caseViewProxyContainer(nfdCalendar);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 59: {
            NfdCheckBox nfdCheckBox = (NfdCheckBox)theEObject;
            T result = caseNfdCheckBox(nfdCheckBox);
            if (result == null)
                result = caseNfdInputComponent(nfdCheckBox);
            if (result == null)
                result = caseNfdUIComponent(nfdCheckBox);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdCheckBox);
            if (result == null)
                result = caseFdAbstractFormItem(nfdCheckBox);
            if (result == null)
                result = caseNode(nfdCheckBox);
            if (result == null)
                result = caseStatusAware(nfdCheckBox);
            if (result == null)
                result = caseDisablingAware(nfdCheckBox);
            if (result == null)
                result = caseSearchableElement(nfdCheckBox);
            if (result == null)
                result = caseView(nfdCheckBox);
            if (result == null)
                result = caseViewProxyContainer(nfdCheckBox);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Combo boxes go through NfdAbstractComboBox and NfdAbstractText before reaching the input
        // level. This makes their chain the longest in the Nfd group.
        case 60: {
            NfdComboBox nfdComboBox = (NfdComboBox)theEObject;
            T result = caseNfdComboBox(nfdComboBox);
            if (result == null)
                result = caseNfdAbstractComboBox(nfdComboBox);
            if (result == null)
                result = caseNfdAbstractText(nfdComboBox);
            if (result == null)
                result = caseNfdInputComponent(nfdComboBox);
            if (result == null)
                result = caseNfdUIComponent(nfdComboBox);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdComboBox);
            if (result == null)
                result = caseFdAbstractFormItem(nfdComboBox);
            if (result == null)
                result = caseNode(nfdComboBox);
            if (result == null)
                result = caseStatusAware(nfdComboBox);
            if (result == null)
                result = caseDisablingAware(nfdComboBox);
            if (result == null)
                result = caseSearchableElement(nfdComboBox);
            if (result == null)
                result = caseView(nfdComboBox);
            if (result == null)
                result = caseViewProxyContainer(nfdComboBox);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 61: {
            NfdConditional nfdConditional = (NfdConditional)theEObject;
            T result = caseNfdConditional(nfdConditional);
            if (result == null)
                result = caseNfdUIComponent(nfdConditional);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdConditional);
            if (result == null)
                result = caseFdAbstractFormItem(nfdConditional);
            if (result == null)
                result = caseNode(nfdConditional);
            if (result == null)
                result = caseStatusAware(nfdConditional);
            if (result == null)
                result = caseDisablingAware(nfdConditional);
            if (result == null)
                result = caseSearchableElement(nfdConditional);
            if (result == null)
                result = caseView(nfdConditional);
            if (result == null)
                result = caseViewProxyContainer(nfdConditional);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 62: {
            NfdContainer nfdContainer = (NfdContainer)theEObject;
            T result = caseNfdContainer(nfdContainer);
            if (result == null)
                result = caseNfdUIComponent(nfdContainer);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdContainer);
            if (result == null)
                result = caseFdAbstractFormItem(nfdContainer);
            if (result == null)
                result = caseNode(nfdContainer);
            if (result == null)
                result = caseStatusAware(nfdContainer);
            if (result == null)
                result = caseDisablingAware(nfdContainer);
            if (result == null)
                result = caseSearchableElement(nfdContainer);
            if (result == null)
                result = caseView(nfdContainer);
            if (result == null)
                result = caseViewProxyContainer(nfdContainer);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 63: {
            NfdFileDownload nfdFileDownload = (NfdFileDownload)theEObject;
            T result = caseNfdFileDownload(nfdFileDownload);
            if (result == null)
                result = caseNfdAbstractAction(nfdFileDownload);
            if (result == null)
                result = caseNfdUIComponent(nfdFileDownload);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdFileDownload);
            if (result == null)
                result = caseFdAbstractFormItem(nfdFileDownload);
            if (result == null)
                result = caseNode(nfdFileDownload);
            if (result == null)
                result = caseStatusAware(nfdFileDownload);
            if (result == null)
                result = caseDisablingAware(nfdFileDownload);
            if (result == null)
                result = caseSearchableElement(nfdFileDownload);
            if (result == null)
                result = caseView(nfdFileDownload);
            if (result == null)
                result = caseViewProxyContainer(nfdFileDownload);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 64: {
            NfdFileUpload nfdFileUpload = (NfdFileUpload)theEObject;
            T result = caseNfdFileUpload(nfdFileUpload);
            if (result == null)
                result = caseNfdInputComponent(nfdFileUpload);
            if (result == null)
                result = caseNfdUIComponent(nfdFileUpload);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdFileUpload);
            if (result == null)
                result = caseFdAbstractFormItem(nfdFileUpload);
            if (result == null)
                result = caseNode(nfdFileUpload);
            if (result == null)
                result = caseStatusAware(nfdFileUpload);
            if (result == null)
                result = caseDisablingAware(nfdFileUpload);
            if (result == null)
                result = caseSearchableElement(nfdFileUpload);
            if (result == null)
                result = caseView(nfdFileUpload);
            if (result == null)
                result = caseViewProxyContainer(nfdFileUpload);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // A grid layout tries NfdUIComponent before GridModel. A UI component override therefore
        // wins over a grid model override for this type.
        case 65: {
            NfdGridLayout nfdGridLayout = (NfdGridLayout)theEObject;
            T result = caseNfdGridLayout(nfdGridLayout);
            if (result == null)
                result = caseNfdUIComponent(nfdGridLayout);
            if (result == null)
                result = caseGridModel(nfdGridLayout);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdGridLayout);
            if (result == null)
                result = caseFdAbstractFormItem(nfdGridLayout);
            if (result == null)
                result = caseNode(nfdGridLayout);
            if (result == null)
                result = caseStatusAware(nfdGridLayout);
            if (result == null)
                result = caseDisablingAware(nfdGridLayout);
            if (result == null)
                result = caseSearchableElement(nfdGridLayout);
            if (result == null)
                result = caseView(nfdGridLayout);
            if (result == null)
                result = caseViewProxyContainer(nfdGridLayout);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // An image goes through NfdFileDownload and then NfdAbstractAction. A file download
        // override also handles images.
        case 66: {
            NfdImage nfdImage = (NfdImage)theEObject;
            T result = caseNfdImage(nfdImage);
            if (result == null)
                result = caseNfdFileDownload(nfdImage);
            if (result == null)
                result = caseNfdAbstractAction(nfdImage);
            if (result == null)
                result = caseNfdUIComponent(nfdImage);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdImage);
            if (result == null)
                result = caseFdAbstractFormItem(nfdImage);
            if (result == null)
                result = caseNode(nfdImage);
            if (result == null)
                result = caseStatusAware(nfdImage);
            if (result == null)
                result = caseDisablingAware(nfdImage);
            if (result == null)
                result = caseSearchableElement(nfdImage);
            if (result == null)
                result = caseView(nfdImage);
            if (result == null)
                result = caseViewProxyContainer(nfdImage);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 67: {
            NfdSelectList nfdSelectList = (NfdSelectList)theEObject;
            T result = caseNfdSelectList(nfdSelectList);
            if (result == null)
                result = caseNfdInputComponent(nfdSelectList);
            if (result == null)
                result = caseNfdUIComponent(nfdSelectList);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdSelectList);
            if (result == null)
                result = caseFdAbstractFormItem(nfdSelectList);
            if (result == null)
                result = caseNode(nfdSelectList);
            if (result == null)
                result = caseStatusAware(nfdSelectList);
            if (result == null)
                result = caseDisablingAware(nfdSelectList);
            if (result == null)
                result = caseSearchableElement(nfdSelectList);
            if (result == null)
                result = caseView(nfdSelectList);
            if (result == null)
                result = caseViewProxyContainer(nfdSelectList);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 68: {
            NfdTextArea nfdTextArea = (NfdTextArea)theEObject;
            T result = caseNfdTextArea(nfdTextArea);
            if (result == null)
                result = caseNfdAbstractText(nfdTextArea);
            if (result == null)
                result = caseNfdInputComponent(nfdTextArea);
            if (result == null)
                result = caseNfdUIComponent(nfdTextArea);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTextArea);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTextArea);
            if (result == null)
                result = caseNode(nfdTextArea);
            if (result == null)
                result = caseStatusAware(nfdTextArea);
            if (result == null)
                result = caseDisablingAware(nfdTextArea);
            if (result == null)
                result = caseSearchableElement(nfdTextArea);
            if (result == null)
                result = caseView(nfdTextArea);
            if (result == null)
                result = caseViewProxyContainer(nfdTextArea);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 69: {
            NfdMessage nfdMessage = (NfdMessage)theEObject;
            T result = caseNfdMessage(nfdMessage);
            if (result == null)
                result = caseNfdUIComponent(nfdMessage);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdMessage);
            if (result == null)
                result = caseFdAbstractFormItem(nfdMessage);
            if (result == null)
                result = caseNode(nfdMessage);
            if (result == null)
                result = caseStatusAware(nfdMessage);
            if (result == null)
                result = caseDisablingAware(nfdMessage);
            if (result == null)
                result = caseSearchableElement(nfdMessage);
            if (result == null)
                result = caseView(nfdMessage);
            if (result == null)
                result = caseViewProxyContainer(nfdMessage);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 70: {
            NfdPanel nfdPanel = (NfdPanel)theEObject;
            T result = caseNfdPanel(nfdPanel);
            if (result == null)
                result = caseNfdUIComponent(nfdPanel);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdPanel);
            if (result == null)
                result = caseFdAbstractFormItem(nfdPanel);
            if (result == null)
                result = caseNode(nfdPanel);
            if (result == null)
                result = caseStatusAware(nfdPanel);
            if (result == null)
                result = caseDisablingAware(nfdPanel);
            if (result == null)
                result = caseSearchableElement(nfdPanel);
            if (result == null)
                result = caseView(nfdPanel);
            if (result == null)
                result = caseViewProxyContainer(nfdPanel);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // A repeater goes through NfdAbstractTable, so a table-level override covers both
        // repeaters and tables.
        case 71: {
            NfdRepeater nfdRepeater = (NfdRepeater)theEObject;
            T result = caseNfdRepeater(nfdRepeater);
            if (result == null)
                result = caseNfdAbstractTable(nfdRepeater);
            if (result == null)
                result = caseNfdUIComponent(nfdRepeater);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdRepeater);
            if (result == null)
                result = caseFdAbstractFormItem(nfdRepeater);
            if (result == null)
                result = caseNode(nfdRepeater);
            if (result == null)
                result = caseStatusAware(nfdRepeater);
            if (result == null)
                result = caseDisablingAware(nfdRepeater);
            if (result == null)
                result = caseSearchableElement(nfdRepeater);
            if (result == null)
                result = caseView(nfdRepeater);
            if (result == null)
                result = caseViewProxyContainer(nfdRepeater);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // A tabbed layout tries NfdUIComponent before TabbedModel, the same way the grid layout
        // orders NfdUIComponent before GridModel.
        case 72: {
            NfdTabbedLayout nfdTabbedLayout = (NfdTabbedLayout)theEObject;
            T result = caseNfdTabbedLayout(nfdTabbedLayout);
            if (result == null)
                result = caseNfdUIComponent(nfdTabbedLayout);
            if (result == null)
                result = caseTabbedModel(nfdTabbedLayout);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTabbedLayout);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTabbedLayout);
            if (result == null)
                result = caseNode(nfdTabbedLayout);
            if (result == null)
                result = caseStatusAware(nfdTabbedLayout);
            if (result == null)
                result = caseDisablingAware(nfdTabbedLayout);
            if (result == null)
                result = caseSearchableElement(nfdTabbedLayout);
            if (result == null)
                result = caseView(nfdTabbedLayout);
            if (result == null)
                result = caseViewProxyContainer(nfdTabbedLayout);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 73: {
            NfdAbstractTable nfdAbstractTable = (NfdAbstractTable)theEObject;
            T result = caseNfdAbstractTable(nfdAbstractTable);
            if (result == null)
                result = caseNfdUIComponent(nfdAbstractTable);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdAbstractTable);
            if (result == null)
                result = caseFdAbstractFormItem(nfdAbstractTable);
            if (result == null)
                result = caseNode(nfdAbstractTable);
            if (result == null)
                result = caseStatusAware(nfdAbstractTable);
            if (result == null)
                result = caseDisablingAware(nfdAbstractTable);
            if (result == null)
                result = caseSearchableElement(nfdAbstractTable);
            if (result == null)
                result = caseView(nfdAbstractTable);
            if (result == null)
                result = caseViewProxyContainer(nfdAbstractTable);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 74: {
            NfdTable nfdTable = (NfdTable)theEObject;
            T result = caseNfdTable(nfdTable);
            if (result == null)
                result = caseNfdAbstractTable(nfdTable);
            if (result == null)
                result = caseNfdUIComponent(nfdTable);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTable);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTable);
            if (result == null)
                result = caseNode(nfdTable);
            if (result == null)
                result = caseStatusAware(nfdTable);
            if (result == null)
                result = caseDisablingAware(nfdTable);
            if (result == null)
                result = caseSearchableElement(nfdTable);
            if (result == null)
                result = caseView(nfdTable);
            if (result == null)
                result = caseViewProxyContainer(nfdTable);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 75: {
            NfdTableColumn nfdTableColumn = (NfdTableColumn)theEObject;
            T result = caseNfdTableColumn(nfdTableColumn);
            if (result == null)
                result = caseNfdUIComponent(nfdTableColumn);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTableColumn);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTableColumn);
            if (result == null)
                result = caseNode(nfdTableColumn);
            if (result == null)
                result = caseStatusAware(nfdTableColumn);
            if (result == null)
                result = caseDisablingAware(nfdTableColumn);
            if (result == null)
                result = caseSearchableElement(nfdTableColumn);
            if (result == null)
                result = caseView(nfdTableColumn);
            if (result == null)
                result = caseViewProxyContainer(nfdTableColumn);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 76: {
            NfdViewModel nfdViewModel = (NfdViewModel)theEObject;
            T result = caseNfdViewModel(nfdViewModel);
            if (result == null)
                result = caseNfdUIComponent(nfdViewModel);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdViewModel);
            if (result == null)
                result = caseFdAbstractFormItem(nfdViewModel);
            if (result == null)
                result = caseNode(nfdViewModel);
            if (result == null)
                result = caseStatusAware(nfdViewModel);
            if (result == null)
                result = caseDisablingAware(nfdViewModel);
            if (result == null)
                result = caseSearchableElement(nfdViewModel);
            if (result == null)
                result = caseView(nfdViewModel);
            if (result == null)
                result = caseViewProxyContainer(nfdViewModel);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // This case handles an object whose exact class is GridModel. From here the chain goes
        // straight to FdAbstractFormItem.
        case 77: {
            GridModel gridModel = (GridModel)theEObject;
            T result = caseGridModel(gridModel);
            if (result == null)
                result = caseFdAbstractFormItem(gridModel);
            if (result == null)
                result = caseNode(gridModel);
            if (result == null)
                result = caseStatusAware(gridModel);
            if (result == null)
                result = caseDisablingAware(gridModel);
            if (result == null)
                result = caseSearchableElement(gridModel);
            if (result == null)
                result = caseView(gridModel);
            if (result == null)
                result = caseViewProxyContainer(gridModel);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // This case handles an object whose exact class is TabbedModel. From here the chain goes
        // straight to FdAbstractFormItem.
        case 78: {
            TabbedModel tabbedModel = (TabbedModel)theEObject;
            T result = caseTabbedModel(tabbedModel);
            if (result == null)
                result = caseFdAbstractFormItem(tabbedModel);
            if (result == null)
                result = caseNode(tabbedModel);
            if (result == null)
                result = caseStatusAware(tabbedModel);
            if (result == null)
                result = caseDisablingAware(tabbedModel);
            if (result == null)
                result = caseSearchableElement(tabbedModel);
            if (result == null)
                result = caseView(tabbedModel);
            if (result == null)
                result = caseViewProxyContainer(tabbedModel);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // NfdContainerRegPoint has no supertypes in this switch, so only its own case or
        // defaultCase applies.
        case 79: {
            NfdContainerRegPoint nfdContainerRegPoint = (NfdContainerRegPoint)theEObject;
            T result = caseNfdContainerRegPoint(nfdContainerRegPoint);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Listeners fall back only to DisablingAware and never reach the component or diagram
        // cases.
        case 80: {
            NfdListener nfdListener = (NfdListener)theEObject;
            T result = caseNfdListener(nfdListener);
            if (result == null)
                result = caseDisablingAware(nfdListener);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Listener references fall back only to DisablingAware, the same way listeners do.
        case 81: {
            NfdListenerRef nfdListenerRef = (NfdListenerRef)theEObject;
            T result = caseNfdListenerRef(nfdListenerRef);
            if (result == null)
                result = caseDisablingAware(nfdListenerRef);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // NfdReusable skips NfdUIComponent and goes from its own case to NfdAbstractUIComponent.
        case 82: {
            NfdReusable nfdReusable = (NfdReusable)theEObject;
            T result = caseNfdReusable(nfdReusable);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdReusable);
            if (result == null)
                result = caseFdAbstractFormItem(nfdReusable);
            if (result == null)
                result = caseNode(nfdReusable);
            if (result == null)
                result = caseStatusAware(nfdReusable);
            if (result == null)
                result = caseDisablingAware(nfdReusable);
            if (result == null)
                result = caseSearchableElement(nfdReusable);
            if (result == null)
                result = caseView(nfdReusable);
            if (result == null)
                result = caseViewProxyContainer(nfdReusable);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // NfdValidator has no supertypes in this switch and is separate from the Validator chain.
        // A caseValidator override does not see it.
        case 83: {
            NfdValidator nfdValidator = (NfdValidator)theEObject;
            T result = caseNfdValidator(nfdValidator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // NfdCustomField has no supertypes in this switch, so only its own case or defaultCase
        // applies.
        case 84: {
            NfdCustomField nfdCustomField = (NfdCustomField)theEObject;
            T result = caseNfdCustomField(nfdCustomField);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 85: {
            NfdPopup nfdPopup = (NfdPopup)theEObject;
            T result = caseNfdPopup(nfdPopup);
            if (result == null)
                result = caseNfdUIComponent(nfdPopup);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdPopup);
            if (result == null)
                result = caseFdAbstractFormItem(nfdPopup);
            if (result == null)
                result = caseNode(nfdPopup);
            if (result == null)
                result = caseStatusAware(nfdPopup);
            if (result == null)
                result = caseDisablingAware(nfdPopup);
            if (result == null)
                result = caseSearchableElement(nfdPopup);
            if (result == null)
                result = caseView(nfdPopup);
            if (result == null)
                result = caseViewProxyContainer(nfdPopup);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // NfdExpressionRegPoint has no supertypes in this switch, so only its own case or
        // defaultCase applies.
        case 86: {
            NfdExpressionRegPoint nfdExpressionRegPoint = (NfdExpressionRegPoint)theEObject;
            T result = caseNfdExpressionRegPoint(nfdExpressionRegPoint);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // NfdExpressionPublicListener has no supertypes in this switch, so only its own case or
        // defaultCase applies.
        case 87: {
            NfdExpressionPublicListener nfdExpressionPublicListener = (NfdExpressionPublicListener)theEObject;
            T result = caseNfdExpressionPublicListener(nfdExpressionPublicListener);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 88: {
            NfdNavigationLink nfdNavigationLink = (NfdNavigationLink)theEObject;
            T result = caseNfdNavigationLink(nfdNavigationLink);
            if (result == null)
                result = caseNfdAbstractAction(nfdNavigationLink);
            if (result == null)
                result = caseNfdUIComponent(nfdNavigationLink);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdNavigationLink);
            if (result == null)
                result = caseFdAbstractFormItem(nfdNavigationLink);
            if (result == null)
                result = caseNode(nfdNavigationLink);
            if (result == null)
                result = caseStatusAware(nfdNavigationLink);
            if (result == null)
                result = caseDisablingAware(nfdNavigationLink);
            if (result == null)
                result = caseSearchableElement(nfdNavigationLink);
            if (result == null)
                result = caseView(nfdNavigationLink);
            if (result == null)
                result = caseViewProxyContainer(nfdNavigationLink);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // CustomComponentDef follows the common NamedElement chain and has no diagram types.
        case 89: {
            CustomComponentDef customComponentDef = (CustomComponentDef)theEObject;
            T result = caseCustomComponentDef(customComponentDef);
            if (result == null)
                result = caseNamedElement(customComponentDef);
            if (result == null)
                result = caseSearchableElement(customComponentDef);
            if (result == null)
                result = caseMetadataAware(customComponentDef);
            if (result == null)
                result = caseStatusAware(customComponentDef);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // CustomPropertyDef has no supertypes in this switch, so only its own case or defaultCase
        // applies.
        case 90: {
            CustomPropertyDef customPropertyDef = (CustomPropertyDef)theEObject;
            T result = caseCustomPropertyDef(customPropertyDef);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // CustomComponents has no supertypes in this switch, so only its own case or defaultCase
        // applies.
        case 91: {
            CustomComponents customComponents = (CustomComponents)theEObject;
            T result = caseCustomComponents(customComponents);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 92: {
            NfdAbstractComboBox nfdAbstractComboBox = (NfdAbstractComboBox)theEObject;
            T result = caseNfdAbstractComboBox(nfdAbstractComboBox);
            if (result == null)
                result = caseNfdAbstractText(nfdAbstractComboBox);
            if (result == null)
                result = caseNfdInputComponent(nfdAbstractComboBox);
            if (result == null)
                result = caseNfdUIComponent(nfdAbstractComboBox);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdAbstractComboBox);
            if (result == null)
                result = caseFdAbstractFormItem(nfdAbstractComboBox);
            if (result == null)
                result = caseNode(nfdAbstractComboBox);
            if (result == null)
                result = caseStatusAware(nfdAbstractComboBox);
            if (result == null)
                result = caseDisablingAware(nfdAbstractComboBox);
            if (result == null)
                result = caseSearchableElement(nfdAbstractComboBox);
            if (result == null)
                result = caseView(nfdAbstractComboBox);
            if (result == null)
                result = caseViewProxyContainer(nfdAbstractComboBox);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 93: {
            NfdLazyComboBox nfdLazyComboBox = (NfdLazyComboBox)theEObject;
            T result = caseNfdLazyComboBox(nfdLazyComboBox);
            if (result == null)
                result = caseNfdAbstractComboBox(nfdLazyComboBox);
            if (result == null)
                result = caseNfdAbstractText(nfdLazyComboBox);
            if (result == null)
                result = caseNfdInputComponent(nfdLazyComboBox);
            if (result == null)
                result = caseNfdUIComponent(nfdLazyComboBox);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdLazyComboBox);
            if (result == null)
                result = caseFdAbstractFormItem(nfdLazyComboBox);
            if (result == null)
                result = caseNode(nfdLazyComboBox);
            if (result == null)
                result = caseStatusAware(nfdLazyComboBox);
            if (result == null)
                result = caseDisablingAware(nfdLazyComboBox);
            if (result == null)
                result = caseSearchableElement(nfdLazyComboBox);
            if (result == null)
                result = caseView(nfdLazyComboBox);
            if (result == null)
                result = caseViewProxyContainer(nfdLazyComboBox);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // The action types in cases 94 to 98 have no supertypes in this switch. They are not
        // NfdAbstractAction, so a caseNfdAbstractAction override does not reach them.
        case 94: {
            NfdFireApplicationEventAction nfdFireApplicationEventAction = (NfdFireApplicationEventAction)theEObject;
            T result = caseNfdFireApplicationEventAction(nfdFireApplicationEventAction);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 95: {
            NfdNavigationAction nfdNavigationAction = (NfdNavigationAction)theEObject;
            T result = caseNfdNavigationAction(nfdNavigationAction);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 96: {
            NfdSaveAction nfdSaveAction = (NfdSaveAction)theEObject;
            T result = caseNfdSaveAction(nfdSaveAction);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 97: {
            NfdSubmitAction nfdSubmitAction = (NfdSubmitAction)theEObject;
            T result = caseNfdSubmitAction(nfdSubmitAction);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 98: {
            NfdPersistAction nfdPersistAction = (NfdPersistAction)theEObject;
            T result = caseNfdPersistAction(nfdPersistAction);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 99: {
            NfdAxisChart nfdAxisChart = (NfdAxisChart)theEObject;
            T result = caseNfdAxisChart(nfdAxisChart);
            if (result == null)
                result = caseNfdChart(nfdAxisChart);
            if (result == null)
                result = caseNfdUIComponent(nfdAxisChart);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdAxisChart);
            if (result == null)
                result = caseFdAbstractFormItem(nfdAxisChart);
            if (result == null)
                result = caseNode(nfdAxisChart);
            if (result == null)
                result = caseStatusAware(nfdAxisChart);
            if (result == null)
                result = caseDisablingAware(nfdAxisChart);
            if (result == null)
                result = caseSearchableElement(nfdAxisChart);
            if (result == null)
                result = caseView(nfdAxisChart);
            if (result == null)
                result = caseViewProxyContainer(nfdAxisChart);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Cartesian and polar charts go through NfdAxisChart and then NfdChart. An axis chart
        // override covers both.
        case 100: {
            NfdCartesianChart nfdCartesianChart = (NfdCartesianChart)theEObject;
            T result = caseNfdCartesianChart(nfdCartesianChart);
            if (result == null)
                result = caseNfdAxisChart(nfdCartesianChart);
            if (result == null)
                result = caseNfdChart(nfdCartesianChart);
            if (result == null)
                result = caseNfdUIComponent(nfdCartesianChart);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdCartesianChart);
            if (result == null)
                result = caseFdAbstractFormItem(nfdCartesianChart);
            if (result == null)
                result = caseNode(nfdCartesianChart);
            if (result == null)
                result = caseStatusAware(nfdCartesianChart);
            if (result == null)
                result = caseDisablingAware(nfdCartesianChart);
            if (result == null)
                result = caseSearchableElement(nfdCartesianChart);
            if (result == null)
                result = caseView(nfdCartesianChart);
            if (result == null)
                result = caseViewProxyContainer(nfdCartesianChart);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 101: {
            NfdChart nfdChart = (NfdChart)theEObject;
            T result = caseNfdChart(nfdChart);
            if (result == null)
                result = caseNfdUIComponent(nfdChart);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdChart);
            if (result == null)
                result = caseFdAbstractFormItem(nfdChart);
            if (result == null)
                result = caseNode(nfdChart);
            if (result == null)
                result = caseStatusAware(nfdChart);
            if (result == null)
                result = caseDisablingAware(nfdChart);
            if (result == null)
                result = caseSearchableElement(nfdChart);
            if (result == null)
                result = caseView(nfdChart);
            if (result == null)
                result = caseViewProxyContainer(nfdChart);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Gauge and pie charts skip NfdAxisChart and go directly to NfdChart.
        case 102: {
            NfdGaugeChart nfdGaugeChart = (NfdGaugeChart)theEObject;
            T result = caseNfdGaugeChart(nfdGaugeChart);
            if (result == null)
                result = caseNfdChart(nfdGaugeChart);
            if (result == null)
                result = caseNfdUIComponent(nfdGaugeChart);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdGaugeChart);
            if (result == null)
                result = caseFdAbstractFormItem(nfdGaugeChart);
            if (result == null)
                result = caseNode(nfdGaugeChart);
            if (result == null)
                result = caseStatusAware(nfdGaugeChart);
            if (result == null)
                result = caseDisablingAware(nfdGaugeChart);
            if (result == null)
                result = caseSearchableElement(nfdGaugeChart);
            if (result == null)
                result = caseView(nfdGaugeChart);
            if (result == null)
                result = caseViewProxyContainer(nfdGaugeChart);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 103: {
            NfdPieChart nfdPieChart = (NfdPieChart)theEObject;
            T result = caseNfdPieChart(nfdPieChart);
            if (result == null)
                result = caseNfdChart(nfdPieChart);
            if (result == null)
                result = caseNfdUIComponent(nfdPieChart);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdPieChart);
            if (result == null)
                result = caseFdAbstractFormItem(nfdPieChart);
            if (result == null)
                result = caseNode(nfdPieChart);
            if (result == null)
                result = caseStatusAware(nfdPieChart);
            if (result == null)
                result = caseDisablingAware(nfdPieChart);
            if (result == null)
                result = caseSearchableElement(nfdPieChart);
            if (result == null)
                result = caseView(nfdPieChart);
            if (result == null)
                result = caseViewProxyContainer(nfdPieChart);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 104: {
            NfdPolarChart nfdPolarChart = (NfdPolarChart)theEObject;
            T result = caseNfdPolarChart(nfdPolarChart);
            if (result == null)
                result = caseNfdAxisChart(nfdPolarChart);
            if (result == null)
                result = caseNfdChart(nfdPolarChart);
            if (result == null)
                result = caseNfdUIComponent(nfdPolarChart);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdPolarChart);
            if (result == null)
                result = caseFdAbstractFormItem(nfdPolarChart);
            if (result == null)
                result = caseNode(nfdPolarChart);
            if (result == null)
                result = caseStatusAware(nfdPolarChart);
            if (result == null)
                result = caseDisablingAware(nfdPolarChart);
            if (result == null)
                result = caseSearchableElement(nfdPolarChart);
            if (result == null)
                result = caseView(nfdPolarChart);
            if (result == null)
                result = caseViewProxyContainer(nfdPolarChart);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 105: {
            NfdBrowserFrame nfdBrowserFrame = (NfdBrowserFrame)theEObject;
            T result = caseNfdBrowserFrame(nfdBrowserFrame);
            if (result == null)
                result = caseNfdUIComponent(nfdBrowserFrame);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdBrowserFrame);
            if (result == null)
                result = caseFdAbstractFormItem(nfdBrowserFrame);
            if (result == null)
                result = caseNode(nfdBrowserFrame);
            if (result == null)
                result = caseStatusAware(nfdBrowserFrame);
            if (result == null)
                result = caseDisablingAware(nfdBrowserFrame);
            if (result == null)
                result = caseSearchableElement(nfdBrowserFrame);
            if (result == null)
                result = caseView(nfdBrowserFrame);
            if (result == null)
                result = caseViewProxyContainer(nfdBrowserFrame);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 106: {
            NfdDashboard nfdDashboard = (NfdDashboard)theEObject;
            T result = caseNfdDashboard(nfdDashboard);
            if (result == null)
                result = caseNfdUIComponent(nfdDashboard);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdDashboard);
            if (result == null)
                result = caseFdAbstractFormItem(nfdDashboard);
            if (result == null)
                result = caseNode(nfdDashboard);
            if (result == null)
                result = caseStatusAware(nfdDashboard);
            if (result == null)
                result = caseDisablingAware(nfdDashboard);
            if (result == null)
                result = caseSearchableElement(nfdDashboard);
            if (result == null)
                result = caseView(nfdDashboard);
            if (result == null)
                result = caseViewProxyContainer(nfdDashboard);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 107: {
            NfdDashboardWidget nfdDashboardWidget = (NfdDashboardWidget)theEObject;
            T result = caseNfdDashboardWidget(nfdDashboardWidget);
            if (result == null)
                result = caseNfdUIComponent(nfdDashboardWidget);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdDashboardWidget);
            if (result == null)
                result = caseFdAbstractFormItem(nfdDashboardWidget);
            if (result == null)
                result = caseNode(nfdDashboardWidget);
            if (result == null)
                result = caseStatusAware(nfdDashboardWidget);
            if (result == null)
                result = caseDisablingAware(nfdDashboardWidget);
            if (result == null)
                result = caseSearchableElement(nfdDashboardWidget);
            if (result == null)
                result = caseView(nfdDashboardWidget);
            if (result == null)
                result = caseViewProxyContainer(nfdDashboardWidget);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // Both tree types are input components. The tree table types, by contrast, go straight to
        // NfdUIComponent.
        case 108: {
            NfdTree nfdTree = (NfdTree)theEObject;
            T result = caseNfdTree(nfdTree);
            if (result == null)
                result = caseNfdInputComponent(nfdTree);
            if (result == null)
                result = caseNfdUIComponent(nfdTree);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTree);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTree);
            if (result == null)
                result = caseNode(nfdTree);
            if (result == null)
                result = caseStatusAware(nfdTree);
            if (result == null)
                result = caseDisablingAware(nfdTree);
            if (result == null)
                result = caseSearchableElement(nfdTree);
            if (result == null)
                result = caseView(nfdTree);
            if (result == null)
                result = caseViewProxyContainer(nfdTree);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 109: {
            NfdTreeTable nfdTreeTable = (NfdTreeTable)theEObject;
            T result = caseNfdTreeTable(nfdTreeTable);
            if (result == null)
                result = caseNfdUIComponent(nfdTreeTable);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTreeTable);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTreeTable);
            if (result == null)
                result = caseNode(nfdTreeTable);
            if (result == null)
                result = caseStatusAware(nfdTreeTable);
            if (result == null)
                result = caseDisablingAware(nfdTreeTable);
            if (result == null)
                result = caseSearchableElement(nfdTreeTable);
            if (result == null)
                result = caseView(nfdTreeTable);
            if (result == null)
                result = caseViewProxyContainer(nfdTreeTable);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 110: {
            NfdFormLayout nfdFormLayout = (NfdFormLayout)theEObject;
            T result = caseNfdFormLayout(nfdFormLayout);
            if (result == null)
                result = caseNfdUIComponent(nfdFormLayout);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdFormLayout);
            if (result == null)
                result = caseFdAbstractFormItem(nfdFormLayout);
            if (result == null)
                result = caseNode(nfdFormLayout);
            if (result == null)
                result = caseStatusAware(nfdFormLayout);
            if (result == null)
                result = caseDisablingAware(nfdFormLayout);
            if (result == null)
                result = caseSearchableElement(nfdFormLayout);
            if (result == null)
                result = caseView(nfdFormLayout);
            if (result == null)
                result = caseViewProxyContainer(nfdFormLayout);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 111: {
            NfdGeolocator nfdGeolocator = (NfdGeolocator)theEObject;
            T result = caseNfdGeolocator(nfdGeolocator);
            if (result == null)
                result = caseNfdUIComponent(nfdGeolocator);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdGeolocator);
            if (result == null)
                result = caseFdAbstractFormItem(nfdGeolocator);
            if (result == null)
                result = caseNode(nfdGeolocator);
            if (result == null)
                result = caseStatusAware(nfdGeolocator);
            if (result == null)
                result = caseDisablingAware(nfdGeolocator);
            if (result == null)
                result = caseSearchableElement(nfdGeolocator);
            if (result == null)
                result = caseView(nfdGeolocator);
            if (result == null)
                result = caseViewProxyContainer(nfdGeolocator);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 112: {
            NfdMapDisplay nfdMapDisplay = (NfdMapDisplay)theEObject;
            T result = caseNfdMapDisplay(nfdMapDisplay);
            if (result == null)
                result = caseNfdUIComponent(nfdMapDisplay);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdMapDisplay);
            if (result == null)
                result = caseFdAbstractFormItem(nfdMapDisplay);
            if (result == null)
                result = caseNode(nfdMapDisplay);
            if (result == null)
                result = caseStatusAware(nfdMapDisplay);
            if (result == null)
                result = caseDisablingAware(nfdMapDisplay);
            if (result == null)
                result = caseSearchableElement(nfdMapDisplay);
            if (result == null)
                result = caseView(nfdMapDisplay);
            if (result == null)
                result = caseViewProxyContainer(nfdMapDisplay);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 113: {
            NfdTree2 nfdTree2 = (NfdTree2)theEObject;
            T result = caseNfdTree2(nfdTree2);
            if (result == null)
                result = caseNfdInputComponent(nfdTree2);
            if (result == null)
                result = caseNfdUIComponent(nfdTree2);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTree2);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTree2);
            if (result == null)
                result = caseNode(nfdTree2);
            if (result == null)
                result = caseStatusAware(nfdTree2);
            if (result == null)
                result = caseDisablingAware(nfdTree2);
            if (result == null)
                result = caseSearchableElement(nfdTree2);
            if (result == null)
                result = caseView(nfdTree2);
            if (result == null)
                result = caseViewProxyContainer(nfdTree2);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 114: {
            NfdTreeTable2 nfdTreeTable2 = (NfdTreeTable2)theEObject;
            T result = caseNfdTreeTable2(nfdTreeTable2);
            if (result == null)
                result = caseNfdUIComponent(nfdTreeTable2);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdTreeTable2);
            if (result == null)
                result = caseFdAbstractFormItem(nfdTreeTable2);
            if (result == null)
                result = caseNode(nfdTreeTable2);
            if (result == null)
                result = caseStatusAware(nfdTreeTable2);
            if (result == null)
                result = caseDisablingAware(nfdTreeTable2);
            if (result == null)
                result = caseSearchableElement(nfdTreeTable2);
            if (result == null)
                result = caseView(nfdTreeTable2);
            if (result == null)
                result = caseViewProxyContainer(nfdTreeTable2);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 115: {
            NfdAbstractText nfdAbstractText = (NfdAbstractText)theEObject;
            T result = caseNfdAbstractText(nfdAbstractText);
            if (result == null)
                result = caseNfdInputComponent(nfdAbstractText);
            if (result == null)
                result = caseNfdUIComponent(nfdAbstractText);
            if (result == null)
                result = caseNfdAbstractUIComponent(nfdAbstractText);
            if (result == null)
                result = caseFdAbstractFormItem(nfdAbstractText);
            if (result == null)
                result = caseNode(nfdAbstractText);
            if (result == null)
                result = caseStatusAware(nfdAbstractText);
            if (result == null)
                result = caseDisablingAware(nfdAbstractText);
            if (result == null)
                result = caseSearchableElement(nfdAbstractText);
            if (result == null)
                result = caseView(nfdAbstractText);
            if (result == null)
                result = caseViewProxyContainer(nfdAbstractText);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        // An ID outside 0 to 115 goes straight to defaultCase, with no typed case called.
        default:
            return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>And Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>And Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseAndValidator(AndValidator object) {
        // Every caseXXX returns null here. Because of that, dispatch falls through to the next
        // level unless a subclass overrides the method and returns a value.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Closure Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Closure Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseClosureValidator(ClosureValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Composite Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Composite Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseCompositeValidator(CompositeValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Checkbox Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Checkbox Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdCheckboxFormItem(FdCheckboxFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Conditional Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Conditional Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdConditionalFormItem(FdConditionalFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Create Model Instance Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Create Model Instance Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdCreateModelInstanceFormItem(FdCreateModelInstanceFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Edit Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Edit Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdEditFormItem(FdEditFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd File Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd File Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdFileFormItem(FdFileFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdFormItem(FdFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Grid Cell</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Grid Cell</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdGridCell(FdGridCell object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Grid Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Grid Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdGridFormItem(FdGridFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Group Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Group Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdGroupFormItem(FdGroupFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Image Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Image Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdImageFormItem(FdImageFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Link Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Link Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdLinkFormItem(FdLinkFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Open Document Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Open Document Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdOpenDocumentFormItem(FdOpenDocumentFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Secured Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Secured Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdSecuredFormItem(FdSecuredFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Select Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Select Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdSelectFormItem(FdSelectFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Select Person Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Select Person Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdSelectPersonFormItem(FdSelectPersonFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Send Signal Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Send Signal Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdSendSignalFormItem(FdSendSignalFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Show Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Show Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdShowFormItem(FdShowFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Submit Button Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Submit Button Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdSubmitButtonFormItem(FdSubmitButtonFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Tab Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Tab Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdTabItem(FdTabItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Tabbed Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Tabbed Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdTabbedFormItem(FdTabbedFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Text Area Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Text Area Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdTextAreaFormItem(FdTextAreaFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Text Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Text Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdTextFormItem(FdTextFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Not Empty Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Not Empty Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNotEmptyValidator(NotEmptyValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Not Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Not Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNotValidator(NotValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Or Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Or Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseOrValidator(OrValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Range Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Range Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseRangeValidator(RangeValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Regexp Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Regexp Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseRegexpValidator(RegexpValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseValidator(Validator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Collection Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Collection Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdCollectionFormItem(FdCollectionFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Bar Chart Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Bar Chart Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdBarChartFormItem(FdBarChartFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Chart Axis</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Chart Axis</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdChartAxis(FdChartAxis object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Line Chart Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Line Chart Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdLineChartFormItem(FdLineChartFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Pie Chart Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Pie Chart Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdPieChartFormItem(FdPieChartFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Abstract Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Abstract Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdAbstractFormItem(FdAbstractFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Expression Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Expression Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdExpressionFormItem(FdExpressionFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Record Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Record Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdRecordFormItem(FdRecordFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Refresh Button Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Refresh Button Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdRefreshButtonFormItem(FdRefreshButtonFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Label</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Label</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdLabel(FdLabel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Presentation Hint</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Presentation Hint</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T casePresentationHint(PresentationHint object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Todo Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Todo Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdTodoFormItem(FdTodoFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Iterator Record Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Iterator Record Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdIteratorRecordFormItem(FdIteratorRecordFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Calendar Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Calendar Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdCalendarFormItem(FdCalendarFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Hidden Form Item</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Hidden Form Item</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdHiddenFormItem(FdHiddenFormItem object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fd Extension Field</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fd Extension Field</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFdExtensionField(FdExtensionField object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Abstract Action</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Abstract Action</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdAbstractAction(NfdAbstractAction object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Abstract UI Component</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Abstract UI Component</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdAbstractUIComponent(NfdAbstractUIComponent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Action Link</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Action Link</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdActionLink(NfdActionLink object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Expression</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Expression</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdExpression(NfdExpression object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Input Component</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Input Component</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdInputComponent(NfdInputComponent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Layout</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Layout</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdLayout(NfdLayout object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Output Text</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Output Text</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdOutputText(NfdOutputText object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Text Box</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Text Box</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTextBox(NfdTextBox object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd UI Component</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd UI Component</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdUIComponent(NfdUIComponent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Button</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Button</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdButton(NfdButton object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Calendar</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Calendar</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdCalendar(NfdCalendar object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Check Box</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Check Box</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdCheckBox(NfdCheckBox object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Combo Box</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Combo Box</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdComboBox(NfdComboBox object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Conditional</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Conditional</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdConditional(NfdConditional object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Container</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Container</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdContainer(NfdContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd File Download</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd File Download</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdFileDownload(NfdFileDownload object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd File Upload</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd File Upload</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdFileUpload(NfdFileUpload object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Grid Layout</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Grid Layout</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdGridLayout(NfdGridLayout object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Image</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Image</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdImage(NfdImage object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Select List</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Select List</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdSelectList(NfdSelectList object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Text Area</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Text Area</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTextArea(NfdTextArea object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Message</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Message</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdMessage(NfdMessage object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Panel</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Panel</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdPanel(NfdPanel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Repeater</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Repeater</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdRepeater(NfdRepeater object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Tabbed Layout</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Tabbed Layout</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTabbedLayout(NfdTabbedLayout object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Abstract Table</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Abstract Table</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdAbstractTable(NfdAbstractTable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Table</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Table</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTable(NfdTable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Table Column</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Table Column</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTableColumn(NfdTableColumn object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd View Model</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd View Model</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdViewModel(NfdViewModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Grid Model</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Grid Model</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseGridModel(GridModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Tabbed Model</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Tabbed Model</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseTabbedModel(TabbedModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Container Reg Point</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Container Reg Point</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdContainerRegPoint(NfdContainerRegPoint object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Listener</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Listener</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdListener(NfdListener object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Listener Ref</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Listener Ref</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdListenerRef(NfdListenerRef object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Reusable</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Reusable</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdReusable(NfdReusable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Validator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Validator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdValidator(NfdValidator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Custom Field</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Custom Field</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdCustomField(NfdCustomField object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Popup</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Popup</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdPopup(NfdPopup object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Expression Reg Point</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Expression Reg Point</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdExpressionRegPoint(NfdExpressionRegPoint object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Expression Public Listener</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Expression Public Listener</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdExpressionPublicListener(NfdExpressionPublicListener object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Navigation Link</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Navigation Link</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdNavigationLink(NfdNavigationLink object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Custom Component Def</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Custom Component Def</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseCustomComponentDef(CustomComponentDef object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Custom Property Def</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Custom Property Def</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseCustomPropertyDef(CustomPropertyDef object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Custom Components</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Custom Components</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseCustomComponents(CustomComponents object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Abstract Combo Box</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Abstract Combo Box</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdAbstractComboBox(NfdAbstractComboBox object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Lazy Combo Box</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Lazy Combo Box</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdLazyComboBox(NfdLazyComboBox object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Fire Application Event Action</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Fire Application Event Action</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdFireApplicationEventAction(NfdFireApplicationEventAction object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Navigation Action</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Navigation Action</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdNavigationAction(NfdNavigationAction object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Save Action</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Save Action</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdSaveAction(NfdSaveAction object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Submit Action</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Submit Action</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdSubmitAction(NfdSubmitAction object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Persist Action</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Persist Action</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdPersistAction(NfdPersistAction object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Axis Chart</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Axis Chart</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdAxisChart(NfdAxisChart object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Cartesian Chart</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Cartesian Chart</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdCartesianChart(NfdCartesianChart object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Chart</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Chart</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdChart(NfdChart object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Gauge Chart</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Gauge Chart</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdGaugeChart(NfdGaugeChart object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Pie Chart</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Pie Chart</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdPieChart(NfdPieChart object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Polar Chart</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Polar Chart</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdPolarChart(NfdPolarChart object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Browser Frame</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Browser Frame</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdBrowserFrame(NfdBrowserFrame object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Dashboard</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Dashboard</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdDashboard(NfdDashboard object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Dashboard Widget</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Dashboard Widget</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdDashboardWidget(NfdDashboardWidget object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Tree</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Tree</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTree(NfdTree object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Tree Table</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Tree Table</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTreeTable(NfdTreeTable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Form Layout</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Form Layout</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdFormLayout(NfdFormLayout object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Geolocator</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Geolocator</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdGeolocator(NfdGeolocator object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Map Display</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Map Display</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdMapDisplay(NfdMapDisplay object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Tree2</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Tree2</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTree2(NfdTree2 object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Tree Table2</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Tree Table2</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdTreeTable2(NfdTreeTable2 object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Nfd Abstract Text</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Nfd Abstract Text</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNfdAbstractText(NfdAbstractText object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>View</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>View</em>'.
     * @see #doSwitch(EObject)
     *      doSwitch(EObject)
     */
    public T caseView(View object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>View Proxy Container</em>'. <!--
     * begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>View Proxy Container</em>'.
     * @see #doSwitch(EObject)
     *      doSwitch(EObject)
     */
    public T caseViewProxyContainer(ViewProxyContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Node</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Node</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNode(Node object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Definition</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Definition</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseFormDefinition(FormDefinition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Metadata Aware</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseMetadataAware(MetadataAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Status Aware</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Status Aware</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseStatusAware(StatusAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseNamedElement(NamedElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Visible Element</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Visible Element</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseVisibleElement(VisibleElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Disabling Aware</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseDisablingAware(DisablingAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Searchable Element</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseSearchableElement(SearchableElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Diagram</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Diagram</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     */
    public T caseDiagram(Diagram object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * 
     * @param object
     *        the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    @Override
    public T defaultCase(EObject object) {
        // Returning null here means the whole switch returns null when no override produced a
        // value. Callers must handle that null result.
        return null;
    }

}
