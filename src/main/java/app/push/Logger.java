/*
 * An empty public class that declares no fields or methods.
 */
package app.push;

public class Logger {
}
