package com.dratania.lsps.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Java serialization of values to bytes and back.
 */
public final class Serialization {

	private Serialization() {
	}

	public static byte[] serialize(Serializable value) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new LspsRuntimeException("Serialization failed", e);
		}
		return bytes.toByteArray();
	}

	/**
	 * Reads a value written by serialize. Classes come from the thread's context class loader;
	 * classes that RestrictedObjectInputStream does not allow, or has on its blacklist, are refused.
	 */
	public static Serializable deserialize(byte[] data) {
		if (data == null) {
			return null;
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = Serialization.class.getClassLoader();
		}
		try (ObjectInputStream in = new RestrictedObjectInputStream(new ByteArrayInputStream(data), loader)) {
			return (Serializable) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new LspsRuntimeException("Deserialization failed", e);
		}
	}

	/**
	 * Object input stream that resolves classes through the thread's context class loader and
	 * also knows the primitive types, which Class.forName does not find.
	 */
	public static class PrimitivesInputStream extends ObjectInputStream {

		private static final Map<String, Class<?>> PRIMITIVES = new HashMap<>();

		static {
			for (Class<?> c : new Class<?>[] { boolean.class, byte.class, char.class, short.class, int.class,
					long.class, float.class, double.class, void.class }) {
				PRIMITIVES.put(c.getName(), c);
			}
		}

		public PrimitivesInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			Class<?> primitive = PRIMITIVES.get(desc.getName());
			if (primitive != null) {
				return primitive;
			}
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader != null) {
				try {
					return Class.forName(desc.getName(), false, loader);
				} catch (ClassNotFoundException e) {
					// fall back to the default lookup
				}
			}
			return super.resolveClass(desc);
		}
	}
}
