/*
 * Two-state sprite switch with a text label drawn to its left. Tile 1 shows on and tile 0 shows
 * off. toggle flips the state, updates the tile, then calls onActivate or onDeactivate, which
 * subclasses override to react.
 */
package dalveLio.killTheZombies.options;

import dalveLio.killTheZombies.ResourceManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class ToggleButton extends TiledSprite
	{
	private boolean mActive = false;
	private Text mText = null;
	
	public ToggleButton(float pX, float pY, boolean active, String text)
		{
		super(pX, pY, ResourceManager.getInstance().mOptionsToggleButtonTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		// Text
		mText = new Text(0,0,  ResourceManager.getInstance().mFontCurse, text, ResourceManager.getInstance().getVertexBufferObjectManager());
		this.attachChild(mText);
		// A negative x puts the label's right edge 10 pixels left of the button.
		mText.setPosition(-mText.getWidth()-10, 2);
		if (active)
			this.setCurrentTileIndex(1);
		else
			this.setCurrentTileIndex(0);
		mActive = active;
		}
	protected void onActivate()
	{
		
	}
	protected void onDeactivate()
	{
		
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
		// Only ACTION_DOWN flips the state, so one tap toggles once; move and up events are not
		// handled.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
			this.toggle();
			return true;
			}
		return false;
		}
	public boolean isActive()
	{
		return this.mActive;
	}
	/**
	 * State and tile change before the hook runs, so code in onActivate or onDeactivate sees the
	 * new state and may call toggle again, as the ads button does.
	 */
	public void toggle()
		{
		if (mActive){
			mActive = false;
			this.setCurrentTileIndex(0);
			this.onDeactivate();
			}
		else{
			mActive = true;
			this.setCurrentTileIndex(1);
			this.onActivate();
			}
		}
	}
