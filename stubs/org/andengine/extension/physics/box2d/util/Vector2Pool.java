// Stand-in for the Box2D extension's vector pool: hands out recycled Vector2 objects, new ones when it is empty.
package org.andengine.extension.physics.box2d.util;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
	private static final ArrayList<Vector2> sAvailable = new ArrayList<Vector2>();

	public static Vector2 obtain(final float pX, final float pY) {
		final Vector2 vector;
		synchronized (Vector2Pool.sAvailable) {
			final int size = Vector2Pool.sAvailable.size();
			vector = (size == 0) ? new Vector2() : Vector2Pool.sAvailable.remove(size - 1);
		}
		vector.x = pX;
		vector.y = pY;
		return vector;
	}

	public static Vector2 obtain(final Vector2 pCopyFrom) {
		return Vector2Pool.obtain(pCopyFrom.x, pCopyFrom.y);
	}

	public static void recycle(final Vector2 pVector2) {
		synchronized (Vector2Pool.sAvailable) {
			Vector2Pool.sAvailable.add(pVector2);
		}
	}
}
