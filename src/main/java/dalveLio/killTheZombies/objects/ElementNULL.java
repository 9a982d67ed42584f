package dalveLio.killTheZombies.objects;

/**
 * Element without a specific type.
 *
 */
public class ElementNULL implements Element
{
	/**
	 * Matches neither "ZOMBIE" nor "WEAPON", so such bodies get no damage or touch handling.
	 */
	public String getType(){
		return "NULL";
		}
}
