// Stand-in for AndEngine's LayoutGameActivity: a game activity whose content is its own layout,
// holding the RenderSurfaceView at getRenderSurfaceViewID().
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends BaseGameActivity {
	public LayoutGameActivity() {
	}

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
		this.mRenderSurfaceView.setEngine(this.mEngine);
	}
}
