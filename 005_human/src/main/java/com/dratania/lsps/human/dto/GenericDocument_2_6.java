/*
 * Plain mutable holder for a document's title, form content and action expressions, plus the
 * execution context they belong to. Every field starts null and is set only through its setter,
 * with no checks.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.ast.Expression;

public class GenericDocument_2_6 {

    private Expression title;
    private ExecutionContext documentExecutionContext;
    private Expression formContent;
    private Expression action;

    public Expression getTitle() {
        return title;
    }

    public void setTitle(Expression title) {
        this.title = title;
    }

    public ExecutionContext getDocumentExecutionContext() {
        return documentExecutionContext;
    }

    public void setDocumentExecutionContext(ExecutionContext documentExecutionContext) {
        this.documentExecutionContext = documentExecutionContext;
    }

    public Expression getFormContent() {
      return formContent;
    }

    /**
     * The argument named uiDefinition is stored as the form content.
     */
    public void setFormContent(Expression uiDefinition) {
      this.formContent = uiDefinition;
    }

    public Expression getAction() {
      return action;
    }

    public void setAction(Expression action) {
      this.action = action;
    }
  }
