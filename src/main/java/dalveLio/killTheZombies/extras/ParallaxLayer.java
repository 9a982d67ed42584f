package dalveLio.killTheZombies.extras;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

/**
 * A layer of the game's background: each of its sprites is repeated side by side and scrolls by
 * its factor, either with the camera (the far ones slower than the near ones) or on its own by the
 * layer's change per second (the clouds).
 */
public class ParallaxLayer extends Entity {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private final Camera mCamera;
	private final boolean mScrollable;
	private final int mRepeatEndX;
	private final float mCameraStartX;
	private float mParallaxValue;
	private float mParallaxChangePerSecond;

	/**
	 * @param pScrollable whether the camera bound entities follow the camera.
	 * @param pRepeatEndX no copy of a sprite starts at or beyond this x.
	 */
	public ParallaxLayer(final Camera pCamera, final boolean pScrollable, final int pRepeatEndX) {
		mCamera = pCamera;
		mScrollable = pScrollable;
		mRepeatEndX = pRepeatEndX;
		mCameraStartX = pCamera.getCenterX();
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
		final Sprite shape = pParallaxEntity.mShape;
		pParallaxEntity.mBaseX = shape.getX();
		pParallaxEntity.mCopies.add(shape);
		this.attachChild(shape);
		for (int i = 1; i < pParallaxEntity.mRepeatCount && shape.getX() + i * shape.getWidth() < mRepeatEndX; i++) {
			final Sprite copy = new Sprite(shape.getX() + i * shape.getWidth(), shape.getY(), shape.getWidth(), shape.getHeight(), shape.getTextureRegion(), shape.getVertexBufferObjectManager());
			pParallaxEntity.mCopies.add(copy);
			this.attachChild(copy);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
		final float cameraOffset = mScrollable ? mCamera.getCenterX() - mCameraStartX : 0;
		for (final ParallaxEntity entity : mParallaxEntities) {
			final float width = entity.mShape.getWidth();
			float offset;
			if (entity.mCameraBound) {
				// A factor of 1 keeps the sprite in the world; a factor of 0 moves it with the camera.
				offset = cameraOffset * (1 - entity.mParallaxFactor);
			} else {
				// Drifts to the left and wraps after one sprite width, so the copies stay joined.
				offset = -((entity.mParallaxFactor * mParallaxValue) % width);
			}
			for (int i = 0; i < entity.mCopies.size(); i++) {
				entity.mCopies.get(i).setX(entity.mBaseX + i * width + offset);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Sprite mShape;
		final boolean mCameraBound;
		final int mRepeatCount;
		final ArrayList<Sprite> mCopies = new ArrayList<Sprite>();
		float mBaseX;

		public ParallaxEntity(final float pParallaxFactor, final Sprite pShape, final boolean pCameraBound) {
			this(pParallaxFactor, pShape, pCameraBound, 1);
		}

		/**
		 * @param pCameraBound true: scrolls with the camera; false: drifts by the layer's change per second.
		 * @param pRepeatCount how many copies stand side by side.
		 */
		public ParallaxEntity(final float pParallaxFactor, final Sprite pShape, final boolean pCameraBound, final int pRepeatCount) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
			mCameraBound = pCameraBound;
			mRepeatCount = pRepeatCount;
		}
	}
}
