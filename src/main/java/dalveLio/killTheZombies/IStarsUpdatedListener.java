/*
 * Declares one no-argument callback method, onStarsUpdated, for listeners to implement.
 */
package dalveLio.killTheZombies;

public interface IStarsUpdatedListener {
	public void onStarsUpdated();
}
