/*
 * Extends AndEngine's SmoothCamera so that the view sits at one of three fixed horizontal centres,
 * and keeps two Box2D wall bodies just outside the visible edges. setCameraPosition picks the
 * centre, recomputes the spawn x-coordinates 50 px beyond each edge and pans the camera there.
 * Once setupWalls has supplied the bodies, onUpdate moves them each frame to follow that centre.
 * convertSceneToHudPosition and isZombieInCamera read the chosen position to map scene x to screen
 * x and to test whether a zombie is in view.
 */
package dalveLio.killTheZombies;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.zombies.BaseZombie;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This class contains the current position of the camera and moves Walls in order to spawn and despawn zombies.
 *
 */
public class GameCamera extends SmoothCamera {
	
	/**
	 *  Camera center possible locations
	 */
    public static final int CAMERA_LEFT = 0;
    public static final int CAMERA_CENTER = CAMERA_LEFT + 1;
    public static final int CAMERA_RIGHT = CAMERA_CENTER + 1;
    /**
     * Scene x of the camera centre for each position; neighbouring positions are 275 px apart.
     */
    public static final int CAMERA_LEFT_PX = 400;
    public static final int CAMERA_CENTER_PX = 675;
    public static final int CAMERA_RIGHT_PX = 950;
    private static final int HALF_CAMERA_WIDTH = 400;
    private static final float HALF_WALL_THICKNESS = 37f;
    private static final int SPAWNPOINT_OFFSET = 50;
    /**
     * The starting spawn points match the left position, where the view spans 0..800: left spawn
     * -50, right spawn 400 + 400 + 50 = 850.
     */
    private float mSpawnPointLeft = -SPAWNPOINT_OFFSET;
    private float mSpawnPointRight = (CAMERA_LEFT_PX + HALF_CAMERA_WIDTH) + SPAWNPOINT_OFFSET;
    private Scene mScene;
    private Body mWallLeft = null;
    private Body mWallRight = null;
    /**
     * mCamX is the target centre; the constructor seeds it from the real centre, and after that
     * only setCameraPosition changes it.
     */
    private int mCurrentPosition = CAMERA_LEFT;
    private float mCamX;
   
    /**
     * Keeps onUpdate from touching the wall bodies before setupWalls has stored them.
     */
    private boolean mIsWallRegistered = false;

    public float getCurrentCenter(){
    	return mCamX;
    }
    
    public int getCurrentPosition(){
    	return mCurrentPosition;
    }
    
    public float getSpawnPointLeft(){
    	return mSpawnPointLeft;
    }
    
    public float getSpawnPointRight(){
    	return mSpawnPointRight;
    }
    
    public GameCamera(float pX, float pY, float pWidth, float pHeight,
			float pMaxVelocityX, float pMaxVelocityY,
			float pMaxZoomFactorChange) {

		super(pX, pY, pWidth, pHeight, pMaxVelocityX, pMaxVelocityY, pMaxZoomFactorChange);
		mCamX=this.getCenterX();

		
	}

	public void setupCamera(Scene scene, VertexBufferObjectManager vbom) {
        this.mScene = scene;
        

    }

    public void setupWalls(Body left, Body right) {
        this.mWallLeft = left;
        this.mWallRight = right;
        mIsWallRegistered = true;
    }

    /**
     * Example: CAMERA_CENTER gives mCamX 675, left spawn 675 - 400 - 50 = 225 and right spawn 675
     * + 400 + 50 = 1125. A value outside the three constants leaves mCamX as it was but still
     * stores that value as the current position.
     */
    public void setCameraPosition(int cameraPosition) {
        switch (cameraPosition) {
            case CAMERA_LEFT:
                mCamX = CAMERA_LEFT_PX;
                break;
            case CAMERA_CENTER:
                mCamX = CAMERA_CENTER_PX;
                break;
            case CAMERA_RIGHT:
                mCamX = CAMERA_RIGHT_PX;
                break;
        }
        mSpawnPointLeft = (mCamX - HALF_CAMERA_WIDTH) - SPAWNPOINT_OFFSET;
        mSpawnPointRight = (mCamX + HALF_CAMERA_WIDTH) + SPAWNPOINT_OFFSET;
        mCurrentPosition = cameraPosition;
        // Y is kept as is, and SmoothCamera pans toward the new centre over the following updates
        // rather than jumping.
        setCenter(mCamX, this.getCenterY());
    }

    /**
     * Shifts a scene x by how far the current centre is from the left position: at the right
     * position, scene x 1000 becomes 1000 - 550 = 450. Any other centre, including the
     * constructor's starting one, returns x unchanged.
     */
    public static  float convertSceneToHudPosition(float sceneX) {
    	if (ResourceManager.getInstance().getCamera().getCurrentCenter() == CAMERA_CENTER_PX) {
            sceneX = sceneX - (CAMERA_CENTER_PX - CAMERA_LEFT_PX);
        } else if (ResourceManager.getInstance().getCamera().getCurrentCenter() == CAMERA_RIGHT_PX) {
            sceneX = sceneX - (CAMERA_RIGHT_PX - CAMERA_LEFT_PX);
        }
        return sceneX;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
    	if (mIsWallRegistered) {
            // Body positions are in metres, so the left wall's x is turned into pixels and
            // compared with its target. Only that wall is checked, and both walls move together.
            // At the left position the targets are -37 and 837 px.
            if (mWallLeft.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT != mCamX - HALF_CAMERA_WIDTH - HALF_WALL_THICKNESS) {
                mWallLeft.setTransform((mCamX - HALF_CAMERA_WIDTH - HALF_WALL_THICKNESS) / PIXEL_TO_METER_RATIO_DEFAULT, mWallLeft.getPosition().y, 0);
                mWallRight.setTransform((mCamX + HALF_CAMERA_WIDTH + HALF_WALL_THICKNESS) / PIXEL_TO_METER_RATIO_DEFAULT, mWallRight.getPosition().y, 0);
            }
        }
        super.onUpdate(pSecondsElapsed);
    }
    
    /**
     * Each position has its own fixed x bounds, inclusive at both ends; for the left position
     * these are 0..800. A current position outside the three constants returns true.
     */
    public boolean isZombieInCamera(BaseZombie zom) {
        float posX = zom.getGeneralPos().x;
        if (mCurrentPosition == GameCamera.CAMERA_LEFT) {
            if (posX < (CAMERA_LEFT_PX - HALF_CAMERA_WIDTH)) {
                return false;
            } else if (posX > (CAMERA_LEFT_PX + HALF_CAMERA_WIDTH)) {
                return false;
            }
        } else if (mCurrentPosition == GameCamera.CAMERA_RIGHT) {
            if (posX < 555f) {
                return false;
            } else if (posX > 1345f) {
                return false;
            }
        } else if (mCurrentPosition == GameCamera.CAMERA_CENTER) {
            if (posX < 270f) {
                return false;
            } else if (posX > 1070f) {
                return false;
            }
        }
	   	return true;
   }
 
	
}
