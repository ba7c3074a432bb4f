/*
 * A combo box whose formatter, options and options-count values are strings; the three constants
 * hold the function type signatures that match these properties one to one.
 */
package com.dratania.lsps.modeler.form;

public interface NfdLazyComboBox extends NfdAbstractComboBox {

	final String FORMATTER_TYPE = "{Null:String}";
	final String OPTIONS_TYPE = "{String, Integer, Integer : List<Object>}";
	final String OPTIONS_COUNT_TYPE = "{String : Integer}";

	String getFormatter();

	void setFormatter(String value);

	String getOptions();

	void setOptions(String value);

	String getOptionsCount();

	void setOptionsCount(String value);
}
