/*
 * Clears the idle, cached items from the game's zombie, star, particle and weapon pools through
 * one shared instance. Most pools are reached through static methods, and the weapon catalogue
 * through its own singleton.
 */
package dalveLio.killTheZombies.extras;

import dalveLio.killTheZombies.extras.stars.StarBronzePool;
import dalveLio.killTheZombies.extras.stars.StarGoldPool;
import dalveLio.killTheZombies.extras.stars.StarSilverPool;
import dalveLio.killTheZombies.particles.BloodParticlesPool;
import dalveLio.killTheZombies.particles.DeadParticlesPool;
import dalveLio.killTheZombies.particles.ExplosionParticlesPool;
import dalveLio.killTheZombies.particles.FreezeParticlesPool;
import dalveLio.killTheZombies.particles.SmokeParticlesPool;
import dalveLio.killTheZombies.particles.SpewParticlesPool;
import dalveLio.killTheZombies.particles.StopTimeParticlesPool;
import dalveLio.killTheZombies.particles.TouchParticlesPool;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieBabyPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieBigPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieFastPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieMummyPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieNormalPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieRugbyPool;
import dalveLio.killTheZombies.zombies.zombiePools.ZombieSuitPool;

public class PoolRefresher {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final PoolRefresher INSTANCE = new PoolRefresher();
	/**
	 * Package-private, so classes in this package could create further instances; other callers
	 * use the shared one from getInstance.
	 */
	PoolRefresher() {}
	
	public static PoolRefresher getInstance(){
		return INSTANCE;
	}
	
	
	/**
	 * This method dumps the items of all the pools used in this program.
	 */
	public void refresh(){
		// Each call only clears that pool's stored items; objects already handed out stay as they
		// are and go back to their pool when recycled.
		ZombieNormalPool.refreshPool();
		ZombieFastPool.refreshPool();
		ZombieMummyPool.refreshPool();
		ZombieRugbyPool.refreshPool();
		ZombieSuitPool.refreshPool();
		ZombieBigPool.refreshPool();
		ZombieBabyPool.refreshPool();
		
		StarGoldPool.refreshPool();
		StarSilverPool.refreshPool();
		StarBronzePool.refreshPool();
		
		DeadParticlesPool.refreshPool();
		ExplosionParticlesPool.refreshPool();
		SmokeParticlesPool.refreshPool();
		TouchParticlesPool.refreshPool();
		BloodParticlesPool.refreshPool();
		SpewParticlesPool.refreshPool();
		
		// Unlike the other pools, the weapon pool is reached through the catalogue's singleton and
		// not through a static method.
		WeaponCatalogue.getInstance().refreshPool();
		
		StopTimeParticlesPool.refreshPool();
		FreezeParticlesPool.refreshPool();
	}
}
