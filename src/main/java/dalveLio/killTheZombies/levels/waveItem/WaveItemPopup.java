/*
 * Wave entry that carries popup content: a text and, with the second constructor, also a title and
 * a texture region, all returned by getters. getType reports the plain popup kind, and subclasses
 * override it.
 */
package dalveLio.killTheZombies.levels.waveItem;

import org.andengine.opengl.texture.region.ITextureRegion;

public class WaveItemPopup extends WaveItem {
	private String mText;
	private String mTitle;
	private ITextureRegion mTextureRegion;
	
	/**
	 * Title and texture region stay null with this constructor.
	 */
	public WaveItemPopup(float spawnTime, String txt){
		super(spawnTime);
		mSpawnTime = spawnTime;
		mText = txt;
	}
	
	public WaveItemPopup(float spawnTime, String title, String txt, ITextureRegion textureRegion){
		super(spawnTime);
		mTitle = title;
		mTextureRegion = textureRegion;
		mText = txt;
		mSpawnTime = spawnTime;
	}
	@Override
	public int getType() {
		return WaveItem.WAVEITEM_POPUP;
	}
	
	public String getText(){
		return mText;
	}
	
	public String getTitle(){
		return mTitle;
	}
	
	public ITextureRegion getTextureRegion(){
		return mTextureRegion;
	}
}
