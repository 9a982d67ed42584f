/*
 * Common type for objects stored as Box2D body user data, told apart by the string that getType
 * returns.
 */
package dalveLio.killTheZombies.objects;

public interface Element
	{
	public abstract String getType();
	}
