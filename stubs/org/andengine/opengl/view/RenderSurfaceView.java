// Stand-in for AndEngine's RenderSurfaceView (no OpenGL): a plain View, declared in the game's
// layouts, that fills its parent and passes its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setEngine(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if(this.mEngine != null) {
			return this.mEngine.onTouch(this, pMotionEvent);
		}
		return super.onTouchEvent(pMotionEvent);
	}
}
