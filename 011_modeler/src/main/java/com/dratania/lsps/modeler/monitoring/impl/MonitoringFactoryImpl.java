/*
 * Factory for the monitoring model package; init reuses the factory registered under the package
 * namespace URI in the global registry, and logs a failed lookup and creates a new instance
 * otherwise.
 */
package com.dratania.lsps.modeler.monitoring.impl;

import com.dratania.lsps.modeler.monitoring.MonitoringFactory;
import com.dratania.lsps.modeler.monitoring.MonitoringPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class MonitoringFactoryImpl extends EFactoryImpl implements MonitoringFactory {
	public static MonitoringFactory init() {
		try {
			MonitoringFactory theMonitoringFactory = (MonitoringFactory) EPackage.Registry.INSTANCE.getEFactory(MonitoringPackage.eNS_URI);
			if (theMonitoringFactory != null) {
				return theMonitoringFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MonitoringFactoryImpl();
	}

	public MonitoringFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The switch holds only its default branch, so every create call throws
		// IllegalArgumentException naming the requested class.
		switch (eClass.getClassifierID()) {

			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public MonitoringPackage getMonitoringPackage() {
		// Casts the owning package to its typed interface.
		return (MonitoringPackage) getEPackage();
	}

} //MonitoringFactoryImpl
