/*
 * Shares one static AndEngine pool of Transformation objects. Items are allocated on demand, and
 * handing one back through recycle resets its position and rotation to zero. An obtained item
 * therefore starts cleared unless obtain(x, y, rotation) fills it in.
 */
package dalveLio.killTheZombies.zombies.skeletalAnimation;

import org.andengine.util.adt.pool.GenericPool;

public class TransformationPool {
    private static final GenericPool<Transformation> POOL = new GenericPool<Transformation>() {
        @Override
        protected Transformation onAllocatePoolItem() {
            return new Transformation();
        }

        @Override
        protected void onHandleRecycleItem(Transformation pItem) {
            pItem.recycle();
        }
    };

    
    public static Transformation obtain () {
        return POOL.obtainPoolItem();
    }
    
    public static Transformation obtain (float x, float y, float rotation) {
        Transformation transformation = POOL.obtainPoolItem();
        transformation.setPosition(x,y);
        transformation.setRotation(rotation);
        return transformation;
    }

    public static void recycle(Transformation transformation) {
        POOL.recyclePoolItem(transformation);
    }

    public static void refreshPool() {
        POOL.dumpPoolItems();
    }
}
