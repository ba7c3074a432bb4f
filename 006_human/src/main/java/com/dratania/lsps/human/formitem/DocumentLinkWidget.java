/*
 * Provides a read-only widget of a given type that carries information about a document to link
 * to. DocumentAndHandle is the serializable value for such a link: the document information, an
 * optional handle, and a read-only list of parameters. It also offers helpers that treat a null
 * document or handle as invalid or as having no id.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.DocumentParameters;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocumentLinkWidget extends FormWidget {
  private static final long serialVersionUID = 1L;

  private DocumentInfo documentType;

  public DocumentLinkWidget(Type type, String label, DocumentInfo documentType
      , Set<String> refreshItems, Map<String, ? extends Serializable> hints) {
    // The widget has no help text and is always read-only.
    super(type, label, null, true, refreshItems, hints);
    this.documentType = documentType;
  }

  public DocumentInfo getDocumentType() {
    return documentType;
  }
  
  public static class DocumentAndHandle implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private final DocumentInfo document;
    private final Handle handle;
    private final List<DocumentParameters.Parameter> parameters;
    
    public DocumentAndHandle(DocumentInfo document, Handle handle, List<DocumentParameters.Parameter> parameters) {
      this.document = document;
      this.handle = handle;
      // A null list becomes an empty list; any other list is copied, then wrapped as unmodifiable,
      // so the caller cannot change it later.
      this.parameters = parameters == null
          ? Collections.<DocumentParameters.Parameter>emptyList()
          : Collections.unmodifiableList(new ArrayList<>(parameters));
    }
    
    public DocumentInfo getDocument() {
      return document;
    }
    
    public Handle getHandle() {
      return handle;
    }
    
    public List<DocumentParameters.Parameter> getParameters() {
      return parameters;
    }
    
    public int getParameterCount() {
      // After construction, parameters is never null, so this returns the list size, and 0 when
      // the constructor received null.
      return parameters == null ? 0 : parameters.size();
    }
    
    public boolean isValid() {
      // The link counts as valid only when the document information is present; the handle may
      // still be null.
      return document != null;
    }
    
    public String getHandleId() {
      // Returns null when there is no handle instead of throwing.
      return handle == null ? null : handle.getId();
    }
  }
}
