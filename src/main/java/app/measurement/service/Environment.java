/*
 * An empty final class, passed to MeasurementService and kept in its ServiceRuntime.
 */
package app.measurement.service;

public final class Environment {
}
