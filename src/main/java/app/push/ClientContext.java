package app.push;

/**
 * The client an OutcomeRequest is made with; the requests in app.outcome need an AppClient.
 */
public interface ClientContext {
}
