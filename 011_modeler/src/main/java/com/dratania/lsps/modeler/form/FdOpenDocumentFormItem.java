package com.dratania.lsps.modeler.form;

/**
 * <pre>
 * FdOpenDocumentFormItem
 * ******************************************************************************
 * A form item opening a document.
 *
 * FdOpenDocumentFormItem extends FdShowFormItem
 * - documentType : human::DocumentType
 * - parameters : Map<String, Object>
 * </pre>
 */

public interface FdOpenDocumentFormItem extends FdShowFormItem
{
    /**
     * Type of the parameters passed to the document.
     */
    String PARAMETERS_TYPE  = "Map<String, Object>";
    /**
     * Type the document type expression must have.
     */
    String DOC_TYPE         = "human::DocumentType";

    String getDocumentType();
    void setDocumentType(String documentType);

    String getParameters();
    void setParameters(String parameters);
}
