package activitybase;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import callbacks.ContextCallbackRegistry;

/**
 * The ComponentActivity that Hilt activities extend: injection waits for contextCallbacks, and
 * defaultViewModelFactory caches the activity's fallback ViewModel factory.
 */
public abstract class BaseComponentActivity extends ComponentActivity {
    public final ContextCallbackRegistry contextCallbacks = new ContextCallbackRegistry();

    public ViewModelProvider.Factory defaultViewModelFactory;

    public BaseComponentActivity() {
        super();
        addOnContextAvailableListener(contextCallbacks);
    }
}
