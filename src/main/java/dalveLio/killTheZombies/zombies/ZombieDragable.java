/*
 * Adds finger dragging to the ragdoll zombie through a Box2D mouse joint. LoadContent creates a
 * ground body and fills the shared joint definition. Pressing a body part in onTouch creates the
 * joint there. onSceneTouch then moves the joint's target on each drag and destroys the joint on
 * release. A hit stronger than CONTACT_THRESHOLD also drops the zombie, and only one joint exists
 * at a time.
 */
package dalveLio.killTheZombies.zombies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.touch.TouchEvent;

public class ZombieDragable extends BaseZombie {
	
	/**
	 * One definition is reused for every grab; bodyB, maxForce and target are rewritten in
	 * createMouseJoint each time.
	 */
	final MouseJointDef mouseJointDef = new MouseJointDef();
	private Body mGroundBody;
	private MouseJoint mMouseJointActive;
	public final static int CONTACT_THRESHOLD = 30;
	int i;
	
    public ZombieDragable() {
    	super();
    }

    public ZombieDragable (float x, float y, int weaponToSpawn)
	{
		super(x,y,weaponToSpawn);
	}
    
    public ZombieDragable(Vector<BodyPart> bodyParts){
    	super(bodyParts);
    }
    
    @Override
    public void LoadContent(Scene scene, PhysicsWorld pPhysicsWorld, Entity layer,short categoryGround) {
        super.LoadContent(scene, pPhysicsWorld, layer,categoryGround);     
        // A body from a default BodyDef is static, which gives the mouse joint the fixed bodyA it
        // needs as an anchor.
        mGroundBody = mPhysicsWorld.createBody(new BodyDef());
        mouseJointDef.bodyA = mGroundBody;
		// Set once here; dampingRatio and frequencyHz stay the same for every grab.
		mouseJointDef.dampingRatio = 50;
		mouseJointDef.frequencyHz = 500;
		mouseJointDef.collideConnected = false;
    }

    @Override
    public boolean onTouch(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	
    	// The base handler runs first so the zombie turns into a ragdoll and its timers pause; its
    	// return value is ignored.
    	super.onTouch(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
    	
        final int action = pSceneTouchEvent.getAction();
        
        boolean handled = false;        
        
        if (action == TouchEvent.ACTION_DOWN)
        {
        	final IShape face = (IShape) pTouchArea;
        	final Body body = (Body) face.getUserData();
        	// A new joint is made only if none is active and the touched shape's user data holds a
        	// body, so a second finger cannot add another joint.
        	if (mMouseJointActive == null)
        		if (body!=null)
        			mMouseJointActive = createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);    	
        	handled = true;
        }
                
        return handled;
    }
    
    
    
    public boolean onSceneTouch(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        boolean handled = false;
        final PhysicsWorld physicsWorld = this.mPhysicsWorld;
        if(physicsWorld != null) {
                switch(pSceneTouchEvent.getAction()) {
                        case TouchEvent.ACTION_MOVE:
                                if(this.mMouseJointActive != null) {
                                		for(Body body : bodies){
                                			// Damping 5 slows swinging while dragging; release
                                			// sets it back to 0.
                                			body.setLinearDamping(5);
                                		}
                                        // Touch pixels are divided by the default ratio of 32 to
                                        // get meters, so x 320 becomes 10 m.
                                        final Vector2 vec = Vector2Pool.obtain(pSceneTouchEvent.getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
                                        
                                        this.mMouseJointActive.setTarget(vec);
                                        Vector2Pool.recycle(vec);
                                }
                                handled = true;
                                break;
                        case TouchEvent.ACTION_UP:
                                if(this.mMouseJointActive != null) {
                                		for(Body body : bodies){
                                			body.setLinearDamping(0);
                                		}
                                        physicsWorld.destroyJoint(this.mMouseJointActive);
                                        this.mMouseJointActive = null;
                                }
                                handled = true;
                                break;
                }
               
        } 
        return handled;
    }
    
    
    public MouseJoint createMouseJoint(IShape pFace, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        final Body body = (Body) pFace.getUserData();
       
        // Local touch coordinates start at the shape's corner, so half the size is taken off to
        // measure from its center; touching x 30 on a 40 px wide part gives (30 - 20) / 32 =
        // 0.3125 m.
        final Vector2 localPoint = Vector2Pool.obtain((pTouchAreaLocalX - ((RectangularShape)pFace).getWidth() * 0.5f) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, (pTouchAreaLocalY - ((RectangularShape)pFace).getHeight() * 0.5f) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
        this.mGroundBody.setTransform(localPoint, 0);

        this.mouseJointDef.bodyB = body;
        // Scaling the force by mass lets heavy and light parts follow the finger with the same
        // eagerness.
        this.mouseJointDef.maxForce = 10000.0f * body.getMass();
        // Starting the target at the touched world point means the joint pulls nothing until the
        // finger moves.
        this.mouseJointDef.target.set(body.getWorldPoint(localPoint));
        Vector2Pool.recycle(localPoint);

        return (MouseJoint) this.mPhysicsWorld.createJoint(this.mouseJointDef);
	}
    
	
	@Override
	public void addDamage(final double force){
		super.addDamage(force);
		// A hit over 30 drops a dragged zombie, undoing the damping the same way a release does in
		// onSceneTouch.
		if (force > CONTACT_THRESHOLD && mMouseJointActive!=null)
		{
			for(Body body : bodies){
    			body.setLinearDamping(0);
    		}
            mPhysicsWorld.destroyJoint(mMouseJointActive);
            mMouseJointActive = null;
		}
	}
    
}
