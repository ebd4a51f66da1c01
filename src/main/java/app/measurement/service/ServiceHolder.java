/*
 * Holds one MeasurementService in a final field.
 */
package app.measurement.service;

public final class ServiceHolder {
    public final MeasurementService service;

    public ServiceHolder(MeasurementService measurementService) {
        this.service = measurementService;
    }
}
