/*
 * Responds to the app cold-start callback by requesting FirebasePerformance from the default
 * FirebaseApp's component container, which brings the component into being at that point.
 */
package perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.FirebasePerformance;

public final class PerformanceInitializer implements com.google.firebase.perf.application.AppStateMonitor.AppColdStartCallback {

    @Override
    public final void onAppColdStart() {
        com.google.firebase.perf.logging.AndroidLogger logger = FirebasePerformance.logger;
        // FirebaseApp.getInstance() throws IllegalStateException if the default app has not been
        // initialized.
        FirebaseApp app = FirebaseApp.getInstance();
        FirebasePerformance performance = app.get(FirebasePerformance.class);
    }
}
