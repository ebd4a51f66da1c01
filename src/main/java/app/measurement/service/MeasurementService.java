/*
 * Keeps a Context and an Environment together in a nested ServiceRuntime and offers a static call
 * that starts a service by its explicit component, using that context.
 */
package app.measurement.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class MeasurementService {
    public final ServiceRuntime runtime;

    public MeasurementService(Context context, Environment environment) {
        this.runtime = new ServiceRuntime(context, environment);
    }

    /**
     * Starts the named service with the runtime's context.
     */
    public static void startComponent(MeasurementService measurementService, ComponentName componentName) {
        // The Intent carries only the component, with no action or extras.
        measurementService.runtime.context.startService(new Intent().setComponent(componentName));
    }

    /**
     * A holder whose two final fields are set once, so the context and environment travel
     * together.
     */
    public static final class ServiceRuntime {
        public final Context context;
        public final Environment environment;

        public ServiceRuntime(Context context, Environment environment) {
            this.context = context;
            this.environment = environment;
        }
    }
}
