/*
 * One startup job of the app: TaskDispatcher runs each queued task's run once at launch.
 */
package unnamed;

public abstract class LaunchTask implements Runnable {

    @Override
    public abstract void run();
}
