/*
 * The concrete ClientContext, with no members of its own.
 */
package app.push;

public class AppClient implements ClientContext {
}
