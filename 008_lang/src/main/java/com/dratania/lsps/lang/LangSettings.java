package com.dratania.lsps.lang;

import com.dratania.lsps.common.CommonSettings;

/**
 * General configuration class.
 */
public interface LangSettings extends CommonSettings {
	/**
	 * Returns configuration value specifying the line printed when interpreter error occurs.
	 */
	int getLineOfExpressionLoggedAtException();

	/**
	 * Sets the configuration value specifying the line printed when interpreter error occurs.
	 */
	void setLineOfExpressionLoggedAtException(int value);
}
