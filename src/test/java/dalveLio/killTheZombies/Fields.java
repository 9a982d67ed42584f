/*
 * Reflection helpers that let tests read and write the game's non-public fields. get and set both
 * look the field up through field(), and an IllegalAccessException comes back wrapped in
 * IllegalStateException.
 */
package dalveLio.killTheZombies;

import java.lang.reflect.Field;

/** Reads and writes the game's private fields, for tests that check what a screen built. */
public final class Fields {
	private Fields() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(final Object pObject, final String pName) {
		try {
			return (T) field(pObject.getClass(), pName).get(pObject);
		} catch (final IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void set(final Object pObject, final String pName, final Object pValue) {
		try {
			field(pObject.getClass(), pName).set(pObject, pValue);
		} catch (final IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Walks from the runtime class up through its superclasses, and the nearest class that
	 * declares the name wins. A name found nowhere throws IllegalArgumentException.
	 */
	private static Field field(final Class<?> pClass, final String pName) {
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				final Field field = c.getDeclaredField(pName);
				field.setAccessible(true);
				return field;
			} catch (final NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(pName);
	}
}
