/*
 * When run, has the held MeasurementService start the measurement service component, resolved
 * through the service's runtime context.
 */
package app.measurement.service;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceStarter implements Runnable {
    public final ServiceHolder host;

    public ServiceStarter(ServiceHolder serviceHolder) {
        this.host = serviceHolder;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.host.service;
        Context context = measurementService.runtime.context;
        // ComponentName takes the package from this context, so the named class must belong to
        // this app.
        MeasurementService.startComponent(measurementService, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
