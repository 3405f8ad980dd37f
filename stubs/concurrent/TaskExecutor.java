// Stand-in for the Kotlin runtime's direct executor, as the Google Mobile Ads SDK names it.
package concurrent;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    public TaskExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
