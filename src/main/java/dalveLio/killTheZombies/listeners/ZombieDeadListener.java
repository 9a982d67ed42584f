package dalveLio.killTheZombies.listeners;

/**
 * Listener called when a zombie is dead
 *
 */
public interface ZombieDeadListener
	{
	/**
	 * No argument says which zombie died, so each listener must be bound to one zombie.
	 */
	public abstract void onDead();
	}
