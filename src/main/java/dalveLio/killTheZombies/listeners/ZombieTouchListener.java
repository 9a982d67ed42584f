/*
 * Routes touches to the draggable zombie, grenade or frost bomb that was pressed. onAreaTouched
 * remembers the body under an ACTION_DOWN, forwards the event to that body's element and keeps the
 * element as the current target. onSceneTouchEvent then sends later scene touches to that same
 * target. At most one of the three target fields is non-null at any time.
 */
package dalveLio.killTheZombies.listeners;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.objects.Element;
import dalveLio.killTheZombies.weapons.explosive.FrostBomb;
import dalveLio.killTheZombies.weapons.explosive.Grenade;
import dalveLio.killTheZombies.zombies.ZombieDragable;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;

public class ZombieTouchListener implements IOnAreaTouchListener, IOnSceneTouchListener
{
	private ZombieDragable zombie;
	private Grenade grenade;
	private FrostBomb frostBomb;
	/**
	 * Kept across events: set on ACTION_DOWN and reused for later events on any touch area until
	 * another ACTION_DOWN replaces it.
	 */
	private Body body; // Body of the zombie we have just clicked
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		IShape shape = (IShape)pTouchArea;		
		// The touched shape's user data must be the physics Body, whose own user data is the
		// Element checked below.
		Body body = (Body)shape.getUserData();
		
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			this.body = body;
			}
		if (this.body != null){
			Element e = (Element) this.body.getUserData();
			// Zombies are matched by their type string, grenades and frost bombs by class; any
			// other element falls through and the method returns false.
			if (e.getType()== "ZOMBIE"){
				grenade = null;
				frostBomb = null;
				zombie = (ZombieDragable)(this.body).getUserData();
				return zombie.onTouch(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			else{
				this.zombie = null;
				if (this.body.getUserData() instanceof Grenade){
					frostBomb = null;
					this.grenade = (Grenade)(this.body.getUserData());
					return grenade.onTouch(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				else if (this.body.getUserData() instanceof FrostBomb){
					grenade = null;
					this.frostBomb = (FrostBomb)(this.body.getUserData());
					return frostBomb.onTouch(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);					
					}
				}
			
			}
		else{
			this.zombie = null;
			this.grenade = null;
			this.frostBomb = null;
			}
	    return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		if (this.zombie != null)
			return this.zombie.onSceneTouch(pScene, pSceneTouchEvent); 
		else 
			if (this.grenade != null)
				return this.grenade.onSceneTouch(pScene, pSceneTouchEvent);
			else if (this.frostBomb != null)
				return this.frostBomb.onSceneTouch(pScene, pSceneTouchEvent);
		return false;
	}
}
