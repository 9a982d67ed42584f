/*
 * Reuses weapon instances of one concrete class through an AndEngine GenericPool instead of
 * allocating new objects each time. New items are built by reflection from the Class given to the
 * constructor, which needs a public no-argument constructor such as BaseWeapon's. Recycling an
 * item runs that item's own recycle() through the pool's handler.
 */
package dalveLio.killTheZombies.weapons;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class BaseWeaponPool<T extends BaseWeapon> {
	// ===========================================================
	// Fields
	// ===========================================================

	private final GenericPool<T> POOL = new GenericPool<T>()
	{
		@Override
		protected T onAllocatePoolItem()
		{
			T baseWeapon = null;
			try {
				// If reflection fails, the stack trace is printed and null is handed out as the
				// pool item.
				baseWeapon = clazzOfT.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			return baseWeapon;
		}
		@Override
		protected void onHandleRecycleItem(T pItem)
		{
			pItem.recycle();
		};
	};
	
	private Class<T> clazzOfT;

	// ===========================================================
	// Constructors
	// ===========================================================
	
	BaseWeaponPool(Class<T> clazz) 
	{		
		clazzOfT = clazz;		
	}
	
	public T obtain()
	{
		return POOL.obtainPoolItem();
	}

	public T obtain( float pX, float pY, PhysicsWorld physicWorld, Scene scene)
	{
		T item = POOL.obtainPoolItem();
		item.addToScene(pX, pY, physicWorld, scene);
		return item;
	}

	public void recycle(final T pItem)
	{
		POOL.recyclePoolItem(pItem);
	}
	
	public void refreshPool()
	{
		POOL.dumpPoolItems();
	}
}
