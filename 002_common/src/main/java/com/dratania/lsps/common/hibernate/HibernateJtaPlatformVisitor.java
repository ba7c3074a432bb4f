/*
 * Maps each application server kind reported by JEEServer to the fully qualified name of its
 * Hibernate JTA platform class. LSPSHibernateProperties stores the result under
 * hibernate.transaction.jta.platform. Because names are returned rather than classes, only the
 * chosen platform class has to be loadable.
 */
package com.dratania.lsps.common.hibernate;

import com.dratania.lsps.common.JEEServer;

/**
 * Returns appropriate JTA platform for hibernate configuration for each AS
 * based on JEEServerVisitor visitor pattern interface.
 */
public class HibernateJtaPlatformVisitor implements JEEServer.JEEServerVisitor<String> {
	@Override
	public String visitGlassfish2() {
		return "org.hibernate.service.jta.platform.internal.SunOneJtaPlatform";
	}

	@Override
	public String visitGlassfish3() {
		return "org.hibernate.service.jta.platform.internal.SunOneJtaPlatform";
	}

	@Override
	public String visitJBoss5() {

		return "org.hibernate.service.jta.platform.internal.JBossAppServerJtaPlatform";

	}

	@Override
	public String visitJBoss7() {
		return "org.hibernate.service.jta.platform.internal.JBossAppServerJtaPlatform";
	}

	@Override
	public String visitOc4J() {

		return "org.hibernate.service.jta.platform.internal.OC4JJtaPlatform";

	}

	@Override
	public String visitOpenEjb() {

		return "org.apache.openejb.hibernate.OpenEJBJtaPlatform";

	}

	@Override
	public String visitWeblogic() {

		return "org.hibernate.service.jta.platform.internal.WeblogicJtaPlatform";

	}

	@Override
	public String visitWebsphere() {

		// WebSphere uses a platform class from this package rather than one shipped with
		// Hibernate.
		return "com.dratania.lsps.common.hibernate.WebSphereUOWJtaPlatform";

	}
}
