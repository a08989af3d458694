package callbacks;

/**
 * Runs an activity's field injection once its context is available.
 */
public interface InjectionCallback {
    void inject();
}
