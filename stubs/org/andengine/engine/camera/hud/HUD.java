// Stand-in for AndEngine's HUD (no rendering): a scene laid over the camera's view, in the camera's
// own 0..width x 0..height coordinates, whatever the camera's position or zoom; it draws no background.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
