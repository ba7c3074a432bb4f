/*
 * Shared string keys for the properties of component definition records and UI events, so that
 * components read and write them through constants instead of literals. The file components in
 * this package use them in Variant lookups: TEXT, HELP_TEXT and CONTENT give captions, tooltips
 * and file closures, and FILENAME, MIME, SIZE and CONTENT name the fields of an uploaded file
 * record. Every member is an implicitly public static final String constant, so Java inlines the
 * values into callers at compile time, and changing a value means recompiling every user.
 */
package com.dratania.lsps.vaadin.ui.components;

public interface UIFieldNames
{
    String LISTENERS="listeners";
    String HINTS="hints";

    String BINDING="binding";
    String FORMAT="format";

    String CHILD="child";

    /**
     * Marked deprecated, so each use of this key produces a compiler warning; the key's value is
     * unchanged.
     */
    @Deprecated
    String MERGE_TO_TOP_LEVEL="mergeToTopLevel";
    String MERGE_TYPE="mergeType";

    String CHILDREN="children";
    String TITLE="title";

    String TABS = "tabs";

    String TEXT="text";
    /**
     * UIFileUpload.refresh reads this only when the definition's record type declares a field of
     * this name.
     */
    String BUTTON_TEXT="buttonText";
    String URL = "url";
    String CODE="code";
    String FIRST_DISPLAY="firstDisplay";
    /**
     * On download definitions this holds the closure that yields the file record. UIFileUpload
     * also stores the uploaded binary under this key in core::File records, and UIFileResource
     * reads it back with the literal "content".
     */
    String CONTENT ="content";
    String CREATE_NEW_OPTION = "createNewOption";
    String DISABLED = "disabled";

    String COLUMN="column";
    String SPAN_COLUMNS="spanColumns";
    String ROW="row";
    String SPAN_ROWS="spanRows";
    String CELLS="cells";

    String ACTIONS="actions";
    String EXECUTE_ONLY_IF_VISIBLE="executeOnlyIfVisible";
    String EXECUTION_CONTEXT="executionContext";
    String CLEAR_VIEW_MODEL="clearViewModel";
    String MERGE_VIEW_MODEL="mergeViewModel";
    String VIEW_MODEL_INIT="viewModelInit";
    String PERSIST_ACTION="persistAction";
    String REFRESH="refresh";
    String PROCESS="process";

    String SOURCE="source";
    String OLD_VALUE="oldValue";
    String NEW_VALUE="newValue";
    String UPLOADED_FILES="uploadedFiles";
    String IS_FIRST_LOAD="isFirstLoad";
    String IS_FIRST_LOAD_AFTER_SAVE="isFirstLoadAfterSave";
    String SHOW="show";

    String DATA="data";
    String DATA_COUNT="dataCount";
    /**
     * The stored keys are shortened to "showIdx" and "idx", so searching definitions for the
     * constant names will not find them.
     */
    String SHOW_INDEX="showIdx";
    String ITERATOR="iterator";
    String INDEX="idx";

    String COLUMNS="columns";
    String TYPE="type";
    String HEADER="header";

    String HANDLE="handle";
    String VALIDATE="validate";
    String SAVE_ACTION="saveAction";
    String NAVIGATION="navigation";

    String EVENT="event";
    String EVENT_NAME="eventName";

    String PAYLOAD="payload";

    String EVENT_FILTER="eventFilter";

    String ERROR_MESSAGE="errorMessage";
    String MESSAGE="message";
    String PLACEMENT="placement";

    String READ_ONLY="readOnly";
    String TRIGGER_PROCESSING_ON_CHANGE="triggerProcessingOnChange";
    String PLACEHOLDER="placeholder";
    String OPTIONS="options";
    String OPTIONS_COUNT="optionsCount";
    String FORMATTER="formatter";
    String VALUE="value";
    String LABEL="label";
    String REQUIRED="required";
    String HELP_TEXT="helpText";
    String TODO="todo";

    String OPEN_AS_READONLY="openAsReadOnly";
    String ID="id";
    String DOCUMENT_TYPE="documentType";
    String SAVED_DOCUMENT="savedDocument";
    String PARAMETERS="parameters";



    String NAME="name";
    String IS_MODAL="isModal";



    /**
     * Together with CONTENT, these name the fields of the core::File record that UIFileUpload
     * builds in memory mode; MIME and FILENAME are also read when a download is served.
     */
    String MIME="mime";
    String SIZE="size";
    String FILENAME="filename";

    /**
     * UIFileUpload reads both once in its constructor, and each defaults to false when the
     * definition leaves it unset.
     */
    String UPLOAD_TO_MEMORY="uploadToMemory";
    String DELETE_TEMP_DATA="deleteTempData";
    String EXECUTE_EVEN_IF_FAILED_VALIDATIONS="executeEvenIfFailedValidations";

    String COLLAPSED="collapsed";

    String MODELING_ID="modelingId";

    String TOOLBAR="toolbar";

    String WIDGETS="widgets";
    String CONFIGURATION="configuration";
    String WIDGET_ID="widgetId";
    String WIDTH="width";
    String HEIGHT="height";
    String TOP="top";
    String LEFT="left";
    String VISIBLE="visible";

    String GROUPING_DISABLED="groupingDisabled";
    String FILTERING_DISABLED="filteringDisabled";
    String ORDERING_DISABLED="orderingDisabled";

    String GROUPSPEC="groupSpec";
    String GROUPING="grouping";
    String SHOWN="shown";
    String ORDERING="ordering";
    String FILTER="filter";
    String INFER_ORDERING_DISABLED="inferOrderingDisabled";
    String GROUP_VALUE="groupValue";
    String INFER_GROUPING_DISABLED="inferGroupingDisabled";
    String INFER_FILTERING_DISABLED="inferFilteringDisabled";
    String IS_RICH_TEXT = "isRichText";
    String ROOT = "root";
    String TREE_ITEM_ITERATOR = "treeItemIterator";

    String ZOOM="zoom";
    String CENTER="center";
    String MARKERS="markers";
    String TO_MARKER="toMarker";
    String LAYOUT="layout";
    String SERIES="series";
    String MODE = "mode";
}
