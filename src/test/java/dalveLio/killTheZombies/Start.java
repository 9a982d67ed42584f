package dalveLio.killTheZombies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.view.KeyEvent;

/**
 * Starts the game as a device would and plays the steps given in the system property "steps",
 * separated by ';': wait S, tap X Y, down X Y, move X Y, up X Y, key BACK, key MENU, button N,
 * type TEXT, show. Run it with: mvn -q test -Dtest=Start -Dsteps="wait 3; show"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		final Player player = new Player(System.out);
		player.launch(MenuActivity.class);
		for (final String step : System.getProperty("steps", "wait 3").split(";")) {
			final String[] word = step.trim().split("\\s+", 2);
			final String[] args = word.length > 1 ? word[1].trim().split("\\s+") : new String[0];
			System.out.println("> " + step.trim());
			switch (word[0]) {
			case "wait": player.waitSeconds(Double.parseDouble(args[0])); break;
			case "tap": player.tap(Float.parseFloat(args[0]), Float.parseFloat(args[1])); break;
			case "down": player.down(Float.parseFloat(args[0]), Float.parseFloat(args[1])); break;
			case "move": player.move(Float.parseFloat(args[0]), Float.parseFloat(args[1])); break;
			case "up": player.up(Float.parseFloat(args[0]), Float.parseFloat(args[1])); break;
			case "key": player.key(args[0].equals("BACK") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU); break;
			case "button": player.button(Integer.parseInt(args[0])); break;
			case "type": player.type(word.length > 1 ? word[1].trim() : ""); break;
			case "show": System.out.print(player.show()); break;
			case "": break;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
		}
		if (player.front() != null) {
			System.out.print(player.show());
		}
		player.close();
	}
}
