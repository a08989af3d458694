/*
 * Creates a new view model on each get, choosing the class by id and passing in the shared API
 * service and, for the home and login models, the token manager. Only the view models are new;
 * their dependencies come from the singleton component's cached providers.
 */
package app.navigation;

import com.torsator.online.data.local.TokenManager;
import com.torsator.online.data.network.ApiService;
import com.torsator.online.ui.billings.BillingViewModel;
import com.torsator.online.ui.chat.ChatViewModel;
import com.torsator.online.ui.expenses.ExpensesViewModel;
import com.torsator.online.ui.home.HomeViewModel;
import com.torsator.online.ui.incidents.IncidentsViewModel;
import com.torsator.online.ui.login.LoginViewModel;
import com.torsator.online.ui.services_gallery.ServicesGalleryViewModel;
import com.torsator.online.ui.tickets.TicketsViewModel;

import dagger.internal.Provider;

public final class ViewModelSwitchingProvider implements Provider<Object> {
    public final SingletonComponentImpl singletonImpl;

    public final int id;

    public ViewModelSwitchingProvider(SingletonComponentImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
    }

    @Override
    public Object get() {
        // Ids 0 to 7 follow the assignment in ViewModelComponentImpl.initialize; for example, id 5
        // yields a LoginViewModel with the same API service and token manager that the rest of the
        // app uses.
        switch (id) {
            case 0:
                return new BillingViewModel((ApiService) singletonImpl.apiServiceProvider.get());
            case 1:
                return new ChatViewModel((ApiService) singletonImpl.apiServiceProvider.get());
            case 2:
                return new ExpensesViewModel((ApiService) singletonImpl.apiServiceProvider.get());
            case 3:
                return new HomeViewModel((ApiService) singletonImpl.apiServiceProvider.get(), (TokenManager) singletonImpl.tokenManagerProvider.get());
            case 4:
                return new IncidentsViewModel((ApiService) singletonImpl.apiServiceProvider.get());
            case 5:
                return new LoginViewModel((ApiService) singletonImpl.apiServiceProvider.get(), (TokenManager) singletonImpl.tokenManagerProvider.get());
            case 6:
                return new ServicesGalleryViewModel((ApiService) singletonImpl.apiServiceProvider.get());
            case 7:
                return new TicketsViewModel((ApiService) singletonImpl.apiServiceProvider.get());
            default:
            // Any id outside 0 to 7 fails with an AssertionError that carries the id.
            throw new AssertionError(id);
        }
    }
}
