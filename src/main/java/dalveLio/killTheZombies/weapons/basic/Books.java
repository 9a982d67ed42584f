package dalveLio.killTheZombies.weapons.basic;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.DeadParticlesPool;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;
import dalveLio.killTheZombies.zombies.BaseZombie;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Books extends BaseWeapon implements IUpdateHandler
{
	private List<Body> mBodies = new ArrayList<Body>();
	private List<Sprite> mSprites = new ArrayList<Sprite>();
	private static final float MASS = 4f;
	private static final float FRICTION = 1.5f;
	private static final float ELASTICITY = 0.1f;

	private BaseZombie mTarget;

	private int mBookCount = 3;
	private int mTargets = 1;

	private static final int TIME = 4;

	private float mCurrentTime;

	public Books()
	{
		super();
		initVars();
	}

	public Books(PhysicsWorld pw, Scene scene)
	{
		super(scene, pw);
		initVars();
		addToScene(0, 0, pw, scene);
	}

	/**
	 * This function initializes all the variables related to the books.
	 */
	protected void initVars()
	{
		// Set all parameters of Books based on the level
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		switch (level)
		{
			case 1:
				mBookCount = 3;
				mTargets = 1;
				break;

			case 2:
				mBookCount = 5;
				mTargets = 1;
				break;

			case 3:
				mBookCount = 8;
				mTargets = 2;
				break;
		}
	}

	/**
	 * Registers a set of books in the scene
	 */
	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene)
	{
		mScene = scene;
		// If the sprites are not created yet we make the sprites and bodies
		if (mSprites.size() != mBookCount)
		{
			FixtureDef fixtureDef;
			fixtureDef = PhysicsFactory.createFixtureDef(MASS, ELASTICITY, FRICTION, false, (short) 5, (short) 5, (short) 0);
			float physicsScale = PIXEL_TO_METER_RATIO_DEFAULT;
			for (int i = 0; i < mBookCount; i++)
			{
				mSprites.add(new Sprite(0, 0, ResourceManager.getInstance().mBookTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager()));
				float bookWidth = mSprites.get(i).getWidthScaled();
				float bookHeight = mSprites.get(i).getHeightScaled();
				// Box2D works in physics units: at 32 pixels per unit, a 64 pixel wide book is 2
				// units wide.
				float width = bookWidth / physicsScale;
				float height = bookHeight / physicsScale;

				// The outline is given as fractions of the book size, so it scales with the
				// texture. Its first vertex would be at x = -0.98 for a 2-unit book.
				final Vector2[] bookVertices =
				{
					new Vector2(-0.49180f * width, -0.25f * height),
					new Vector2(-0.49180f * width, -0.27273f * height),
					new Vector2(-0.42623f * width, -0.45455f * height),
					new Vector2(0.11475f * width, -0.47727f * height),
					new Vector2(0.47541f * width, 0.22727f * height),
					new Vector2(0.40984f * width, 0.43182f * height),
					new Vector2(-0.14754f * width, 0.50000f * height),
				};

				// Here we create the body for each of the books
				mBodies.add(PhysicsFactory.createPolygonBody(pw, mSprites.get(i), bookVertices, BodyDef.BodyType.DynamicBody, fixtureDef));
				// Set the user data for identifying the body and sprite
				mBodies.get(i).setUserData(this);
				scene.attachChild(mSprites.get(i));
				pw.registerPhysicsConnector(new PhysicsConnector(mSprites.get(i), mBodies.get(i)));
			}
		}
		else
		{
			// We reset every book
			for (int i = 0; i < mBookCount; i++)
			{
				mSprites.get(i).setVisible(true);
				mSprites.get(i).setIgnoreUpdate(false);
				mBodies.get(i).setActive(true);
				mBodies.get(i).setAwake(true);
			}
		}

		// We send the books flying towards the strongest zombie 
		// or towards the center of the screen if we don't have a target
		for (int k = 0; k < mTargets; k++)
		{
			mTarget = GameManager.getInstance().getStrongestZombie();

			// Splits the books into mTargets contiguous groups, one per target. With 8 books and 2
			// targets, k = 0 takes books 0 to 3 and k = 1 takes books 4 to 7. The levels shown
			// always divide evenly.
			for (int i = (mSprites.size() * k) / mTargets; i < mSprites.size() / mTargets * (k + 1); i++)
			{
				if (mTarget != null)
				{
					// Books start above the screen, stacked 25 pixels apart. Book 0 is at -100 px
					// (-3.125 units) and book 2 at -150 px, so they land one after another.
					mBodies.get(i).setTransform((mTarget.getGeneralPos().x / PIXEL_TO_METER_RATIO_DEFAULT), -(i * 25 + 100) / PIXEL_TO_METER_RATIO_DEFAULT, mBodies.get(i).getAngle());
				}
				else
				{
					mBodies.get(i).setTransform(GameManager.getInstance().getGameCameraCenter() / PIXEL_TO_METER_RATIO_DEFAULT, -(i * 25 + 100) / PIXEL_TO_METER_RATIO_DEFAULT, mBodies.get(i).getAngle());
				}
				// Gives -1, 0 or 1, so each book drifts sideways at -3, 0 or 3 units per second
				// while falling at 10.
				int randomMultiplier = (int)(Math.random() * 3.0f);
				randomMultiplier--;
				mBodies.get(i).setLinearVelocity((randomMultiplier * 3), 10);
			}
		}

		// Register to the scene so that we update every value
		mScene.registerUpdateHandler(this);
		ResourceManager.getInstance().mBooksSound.play();
		mIsRegistered = true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		// Seconds since the books were thrown. They vanish after TIME (4 s).
		mCurrentTime += pSecondsElapsed;
		// If we are past the time then we recycle our books
		if (mCurrentTime > TIME)
		{
			// We obtain some dead particles in the position of the sprites so 
			// that it looks as if they are disappearing
			for (int i = 0; i < mBookCount; i++)
			{
				// The particles must be placed before recycling, because recycling hides the
				// sprites.
				DeadParticlesPool.obtain(mSprites.get(i).getX(), mSprites.get(i).getY(), mScene);
			}
			WeaponFactory.recycle(this);
		}
	}

	@Override
	public void recycle()
	{
		if (mIsRegistered)
		{
			// Make the sprites and bodies inactive
			for (int i = 0; i < mBookCount; i++)
			{
				mSprites.get(i).setVisible(false);
				mSprites.get(i).setIgnoreUpdate(true);
				mBodies.get(i).setActive(false);
				mBodies.get(i).setAwake(false);
			}
			// Unregister the handler to save some processing power
			mScene.unregisterUpdateHandler(this);

			mIsRegistered = false;
			mCurrentTime = 0;
		}
	}

	/**
	 * The books do not do anything on contact since we are using the time in order to decide if they should be removed
	 */
	@Override
	public void contact(float damage, Body weaponBody, Body zombiePart)
	{

	}

	@Override
	public int getWeaponId()
	{
		return BOOK_ID;
	}

	@Override
	public void reset()
	{

	}
}
