/*
 * Abstract EMF factory for the element types of the form model. Each create method returns an
 * instance of one model interface. The methods cover validators, Fd-prefixed form items with their
 * grid, tab, chart and label parts, Nfd-prefixed components, actions, listeners and charts, and
 * custom component definitions. Callers reach the factory through the shared eINSTANCE and pair it
 * with getFormPackage for metadata about the same types.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.form.impl.FormFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface FormFactory extends EFactory {
    /**
     * Initialised once, from FormFactoryImpl.init(), when the interface is first loaded. Every
     * caller shares this one instance, so code should use it rather than construct the
     * implementation directly.
     */
    FormFactory	eINSTANCE = FormFactoryImpl.init();

    /**
     * Validator creators. An EMF object has at most one container, so a validator attached in two
     * places needs two separate instances.
     */
    AndValidator createAndValidator();
    ClosureValidator createClosureValidator();
    FdCheckboxFormItem createFdCheckboxFormItem();
    FdConditionalFormItem createFdConditionalFormItem();
    FdCreateModelInstanceFormItem createFdCreateModelInstanceFormItem();
    FdFileFormItem createFdFileFormItem();
    /**
     * A grid cell created here gets no coordinates from this method; GridHelper instead builds
     * missing cells through FdGridCellImpl with explicit x and y.
     */
    FdGridCell createFdGridCell();
    FdGridFormItem createFdGridFormItem();
    FdGroupFormItem createFdGroupFormItem();
    FdImageFormItem createFdImageFormItem();
    FdLinkFormItem createFdLinkFormItem();
    FdOpenDocumentFormItem createFdOpenDocumentFormItem();
    FdSecuredFormItem createFdSecuredFormItem();
    FdSelectFormItem createFdSelectFormItem();
    FdSelectPersonFormItem createFdSelectPersonFormItem();
    FdSendSignalFormItem createFdSendSignalFormItem();
    FdSubmitButtonFormItem createFdSubmitButtonFormItem();
    /**
     * Tab items are created separately from the tabbed item, and a tab links to its content
     * through setItem.
     */
    FdTabItem createFdTabItem();
    FdTabbedFormItem createFdTabbedFormItem();
    FdTextAreaFormItem createFdTextAreaFormItem();
    FdTextFormItem createFdTextFormItem();
    FormDefinition createFormDefinition();
    NotEmptyValidator createNotEmptyValidator();
    NotValidator createNotValidator();
    OrValidator createOrValidator();
    RangeValidator createRangeValidator();
    RegexpValidator createRegexpValidator();
    FdCollectionFormItem createFdCollectionFormItem();
    FdBarChartFormItem createFdBarChartFormItem();
    /**
     * Chart axis objects serve the Fd chart items, while NfdAxisChart holds its axes as string
     * properties instead.
     */
    FdChartAxis createFdChartAxis();
    FdLineChartFormItem createFdLineChartFormItem();
    FdPieChartFormItem createFdPieChartFormItem();
    FdExpressionFormItem createFdExpressionFormItem();
    FdRecordFormItem createFdRecordFormItem();
    FdRefreshButtonFormItem createFdRefreshButtonFormItem();
    FdLabel createFdLabel();
    PresentationHint createPresentationHint();
    FdTodoFormItem createFdTodoFormItem();
    FdIteratorRecordFormItem createFdIteratorRecordFormItem();
    FdCalendarFormItem createFdCalendarFormItem();
    FdHiddenFormItem createFdHiddenFormItem();
    FdExtensionField createFdExtensionField();
    /**
     * From here on, the Nfd-prefixed creators cover the component family described by
     * NfdAbstractUIComponent. Types named abstract, such as NfdAbstractComboBox and
     * NfdAbstractText, can still be instantiated through this factory.
     */
    NfdActionLink createNfdActionLink();
    NfdExpression createNfdExpression();
    NfdInputComponent createNfdInputComponent();
    NfdLayout createNfdLayout();
    NfdOutputText createNfdOutputText();
    NfdTextBox createNfdTextBox();
    NfdUIComponent createNfdUIComponent();
    NfdButton createNfdButton();
    NfdCalendar createNfdCalendar();
    NfdCheckBox createNfdCheckBox();
    NfdComboBox createNfdComboBox();
    NfdConditional createNfdConditional();
    NfdContainer createNfdContainer();
    NfdFileDownload createNfdFileDownload();
    NfdFileUpload createNfdFileUpload();
    NfdGridLayout createNfdGridLayout();
    NfdImage createNfdImage();
    NfdSelectList createNfdSelectList();
    NfdTextArea createNfdTextArea();
    NfdMessage createNfdMessage();
    NfdPanel createNfdPanel();
    NfdRepeater createNfdRepeater();
    NfdTabbedLayout createNfdTabbedLayout();
    NfdTable createNfdTable();
    NfdTableColumn createNfdTableColumn();
    NfdViewModel createNfdViewModel();
    NfdContainerRegPoint createNfdContainerRegPoint();
    NfdListener createNfdListener();
    NfdListenerRef createNfdListenerRef();
    NfdReusable createNfdReusable();
    NfdValidator createNfdValidator();
    NfdCustomField createNfdCustomField();
    NfdPopup createNfdPopup();
    NfdExpressionRegPoint createNfdExpressionRegPoint();
    NfdExpressionPublicListener createNfdExpressionPublicListener();
    NfdNavigationLink createNfdNavigationLink();
    CustomComponentDef createCustomComponentDef();
    CustomPropertyDef createCustomPropertyDef();
    CustomComponents createCustomComponents();
    NfdAbstractComboBox createNfdAbstractComboBox();
    NfdLazyComboBox createNfdLazyComboBox();
    NfdFireApplicationEventAction createNfdFireApplicationEventAction();
    NfdNavigationAction createNfdNavigationAction();
    NfdSaveAction createNfdSaveAction();
    NfdSubmitAction createNfdSubmitAction();
    NfdPersistAction createNfdPersistAction();
    NfdCartesianChart createNfdCartesianChart();
    NfdGaugeChart createNfdGaugeChart();
    NfdPieChart createNfdPieChart();
    NfdPolarChart createNfdPolarChart();
    NfdBrowserFrame createNfdBrowserFrame();
    NfdDashboard createNfdDashboard();
    NfdDashboardWidget createNfdDashboardWidget();
    NfdTree createNfdTree();
    NfdTreeTable createNfdTreeTable();
    NfdFormLayout createNfdFormLayout();
    NfdGeolocator createNfdGeolocator();
    NfdMapDisplay createNfdMapDisplay();
    NfdTree2 createNfdTree2();
    NfdTreeTable2 createNfdTreeTable2();
    NfdAbstractText createNfdAbstractText();
    /**
     * Returns the EMF package that holds the metadata for the types this factory creates.
     */
    FormPackage getFormPackage();
}
