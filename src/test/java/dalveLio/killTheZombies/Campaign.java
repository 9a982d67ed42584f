package dalveLio.killTheZombies;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;

import android.app.Activity;
import android.content.Intent;

import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.zombies.BaseAnimatedZombie;
import dalveLio.killTheZombies.zombies.BaseZombie;

/** Plays a campaign level as a user does, for the weapon and zombie tests. */
public class Campaign {
	public final Player player;
	public BaseZombieGameActivity game;

	public Campaign(final Player pPlayer) {
		player = pPlayer;
	}

	/**
	 * Stores the given weapon levels ({id, level} pairs) as the game does, then starts the level the
	 * way its tile does.
	 */
	public Campaign start(final int pLevel, final int... pWeaponLevels) {
		final Activity menu = player.launch(MenuActivity.class);
		for (int i = 0; i < pWeaponLevels.length; i += 2) {
			WeaponCatalogue.getInstance().getWeaponInfo(pWeaponLevels[i]).updateLevel(pWeaponLevels[i + 1]);
		}
		menu.startActivity(new Intent(menu, CampaingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("levelNumber", pLevel));
		menu.finish();
		player.waitSeconds(0.05);
		game = (BaseZombieGameActivity) player.front();
		return this;
	}

	/** Lets the game play, tapping tutorial popups away. */
	public void play(final double pSeconds) {
		for (double t = 0; t < pSeconds; t += 0.25) {
			if (GameManager.getInstance().isPopupPaused()) {
				player.tap(400, 250);
			}
			player.waitSeconds(Math.min(0.25, pSeconds - t));
		}
	}

	/** Plays until a living zombie of the type is in sight past the given scene x, and returns it. */
	public BaseZombie zombie(final Class<? extends BaseAnimatedZombie> pType, final float pPastX) {
		for (int i = 0; i < 120; i++) {
			for (final BaseZombie z : GameManager.getInstance().getZombies()) {
				if (pType.isInstance(z.getBaseAnimatedZombie()) && !z.isDead() && torso(z)[0] > pPastX) {
					return z;
				}
			}
			play(0.25);
		}
		throw new AssertionError("no " + pType.getSimpleName());
	}

	public static float[] torso(final BaseZombie pZombie) {
		final Sprite torso = pZombie.getBodyPartByName(0);
		return torso.convertLocalToSceneCoordinates(torso.getWidth() / 2, torso.getHeight() / 2);
	}

	/** Camera coordinates of a scene point. */
	public float[] onScreen(final float pX, final float pY) {
		final Camera c = game.getEngine().getCamera();
		return new float[] { (pX - c.getXMin()) * 800 / (c.getXMax() - c.getXMin()), (pY - c.getYMin()) * 480 / (c.getYMax() - c.getYMin()) };
	}

	/** Takes the zombie by its torso, lifts it 300 px and slams it down. */
	public void fling(final BaseZombie pZombie) {
		final float[] at = onScreen(torso(pZombie)[0], torso(pZombie)[1]);
		player.down(at[0], at[1]);
		for (int s = 1; s <= 5; s++) {
			player.move(at[0], at[1] - s * 60);
		}
		player.waitSeconds(0.3);
		for (int s = 1; s <= 4; s++) {
			player.move(at[0], at[1] - 300 + s * 100);
		}
		player.up(at[0], at[1] + 100);
		play(1.2);
	}

	/** Takes the sprite (camera coordinates), lifts it over the scene point and throws it down there. */
	public void throwAt(final float pFromX, final float pFromY, final float pX, final float pY) {
		final float[] at = onScreen(pX, pY);
		player.down(pFromX, pFromY);
		player.move(at[0], 100);
		player.waitSeconds(0.4);
		for (int s = 1; s <= 3; s++) {
			player.move(at[0], 100 + (at[1] - 100) * s / 3);
		}
		player.up(at[0], at[1]);
	}

	/** Carries the zombie by its torso to the scene point and lets it go there. */
	public void carry(final BaseZombie pZombie, final float pX, final float pY) {
		final float[] from = onScreen(torso(pZombie)[0], torso(pZombie)[1]);
		final float[] to = onScreen(pX, pY);
		drag(from[0], from[1], to[0], to[1], 0.5);
	}

	/** Drags slowly from one point to another (camera coordinates), holds it there for the given time and lets go. */
	public void drag(final float pFromX, final float pFromY, final float pToX, final float pToY, final double pHold) {
		player.down(pFromX, pFromY);
		for (int s = 1; s <= 10; s++) {
			player.move(pFromX + (pToX - pFromX) * s / 10, pFromY + (pToY - pFromY) * s / 10);
		}
		player.waitSeconds(pHold);
		player.up(pToX, pToY);
	}

	public void kill(final BaseZombie pZombie) {
		for (int i = 0; i < 10 && !pZombie.isDead(); i++) {
			fling(pZombie);
		}
	}

	/** Drops the weapon's icon as a dying zombie does and taps it into a slot; returns the icon. */
	public Sprite pickUp(final int pWeaponId) {
		final Sprite icon = drop(pWeaponId);
		tapCentre(icon);
		play(0.5);
		return icon;
	}

	/** Drops the weapon's icon as a dying zombie does, and lets it grow in. */
	public Sprite drop(final int pWeaponId) {
		final IEntity layer = game.getEngine().getCamera().getHUD().getFirstChild();
		GameManager.getInstance().getWeaponManager().spawnItem(400, 300, pWeaponId);
		final Sprite icon = (Sprite) layer.getChildByIndex(layer.getChildCount() - 1);
		play(1);
		return icon;
	}

	public void tapCentre(final Sprite pSprite) {
		final float[] at = pSprite.convertLocalToSceneCoordinates(pSprite.getWidth() / 2, pSprite.getHeight() / 2);
		player.tap(at[0], at[1]);
	}

	/** Taps the icon in the given slot. */
	public void use(final int pSlot) {
		player.tap(61 + 85 * pSlot, 61);
		player.waitSeconds(0.05);
	}

	public static double health(final BaseZombie pZombie) {
		return Fields.get(pZombie, "mCurrentHealth");
	}
}
