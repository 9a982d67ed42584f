// Stand-in for the Box2D extension's factory: fixture definitions, and box, circle and polygon bodies placed
// at a shape's scene centre with its rotation, sized from its width and height (32 px to the metre).
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.IShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class PhysicsFactory {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(pDensity, pElasticity, pFriction);
		fixtureDef.isSensor = pSensor;
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pAreaShape.getWidth() * 0.5f / PhysicsFactory.RATIO, pAreaShape.getHeight() * 0.5f / PhysicsFactory.RATIO);
		return PhysicsFactory.createBody(pPhysicsWorld, pAreaShape, box, pBodyType, pFixtureDef);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pAreaShape.getWidth() * 0.5f / PhysicsFactory.RATIO);
		return PhysicsFactory.createBody(pPhysicsWorld, pAreaShape, circle, pBodyType, pFixtureDef);
	}

	/** The vertices are in metres, relative to the body, which stands at the shape's centre (the shape must have an area). */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final Vector2[] pVertices, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return PhysicsFactory.createBody(pPhysicsWorld, (IAreaShape) pShape, polygon, pBodyType, pFixtureDef);
	}

	/** A body at the shape's scene centre with the shape's rotation, and one fixture of the given outline. */
	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pShape, final Shape pOutline, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] centre = pShape.convertLocalToSceneCoordinates(pShape.getWidth() * 0.5f, pShape.getHeight() * 0.5f);
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(centre[0] / PhysicsFactory.RATIO, centre[1] / PhysicsFactory.RATIO);
		bodyDef.angle = pShape.getRotation() * MathUtils.degreesToRadians;
		final Body body = pPhysicsWorld.createBody(bodyDef);

		final Shape previousShape = pFixtureDef.shape;
		pFixtureDef.shape = pOutline;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = previousShape;
		pOutline.dispose();
		return body;
	}
}
