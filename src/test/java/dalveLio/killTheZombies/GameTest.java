package dalveLio.killTheZombies;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponInfo;

/**
 * Base of the game's tests. Each test plays from fresh preferences and the same random sequence,
 * and leaves the game's singletons, which live as long as the process, as a fresh process finds them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected final Player mPlayer = new Player(null);

	@Before
	public void freshGame() throws ReflectiveOperationException {
		freshUserData();
		// The game draws its chances from Math.random(): a fixed seed makes every run play alike.
		final Field random = Class.forName("java.lang.Math$RandomNumberGeneratorHolder").getDeclaredField("randomNumberGenerator");
		random.setAccessible(true);
		((Random) random.get(null)).setSeed(7);
	}

	@After
	public void closeGame() {
		mPlayer.close();
		lockAll();
		freshUserData();
	}

	/** Locks every weapon of the catalogue, which keeps its levels as long as the process. */
	protected static void lockAll() {
		for (final WeaponInfo weapon : WeaponCatalogue.getInstance().getWeaponList().values()) {
			Fields.set(weapon, "mCurrentLevel", -1);
		}
	}

	/** UserData reads the preferences once per process; the next launch reads this test's fresh ones. */
	protected static void freshUserData() {
		Fields.set(UserData.getInstance(), "mSettings", null);
		Fields.set(UserData.getInstance(), "mLevelsTimesPlayed", new Vector<Integer>());
	}
}
