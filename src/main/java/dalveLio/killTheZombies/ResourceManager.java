/*
 * Holds, as one shared instance, the engine, camera, scenes, HUD, fonts, sounds and texture
 * regions that the game's screens draw and play, and fills them from the app's asset folders.
 * Callers get it through getInstance and hand it the engine, camera, scenes and HUD through
 * setters. They then call load with a screen flag, or call loadGame and loadGameSounds directly.
 * Each loader creates texture atlases, registers image files as regions, packs and uploads the
 * atlases, and stores the regions in public fields that other code reads. The region factory keeps
 * one global asset base path, so every loader sets it before registering files, and several
 * regions are reassigned by more than one loader, so their value comes from whichever ran last.
 * Atlas packing errors and sound-file errors are caught and logged, not thrown, so a failure
 * leaves the affected fields at their earlier value or null.
 */
package dalveLio.killTheZombies;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager
{
    // ===========================================================
    // Constants
    // ===========================================================

    public static final int FLAG_GAME = 0;
    /**
     * FLAG_MENU and FLAG_SHOP, like FLAG_GAME above, pick the branch in load. FLAG_MENU loads menu
     * textures and menu music, FLAG_SHOP loads shop textures and the buy sound, and FLAG_GAME
     * loads nothing extra. Any other int matches no case, yet fonts still load in every case.
     */
    public static final int FLAG_MENU = 1;
    public static final int FLAG_SHOP = 2;

    /**
     * Created eagerly when the class initialises and returned by getInstance, so every caller of
     * getInstance reads and writes the same fields. The constructor is package-private, so a
     * second instance made inside this package would not share them.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    // ===========================================================
    // Fields
    // ===========================================================
    private Engine  mEngine;
    /**
     * Set only by loadGame; getActivity returns null until loadGame has run.
     */
    private Activity mActivity;

    /**
     * Stored by setCamera and returned unchanged by getCamera; nothing else in this class reads
     * it.
     */
    private GameCamera mCamera;

    /**
     * Static, so one value is shared by the whole class even though it is written through the
     * instance method setVertexBufferObjectManager; it stays null until that setter runs.
     */
    public static VertexBufferObjectManager vboManager;

    /**
     * loadFonts rebuilds all three fonts on every load call, so the objects in these fields can
     * change between screens; read them after load rather than keeping an early reference.
     */
    public Font mFont;
    public Font mFontCurse;
    public StrokeFont mStrokeFont;

    /**
     * Both scenes are written together by setScene and are only read back through their getters.
     */
    private Scene mGameScene;
    private Scene mMasterScene;

    // ---------------------------------------------
    // MUSIC
    // ---------------------------------------------
    public Music mMusic;
    /**
     * mMusic is the looping menu track from loadSounds and mGameMusic the looping in-game track
     * from loadGameSounds; each stays null until its loader succeeds.
     */
    public Music mGameMusic;

    // ---------------------------------------------
    // SOUND EFFECTS
    // ---------------------------------------------
    public Sound mShotgunSound;
    /**
     * Filled by loadGameSounds inside a single try block. If an earlier file fails, this sound and
     * every later one in that method keep their previous value, which is null on first use.
     */
    public Sound mGrenadeSound;

    /**
     * Three separate zombie sounds, each read from its own asset file, loaded in the order
     * zombieSound, zombieSound2, zombieSound3.
     */
    public Sound mZombieSound;
    public Sound mZombieSound2;
    public Sound mZombieSound3;

    public Sound mSwingSound;
    public Sound mStarSound;

    public Sound mStopTimeSound;
    public Sound mFrostSound;
    public Sound mBooksSound;
    public Sound mBigBoxSound;
    public Sound mRocksSound;
    /**
     * Loaded only by loadShop, in its own try block after the shop atlases are built, so a missing
     * buy sound does not stop the shop textures.
     */
    public Sound mBuySound;

    // ---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    // ---------------------------------------------

    // shop scene
    public ITextureRegion mShopBgTextureRegion;

    /**
     * Shop regions from loadShop all sit in that method's main 1024 by 1024 atlas, not its extras
     * atlas.
     */
    public ITextureRegion mBuyButtonTextureRegion;

    public ITextureRegion mDescriptionBgTextureRegion;
    public ITextureRegion mDescriptionTextBgTextureRegion;
    public ITextureRegion mDescriptionBorderTextureRegion;

    public ITextureRegion mDividerTextureRegion;
    public ITextureRegion mStarPointsBgTextureRegion;

    public ITextureRegion mScrollBoxTextureRegion;
    public ITextureRegion mScrollBoxBorderTextureRegion;

    public ITextureRegion mScrollArrowsTextureRegion;
    /**
     * mGetMoreStarsTextureRegion is assigned by both loadMenu and loadShop from different files,
     * so its value comes from whichever of the two ran last.
     */
    public ITextureRegion mGetMoreStarsTextureRegion;

    /**
     * Assigned by loadGame into its object atlas and by loadShop into its extras atlas; the later
     * call decides which atlas the field points into.
     */
    public ITextureRegion mUpgradeStarTextureRegion;


    // OBJECTS / WEAPONS
    public ITextureRegion mRockTextureRegion;
    /**
     * All eight weapon regions are assigned in loadGame. loadShop assigns six of them again (not
     * the big box or lightning), so after loadShop runs those six point into the shop's extras
     * atlas.
     */
    public ITextureRegion mGrenadeTextureRegion;
    public ITextureRegion mBookTextureRegion;
    public ITextureRegion mWreckingBallTextureRegion;
    public ITextureRegion mMineTextureRegion;
    public ITextureRegion mBigBoxTextureRegion;
    public ITextureRegion mLightningTextureRegion;
    public ITextureRegion mFrostBombTextureRegion;

    // ... LHS WEAPONS TRAY
    public ITextureRegion mItemEmptyTextureRegion;
    /**
     * Both loadGame and loadShop load the tray item regions. loadShop covers every one of them
     * except mItemLockedTextureRegion, which only loadGame sets.
     */
    public ITextureRegion mItemMineTextureRegion;
    public ITextureRegion mItemRockTextureRegion;
    public ITextureRegion mItemZombieTextureRegion;
    public ITextureRegion mItemGrenadeTextureRegion;
    public ITextureRegion mItemBookTextureRegion;
    public ITextureRegion mItemHandgunTextureRegion;
    public ITextureRegion mItemStopTimeTextureRegion;
    public ITextureRegion mItemFrostBombTextureRegion;
    public ITextureRegion mItemWreckingballTextureRegion;
    public ITextureRegion mItemBigBoxTextureRegion;
    public ITextureRegion mItemGravityTextureRegion;
    public ITextureRegion mItemLifeTextureRegion;
    public ITextureRegion mItemLightning;
    public ITextureRegion mItemLockedTextureRegion;

    // main menu
    public ITextureRegion mMenuBgTextureRegion;
    /**
     * loadMenu fills the main menu regions, split over its background, midground and foreground
     * atlases. loadGame also reassigns the two cloud layers, from the game's object atlas.
     */
    public ITextureRegion mMenuForegroundBgTextureRegion;
    public ITextureRegion mMenuLogoTextureRegion;
    public ITextureRegion mMenuCloudsLayerOneTextureRegion;
    public ITextureRegion mMenuCloudsLayerTwoTextureRegion;
    public ITextureRegion mMenuOurLogoTextureRegion;
    public ITextureRegion mMenuTwitterTextureRegion;
    public ITextureRegion mMenuFbTextureRegion;

    // level select options window
    public ITextureRegion mOptionsWindowTextureRegion;
    /**
     * A tiled region that createTiledFromAsset cuts into 1 column and 2 rows, giving two tiles of
     * equal height that a tiled sprite can switch between by index.
     */
    public ITiledTextureRegion mOptionsToggleButtonTextureRegion;

    // level selection menu
    public ITextureRegion mBuyUpgradesTextureRegion;
    /**
     * All level-select regions are packed into loadMenu's levelSelectTexture atlas, together with
     * the get-more-stars image.
     */
    public ITextureRegion mLevelBoxTextureRegion;
    public ITextureRegion mLevelBoxSoonTextureRegion;
    public ITextureRegion mLevelBoxBuyTextureRegion;
    public ITextureRegion mLevelBoxLockedTextureRegion;
    public ITextureRegion mLevelSelectArrowTextureRegion;

    public ITextureRegion mLevelSelectStarOkTextureRegion;
    public ITextureRegion mLevelSelectStarNoTextureRegion;
    public ITextureRegion mLevelSelectMedalTextureRegion;

    // game background and foreground
    public ITextureRegion mGameBg;
    /**
     * The background, static foreground, building and hill regions each live in their own loadGame
     * atlas rather than the shared object atlas, so each group is packed separately.
     */
    public ITextureRegion mGameFgLeft;
    public ITextureRegion mGameFgRight;

    public ITextureRegion mHillLeft;
    public ITextureRegion mHillCenter;
    public ITextureRegion mHillRight;
    public ITextureRegion mBuildingsBgOne;
    public ITextureRegion mBuildingsBgTwo;
    /**
     * The shadow region shares loadGame's main object atlas with the zombie parts.
     */
    public ITextureRegion mShadowTextureRegion;

    // final stars
    public ITextureRegion mFinalStar1TextureRegion;
    /**
     * The three big final stars are packed into loadGame's hudTexture atlas, along with the popup
     * and level-completed images.
     */
    public ITextureRegion mFinalStar2TextureRegion;
    public ITextureRegion mFinalStar3TextureRegion;

    // Particle system textures
    public ITextureRegion mParticleDead;
    /**
     * The particle regions share loadGame's main object atlas.
     */
    public ITextureRegion mParticleTouch;
    public ITextureRegion mParticleFire;

    // mStarBronzeTextureRegion
    public ITextureRegion mStarBronzeTextureRegion;
    /**
     * loadGame sets mStarGoldTextureRegion and loadShop sets it again; loadGame alone sets the
     * bronze and silver stars.
     */
    public ITextureRegion mStarSilverTextureRegion;
    public ITextureRegion mStarGoldTextureRegion;

    // mPopupBigTextureRegion
    public ITextureRegion mPopupBigTextureRegion;

    // mEndLevelTextureRegion
    public ITextureRegion mEndLevelTextureRegion;

    // mContinueTextureRegion
    public ITextureRegion mContinueTextureRegion;

    // gameover HUD
    public ITextureRegion mGameOverBackgroundTextureRegion;
    /**
     * The game-over regions come from loadGame's main object atlas, not from its hudTexture atlas.
     */
    public ITextureRegion mGameOverMenuTextureRegion;
    public ITextureRegion mGameOverNextTextureRegion;
    public ITextureRegion mGameOverRetryTextureRegion;

    public ITextureRegion mTutorialStar;
    /**
     * The tutorial images are registered into loadGame's main object atlas from the tutorial
     * folder under gfx/.
     */
    public ITextureRegion mTutorialZombieNormal;
    public ITextureRegion mTutorialFinger;

    // score
    public ITextureRegion mScoreBg;
    /**
     * The score background, life bar, white star and avatar all share loadGame's main object
     * atlas.
     */
    public ITextureRegion mLifeBar;
    public ITextureRegion mWhiteStar;
    public ITextureRegion mHeroAvatar;

    public ITextureRegion mSandboxBackground;
    /**
     * The three sandbox regions here sit in loadGame's 600 by 300 sandboxTexture atlas. The two
     * sandbox tutorial images below go into the main object atlas instead.
     */
    public ITextureRegion mSandboxIcon;
    public ITextureRegion mSandboxCameraSelect;

    public ITextureRegion mSandboxTutorial1TextureRegion;
    public ITextureRegion mSandboxTutorial2TextureRegion;

    //
    // =======================================
    // ZOMBIE TEXTURES
    // =======================================
    //
    // NORMAL ================================
    public ITextureRegion mHeadTextureRegion;
    /**
     * Each zombie kind has six body-part regions, one each for the head, torso, both arms and both
     * legs, read from a folder per kind. All forty-two share loadGame's 1024 by 1024 object atlas,
     * so images added there must still fit or that atlas's build throws.
     */
    public ITextureRegion mTorsoTextureRegion;
    public ITextureRegion mArmRTextureRegion;
    public ITextureRegion mArmLTextureRegion;
    public ITextureRegion mLegRTextureRegion;
    public ITextureRegion mLegLTextureRegion;

    // FAST ================================
    public ITextureRegion mZombieFastHeadTextureRegion;
    public ITextureRegion mZombieFastTorsoTextureRegion;
    public ITextureRegion mZombieFastArmRTextureRegion;
    public ITextureRegion mZombieFastArmLTextureRegion;
    public ITextureRegion mZombieFastLegRTextureRegion;
    public ITextureRegion mZombieFastLegLTextureRegion;

    // BIG ================================
    public ITextureRegion mZombieBigHeadTextureRegion;
    public ITextureRegion mZombieBigTorsoTextureRegion;
    public ITextureRegion mZombieBigArmRTextureRegion;
    public ITextureRegion mZombieBigArmLTextureRegion;
    public ITextureRegion mZombieBigLegRTextureRegion;
    public ITextureRegion mZombieBigLegLTextureRegion;

    // RUGBY ================================
    public ITextureRegion mZombieRugbyHeadTextureRegion;
    public ITextureRegion mZombieRugbyTorsoTextureRegion;
    public ITextureRegion mZombieRugbyArmRTextureRegion;
    public ITextureRegion mZombieRugbyArmLTextureRegion;
    public ITextureRegion mZombieRugbyLegRTextureRegion;
    public ITextureRegion mZombieRugbyLegLTextureRegion;

    // MUMMY ================================
    public ITextureRegion mZombieMummyHeadTextureRegion;
    public ITextureRegion mZombieMummyTorsoTextureRegion;
    public ITextureRegion mZombieMummyArmRTextureRegion;
    public ITextureRegion mZombieMummyArmLTextureRegion;
    public ITextureRegion mZombieMummyLegRTextureRegion;
    public ITextureRegion mZombieMummyLegLTextureRegion;

    // SUIT ================================
    public ITextureRegion mZombieSuitHeadTextureRegion;
    public ITextureRegion mZombieSuitTorsoTextureRegion;
    public ITextureRegion mZombieSuitArmRTextureRegion;
    public ITextureRegion mZombieSuitArmLTextureRegion;
    public ITextureRegion mZombieSuitLegRTextureRegion;
    public ITextureRegion mZombieSuitLegLTextureRegion;

    // BABY ================================
    public ITextureRegion mZombieBabyHeadTextureRegion;
    public ITextureRegion mZombieBabyTorsoTextureRegion;
    public ITextureRegion mZombieBabyArmRTextureRegion;
    public ITextureRegion mZombieBabyArmLTextureRegion;
    public ITextureRegion mZombieBabyLegRTextureRegion;
    public ITextureRegion mZombieBabyLegLTextureRegion;

    //
    // =======================================
    // END ZOMBIE TEXTURES
    // =======================================
    //

    public Activity getActivity()
    {
        // Null until loadGame stores the activity.
        return mActivity;
    }

    public Scene getGameScene()
    {
        // Returns whatever setScene last stored, null before the first call.
        return mGameScene;
    }

    public Scene getMasterScene()
    {
        return mMasterScene;
    }

    public HUD getHud()
    {
        // Null until setHud runs; the HUD returned already carries the two empty children that
        // setHud attached.
        return mHud;
    }

    public GameCamera getCamera()
    {
        return mCamera;
    }

    public void setEngine(Engine engine)
    {
        // load overwrites this with its own engine argument. loadGame and the other loaders use
        // their engine parameter, not this field.
        mEngine = engine;
    }

    public void setCamera(GameCamera camera)
    {
        mCamera = camera;
    }

    public void setScene(Scene game, Scene masterScene)
    {
        // The two scenes are always replaced together; passing null for one clears it while the
        // other is set.
        mGameScene = game;
        mMasterScene = masterScene;
    }

    public void setHud(HUD hud)
    {
        this.mHud = hud;
        // Each call attaches two new empty Entity children to the given HUD, after any children it
        // already has. Calling setHud twice with the same HUD leaves four of them.
        this.mHud.attachChild(new Entity());
        this.mHud.attachChild(new Entity());
    }

    public Engine getEngine()
    {
        // Returns the last engine stored by setEngine or by load.
        return mEngine;
    }

    /**
     * Declared after the accessors but used by getHud and setHud above; it is null until setHud
     * runs.
     */
    private HUD        mHud;
    // ===========================================================
    // Constructors
    // ===========================================================

    ResourceManager()
    {
    }

    public static ResourceManager getInstance()
    {
        // Always returns the one instance created during class initialisation, so first access
        // needs no lazy creation or locking.
        return INSTANCE;
    }

    public void load(final Engine engine, final Context context, int flag)
    {
        // The engine is stored before the branch so that getEngine returns the engine used for
        // this load, whichever case runs.
        this.mEngine = engine;
        switch(flag)
        {
            // The game branch loads nothing here; game textures and sounds come from separate
            // calls to loadGame and loadGameSounds.
            case FLAG_GAME:
                break;
            case FLAG_MENU:

                // Menu textures load before the menu music. If the music fails it is only logged,
                // and the textures are already in place.
                loadMenu(engine, context);
                loadSounds(engine, context);

                break;
            case FLAG_SHOP:

                // Loads the shop textures and the buy sound; this branch loads no music.
                loadShop(engine, context);
                break;

        }
        // Runs for every flag, unknown ones included, so each load call creates three new font
        // atlases and fonts and replaces the three font fields.
        loadFonts(engine, context.getAssets());
    }

    /**
     * An instance setter that writes the static field, so every reader of vboManager sees the
     * value from the most recent call on any instance.
     */
    public void setVertexBufferObjectManager(final VertexBufferObjectManager value) { vboManager = value; }

    public VertexBufferObjectManager getVertexBufferObjectManager()
    {
        // Reads the static field, so the result is the same for any instance and null until the
        // setter runs.
        return vboManager;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void loadGame(final Engine engine, Context context, Activity activity)
    {
        // Stores the activity so getActivity works after the game load; mEngine is left unchanged,
        // and the engine parameter is used directly.
        this.mActivity = activity;
        // Sets the factory's global base path so every asset name below resolves under gfx/. It
        // must come before the first createFromAsset call, because loadMenu may have left
        // gfx/menus/ set.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // The main object atlas holds the tutorial, score, cloud, zombie, shadow, particle, star,
        // game-over, weapon, tray, Continue and upgrade-star images. Regions are only registered
        // here; they get their positions when build runs below.
        BuildableBitmapTextureAtlas texture = //objects
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // An 800 by 480 atlas holding only bg.png; unlike the others, it is packed later with no
        // spacing or padding.
        BuildableBitmapTextureAtlas backgroundTexture = //backgroud
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 800, 480, TextureOptions.BILINEAR);

        BuildableBitmapTextureAtlas foregroundTexture = // foregroundBuildings
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        BuildableBitmapTextureAtlas hudTexture = // hud
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 900, TextureOptions.BILINEAR);

        // The only atlas in loadGame created with TextureOptions.DEFAULT instead of BILINEAR, so
        // its two static foreground images are sampled nearest-neighbour rather than with bilinear
        // filtering.
        BuildableBitmapTextureAtlas foregroundTextureStatic = // foregroundStatic
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1000, 1000, TextureOptions.DEFAULT);

        BuildableBitmapTextureAtlas hillTexture = // hills
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 600, TextureOptions.BILINEAR);

        BuildableBitmapTextureAtlas sandboxTexture = // sandbox_select
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 600, 300, TextureOptions.BILINEAR);


        // On a buildable atlas, createFromAsset adds the image as a source and returns a region
        // whose place in the atlas is set only when build packs the sources.
        this.mSandboxBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sandboxTexture, context, "sandbox_select_bg.png");
        this.mSandboxIcon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sandboxTexture, context, "sandbox_icon_bg.png");
        this.mSandboxCameraSelect = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sandboxTexture, context, "sandbox_camera_button.png");

        this.mTutorialStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,context,"tutorial/star.png");
        this.mTutorialZombieNormal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,context,"tutorial/zombie_normal.png");
        this.mTutorialFinger = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,context,"tutorial/finger.png");
        this.mGameBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "bg.png");
        this.mGameFgLeft = BitmapTextureAtlasTextureRegionFactory.createFromAsset(foregroundTextureStatic, context, "GameFgLeft.png");
        this.mGameFgRight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(foregroundTextureStatic, context, "GameFgRight.png");

        this.mBuildingsBgOne = BitmapTextureAtlasTextureRegionFactory.createFromAsset(foregroundTexture, context, "building1.png");
        this.mBuildingsBgTwo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(foregroundTexture, context, "building2.png");

        this.mHillLeft = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hillTexture, context, "hill_left.png");
        this.mHillCenter = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hillTexture, context, "hill_center.png");
        this.mHillRight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hillTexture, context, "hill_right.png");

        // These overwrite any cloud regions loadMenu set earlier. The path includes
        // menus/main_menu/ because the base path here is gfx/, not gfx/menus/.
        this.mMenuCloudsLayerOneTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/main_menu/menuClouds1.png");
        this.mMenuCloudsLayerTwoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/main_menu/menuClouds2.png");

        this.mScoreBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "scoreBg.png");

        this.mLifeBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "lifebar.png");
        this.mWhiteStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "whiteStar.png");
        this.mHeroAvatar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "hero_avatar.png");

        this.mSandboxTutorial1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "sandbox_tutorial1.png");
        this.mSandboxTutorial2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "sandbox_tutorial2.png");

        // Normal
        this.mHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/normal2/head.png");
        this.mTorsoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/normal2/torso.png");
        this.mArmLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/normal2/armL.png");
        this.mArmRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/normal2/armR.png");
        this.mLegLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/normal2/legL.png");
        this.mLegRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/normal2/legR.png");

        // Fast
        this.mZombieFastHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/fast2/head.png");
        this.mZombieFastTorsoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/fast2/torso.png");
        this.mZombieFastArmLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/fast2/armL.png");
        this.mZombieFastArmRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/fast2/armR.png");
        this.mZombieFastLegLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/fast2/legL.png");
        this.mZombieFastLegRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/fast2/legR.png");

        // BIG
        this.mZombieBigHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/big/head.png");
        this.mZombieBigTorsoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/big/torso.png");
        this.mZombieBigArmLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/big/armL.png");
        this.mZombieBigArmRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/big/armR.png");
        this.mZombieBigLegLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/big/legL.png");
        this.mZombieBigLegRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/big/legR.png");

        // RUGBY
        this.mZombieRugbyHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/rugby/head.png");
        this.mZombieRugbyTorsoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/rugby/torso.png");
        this.mZombieRugbyArmLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/rugby/armL.png");
        this.mZombieRugbyArmRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/rugby/armR.png");
        this.mZombieRugbyLegLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/rugby/legL.png");
        this.mZombieRugbyLegRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/rugby/legR.png");

        // MUMMY
        this.mZombieMummyHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/mummy/head.png");
        this.mZombieMummyTorsoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/mummy/torso.png");
        this.mZombieMummyArmLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/mummy/armL.png");
        this.mZombieMummyArmRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/mummy/armR.png");
        this.mZombieMummyLegLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/mummy/legL.png");
        this.mZombieMummyLegRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/mummy/legR.png");

        // SUIT
        this.mZombieSuitHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/suit/head.png");
        this.mZombieSuitTorsoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/suit/torso.png");
        this.mZombieSuitArmLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/suit/armL.png");
        this.mZombieSuitArmRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/suit/armR.png");
        this.mZombieSuitLegLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/suit/legL.png");
        this.mZombieSuitLegRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/suit/legR.png");

        // BABY
        this.mZombieBabyHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/baby/head.png");
        this.mZombieBabyTorsoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/baby/torso.png");
        this.mZombieBabyArmLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/baby/armL.png");
        this.mZombieBabyArmRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/baby/armR.png");
        this.mZombieBabyLegLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/baby/legL.png");
        this.mZombieBabyLegRTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "zombies/baby/legR.png");

        this.mShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "shadow.png");

        // PARTICLES
        mParticleDead  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,context,"particles/particle_dead.png");
        mParticleTouch  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,context,"particles/particle_touch.png");
        mParticleFire = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,context,"particles/particle_fire.png");

        // STARS
        this.mStarBronzeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "starBronze.png");
        this.mStarSilverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "starSilver.png");
        this.mStarGoldTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "starGold.png");


        // The popup, level-completed and big-star images go into the 1024 by 900 hudTexture.
        // Continue.png, a few lines down, goes into the main object atlas instead.
        this.mPopupBigTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudTexture, context, "popupBig.png");

        this.mEndLevelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudTexture, context, "LevelCompleted.png");
        this.mContinueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "Continue.png");

        this.mFinalStar1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudTexture, context, "bigStar1.png");
        this.mFinalStar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudTexture, context, "bigStar2.png");
        this.mFinalStar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudTexture, context, "bigStar3.png");

        // gameover hud
        this.mGameOverBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "gameover_background.png");
        this.mGameOverMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "gameover_menu.png");
        this.mGameOverNextTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "gameover_next.png");
        this.mGameOverRetryTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "gameover_retry.png");

        // WEAPONS
        this.mRockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "weapons/rock.png");
        this.mGrenadeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context,"weapons/grenade.png");

        this.mBookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context,"weapons/book.png");
        this.mWreckingBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context,"weapons/wreckingball.png");
        this.mFrostBombTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context,"weapons/frostbomb.png");
        this.mMineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "weapons/mine.png");
        this.mBigBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "weapons/bigbox.png");
        this.mLightningTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "weapons/lightning.png");

        // ---------------------------------------------------------------
        // ITEMS TRAY
        // ---------------------------------------------------------------
        this.mItemEmptyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemEmpty.png");
        this.mItemMineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemMine.png");
        this.mItemRockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemRock.png");
        this.mItemZombieTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemZombie.png");
        this.mItemGrenadeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemGrenade.png");
        this.mItemBookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemBook.png");
        this.mItemHandgunTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemHandgun.png");
        this.mItemStopTimeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemStopTime.png");
        this.mItemFrostBombTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemFrostBomb.png");
        this.mItemWreckingballTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemWreckingball.png");
        this.mItemBigBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemBigBox.png");
        this.mItemLockedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemLocked.png");
        this.mItemGravityTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemGravity.png");
        this.mItemLifeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemLife.png");
        this.mItemLightning = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "items/itemLightning.png");

        // ---------------------------------------------------------------
        // SHOP
        // ---------------------------------------------------------------

        this.mUpgradeStarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "upgradeStar.png");

        // Each atlas is built, which packs its sources into free space, and then loaded, which
        // queues it for upload through the texture manager. All seven share one try, so if one
        // build throws because its sources do not fit, the error is logged and the atlases after
        // it in this order are neither built nor loaded.
        try
        {
            // BlackPawnTextureAtlasBuilder takes the border spacing, the spacing between sources
            // and the padding around each source. 0, 1, 4 means no gap at the atlas edge, one
            // pixel between images and four padding pixels around each one, which keeps bilinear
            // sampling from picking up a neighbour's pixels.
            sandboxTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            sandboxTexture.load();

            texture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            texture.load();

            hudTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            hudTexture.load();

            // The background atlas is packed with zero spacing and zero padding, so bg.png can use
            // the atlas right up to its edges.
            backgroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0,0,0));
            backgroundTexture.load();

            foregroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            foregroundTexture.load();

            foregroundTextureStatic.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            foregroundTextureStatic.load();

            hillTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            hillTexture.load();
        }
        catch(final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            // Logs the builder failure and returns normally. The atlas that failed, and every
            // atlas after it in the try, are left without a built and loaded texture behind their
            // regions.
            Debug.e(e);
        }

    }

    public void loadMenu(Engine engine, Context context)
    {
        // The base path gfx/menus/ differs from the game and shop loaders, so every name below is
        // relative to that folder; shop/getMoreStars.png therefore resolves to
        // gfx/menus/shop/getMoreStars.png.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menus/");

        // Five separate atlases: background, midground and foreground for the main menu layers,
        // one for level select, and a 550 by 350 one for the options window.
        BuildableBitmapTextureAtlas backgroundTexture =
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        BuildableBitmapTextureAtlas midgroundTexture =
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        BuildableBitmapTextureAtlas foregroundTexture =
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        BuildableBitmapTextureAtlas levelSelectTexture =
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        BuildableBitmapTextureAtlas optionsWindowTexture =
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 550, 350, TextureOptions.BILINEAR);

        //
        // OPTIONS WINDOW
        //
        this.mOptionsWindowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsWindowTexture, context, "main_menu/options_window.png");
        // The toggle button image is split into a 1 by 2 grid, so its file must stack two
        // equal-height frames vertically.
        this.mOptionsToggleButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(optionsWindowTexture, context, "main_menu/options_toggle_button.png", 1, 2);

        //
        // MAIN MENU
        //
        this.mMenuBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "main_menu/menu_bg.jpg");
        this.mMenuLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "main_menu/menu_logo.png");
        this.mMenuForegroundBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(midgroundTexture, context, "main_menu/menu1_bg.png");
        // Clouds layer one sits in the midground atlas and layer two in the foreground atlas; a
        // later loadGame moves both fields to its object atlas.
        this.mMenuCloudsLayerOneTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(midgroundTexture, context, "main_menu/menuClouds1.png");
        this.mMenuCloudsLayerTwoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(foregroundTexture, context, "main_menu/menuClouds2.png");

        // quick links
        this.mMenuOurLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "main_menu/ourLogo.png");
        this.mMenuTwitterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "main_menu/twitter.png");
        this.mMenuFbTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, context, "main_menu/fb.png");

        //
        // LEVEL SELECT
        //

        // top options bar
        this.mBuyUpgradesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/buy_upgrades.png");
        // Read from gfx/menus/shop/getMoreStars.png and stored in the field that loadShop also
        // fills; whichever loader ran last decides the region.
        this.mGetMoreStarsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "shop/getMoreStars.png");

        // level boxes
        this.mLevelBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/level_box.png");
        this.mLevelBoxBuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/level_box_buy.png");
        this.mLevelBoxLockedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/level_box_locked.png");
        this.mLevelBoxSoonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/level_box_soon.png");

        // arrow textures
        this.mLevelSelectArrowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/level_select_arrow.png");

        // star textures
        this.mLevelSelectStarOkTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/starOK.png");
        this.mLevelSelectStarNoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/starNo.png");

        // other items on level boxes
        this.mLevelSelectMedalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTexture, context, "level_select/medal.png");

        try
        {
            // The options atlas uses one pixel of padding instead of four; the other menu atlases
            // use 0, 1, 4. As in loadGame, one try covers all five, so a failure stops the
            // remaining builds in this order.
            optionsWindowTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
            optionsWindowTexture.load();

            backgroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            backgroundTexture.load();

            foregroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            foregroundTexture.load();

            midgroundTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            midgroundTexture.load();

            levelSelectTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            levelSelectTexture.load();
        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            // Logs the failure and continues; the menu regions on unbuilt atlases stay assigned
            // but lack a built texture.
            Debug.e(e);
        }
    }

    public void loadShop(Engine engine, Context context)
    {
        // Resets the base path to gfx/, undoing the gfx/menus/ that loadMenu leaves behind; the
        // shop file names therefore carry the menus/shop/ prefix themselves.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // The main shop atlas holds the background, button, description, divider, star-points,
        // scrollbox, arrows and get-more-stars images.
        BuildableBitmapTextureAtlas texture =
                new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // The extras atlas holds the gold star, six weapon images, the tray items and the upgrade
        // star, all as new regions that replace the ones loadGame assigned.
        BuildableBitmapTextureAtlas extrasTexture =
			    new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // -------------------------------------------
        // background
        // -------------------------------------------
        this.mShopBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/shop_bg.png");


        // -------------------------------------------
        // buy button
        // -------------------------------------------
        this.mBuyButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/buy_button.png");

        // -------------------------------------------
        // description bg
        // -------------------------------------------
        this.mDescriptionBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/description_bg.png");
        this.mDividerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/divider.png");
        this.mStarPointsBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/star_points_bg.png");
        this.mDescriptionTextBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/description_text_bg.png");
        this.mDescriptionBorderTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/description_border.png");

        // -------------------------------------------
        // scrollbox
        // -------------------------------------------
        this.mScrollBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/scrollbox.png");

        this.mScrollBoxBorderTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/scrollbox_border.png");
        this.mScrollArrowsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/arrows.png");
        // Replaces the region loadMenu stored in this field with one from this atlas, read from
        // gfx/menus/shop/.
        this.mGetMoreStarsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "menus/shop/getMoreStars.png");

        // -------------------------------------------
        // items
        // -------------------------------------------
        this.mStarGoldTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "starGold.png");
        this.mRockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "weapons/rock.png");
        this.mGrenadeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context,"weapons/grenade.png");
        this.mBookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context,"weapons/book.png");
        this.mWreckingBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context,"weapons/wreckingball.png");
        this.mFrostBombTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context,"weapons/frostbomb.png");
        this.mMineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "weapons/mine.png");

        // ---------------------------------------------------------------
        // ITEMS TRAY
        // ---------------------------------------------------------------
        this.mItemEmptyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemEmpty.png");
        this.mItemMineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemMine.png");
        this.mItemRockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemRock.png");
        this.mItemZombieTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemZombie.png");
        this.mItemGrenadeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemGrenade.png");
        this.mItemBookTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemBook.png");
        this.mItemHandgunTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemHandgun.png");
        this.mItemStopTimeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemStopTime.png");
        this.mItemFrostBombTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemFrostBomb.png");
        this.mItemWreckingballTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemWreckingball.png");
        this.mItemBigBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemBigBox.png");
        this.mItemGravityTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemGravity.png");
        this.mItemLifeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemLife.png");
        this.mItemLightning = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "items/itemLightning.png");

        // -------------------------------------------
        // EXTRAS TEXTURE
        // -------------------------------------------
        this.mUpgradeStarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(extrasTexture, context, "upgradeStar.png");

        // Both shop atlases are built and loaded in one try, so if texture fails to build,
        // extrasTexture is skipped and its regions are left unbuilt.
        try
        {
            texture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
            texture.load();

			extrasTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 4));
			extrasTexture.load();
        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }

        // Sound loading runs in its own try after the textures, so an IOException here leaves the
        // texture work done and mBuySound keeps its earlier value.
        try
        {
            this.mBuySound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/Buy.mp3");
        }
        catch (final IOException e) {
            // Only the exception message is logged, at verbose level; the method then returns
            // normally.
            Log.v("Sounds Load", "Exception:" + e.getMessage());
        }
    }

    public void loadSounds(Engine engine, Context context)
    {
        // Despite the log text, only the menu music is loaded here; sound effects come from
        // loadGameSounds.
        Log.v("RESOURCE MANAGER", "LOADING SOUNDS");
        try
        {
            // Music is created from the asset and then set to loop. If the file cannot be opened,
            // the IOException skips setLooping, and mMusic keeps its earlier value, which is null
            // on first load.
            this.mMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "music/KTZTheme.mp3");
            this.mMusic.setLooping(true);
        }
        catch (final IOException e) {
            Log.v("Sounds Load", "Exception:" + e.getMessage());
        }
    }

    public void loadGameSounds(Engine engine, Context context)
    {
        // Logs the same tag and text as loadSounds, so the log alone does not tell the two loaders
        // apart.
        Log.v("RESOURCE MANAGER", "LOADING SOUNDS");
        try
        {
            // All twelve sound effects and then the game music are loaded in order inside one try.
            // An IOException from any file skips everything after it, the game music included.
            this.mShotgunSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/shotgun.mp3");
            this.mGrenadeSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/grenade.mp3");

            this.mZombieSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/zombieSound.mp3");
            this.mZombieSound2 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/zombieSound2.mp3");
            this.mZombieSound3 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/zombieSound3.mp3");

            this.mSwingSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/swing.mp3");
            this.mStarSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/star.mp3");

            this.mStopTimeSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/frost.mp3");
            this.mFrostSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/frost.mp3");

            this.mBooksSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/books.mp3");
            this.mBigBoxSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/bigbox2.mp3");
            this.mRocksSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "sounds/rocks.mp3");

            // Loaded last, so any earlier sound failure means it is not loaded; looping is set
            // only once it has loaded.
            this.mGameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "music/KTZGame.mp3");
            this.mGameMusic.setLooping(true);

        }
        catch (final IOException e) {
            Log.v("Sounds Load", "Exception:" + e.getMessage());
        }
    }

    /**
     * Creates the three fonts from fonts/grobold.ttf, opened through the given AssetManager.
     */
    public void loadFonts(Engine engine, AssetManager assetManager)
    {
        // Sets FontFactory's own base path, which is separate from the texture region factory's,
        // so the font name below resolves under fonts/.
        FontFactory.setAssetBasePath("fonts/");

        // A plain BitmapTextureAtlas rather than a buildable one, since the font draws its glyphs
        // into it itself; each font gets its own 256 by 256 atlas with TextureOptions.DEFAULT.
        BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
        BitmapTextureAtlas fontTexture2 = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
        BitmapTextureAtlas fontTexture3 = new BitmapTextureAtlas(engine.getTextureManager(), 256, 256, TextureOptions.DEFAULT);

        // Size 25, antialiased, white, drawn from the grobold.ttf file in fonts/.
        this.mFont = FontFactory.createFromAsset(engine.getFontManager(), fontTexture, assetManager, "grobold.ttf", 25, true, Color.WHITE);
        // A stroke font at size 27. The pale yellow Color.rgb(255, 255, 181), at full alpha, is
        // used as both fill and stroke colour, with a stroke width of 0.
        this.mStrokeFont = FontFactory.createStrokeFromAsset(engine.getFontManager(), fontTexture2, assetManager, "grobold.ttf", 27, true, Color.rgb(255, 255, 181), 0, Color.rgb(255, 255, 181));
        // A larger size-30 white font from the same file, on the third atlas.
        this.mFontCurse = FontFactory.createFromAsset(engine.getFontManager(), fontTexture3, assetManager, "grobold.ttf", 30, true, Color.WHITE);

        // The three atlases are queued with the texture manager first, then all three fonts are
        // registered with the font manager in one call.
        engine.getTextureManager().loadTexture(fontTexture);
        engine.getTextureManager().loadTexture(fontTexture2);
        engine.getTextureManager().loadTexture(fontTexture3);
        engine.getFontManager().loadFonts(this.mFont, this.mStrokeFont, this.mFontCurse);
    }

}
