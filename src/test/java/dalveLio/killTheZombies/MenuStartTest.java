/*
 * Smoke tests of a first menu launch on fresh preferences. They check that the menu logs its play
 * count and day, the logo slides in, the music plays and the scene registers its touch areas. They
 * also check that a tap on the campaign area opens the level selector with 18 tiles.
 */
package dalveLio.killTheZombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import dalveLio.killTheZombies.levels.levelSelector.LevelSelector;

/** The README's start: the menu is built, the engine runs, the campaign area opens the selector. */
public class MenuStartTest extends GameTest {

	@Test
	public void menuStartsAndEngineRuns() {
		final MenuActivity menu = (MenuActivity) mPlayer.launch(MenuActivity.class);
		mPlayer.waitSeconds(3);
		assertTrue(logged("PLAYED TIMES:1"));
		assertTrue(logged("Last Day Played:firstTime"));
		assertTrue(logged("Today:"));
		final Sprite logo = Fields.get(menu, "mMenuLogo");
		assertEquals(-10, logo.getY(), 0.01f);
		assertTrue(ResourceManager.getInstance().mMusic.isPlaying());

		final Scene scene = menu.getEngine().getScene();
		final List<Class<?>> kinds = new ArrayList<Class<?>>();
		for (final ITouchArea area : scene.getTouchAreas()) {
			// Takes each area's direct superclass, so anonymous subclasses of Sprite and Rectangle
			// count as those; three and two are expected.
			kinds.add(area.getClass().getSuperclass());
		}
		assertTrue(scene.getTouchAreas().contains(Fields.get(menu, "mButtonCampaign")));
		assertTrue(scene.getTouchAreas().contains(Fields.get(menu, "mButtonSandbox")));
		assertEquals(3, kinds.stream().filter(k -> k == Sprite.class).count());
		assertEquals(2, kinds.stream().filter(k -> k == Rectangle.class).count());
	}

	@Test
	public void logoSlidesInAfterItsDelay() {
		final MenuActivity menu = (MenuActivity) mPlayer.launch(MenuActivity.class);
		final Sprite logo = Fields.get(menu, "mMenuLogo");
		// At 1.4 s the logo still waits off screen at y -200, and by 1.8 s it has reached -10.
		mPlayer.waitSeconds(1.4);
		assertEquals(-200, logo.getY(), 0.01f);
		mPlayer.waitSeconds(0.4);
		assertEquals(-10, logo.getY(), 0.01f);
	}

	@Test
	public void campaignAreaOpensTheLevelSelector() {
		final MenuActivity menu = (MenuActivity) mPlayer.launch(MenuActivity.class);
		mPlayer.waitSeconds(1);
		mPlayer.tap(660, 127);
		mPlayer.waitSeconds(1);
		final LevelSelector selector = Fields.get(menu, "mLevelSelector");
		assertTrue(selector.isSelectorVisible());
		final List<?> tiles = Fields.get(selector, "mLevelTiles");
		assertEquals(18, tiles.size());
		final ResourceManager rm = ResourceManager.getInstance();
		for (int i = 0; i < 18; i++) {
			final Sprite tile = Fields.get(tiles.get(i), "mSprite");
			// On fresh data, index 0 is open, indices 1 to 9 are locked and 10 to 17 are soon.
			// Tiles sit in six columns from x 73, 110 px apart: index 7 is at 73 + 1 * 110 = 183.
			assertEquals(i == 0 ? rm.mLevelBoxTextureRegion : i < 10 ? rm.mLevelBoxLockedTextureRegion : rm.mLevelBoxSoonTextureRegion, tile.getTextureRegion());
			assertEquals(73 + (i % 6) * 110, tile.getX(), 0.01f);
		}
	}

	private static boolean logged(final String pText) {
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith(pText));
	}
}
