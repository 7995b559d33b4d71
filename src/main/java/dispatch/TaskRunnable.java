package dispatch;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

// Runs the library task chosen by mode with the stored arguments.
public final class TaskRunnable implements Runnable {

  /**
   * 0 runs the scheduler task; every other value runs the event dispatcher task.
   */
  public final int mode;

  public final Object target;

  public final Object firstArg;

  public final Object secondArg;

  public final Object thirdArg;

  /**
   * The argument types are checked only by the casts in run, so arguments passed in the wrong
   * order fail when the task runs, not when it is built.
   */
  public TaskRunnable(Object target, Object firstArg, Object secondArg, Object thirdArg, int mode) {
    this.mode = mode;
    this.target = target;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        // The three arguments must be a TransportContext, a TransportScheduleCallback and an
        // EventInternal, in that order.
        DefaultScheduler.a((DefaultScheduler) target, (TransportContext) firstArg, (TransportScheduleCallback) secondArg, (EventInternal) thirdArg);
        return;

      default:
        // For every nonzero mode the arguments must be a listener, a MediaPeriodId and a
        // MediaLoadData, in that order.
        MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) target, (MediaSourceEventListener) firstArg, (MediaSource.MediaPeriodId) secondArg, (MediaSourceEventListener.MediaLoadData) thirdArg);
    }
  }
}
