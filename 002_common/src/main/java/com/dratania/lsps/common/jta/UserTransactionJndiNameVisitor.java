/*
 * Maps each application server kind to the JNDI name of its UserTransaction: JBoss 5, JBoss 7 and
 * WebLogic each have their own name, and any other server gets java:comp/UserTransaction.
 */
package com.dratania.lsps.common.jta;

import com.dratania.lsps.common.JEEServer;

public class UserTransactionJndiNameVisitor extends JEEServer.JEEServerVisitor.JEEServerVisitorAdapter<String> {
	@Override
	public String visitJBoss5() {
		return "UserTransaction";
	}
	@Override
	public String visitJBoss7() {
		return "java:jboss/UserTransaction";
	}
	@Override
	public String visitWeblogic() {
		return "javax.transaction.UserTransaction";
	}
	@Override
	protected String visitDefault() {
		return "java:comp/UserTransaction";
	}
}
