/*
 * Works out which Java EE application server the code runs on and lets callers branch on it
 * through a visitor instead of a switch. The answer is computed once, when the enum class
 * initializes, by resolveRuntime. It takes an explicit name from a system property, then from
 * server.properties via ServerProperties, then from each constant's isRunningOn probe in
 * declaration order, and falls back to UNKNOWN. Callers read the result through getRuntime and act
 * on it with visit, which calls the matching JEEServerVisitor method. JEEServerVisitorAdapter
 * sends every server a subclass does not handle to one default.
 */
package com.dratania.lsps.common;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public enum JEEServer {

    JBOSS5 {

        @Override
        protected boolean isRunningOn() {
            return existsClass("org.jboss.management.j2ee.factory.ManagedObjectFactory");
        }

        @Override
        public String getServerName() {
            return "JBoss";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitJBoss5();
        }

    },

    JBOSS7 {

        @Override
        protected boolean isRunningOn() {
            // Probes JNDI instead of the classpath; any lookup failure counts as not running here.
            return existsJndiEntry("java:jboss");
        }

        @Override
        public String getServerName() {
            // Same name as JBOSS5, so getServerName cannot tell the two JBoss constants apart; use
            // visit or the constant itself.
            return "JBoss";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitJBoss7();
        }

    },

    OPENEJB {

        @Override
        protected boolean isRunningOn() {
            return existsClass("org.apache.openejb.jee.EjbJar");
        }

        @Override
        public String getServerName() {
            return "OpenEJB";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitOpenEjb();
        }

    },

    GLASSFISH2 {

        @Override
        protected boolean isRunningOn() {
            return existsClass("com.sun.appserv.server.LifecycleEvent");
        }

        @Override
        public String getServerName() {
            return "Glassfish2";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitGlassfish2();
        }

    },

    GLASSFISH3 {

        @Override
        protected boolean isRunningOn() {
            return existsClass("com.sun.enterprise.glassfish.bootstrap.ASMain");
        }

        @Override
        public String getServerName() {
            return "Glassfish3";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitGlassfish3();
        }

    },
    WEBSPHERE {

        @Override
        protected boolean isRunningOn() {
            return existsClass("com.ibm.websphere.management.exception.DescriptorParseException");
        }

        @Override
        public String getServerName() {
            return "WebSphere";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitWebsphere();
        }

    },

    WEBLOGIC {

        @Override
        protected boolean isRunningOn() {
            return existsClass("weblogic.management.CompatibilityException");
        }

        @Override
        public String getServerName() {
            return "WebLogic";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitWeblogic();
        }

    },

    /**
     * The probe loop never picks this constant because its isRunningOn returns false, so it only
     * ever comes from the fallback or an explicit name.
     */
    UNKNOWN {

        @Override
        protected boolean isRunningOn() {
            return false;
        }

        @Override
        public String getServerName() {
            return "Unknown";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            // Returns null without calling the visitor, so even a JEEServerVisitorAdapter's
            // visitDefault is skipped and callers get null.
            return null;
        }

    },

    /**
     * Declared after UNKNOWN but still probed, since UNKNOWN's probe never matches and the loop
     * goes on.
     */
    OC4J {

        @Override
        protected boolean isRunningOn() {

            return existsClass("oracle.oc4j.sql.ManagedDataSource");

        }

        @Override
        public String getServerName() {
            return "OC4J";
        }

        @Override
        public <T> T visit(JEEServerVisitor<T> visitor) {
            return visitor.visitOc4J();
        }

    };

    /**
     * Set once during class initialization; later changes to the system property or to
     * server.properties are not seen.
     */
    private static final JEEServer RUNTIME;

    public static final String SERVER_TYPE_PROPERTY_NAME = "com.dratania.lsps.serverType";

    static {
        RUNTIME = resolveRuntime();
    }

    /**
     * Runs inside the static initializer through resolveRuntime, so an exception thrown here would
     * fail initialization of the enum.
     */
    protected abstract boolean isRunningOn();

    private static JEEServer resolveRuntime() {
        // The system property takes priority; its value must match a constant name exactly, for
        // example JBOSS7, because valueOf is case-sensitive.
        String type = System.getProperty(SERVER_TYPE_PROPERTY_NAME);
        if (type != null) {
            return valueOf(type);
        }

        // Any exception in this block, including valueOf rejecting a name, is swallowed, and
        // detection falls through to probing.
        try {
            type = ServerProperties.getProperty(SERVER_TYPE_PROPERTY_NAME);
            if (type != null) {
                return valueOf(type);
            }
        } catch (Exception ignore) {
            // ignore
        }

        // The first match in declaration order wins, so when several probes succeed the earlier
        // constant is chosen.
        for (JEEServer server : values()) {
            if (server.isRunningOn()) {
                return server;
            }
        }

        return UNKNOWN;
    }

    /**
     * Class.forName also initializes the class it finds; NoClassDefFoundError is caught as well,
     * covering a class that is found but whose dependencies cannot be loaded.
     */
    private static boolean existsClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoClassDefFoundError e) {
            return false;
        }
    }

    /**
     * Creating the InitialContext can itself throw NamingException, and that also yields false.
     */
    private static boolean existsJndiEntry(String jndiName) {
        try {
            Object entry = new InitialContext().lookup(jndiName);
            return entry != null;
        } catch (NamingException e) {
            return false;
        }
    }

    public static JEEServer getRuntime() {
        return RUNTIME;
    }

    public abstract String getServerName();

    public abstract <T> T visit(JEEServerVisitor<T> visitor);

    public interface JEEServerVisitor<T> {

        T visitGlassfish2();

        T visitGlassfish3();

        T visitJBoss5();

        T visitJBoss7();

        T visitOc4J();

        T visitOpenEjb();

        T visitWeblogic();

        T visitWebsphere();

        /**
         * Subclasses override only the servers they treat specially; every other visit method
         * returns visitDefault().
         */
        abstract class JEEServerVisitorAdapter<T> implements JEEServerVisitor<T> {

            @Override
            public T visitGlassfish2() {
                return this.visitDefault();
            }

            @Override
            public T visitGlassfish3() {
                return this.visitDefault();
            }

            @Override
            public T visitJBoss5() {
                return this.visitDefault();
            }

            @Override
            public T visitJBoss7() {
                return this.visitDefault();
            }

            @Override
            public T visitOc4J() {
                return this.visitDefault();
            }

            @Override
            public T visitOpenEjb() {
                return this.visitDefault();
            }

            @Override
            public T visitWeblogic() {
                return this.visitDefault();
            }

            @Override
            public T visitWebsphere() {
                return this.visitDefault();
            }

            protected abstract T visitDefault();

        }

    }

}
