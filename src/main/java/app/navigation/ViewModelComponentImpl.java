/*
 * Maps each supported view model class name to a provider that creates it, for the view model
 * factory to look up. The providers are made once per component with ids 0 to 7, and each id
 * chooses a constructor in ViewModelSwitchingProvider. No view model is assisted, so the assisted
 * map is empty.
 */
package app.navigation;

import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public ViewModelSwitchingProvider billingViewModelProvider;

    public ViewModelSwitchingProvider chatViewModelProvider;

    public ViewModelSwitchingProvider expensesViewModelProvider;

    public ViewModelSwitchingProvider homeViewModelProvider;

    public ViewModelSwitchingProvider incidentsViewModelProvider;

    public ViewModelSwitchingProvider loginViewModelProvider;

    public ViewModelSwitchingProvider servicesGalleryViewModelProvider;

    public ViewModelSwitchingProvider ticketsViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonImpl,
            ActivityRetainedComponentImpl activityRetainedImpl) {
        // Only the singleton component is passed on; the view models created here take nothing
        // from the retained component.
        initialize(singletonImpl);

    }

    private void initialize(final SingletonComponentImpl singletonImpl) {
        // Ids must match the cases in ViewModelSwitchingProvider; for example, 3 builds a
        // HomeViewModel, which also takes the token manager.
        this.billingViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 0);
        this.chatViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 1);
        this.expensesViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 2);
        this.homeViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 3);
        this.incidentsViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 4);
        this.loginViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 5);
        this.servicesGalleryViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 6);
        this.ticketsViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, 7);
    }

    @Override
    public Map getHiltViewModelMap() {
        // Built afresh on each call, but it holds the same provider fields, so repeated calls
        // share them; each get on a provider creates a new view model.
        return MapBuilder.newMapBuilder(8)
      .put("com.torsator.online.ui.billings.BillingViewModel", billingViewModelProvider)
      .put("com.torsator.online.ui.chat.ChatViewModel", chatViewModelProvider)
      .put("com.torsator.online.ui.expenses.ExpensesViewModel", expensesViewModelProvider)
      .put("com.torsator.online.ui.home.HomeViewModel", homeViewModelProvider)
      .put("com.torsator.online.ui.incidents.IncidentsViewModel", incidentsViewModelProvider)
      .put("com.torsator.online.ui.login.LoginViewModel", loginViewModelProvider)
      .put("com.torsator.online.ui.services_gallery.ServicesGalleryViewModel", servicesGalleryViewModelProvider)
      .put("com.torsator.online.ui.tickets.TicketsViewModel", ticketsViewModelProvider)
      .build();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // No view model here takes assisted arguments.
        return Collections.emptyMap();
    }

}
