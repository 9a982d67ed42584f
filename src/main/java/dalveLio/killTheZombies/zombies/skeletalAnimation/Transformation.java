/*
 * Holds a 2D transform, a position plus a rotation in degrees, and uses it to place points and to
 * chain or blend transforms. Compose and lerp take their results from TransformationPool. The
 * vector methods draw from Vector2Pool, so who owns each vector matters. setPosition(Vector2) and
 * TranslateAndRecycle give their argument back to the pool. TransformPoint, rotate and the vector
 * lerp return a pooled vector that the caller then owns.
 */
package dalveLio.killTheZombies.zombies.skeletalAnimation;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class Transformation {

    private final Vector2 Position = new Vector2(0.0f, 0.0f);
    private double Rotation;

    public Transformation() {
        Rotation = 0;
    }

    public Vector2 getPosition() {
        return Position;
    }

    public double getRotation() {
        return Rotation;
    }

    /**
     * Copies the components and then recycles pos into Vector2Pool, so pos must come from that
     * pool and must not be used afterwards.
     */
    public void setPosition(Vector2 pos) {
        Position.x = pos.x;
        Position.y = pos.y;
        Vector2Pool.recycle(pos);
    }

    public void setPosition(double x, double y) {
        Position.x = (float) x;
        Position.y = (float) y;
    }

    public void setRotation(double rot) {
        Rotation = rot;
    }

    public void clear() {
        Position.x = 0;
        Position.y = 0;
        Rotation = 0;
    }

    /**
     * Applies key1 to key2's position and adds the rotations. For example, key1 at (10,0) rotated
     * 90 and key2 at (1,0) rotated 30 give (10,1) rotated 120. The caller owns the pooled result.
     */
    public static Transformation Compose(Transformation key1, Transformation key2) {
        Transformation result = TransformationPool.obtain();
        result.setPosition(key1.TransformPoint(key2.Position));
        result.setRotation(key1.Rotation + key2.Rotation);
        return result;
    }

    /**
     * Rotates about the origin first and then offsets by Position. The returned vector comes from
     * Vector2Pool.
     */
    public Vector2 TransformPoint(Vector2 point) {
        Vector2 result = rotate(point, Rotation);
        result.add(Position);
        return result;
    }

    public void Translate(Vector2 translation) {
        Position.add(translation);
    }

    public void Translate(float x, float y) {
        Position.add(x, y);
    }

    public void TranslateAndRecycle(Vector2 translation) {
        Position.add(translation);
        Vector2Pool.recycle(translation);
    }

    public static Transformation lerp(Transformation key1, Transformation key2, double amount) {
        Transformation result = TransformationPool.obtain();
        result.setPosition(lerp(key1.Position, key2.Position, amount));
        result.setRotation(lerp(key1.Rotation, key2.Rotation, amount));
        return result;
    }

    public static Vector2 lerp(Vector2 v,Vector2 v2, double n)
    {
        return Vector2Pool.obtain((float) (v.x + (v2.x - v.x) * n),
                (float) (v.y + (v2.y - v.y) * n));
    }

    /**
     * An amount of 0 yields value1 and 1 yields value2, so 10 to 20 at 0.25 gives 12.5.
     */
    public static double lerp(double value1, double value2, double amount)
    {
        return ((value2 - value1) * amount) + value1;
    }

    public static Vector2 rotate(Vector2 point, double angle)
    {
        Vector2 result = Vector2Pool.obtain(0, 0);
        double toRadians = Math.toRadians(angle);
        result.x = (float) (((point.x * Math.cos(toRadians)) - (point.y * Math.sin(toRadians))));
        result.y = (float) (((point.x * Math.sin(toRadians)) + (point.y * Math.cos(toRadians))));
        return result;
    }

    public void recycle() {
        Position.x = 0;
        Position.y = 0;
        Rotation = 0;
    }

}
