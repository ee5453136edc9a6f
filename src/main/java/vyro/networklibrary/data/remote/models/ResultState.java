package vyro.networklibrary.data.remote.models;

/**
 * Abstract and memberless, so only subclasses can be instantiated.
 */
public abstract class ResultState {
}
