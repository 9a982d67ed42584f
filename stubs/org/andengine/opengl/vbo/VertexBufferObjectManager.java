// Stand-in for AndEngine's VertexBufferObjectManager (no OpenGL): a token the engine owns and shapes
// keep; nothing is uploaded.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	public VertexBufferObjectManager() {
	}
}
