/*
 * Builds the shop's scrolling weapon list: one 40 px row per catalogue weapon, inside an invisible
 * container that drags on the scroll box sprite move up and down. A 1-pixel marker at the centre
 * of the scroll arrows acts as the selector: each frame, a row overlapping it calls
 * selectWeaponDescription on the shared DescriptionTemplate unless that weapon is already shown.
 * The container eases back 3 px per frame when dragged past the arrows, except while
 * ShopActivity.mIsScrolling is set.
 */
package dalveLio.killTheZombies.shop;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponInfo;

import java.util.Map;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScrollBox extends Entity {
	private Scene mScene;
	private VertexBufferObjectManager vboManager;

	private DescriptionTemplate descriptionTemplate;

	private float scrollBoxX;
	private float scrollBoxY;
	private float scrollBoxWidth;
	private float scrollBoxHeight;

	/**
	 * lastRect holds the previously added row so the next one goes below it; firstRect is the top
	 * row.
	 */
	Rectangle firstRect = null;
	Rectangle lastRect = null;
	Rectangle buttonBackground;
	private Sprite scrollBox;
	Sprite mScrollArrows;
	Rectangle mArrowCenter;

	private float prevY = 0;

	public ScrollBox(DescriptionTemplate descriptionTemplate, Scene scene, Camera camera,
			VertexBufferObjectManager vboManager) {
		// add the rectangle/weapon holder
		// attach them to the scroll rectangle
		mScene = scene;
		this.vboManager = vboManager;
		this.descriptionTemplate = descriptionTemplate;

		scrollBoxX = 19;
		scrollBoxY = 97;

		scrollBoxWidth = ResourceManager.getInstance().mScrollBoxTextureRegion.getWidth();
		scrollBoxHeight = ResourceManager.getInstance().mScrollBoxTextureRegion.getHeight();

		// Invisible container for the rows; its height starts at one row and grows by 41 px for
		// each extra row.
		buttonBackground = new Rectangle(scrollBoxX, scrollBoxY, scrollBoxWidth - 7, 40, vboManager) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Snap-back: if the container's top is dragged below the arrows' top, or its
				// bottom minus 20 px rises above it, the container moves 3 px per frame back
				// toward the arrows.
				if ((buttonBackground.getY() > mScrollArrows.getY()) && !ShopActivity.mIsScrolling)
					this.setPosition(this.getX(), this.getY() - 3);
				if (((buttonBackground.getY() + buttonBackground.getHeightScaled() - 20) < mScrollArrows.getY())
						&& !ShopActivity.mIsScrolling)
					this.setPosition(this.getX(), this.getY() + 3);
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		this.registerUpdateHandler(buttonBackground);

		scrollBox = new Sprite(scrollBoxX, scrollBoxY, scrollBoxWidth - 7, scrollBoxHeight - 8,
				ResourceManager.getInstance().mScrollBoxTextureRegion, vboManager) {

			// Drags on the scroll box move the container, not the box, by the finger's change
			// since the previous event.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					prevY = pSceneTouchEvent.getY();
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					final float difference = pSceneTouchEvent.getY() - prevY;
					buttonBackground.setPosition(buttonBackground.getX(), buttonBackground.getY() + difference);
					prevY = pSceneTouchEvent.getY();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		mScene.attachChild(scrollBox);
		mScene.registerTouchArea(scrollBox);

		buttonBackground.setAlpha(0f);
		mScene.attachChild(buttonBackground);
		mScene.registerTouchArea(buttonBackground);
		registerUpdateHandler(buttonBackground);

		float width = ResourceManager.getInstance().mScrollArrowsTextureRegion.getWidth();
		float height = ResourceManager.getInstance().mScrollArrowsTextureRegion.getHeight();

		// arrows sit vertically centred on the scroll box
		mScrollArrows = new Sprite(scrollBoxX, scrollBoxY + (scrollBoxHeight - 8) / 2 - height / 2, width, height,
				ResourceManager.getInstance().mScrollArrowsTextureRegion, vboManager);

		// 1×1 marker at the arrows' centre; it is hidden but still used by each row's collidesWith
		// test to pick the described weapon.
		mArrowCenter = new Rectangle(mScrollArrows.getWidth() / 2, mScrollArrows.getHeight() / 2, 1, 1, vboManager);
		mScrollArrows.attachChild(mArrowCenter);
		mArrowCenter.setVisible(false);

		mScene.attachChild(mScrollArrows);

		// Rows are added in the map's iteration order, which sets their order from top to bottom.
		Map<Integer, WeaponInfo> weaponList = WeaponCatalogue.getInstance().getWeaponList();
		for (Map.Entry<Integer, WeaponInfo> entry : weaponList.entrySet()) {
			addWeaponBox(entry.getValue().getId());
		}
	}

	private void addWeaponBox(final int weaponId) {
		final WeaponInfo weaponInfo = WeaponCatalogue.getInstance().getWeaponInfo(weaponId);
		Rectangle rect;
		if (scrollBox.getLastChild() instanceof Rectangle)
			lastRect = (Rectangle) scrollBox.getLastChild();

		if (lastRect == null) {
			rect = new Rectangle(0, 0, scrollBoxWidth - 7, 40, vboManager) {

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					// The selection depends on position alone: whichever row overlaps the arrow
					// marker becomes the described weapon, and the id check stops it reloading the
					// panel every frame.
					if (this.collidesWith(mArrowCenter)
							&& (descriptionTemplate.getCurrentWeaponId() != weaponId)) {
						descriptionTemplate.selectWeaponDescription(weaponId);
					}
					super.onManagedUpdate(pSecondsElapsed);
				}

			};
			rect.setUserData(weaponInfo);
			firstRect = rect;
		} else {
			// Rows stack 41 px apart (40 px height plus a 1 px gap), so the third row starts at y
			// 82 and the container grows by 41 px to hold it.
			rect = new Rectangle(0, lastRect.getY() + lastRect.getHeight() + 1, scrollBoxWidth - 7, 40, vboManager) {

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					if (this.collidesWith(mArrowCenter)
							&& (descriptionTemplate.getCurrentWeaponId() != weaponId)) {
						descriptionTemplate.selectWeaponDescription(weaponId);
					}
					super.onManagedUpdate(pSecondsElapsed);
				}

			};
			rect.setUserData(weaponInfo);
			buttonBackground.setHeight(buttonBackground.getHeight() + 41);
		}

		rect.setAlpha(0f);
		buttonBackground.attachChild(rect);
		registerUpdateHandler(rect);

		Text text;
		if (weaponInfo.getCurrentLevel() == -1) {
			// The label is centred in the row at (row width - text width) / 2 across and (40 -
			// line height) / 2 down; locked weapons show the locked label instead of their name.
			text = new Text(rect.getWidth() / 2
					- (FontUtils.measureText(ResourceManager.getInstance().mFont, "未解锁")) / 2, rect.getHeight() / 2
					- ResourceManager.getInstance().mFont.getLineHeight() / 2, ResourceManager.getInstance().mFont,
					"未解锁", vboManager);
		} else {
			text = new Text(rect.getWidth() / 2
					- (FontUtils.measureText(ResourceManager.getInstance().mFont, weaponInfo.getName())) / 2,
					rect.getHeight() / 2 - ResourceManager.getInstance().mFont.getLineHeight() / 2,
					ResourceManager.getInstance().mFont, weaponInfo.getName(), vboManager);
		}
		rect.attachChild(text);
		text.setColor(0.09803922f, 0.09803922f, 0.09803922f);

		lastRect = rect;
	}

}
