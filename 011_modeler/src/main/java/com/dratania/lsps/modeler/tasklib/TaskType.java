package com.dratania.lsps.modeler.tasklib;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Type</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.TaskType#getClassname <em>Classname</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.TaskType#getSignature <em>Signature</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.TaskType#isDeprecated <em>Deprecated</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dratania.lsps.modeler.tasklib.TasklibPackage#getTaskType()
 * @model
 * @generated
 */
public interface TaskType extends NamedElement, VisibleElement, SearchableElement, DisablingAware {
    String SEARCH_FOR = "taskType";

	/**
	 * Returns the value of the '<em><b>Classname</b></em>' attribute.
	 * @return the value of the '<em>Classname</em>' attribute.
	 * @see #setClassname(String)
	 * @see com.dratania.lsps.modeler.tasklib.TasklibPackage#getTaskType_Classname()
	 * @model required="true"
	 * @generated
	 */
	String getClassname();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.tasklib.TaskType#getClassname <em>Classname</em>}' attribute.
	 * @param newClassname the new value of the '<em>Classname</em>' attribute.
	 * @see #getClassname()
	 * @generated
	 */
	void setClassname(String newClassname);

	/**
	 * Returns the value of the '<em><b>Signature</b></em>' containment reference list.
	 * The list contents are of type {@link com.dratania.lsps.modeler.datatypes.GoParameter}.
	 * @return the value of the '<em>Signature</em>' containment reference list.
	 * @see com.dratania.lsps.modeler.tasklib.TasklibPackage#getTaskType_Signature()
	 * @model containment="true"
	 * @generated
	 */
	EList<GoParameter> getSignature();
	
	List<GoParameter> getEnabledSignature();

	GoParameter getSignatureParameter(String name);

	/**
	 * Returns the value of the '<em><b>Deprecated</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * @return the value of the '<em>Deprecated</em>' attribute.
	 * @see #setDeprecated(boolean)
	 * @see com.dratania.lsps.modeler.tasklib.TasklibPackage#getTaskType_Deprecated()
	 * @model default="false"
	 * @generated
	 */
	boolean isDeprecated();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.tasklib.TaskType#isDeprecated <em>Deprecated</em>}' attribute.
	 * @param value the new value of the '<em>Deprecated</em>' attribute.
	 * @see #isDeprecated()
	 * @generated
	 */
	void setDeprecated(boolean value);

}
