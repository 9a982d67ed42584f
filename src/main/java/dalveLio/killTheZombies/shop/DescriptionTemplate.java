/*
 * Builds the shop's weapon detail panel: a header with icon, name, purchase label and a cost
 * beside a star, above a draggable column of description texts. The constructor must call the
 * three init methods in this order, because the column's texts attach to the scroll rectangle and
 * the header items attach to the background sprite. selectWeaponDescription fills every text from
 * the weapon catalogue according to the weapon's level, then resizes the column and puts it back
 * at its rest position. Per-frame update overrides keep the texts stacked, right-align the cost
 * against the star, and ease the column back into its window unless ShopActivity.mIsScrolling is
 * set.
 */
package dalveLio.killTheZombies.shop;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponInfo;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DescriptionTemplate extends Entity {
	/**
	 * Size of the background texture region, read once in the constructor; the scroll rectangle's
	 * size and the star's position are derived from it.
	 */
	final float descriptionBgWidth;
	final float descriptionBgHeight;
	/**
	 * Stacked height of the three texts and two dividers, recomputed on each selection and applied
	 * to the scroll rectangle.
	 */
	private float textBoxHeight;

	private Scene mScene;
	private VertexBufferObjectManager vboManager;

	/**
	 * Id last passed to selectWeaponDescription; it stays 0 until the first call, and ScrollBox
	 * compares against it so a row under the arrows doesn't reload the panel every frame.
	 */
	private int currentWeaponId;

	/**
	 * Top-left of the whole panel in scene coordinates, fixed at 267,95 by the constructor; the
	 * scroll window limits are offsets from it.
	 */
	private float descriptionBoxX;
	private float descriptionBoxY;
	private float regionWidth;
	private float regionHeight;

	private Sprite descriptionBgSprite;
	private Rectangle descriptionTextBgSprite;

	private Sprite itemIcon;
	private Text weaponName;
	private Text purchaseType;
	private Sprite star;
	private Text weaponCost;

	private Text descriptionText;
	private Text currentUpgradeText;
	private Text nextUpgradeText;

	private Sprite dividerOneSprite;
	private Sprite dividerTwoSprite;

	/**
	 * Touch y from the previous drag event, so each move shifts the column by the finger's change
	 * since then.
	 */
	private float prevY;

	public DescriptionTemplate(Scene scene, Camera camera, VertexBufferObjectManager vboManager) {
		mScene = scene;
		descriptionBgWidth = ResourceManager.getInstance().mDescriptionBgTextureRegion.getWidth();
		descriptionBgHeight = ResourceManager.getInstance().mDescriptionBgTextureRegion.getHeight();
		this.vboManager = vboManager;
		descriptionBoxX = 267;
		descriptionBoxY = 95;
		initDescriptionScrolling();
		initDescriptionBox();
		initDescriptionWeaponInfo();
	}

	public Sprite getDescriptionBox() {
		return descriptionBgSprite;
	}

	public int getCurrentWeaponId() {
		return currentWeaponId;
	}

	private void initDescriptionScrolling() {
		regionWidth = ResourceManager.getInstance().mDescriptionTextBgTextureRegion.getWidth();
		regionHeight = ResourceManager.getInstance().mDescriptionTextBgTextureRegion.getHeight();
		// The 12.5 offset is half of the 25 px taken off the width, so the rectangle is centred
		// inside the background; its height is replaced on each selection.
		descriptionTextBgSprite = new Rectangle(descriptionBoxX + 12.5f, descriptionBoxY + 100,
				descriptionBgWidth - 25, descriptionBgHeight - 120, vboManager) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					prevY = pSceneTouchEvent.getY();
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					// A finger moving from y 300 to y 310 moves the column 10 px down.
					final float difference = pSceneTouchEvent.getY() - prevY;
					this.setPosition(this.getX(), this.getY() + difference);
					prevY = pSceneTouchEvent.getY();
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Snap-back: with descriptionBoxY at 95, the top is nudged up 2 px per frame while
				// it sits at or below 195, and the bottom is nudged down while it sits at or above
				// 347; both checks pause while the shop reports scrolling.
				if (this.getY() >= (descriptionBoxY + 100) && !ShopActivity.mIsScrolling)
					this.setPosition(this.getX(), this.getY() - 2);
				if ((this.getY() + this.getHeightScaled()) <= (descriptionBoxY + 252) && !ShopActivity.mIsScrolling)
					this.setPosition(this.getX(), this.getY() + 2);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		mScene.registerTouchArea(descriptionTextBgSprite);
		// Alpha 0 hides the rectangle's own fill while it still takes touches; the texts attached
		// to it keep their own colours.
		descriptionTextBgSprite.setAlpha(0f);
		this.attachChild(descriptionTextBgSprite);
		this.registerUpdateHandler(descriptionTextBgSprite);
	}

	private void initDescriptionBox() {
		// The background is drawn 7 px narrower and 6 px shorter than its region; header items and
		// the main divider are placed in its local coordinates.
		descriptionBgSprite = new Sprite(descriptionBoxX, descriptionBoxY, descriptionBgWidth - 7, descriptionBgHeight
				- 6, ResourceManager.getInstance().mDescriptionBgTextureRegion, vboManager);
		this.attachChild(descriptionBgSprite);
		regionWidth = ResourceManager.getInstance().mDividerTextureRegion.getWidth();
		regionHeight = ResourceManager.getInstance().mDividerTextureRegion.getHeight();
		// Centred horizontally on the background at local y 95, under the header row.
		Sprite mainDividerSprite = new Sprite(descriptionBgSprite.getWidth() * 0.5f - regionWidth * 0.5f, 95, regionWidth,
				regionHeight, ResourceManager.getInstance().mDividerTextureRegion, vboManager);
		descriptionBgSprite.attachChild(mainDividerSprite);

		// Local to the scroll rectangle, 15 px in and 5 px down; 1000 is the character capacity,
		// and lines wrap at word boundaries past 410 px.
		descriptionText = new Text(15, 5, ResourceManager.getInstance().mFont, "", 1000, vboManager);

		descriptionText.setAutoWrap(AutoWrap.WORDS);
		descriptionText.setAutoWrapWidth(410);
		descriptionTextBgSprite.attachChild(descriptionText);

		regionWidth = ResourceManager.getInstance().mDividerTextureRegion.getWidth();
		regionHeight = ResourceManager.getInstance().mDividerTextureRegion.getHeight();
		// Each divider and text below follows the item above it: every frame it moves, if needed,
		// to 5 px under that item's bottom. With descriptionText 60 px tall at y 5, dividerOne
		// lands at y 70 and the rest cascade, so a height change after setText relays out the
		// stack without any explicit call.
		dividerOneSprite = new Sprite(10, descriptionText.getY() + descriptionText.getHeightScaled() + 5, regionWidth,
				regionHeight, ResourceManager.getInstance().mDividerTextureRegion, vboManager) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (this.getY() != (descriptionText.getY() + descriptionText.getHeightScaled() + 5))
					this.setPosition(this.getX(), descriptionText.getY() + descriptionText.getHeightScaled() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		this.registerUpdateHandler(dividerOneSprite);

		descriptionTextBgSprite.attachChild(dividerOneSprite);

		// Starts at y 5 like descriptionText; the first update moves it 5 px under dividerOne. Its
		// placeholder text, like nextUpgradeText's, is replaced by every branch of
		// selectWeaponDescription.
		currentUpgradeText = new Text(15, 5, ResourceManager.getInstance().mFont, "Current Upgrade Description", 1000,
				vboManager) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (this.getY() != (dividerOneSprite.getY() + dividerOneSprite.getHeightScaled() + 5))
					this.setPosition(this.getX(), dividerOneSprite.getY() + dividerOneSprite.getHeightScaled() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		this.registerUpdateHandler(currentUpgradeText);

		descriptionTextBgSprite.attachChild(currentUpgradeText);

		currentUpgradeText.setAutoWrap(AutoWrap.WORDS);
		currentUpgradeText.setAutoWrapWidth(410);

		// Reuses regionWidth/regionHeight from the divider region read above. Its starting y is
		// replaced on the first update, which moves it under currentUpgradeText.
		dividerTwoSprite = new Sprite(10, descriptionText.getY() + descriptionText.getHeightScaled() + 5, regionWidth,
				regionHeight, ResourceManager.getInstance().mDividerTextureRegion, vboManager) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (this.getY() != (currentUpgradeText.getY() + currentUpgradeText.getHeightScaled() + 5))
					this.setPosition(this.getX(), currentUpgradeText.getY() + currentUpgradeText.getHeightScaled() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		this.registerUpdateHandler(dividerTwoSprite);

		descriptionTextBgSprite.attachChild(dividerTwoSprite);

		nextUpgradeText = new Text(15, 5, ResourceManager.getInstance().mFont, "Next Upgrade Description", 1000,
				vboManager) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (this.getY() != (dividerTwoSprite.getY() + dividerTwoSprite.getHeightScaled() + 5))
					this.setPosition(this.getX(), dividerTwoSprite.getY() + dividerTwoSprite.getHeightScaled() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		this.registerUpdateHandler(nextUpgradeText);

		descriptionTextBgSprite.attachChild(nextUpgradeText);

		nextUpgradeText.setAutoWrap(AutoWrap.WORDS);
		nextUpgradeText.setAutoWrapWidth(410);
	}

	private void initDescriptionWeaponInfo() {
		// Starts as the empty-slot region; selectWeaponDescription replaces this sprite on every
		// selection. Culling skips drawing it while it is off camera.
		itemIcon = new Sprite(10, 10, 74, 74, ResourceManager.getInstance().mItemEmptyTextureRegion, vboManager);
		itemIcon.setCullingEnabled(true);

		descriptionBgSprite.attachChild(itemIcon);

		weaponName = new Text(100, 20, ResourceManager.getInstance().mFont, "Weapon", 200, vboManager);
		descriptionBgSprite.attachChild(weaponName);
		purchaseType = new Text(100, 60, ResourceManager.getInstance().mFont, "Next Upgrade", 200, vboManager);
		descriptionBgSprite.attachChild(purchaseType);

		// Placed 50 px in from the background's right edge; weaponCost is positioned relative to
		// it.
		star = new Sprite(descriptionBgWidth - 50, 55, 30, 30, ResourceManager.getInstance().mStarGoldTextureRegion,
				vboManager);
		descriptionBgSprite.attachChild(star);

		// The cost is right-aligned each frame at star.x minus (text width + 10), so its right
		// edge stays 10 px left of the star whatever the number's length. A 40 px wide cost gets x
		// = star.x - 50; the starting x of star.x - 20 lasts only until the first update.
		weaponCost = new Text(star.getX() - 20, 60, ResourceManager.getInstance().mFont, "0", 200, vboManager) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (this.getX() != (star.getX() - (FontUtils.measureText(ResourceManager.getInstance().mFont,
						this.getText()) + 10)))
					this.setPosition(
							star.getX()
									- (FontUtils
											.measureText(ResourceManager.getInstance().mFont, this.getText()) + 10),
							this.getY());
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		this.registerUpdateHandler(weaponCost);

		descriptionBgSprite.attachChild(weaponCost);

		// Starting colours; selectWeaponDescription later recolours weaponName and purchaseType.
		setTextColors();
	}

	/**
	 * Fills the panel by level: -1 shows the locked state with every text blank except the name, 0
	 * offers the weapon for purchase at cost(0), the max level shows the max-upgrade label with no
	 * cost, and any other level shows the next upgrade and its cost. Upgrade index level - 1
	 * describes the current upgrade and index level the next one, so level 2 uses descriptions 1
	 * and 2 and the price cost(2).
	 */
	public void selectWeaponDescription(int weaponId) {
		this.currentWeaponId = weaponId;
		WeaponInfo weaponInfo = WeaponCatalogue.getInstance().getWeaponInfo(weaponId);
		int currentWeaponLevel = weaponInfo.getCurrentLevel();

		if (currentWeaponLevel == -1) {
			weaponCost.setText("");
			weaponName.setText("未解锁");
			descriptionText.setText("");
			currentUpgradeText.setText("");
			nextUpgradeText.setText("");
			purchaseType.setText("");
			star.setVisible(false);
			// The name takes the same colour as the max-level label; the owned branch sets it back
			// to grey.
			weaponName.setColor(0.69803923f, 0.13333334f, 0.13333334f);
		} else {
			weaponName.setText(weaponInfo.getName());
			descriptionText.setText(weaponInfo.getDescription());
			currentUpgradeText.setText("当前升级:\n"
					+ weaponInfo.getUpgrades().getDescription(currentWeaponLevel == 0 ? 0 : currentWeaponLevel - 1));
			if (currentWeaponLevel == 0) {
				currentUpgradeText.setText("");
				nextUpgradeText.setText("");
				purchaseType.setText("购买");
				weaponCost.setText(String.valueOf(weaponInfo.getUpgrades().getCost(currentWeaponLevel)));
				purchaseType.setColor(0.6039216f, 0.8039216f, 0.19607843f);
				star.setVisible(true);

			} else if (currentWeaponLevel == weaponInfo.getUpgrades().getMaxLevel()) {
				nextUpgradeText.setText("");
				purchaseType.setText("最大升级");
				weaponCost.setText("");
				purchaseType.setColor(0.69803923f, 0.13333334f, 0.13333334f);
				star.setVisible(false);
			} else {
				purchaseType.setText("下一个升级");
				nextUpgradeText.setText("下一个升级:\n" + weaponInfo.getUpgrades().getDescription(currentWeaponLevel));
				weaponCost.setText(String.valueOf(weaponInfo.getUpgrades().getCost(currentWeaponLevel)));
				purchaseType.setColor(0.8862745f, 0.8862745f, 0.8862745f);
				star.setVisible(true);

			}
			// Undoes any colour left on the name by an earlier locked selection.
			weaponName.setColor(0.8862745f, 0.8862745f, 0.8862745f);
		}

		// The texts as they stack: the first text's top offset, the three text heights, and the two
		// dividers with a 5 px gap above and below each. The rectangle's height feeds the bottom test
		// of the snap-back.
		textBoxHeight = descriptionText.getY() + descriptionText.getHeightScaled() + currentUpgradeText.getHeightScaled()
				+ nextUpgradeText.getHeightScaled() + 2 * (dividerOneSprite.getHeightScaled() + 10);

		// Texts 60, 40 and 40 px tall with 4 px dividers give 5 + 60 + 40 + 40 + 2 × 14 = 173.
		// Resetting y to descriptionBoxY + 100 shows each newly selected weapon from the top of
		// its text.
		descriptionTextBgSprite.setHeight(textBoxHeight);
		descriptionTextBgSprite.setPosition(descriptionTextBgSprite.getX(), descriptionBoxY + 100);
		// The old icon is detached and a new sprite is built, so upgrade stars from the previous
		// weapon don't carry over.
		if (itemIcon.hasParent())
			itemIcon.detachSelf();

		if (currentWeaponLevel == -1)
			itemIcon = new Sprite(10, 10, 74, 74, ResourceManager.getInstance().mItemEmptyTextureRegion, vboManager);
		else {
			itemIcon = new Sprite(10, 10, 74, 74, weaponInfo.getIconTextureRegion(), vboManager);
			attachUpgradeStars(itemIcon, currentWeaponLevel);
		}
		descriptionBgSprite.attachChild(itemIcon);
	}

	/**
	 * Adds level - 1 small stars along the icon's lower part, 12 px apart from x 5: level 3 gives
	 * two stars at x 5 and 17, and levels 0 and 1 give none.
	 */
	private void attachUpgradeStars(Sprite icon, int currentWeaponLevel) {
		for (int i = 0; i < (currentWeaponLevel - 1); i++) {
			Sprite star = new Sprite(i * 12 + 5, 52, ResourceManager.getInstance().mUpgradeStarTextureRegion,
					vboManager);
			icon.attachChild(star);
		}
	}

	private void setTextColors() {
		weaponName.setColor(0.8862745f, 0.8862745f, 0.8862745f);
		purchaseType.setColor(0.8862745f, 0.8862745f, 0.8862745f);
		weaponCost.setColor(1, 1, 1);
		descriptionText.setColor(1, 1, 1);
		currentUpgradeText.setColor(0.8862745f, 0.8862745f, 0.8862745f);
		nextUpgradeText.setColor(0.8862745f, 0.8862745f, 0.8862745f);
	}
}
