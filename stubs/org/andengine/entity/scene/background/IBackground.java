// Stand-in for AndEngine's IBackground: what a scene shows behind its entities; updated with the scene.
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

public interface IBackground extends IUpdateHandler {
}
