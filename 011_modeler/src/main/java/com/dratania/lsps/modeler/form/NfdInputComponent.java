/*
 * The base for input components: the read-only, trigger-on-change, binding, label, help-text and
 * required settings are all string properties. getBindingType has no setter here, so each
 * implementation supplies the binding type name.
 */
package com.dratania.lsps.modeler.form;

public interface NfdInputComponent extends NfdUIComponent {

	public String getReadonly();

	public void setReadonly(String value);

	public String getTriggerProcessingOnChange();

	public void setTriggerProcessingOnChange(String value);

	public String getBinding();

	public void setBinding(String value);

	public String getLabel();

	public void setLabel(String value);

	public String getHelpText();

	public void setHelpText(String value);

	public String getRequired();

	public void setRequired(String value);

	public String getBindingType();
}
