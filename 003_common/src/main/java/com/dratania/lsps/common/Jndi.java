package com.dratania.lsps.common;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.LinkRef;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Jndi {
	private static final int MAX_RECURSION = 10;

	private Jndi() { throw new AssertionError(); }
	
	/**
	 * A null namespace returns the root context. Naming failures are rethrown unchecked, and a
	 * non-Context lookup result fails with ClassCastException.
	 */
	public static Context getContext(final String namespace, final Properties properties) {
		try {
			Context context = new InitialContext(properties);
			if (namespace == null) {
				// Just return root context
				return context;
			} else {
				// Lookup given (sub)context
				return (Context) context.lookup(namespace);
			}
		} catch (NamingException e) {
			throw new RuntimeException(e);
		}
	}
	
	
	
	public static void printJNDITree(final Context context) {
		System.out.println(listJNDITree(context));
	}

	/**
	 * Iterate over JNDI tree of given <code>context</code> and return JNDI tree as a <code>String</code>.
	 * 
	 * @param context context to be listed
	 * @return String containing the JNDI tree of given context
	 */
	public static String listJNDITree(Context context) {
		StringBuilder buffer = new StringBuilder(1024*4);
		try {
			buffer.append("Namespace: '" + context.getNameInNamespace() + "'\n");
		} catch (NamingException e1) {
			throw new RuntimeException(e1);
		}
		buffer.append("#####################################\n");
		try {
			list(context, " ", buffer);
		} catch (Exception e) {
			buffer.append("Failed to list given context: ");
			buffer.append(Exceptions.getStacktrace(e));
		}
		buffer.append("#####################################\n");
		
		return buffer.toString();
	}
	
	private static void list(Context ctx, String indent, StringBuilder buffer) throws NamingException {
		// The empty name lists the bindings of ctx itself.
		NamingEnumeration<NameClassPair> ne = ctx.list("");
		try {
			while (ne.hasMore()) {
				NameClassPair pair = ne.next();
				// A failure on one binding is written into the output. Listing continues with the
				// next sibling.
				try {
					listUnprotected(ctx, indent, buffer, pair);
				} catch (Exception e) {
					//Failed to access a namespace -> log error and continue
					buffer.append(indent); 
					buffer.append("Failed to examine "); buffer.append(pair.getName()); buffer.append(": ");
		 			buffer.append(e.getClass().getName()); buffer.append(": "); buffer.append(e.getMessage());
				}
			}
		} finally {
			closeQuietly(ne);
		}
	}

	// Appends a single entry and descends into subcontexts
	private static void listUnprotected(Context ctx, String indent, StringBuilder buffer, NameClassPair pair) 
	throws NamingException, ClassNotFoundException {
		String name = pair.getName();
		Class<?> clazz = loadClass(pair, ctx);
		boolean recursive = Context.class.isAssignableFrom(clazz);
		boolean isLinkRef = LinkRef.class.isAssignableFrom(clazz);
		// The name check also catches proxies whose class is not visible to this loader, in which
		// case loadClass returns the looked-up object's runtime class.
		boolean isProxy = Proxy.isProxyClass(clazz) || pair.getClassName().startsWith("$Proxy");
		
		buffer.append(indent + " +- " + name);
		if (isLinkRef) { 
			LinkRef link = (LinkRef) ctx.lookupLink(name);
			//Resolve the link real name (it may be in a different context)
			buffer.append("[link -> "); buffer.append(link.getLinkName()); buffer.append(']');
		}
		if (isProxy) {
			//If the object is a proxy, also dump supported interfaces
			buffer.append(" (proxy: " + pair.getClassName());
			Class<?>[] ifaces = clazz.getInterfaces();
			buffer.append(" implements "); buffer.append(Arrays.toString(ifaces));					
		} else {
			buffer.append(" (class: " + pair.getClassName() + ")");
		}
		buffer.append('\n');
		
		// The indent starts at one character and grows by four per level (1, 5, 9, 13). The limit
		// of 10 therefore lets recursion start only from the first three levels.
		if (recursive && indent.length() < MAX_RECURSION) { //To prevend looping of mutually cross-referencing maps 
			Object value = ctx.lookup(name);
			if (value instanceof Context) {
				Context subctx = (Context) value;
				list(subctx, indent + " |  ", buffer);
			} else {
				buffer.append(indent + " |   NonContext: " + value);
				buffer.append('\n');
			}
		}
	}
	
	private static final Logger log = LoggerFactory.getLogger(Jndi.class.getName());
	
	/**
	 * Failures while closing are logged at debug level and swallowed.
	 */
	public static void closeQuietly(final NamingEnumeration<?> c) {
		try {
			c.close();
		} catch (Exception ex) {
			log.debug("Failed to close an object", ex);
		}
	}
	
	private static Class<?> loadClass(NameClassPair pair, Context ctx) throws ClassNotFoundException, NamingException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			return loader.loadClass(pair.getClassName());
		} catch (ClassNotFoundException e) {
			// Only "$Proxy" names are recovered, by looking up the bound object. Any other
			// unloadable class propagates and is reported as a failure for that binding.
			if (!pair.getClassName().startsWith("$Proxy")) {
				//Cannot recover
				throw e;
			}
			
			//Get the proxy to get access to its implemented interfaces
			Object p = ctx.lookup(pair.getName());
			return p.getClass();
		}
	}
}
