/*
 * A store row: a background sprite that carries an optional icon, a label and a price. The price
 * reads "purchased" once UserData reports the product id as bought. Releasing a touch on the row
 * asks MenuActivity's shared billing object to buy that product.
 */
package dalveLio.killTheZombies.shop.purchases;

import android.view.MotionEvent;

import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.UserData;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class PurchaseItemButton extends Sprite {
	private String mProuductId = null;
	private Text mText;
	private Text mPrice;
	public PurchaseItemButton(float pX, float pY,String text, float price, String productId, ITextureRegion iconTr) {
		// Every resource comes from PurchaseResourceManager's static fields, so its constructor
		// and setVertexBuffer must have run before any row is built.
		super(pX, pY, PurchaseResourceManager.purchaseButtonBg, PurchaseResourceManager.VERTEX_BUFFER);
		mText = new Text(120,30,PurchaseResourceManager.mFontNormal,text,PurchaseResourceManager.VERTEX_BUFFER);
		if(!UserData.getInstance().isPurchased(productId)){
			// Float.toString builds the label, so 2.99f becomes "$2.99".
			mPrice = new Text(620,30,PurchaseResourceManager.mFontNormal,"$"+Float.toString(price),PurchaseResourceManager.VERTEX_BUFFER);
			mPrice.setColor(0.96f,0.992f,0.666f);
		}
		else{
			mPrice = new Text(620,30,PurchaseResourceManager.mFontNormal,"purchased",PurchaseResourceManager.VERTEX_BUFFER);
			mPrice.setColor(0.96f,0.992f,0.666f);
		}
		if(iconTr!=null){
			Sprite icon = new Sprite(20,8,iconTr,PurchaseResourceManager.VERTEX_BUFFER);
			this.attachChild(icon);
		}
		// Right-aligns the price so that its right edge sits at x = 700 inside the row, whatever
		// the text length.
		mPrice.setPosition(700-mPrice.getWidth(), mPrice.getY());
		mProuductId = productId;
		this.attachChild(mText);
		this.attachChild(mPrice);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean processed = true;
		// Acts when the touch is released, not pressed. It returns true only when a purchase
		// request was sent, so all other actions stay unconsumed.
		if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP && mProuductId!=null){
			// BILLING
			MenuActivity.mBilling.requestPurchase(mProuductId);
		}
		else processed=false;
		return processed;
	}
}
