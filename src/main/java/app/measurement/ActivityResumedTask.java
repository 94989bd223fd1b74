/*
 * Handles an activity resume on the worker thread, using the time captured when the task was
 * built. When session tracking is enabled or a new session was requested, it cancels the session
 * timer and sets both session start and last times to that time. It then removes any pending task
 * still queued on the handler and clears the new-session flag. If measurement is enabled, it asks
 * the session updater to update.
 */
package app.measurement;

public final class ActivityResumedTask implements Runnable {
    public final MeasurementContext owner;
    public final long time;

    public ActivityResumedTask(MeasurementContext measurementContext, long time) {
        this.owner = measurementContext;
        this.time = time;
    }

    @Override
    public final void run() {
        MeasurementContext measurementContext = this.owner;
        long time = this.time;
        measurementContext.checkOnWorkerThread();
        measurementContext.ensureHandler();
        measurementContext.context.logger().verbose.log("Activity resumed, time", time);
        if (measurementContext.context.settings.isSessionTrackingEnabled() || measurementContext.context.preferences().startNewSession.get()) {
            SessionState sessionState = measurementContext.sessionState;
            sessionState.owner.checkOnWorkerThread();
            sessionState.timer.cancel();
            sessionState.startTime = time;
            sessionState.lastTime = time;
        }
        // Drop the pending callback and clear the new-session flag
        util.ValuePair tracker = measurementContext.tracker;
        ((MeasurementContext) tracker.second).checkOnWorkerThread();
        PendingTask pendingTask = (PendingTask) tracker.first;
        if (pendingTask != null) {
            ((MeasurementContext) tracker.second).handler.removeCallbacks(pendingTask);
        }
        ((MeasurementContext) tracker.second).context.preferences().startNewSession.set(false);
        SessionUpdater sessionUpdater = measurementContext.sessionUpdater;
        sessionUpdater.owner.checkOnWorkerThread();
        if (sessionUpdater.owner.context.isEnabled()) {
            // The update uses the wall clock at this moment, not the resume time held by the task.
            sessionUpdater.update(System.currentTimeMillis(), false);
        }
    }
}
