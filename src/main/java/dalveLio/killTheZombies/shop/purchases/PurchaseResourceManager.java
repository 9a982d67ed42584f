/*
 * Loads the store screen's images and fonts into public static fields that PurchaseActivity and
 * PurchaseItemButton read directly. The constructor packs seven images into one 1024x1024 atlas,
 * then creates the same font at two sizes. setVertexBuffer separately stores the buffer manager
 * that those classes pass to every entity. Because the fields are static, constructing another
 * instance overwrites the values that all readers see.
 */
package dalveLio.killTheZombies.shop.purchases;

import android.content.Context;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class PurchaseResourceManager {
	public static VertexBufferObjectManager VERTEX_BUFFER;
	public static ITextureRegion starCloner;
	public static ITextureRegion stars;
	public static ITextureRegion superStars;
	public static ITextureRegion unlockAll;
	public static ITextureRegion purchaseButtonBg;
	public static ITextureRegion whiteReflection;
	public static ITextureRegion starGold;

	public static Font mFontNormal;
	public static Font mFontBig;
	public PurchaseResourceManager(Engine engine, Context context) {
		load(engine, context);
		loadFonts(engine, context);
	}

	public void setVertexBuffer(VertexBufferObjectManager v){
		VERTEX_BUFFER = v;
	}
	
	public void load(Engine mEngine, Context context) {
		// The factory's asset base path is a global setting; it stays on this folder for any later
		// createFromAsset call until something changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menus/purchase/");
		// Bilinear filtering smooths the images when sprites are scaled, for example the
		// reflection stretched nine times.
		BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// Item icons
		purchaseButtonBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "purchaseButtonBg.png");
		this.whiteReflection = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "whiteReflection.png");

		this.starGold = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "starGold.png");

		this.starCloner = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "starsCloner.png");
		this.stars = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "10000stars.png");
		this.superStars = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "50000stars.png");
		this.unlockAll = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, "unlockAll.png");

		try {
			// Black-pawn packing with no border, 1 px spacing between images and 4 px padding
			// around each. If the images cannot be packed, the exception is only logged and load
			// is skipped.
			texture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
			texture.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}		
	}

	public void loadFonts(Engine engine, Context context) {
		FontFactory.setAssetBasePath("fonts/");
		// Both fonts come from the same file, at 40 and 65 px, antialiased and in white, so
		// Text.setColor can tint them. Each font gets its own 512x512 texture and is loaded right
		// after it is created.
		PurchaseResourceManager.this.mFontNormal = FontFactory.createFromAsset(engine.getFontManager(),engine.getTextureManager(),512,512,TextureOptions.DEFAULT,context.getAssets(),"grobold.ttf",40f,true,0xFFFFFFFF);
		PurchaseResourceManager.this.mFontNormal.load();

		// CREATE FONT
		PurchaseResourceManager.this.mFontBig = FontFactory.createFromAsset(engine.getFontManager(),engine.getTextureManager(),512,512,TextureOptions.DEFAULT,context.getAssets(),"grobold.ttf",65f,true,0xFFFFFFFF);
		PurchaseResourceManager.this.mFontBig.load();	
	}
}
