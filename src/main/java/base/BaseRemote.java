package base;

/**
 * Base of the remote API classes that post to the server through ApiClient.
 */
public abstract class BaseRemote {
}
