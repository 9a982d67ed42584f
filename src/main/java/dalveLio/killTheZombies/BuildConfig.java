package dalveLio.killTheZombies;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
