package app.base;

/**
 * Base of the API classes that post to the server through ApiClient.
 */
public abstract class BaseApi {
}
