/*
 * A serializable set of services an application provides to forms and screens: factories for
 * screens, components and converters, URLs, injection, transactions, localization, messages and
 * history. The other classes here use its injector, transaction accessor and screen factory.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.vaadin.ui.LspsConverterFactory;
import com.dratania.lsps.vaadin.ui.LspsLocalizer;
import com.dratania.lsps.vaadin.ui.LspsUrlFactory;
import com.dratania.lsps.vaadin.ui.UIComponentFactory;
import com.dratania.lsps.vaadin.util.Injector;
import com.dratania.lsps.vaadin.util.TransactionAccessor;

import java.io.Serializable;

public interface LspsAppConnector extends Serializable {
	MapHolder getHistory(ExecutionContext ec);
	LspsScreenFactory getScreenFactory();
	UIComponentFactory getComponentFactory();
	LspsConverterFactory getConverterFactory();
	LspsUrlFactory getUrlFactory();
	Injector getInjector();
	TransactionAccessor getTransactionAccessor();
	LspsLocalizer getLocalizer();
	String getApplicationMessage(String messageKey);
}
