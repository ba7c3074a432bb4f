/*
 * Fills each @EJB field, on the object's class and every superclass, with the result of a JNDI
 * lookup of java:comp/env/ejb/ plus a bean name. Fields are made accessible first, so private ones
 * are set too. Any failure surfaces as a RuntimeException.
 */
package com.dratania.lsps.vaadin.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJB;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Injects EJB references into fields annotated with {@link EJB} using JNDI lookup.
 * 
 */
public class EjbRefInjector implements Injector {

	@Override
	public void inject(Object object) {
		try {
			InitialContext ctx = new InitialContext();
			for (Field field : getAllFields(object.getClass())) {
				EJB ejb = field.getAnnotation(EJB.class);
				if (ejb != null) {
					Object ejbInstance = createEJB(ctx, field.getType(), ejb);
					field.setAccessible(true);
					field.set(object, ejbInstance);
				}
			}
		} catch (Exception e) {
			// Lookup failures arrive here as IllegalStateException and are wrapped again; fields
			// set before the failure keep their values.
			throw new RuntimeException(e);
		}
	}

	private List<Field> getAllFields(Class<?> startClass) {
		List<Field> result = new ArrayList<>();
		Class<?> clazz = startClass;
		while (clazz != null) {
			result.addAll(Arrays.asList(clazz.getDeclaredFields()));
			clazz = clazz.getSuperclass();
		}
		return result;
	}
	
	private Object createEJB(InitialContext ctx, Class<?> elemClass, EJB ejb) {
		String beanName;
		// Example: an @EJB field of type OrderService with an empty name is looked up as
		// java:comp/env/ejb/OrderService.
		if (ejb.name() != null && ejb.name().length() > 0) {
			beanName = ejb.name();
		} else {
			beanName = elemClass.getSimpleName();
		}
		String jndiName = "java:comp/env/ejb/" + beanName;
		return lookupEJB(ctx, elemClass, jndiName);
	}
	
	private <T> T lookupEJB(InitialContext ctx, Class<T> intf, String jndiName) {
		try {
			// Unchecked cast; an object of the wrong type only fails later in field.set, with
			// IllegalArgumentException.
			return (T) ctx.lookup(jndiName);
		} catch (NamingException e) {
			throw new IllegalStateException("EJB for interface " + intf + " not found", e);
		}
	}

}
