package ai.prinolix.background.utilities.overlayView.glview;

//a runnable that allows running a task and notifying on completion
public final class RunAndNotifyTask implements Runnable {

    public final Runnable task;
    public final Object lock;
    public final int mode;

    public RunAndNotifyTask(Runnable runnable, Object object, int mode) {
        this.mode = mode;
        this.task = runnable;
        this.lock = object;
    }

    private void runAndNotify() {
        //run the task
        task.run();

        //notify
        synchronized(lock) {
            lock.notifyAll();
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                runAndNotify();
                return;
            default:
                //run the task
                task.run();

                //notify
                synchronized(lock) {
                    lock.notifyAll();
                }
        }
    }
}
