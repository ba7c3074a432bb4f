/*
 * Picks, for the application server detected at runtime, how to get the vendor's JDBC connection
 * out of a pooled wrapper. getInstance runs a visitor over the server type. Each server branch
 * loads that server's wrapper class and unwrapping method by reflection, so no server library is
 * needed at compile time. Any lookup failure logs and falls back to an extractor that relies on
 * Connection.unwrap alone. getNativeConnection tries the reflective method first, then unwrap. On
 * a reflection or SQL failure it logs and returns the connection it was given, so callers always
 * receive a connection, possibly still wrapped.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.JEEServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extracts a native JDBC connection out of a pooled JDBC connection.
 */
public class NativeConnectionExtractor {
    private static final Logger LOG = LoggerFactory.getLogger(NativeConnectionExtractor.class.getName());

    /**
     * Builds a new extractor, with fresh reflective lookups, on every call.
     */
    public static NativeConnectionExtractor getInstance() {
        return JEEServer.getRuntime().visit(new NativeConnectionExtractorVisitor());
    }

    /**
     * The server's wrapper class; when set, only instances of it go through the reflective
     * methods.
     */
    private Class<?> nativeConnectionClass;
    /**
     * No-argument instance method on the wrapper that returns the underlying connection.
     */
    private Method nativeConnectionGetterMethod;
    /**
     * Static one-argument method that takes the wrapper and returns the underlying connection.
     */
    private Method nativeConnectionStaticMethod;


    private NativeConnectionExtractor(Class<?> nativeConnectionClass, Method nativeConnectionGetterMethod, Method nativeConnectionStaticMethod) {
        this.nativeConnectionClass = nativeConnectionClass;
        this.nativeConnectionGetterMethod = nativeConnectionGetterMethod;
        this.nativeConnectionStaticMethod = nativeConnectionStaticMethod;
    }

    /**
     * Every field is null, so getNativeConnection always takes the unwrap branch.
     */
    private NativeConnectionExtractor() {
        this(null, null, null);
    }

    public Connection getNativeConnection(Connection connection) {
        try {
            // A connection that is not the server's wrapper skips the reflective calls and goes to
            // the standard unwrap.
            if (nativeConnectionClass != null && !nativeConnectionClass.isInstance(connection)) {
                return connection.unwrap(Connection.class);
            } else if (nativeConnectionGetterMethod != null) {
                return (Connection) nativeConnectionGetterMethod.invoke(connection);
            } else if (nativeConnectionStaticMethod != null) {
                // The null receiver makes this a static call, with the wrapper as its only
                // argument.
                return (Connection) nativeConnectionStaticMethod.invoke(null, connection);
            } else {
                return connection.unwrap(Connection.class);
            }
        } catch (InvocationTargetException w) {
            LOG.error("Could not unwrap JDBC connection :", w);
        } catch (IllegalAccessException w) {
            LOG.error("Could not unwrap JDBC connection :", w);
        } catch (IllegalArgumentException w) {
            LOG.error("Could not unwrap JDBC connection :", w);
        } catch (SQLException w) {
            LOG.error("Could not unwrap JDBC connection :", w);
        }
        // Reached only after one of the caught failures, and gives back the input unchanged.
        return connection;
    }

    /**
     * Overrides visitDefault and one visit method per supported server. Each server method builds
     * an extractor from that server's wrapper class and getter, and falls back to visitDefault if
     * any reflective lookup fails.
     */
    private static class NativeConnectionExtractorVisitor
            extends JEEServer.JEEServerVisitor.JEEServerVisitorAdapter<NativeConnectionExtractor> {
        @Override
        protected NativeConnectionExtractor visitDefault() {
            // relies on Connection.unwrap to reach the native connection
            return new NativeConnectionExtractor();
        }

        @Override
        public NativeConnectionExtractor visitGlassfish3() {
            // Loads the wrapper class through this class's own loader, so the server class must be
            // visible from it. The getter is an instance method on the wrapper.
            try {
                Class<?> m_nativeConnectionClass = getClass().getClassLoader().loadClass("com.sun.gjc.spi.base.ConnectionHolder");
                Method m_nativeConnectionGetterMethod = m_nativeConnectionClass.getMethod("getConnection");
                return new NativeConnectionExtractor(m_nativeConnectionClass, m_nativeConnectionGetterMethod, null);
            } catch (ClassNotFoundException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (NoSuchMethodException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (SecurityException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            }
        }

        @Override
        public NativeConnectionExtractor visitJBoss5() {
            // Same pattern, with the wrapper's getUnderlyingConnection as the getter.
            try {
                Class<?> m_nativeConnectionClass = getClass().getClassLoader().loadClass("org.jboss.resource.adapter.jdbc.WrappedConnection");
                Method m_nativeConnectionGetterMethod = m_nativeConnectionClass.getMethod("getUnderlyingConnection");
                return new NativeConnectionExtractor(m_nativeConnectionClass, m_nativeConnectionGetterMethod, null);
            } catch (ClassNotFoundException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (NoSuchMethodException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (SecurityException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            }
        }

        @Override
        public NativeConnectionExtractor visitJBoss7() {
            // Same method name as the previous branch, but on a wrapper class in a different
            // package.
            try {
                Class<?> m_nativeConnectionClass = getClass().getClassLoader().loadClass("org.jboss.jca.adapters.jdbc.WrappedConnection");
                Method m_nativeConnectionGetterMethod = m_nativeConnectionClass.getMethod("getUnderlyingConnection");
                return new NativeConnectionExtractor(m_nativeConnectionClass, m_nativeConnectionGetterMethod, null);
            } catch (ClassNotFoundException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (NoSuchMethodException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (SecurityException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            }
        }

        @Override
        public NativeConnectionExtractor visitWeblogic() {
            // Here the getter is getVendorConnection, declared on the server's connection
            // interface.
            try {
                Class<?> m_nativeConnectionClass = getClass().getClassLoader().loadClass("weblogic.jdbc.extensions.WLConnection");
                Method m_nativeConnectionGetterMethod = m_nativeConnectionClass.getMethod("getVendorConnection");
                return new NativeConnectionExtractor(m_nativeConnectionClass, m_nativeConnectionGetterMethod, null);
            } catch (ClassNotFoundException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (NoSuchMethodException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (SecurityException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            }
        }

        @Override
        public NativeConnectionExtractor visitWebsphere() {
            // This server offers no instance getter. A separate utility class has a static
            // getNativeConnection, looked up with the wrapper class as its parameter type, so both
            // classes must load.
            try {
                Class<?> m_nativeConnectionClass = getClass().getClassLoader().loadClass("com.ibm.ws.rsadapter.jdbc.WSJdbcConnection");
                Class<?> m_nativeConnectionClassExtractor = getClass().getClassLoader().loadClass("com.ibm.ws.rsadapter.jdbc.WSJdbcUtil");
                Method m_nativeConnectionStaticMethod = m_nativeConnectionClassExtractor.getMethod("getNativeConnection", m_nativeConnectionClass);
                return new NativeConnectionExtractor(m_nativeConnectionClass, null, m_nativeConnectionStaticMethod);
            } catch (ClassNotFoundException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (NoSuchMethodException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            } catch (SecurityException w) {
                LOG.error("Could not create native JDBC connection extractor", w);
                return visitDefault();
            }
        }
    }
}
