/*
 * Assembles the dependency graph behind the root container and exposes its router, fragment
 * factory, shared state and helpers through RootContainerComponent. The Builder collects a
 * UiComponent and four tools objects, rejects nulls and missing entries, and then constructs
 * RootContainerComponentImpl. That constructor's initialize method wires every javax.inject
 * provider in dependency order. Small nested Provider classes pull each external service from its
 * source on every get, while DoubleCheck and SingleCheck wrappers make selected objects shared
 * within one component. View models are reached through a class-keyed provider map behind one
 * view-model locator, and fragments through a second map behind FragmentFactoryImpl. A
 * DelegateFactory closes the cycle between the router, the fragments and the view models.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder;
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory;
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor;
import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools;
import com.obvator.paylib.paylibdomain.api.invoice.InvoiceHolder;
import com.obvator.paylib.paylibdomain.api.invoice.InvoicePaymentInteractor;
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor;
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor;
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BanksInteractor;
import com.obvator.paylib.paylibdomain.api.subscriptions.SubscriptionsInteractor;
import com.obvator.paylib.paylibdomain.api.tbank.interactors.TBankAvailabilityInteractor;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate;
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsReporter;
import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodAnalytics;
import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodAnalyticsFactory;
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.common.CommonDependenciesFactory;
import com.obvator.paylib.paylibnative.ui.common.PaymentStateChecker;
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerFactory;
import com.obvator.paylib.paylibnative.ui.common.error.ErrorHandler;
import com.obvator.paylib.paylibnative.ui.common.error.ErrorHandlerFactory;
import com.obvator.paylib.paylibnative.ui.config.PaylibConfig;
import com.obvator.paylib.paylibnative.ui.core.common.CommonHelper;
import com.obvator.paylib.paylibnative.ui.core.common.CommonHelperFactory;
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.SbpInteractor;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseActions;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseActionsFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseCreator;
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseCreatorFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseDomainAction;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseDomainActionFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseInteractor;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseInteractorFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModels;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModelsFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModelsMapper;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModelsMapperFactory;
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver;
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolverFactory;
import com.obvator.paylib.paylibnative.ui.deviceauth.DeviceAuth;
import com.obvator.paylib.paylibnative.ui.deviceauth.DeviceAuthFactory;
import com.obvator.paylib.paylibnative.ui.di.UiComponent;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractor;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherStarter;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherStarterFactory;
import com.obvator.paylib.paylibnative.ui.launcher.domain.PaylibLauncher;
import com.obvator.paylib.paylibnative.ui.launcher.domain.PaylibStateManager;
import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerState;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.routing.Router;
import com.obvator.paylib.paylibnative.ui.routing.RouterFactory;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksFragment;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksViewModel;
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsFragment;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsViewModel;
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingViewModel;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingViewModel2;
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingViewModel2Factory;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultFragment;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultViewModel;
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceViewModel;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceViewModel2;
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceViewModel2Factory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.DefaultInvoiceViewStateMapper;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.DefaultInvoiceViewStateMapperFactory;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.PaymentWayViewMapper;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.PaymentWayViewMapperFactory;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragment;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModel;
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateViewModel;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateViewModel2;
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateViewModel2Factory;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBViewModel;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBViewModel2;
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBViewModel2Factory;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmViewModel;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmationSettingsFactory;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmationViewModel;
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmationViewModelFactory;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentViewModel;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentViewModel2;
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentViewModel2Factory;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewModel;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewModel2;
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewModel2Factory;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewModel;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewModel2;
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewModel2Factory;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragment;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragmentFactory;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentViewModel;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentViewModelFactory;
import com.obvator.paylib.paylibnative.ui.widgets.bistro.BistroWidget;
import com.obvator.paylib.paylibnative.ui.widgets.bistro.BistroWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidget;
import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CardDomain;
import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CardDomainFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObjectFactory;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers.CardMapper;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers.CardMapperFactory;
import com.obvator.paylib.paylibnative.ui.widgets.mobile.MobileWidget;
import com.obvator.paylib.paylibnative.ui.widgets.mobile.MobileWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysFactory;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysFactoryCreator;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysWidget;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidget;
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidgetFactory;
import com.obvator.paylib.paylibnative.ui.widgets.tbank.TBankWidgetHandlerFactory;
import com.obvator.paylib.paylibnative.ui.widgets.tbank.TBankWidgetHandlerImpl;
import com.obvator.paylib.paylibnative.ui.widgets.webpay.WebPayWidget;
import com.obvator.paylib.paylibnative.ui.widgets.webpay.WebPayWidgetFactory;
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds only the builder factory method. Both the Builder and RootContainerComponentImpl
 * constructors are private, so Builder.build is the only way to obtain a component.
 */
public final class DaggerRootContainerComponent {
  /**
   * Each call returns a new, empty Builder with no shared state, so several components can be
   * built independently, each with its own scoped instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the five required dependency objects. Setters may be called in any order and more
   * than once; the last value set wins. Completeness is checked only in build.
   */
  public static final class Builder {
    /**
     * Each of these fields stays null until its setter runs. Because the setters reject null, a
     * null here at build time can only mean the setter was never called.
     */
    private UiComponent uiComponent;

    private PaylibPaymentTools paymentTools;

    private PaylibDomainTools domainTools;

    private PaylibLoggingTools loggingTools;

    private PaylibPlatformTools platformTools;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a bad value
     * fails here at the call site and never reaches build. The other four setters follow the same
     * rule.
     */
    public Builder setUiComponent(UiComponent uiComponent) {
      this.uiComponent = Preconditions.checkNotNull(uiComponent);
      return this;
    }

    /**
     * The parameter name differs from the field, but the value is stored as paymentTools. In
     * initialize it feeds only the purchases and applications network-client providers.
     */
    public Builder setPaymentTools(PaylibPaymentTools paylibPaymentToolsDeps) {
      this.paymentTools = Preconditions.checkNotNull(paylibPaymentToolsDeps);
      return this;
    }

    /**
     * Domain tools are the source of most interactor and holder wrappers created in initialize,
     * including the invoice holder, cards holder, banks, subscriptions and payment-method
     * selector.
     */
    public Builder setDomainTools(PaylibDomainTools domainTools) {
      this.domainTools = Preconditions.checkNotNull(domainTools);
      return this;
    }

    /**
     * Platform tools supply only two things to the graph: the Android Context and the coroutine
     * dispatchers.
     */
    public Builder setPlatformTools(PaylibPlatformTools platformTools) {
      this.platformTools = Preconditions.checkNotNull(platformTools);
      return this;
    }

    /**
     * Logging tools are read in two ways: through LoggerFactoryProvider by nearly every factory,
     * and directly by getLoggerFactory. For that reason the component keeps its own reference.
     */
    public Builder setLoggingTools(PaylibLoggingTools loggingTools) {
      this.loggingTools = Preconditions.checkNotNull(loggingTools);
      return this;
    }

    /**
     * Checks all five dependencies before constructing anything. The first missing one makes
     * checkBuilderRequirement throw IllegalStateException naming its class, so a partly configured
     * builder never yields a component. Calling build twice gives two separate components, each
     * with its own cached instances.
     */
    public RootContainerComponent build() {
      Preconditions.checkBuilderRequirement(uiComponent, UiComponent.class);
      Preconditions.checkBuilderRequirement(paymentTools, PaylibPaymentTools.class);
      Preconditions.checkBuilderRequirement(domainTools, PaylibDomainTools.class);
      Preconditions.checkBuilderRequirement(loggingTools, PaylibLoggingTools.class);
      Preconditions.checkBuilderRequirement(platformTools, PaylibPlatformTools.class);
      // Construction runs initialize, so all provider wiring happens inside this call. The wrapper
      // providers defined in this class do not fetch anything from the tools objects until their
      // get is called.
      return new RootContainerComponentImpl(uiComponent, paymentTools, domainTools, loggingTools, platformTools);
    }
  }

  /**
   * Holds the wired providers and answers the RootContainerComponent methods. One scoping rule
   * applies throughout. A provider wrapped in DoubleCheck.provider yields one instance per
   * component and locks on first creation. SingleCheck.provider also caches one instance, but
   * without locking, so concurrent first calls may build more than once. An unwrapped factory
   * creates a new object on every get.
   */
  public static final class RootContainerComponentImpl implements RootContainerComponent {
    private final RootContainerComponentImpl rootContainerComponentImpl = this;

    private final UiComponent uiComponent;

    private final PaylibLoggingTools loggingTools;

    /**
     * Cached through DoubleCheck. The router receives this provider and getRootContainer returns
     * from it, so both see the same RootContainerState.
     */
    private Provider<RootContainerState> rootContainerStateProvider;

    private Provider<PaylibHostRouter> hostRouterProvider;

    private Provider<PaylibStateManager> paylibStateManagerProvider;

    private Provider<AnalyticsReporter> analyticsReporterProvider;

    private Provider<PaylibConfig> configProvider;

    private Provider<Context> provideContextProvider;

    private Provider<BanksInteractor> banksInteractorProvider;

    private Provider<SbpInteractor> sbpInteractorProvider;

    private Provider<FinishCodeReceiver> finishCodeReceiverProvider;

    /**
     * Declared with the interface type but filled with a DelegateFactory placeholder. Every
     * consumer captures this placeholder object, which later forwards each get to the single
     * cached router.
     */
    private Provider<InternalPaylibRouter> internalPaylibRouterProvider;

    private Provider<PaylibLoggerFactory> paylibLoggerFactoryProvider;

    private Provider<BanksViewModel> banksViewModelProvider;

    private Provider<InvoiceHolder> invoiceHolderProvider;

    private Provider<InvoicePaymentInteractor> invoicePaymentInteractorProvider;

    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<PaymentWaysFactory> paymentWaysFactoryProvider;

    private Provider<DeeplinkHandler> deeplinkHandlerProvider;

    private Provider<PaylibDeeplinkFactory> paylibDeeplinkFactoryProvider;

    private Provider<SbolAvailabilityInteractor> sbolAvailabilityInteractorProvider;

    private Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider;

    private Provider<SbolPayDeeplinkResolver> sbolPayDeeplinkResolverProvider;

    private Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

    private Provider<SbolPayWidget> sbolPayWidgetProvider;

    private Provider<CardViewObject> cardViewObjectProvider;

    private Provider<CardsHolder> cardsHolderProvider;

    private Provider<CardsViewModel> cardsViewModelProvider;

    private Provider<DeviceAuthDelegate> deviceAuthDelegateProvider;

    private Provider<DeviceAuth> deviceAuthProvider;

    private Provider<PaymentMethodAnalytics> paymentMethodAnalyticsProvider;

    private Provider<PurchaseInteractor> purchaseInteractorProvider;

    private Provider<PurchasesNetworkClient> purchasesNetworkClientProvider;

    private Provider<ApplicationsNetworkClient> applicationNetworkClientProvider;

    private Provider<PurchaseActions> purchaseActionsProvider;

    private Provider<CommonHelper> commonHelperProvider;

    private Provider<PurchaseModels> purchaseModelsProvider;

    private Provider<LauncherInteractor> launcherInteractorProvider;

    private Provider<PaymentStateChecker> paymentStateCheckerProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<PaymentViewModel2> paymentViewModel2Provider;

    private Provider<MobileBPaymentsInteractor> moblieBPaymentsInteractorProvider;

    private Provider<MobileBViewModel2> mobileBViewModel2Provider;

    private Provider<LauncherStarter> launcherStarterProvider;

    private Provider<PurchaseDomainAction> purchaseDomainActionProvider;

    private Provider<PurchaseCreator> purchaseCreatorProvider;

    private Provider<PurchaseModelsMapper> purchaseModelsMapperProvider;

    private Provider<SubscriptionsInteractor> subscriptionsInteractorProvider;

    private Provider<LoadingViewModel> loadingViewModelProvider;

    private Provider<WebPaymentViewModel> webPaymentViewModelProvider;

    private Provider<DeeplinkResultViewModel> deeplinkResultViewModelProvider;

    private Provider<PaymentSuccessViewModel2> paymentSuccessViewModel2Provider;

    private Provider<PaymentErrorViewModel2> paymentErrorViewModel2Provider;

    private Provider<CardSavingViewModel2> cardSavingViewModel2Provider;

    private Provider<DefaultInvoiceViewStateMapper> defaultInvoiceViewStateMapperProvider;

    private Provider<PaymentWayViewMapper> paymentWayViewMapperProvider;

    private Provider<BistroWidget> bistroWidgetProvider;

    private Provider<TBankAvailabilityInteractor> tBankAvailabilityInteractorProvider;

    private Provider<TBankWidgetHandlerImpl> tBankWidgetHandlerImplProvider;

    private Provider<MobileWidget> mobileWidgetProvider;

    private Provider<WebPayWidget> webPayWidgetProvider;

    private Provider<CardDomain> cardDomainProvider;

    private Provider<CardMapper> cardMapperProvider;

    private Provider<CardWidget> cardWidgetProvider;

    private Provider<PaymentWaysWidget> paymentWaysWidgetProvider;

    private Provider<InvoiceViewModel2> invoiceViewModel2Provider;

    private Provider<ManualUpdateViewModel2> manualUpdateViewModel2Provider;

    private Provider<MoblieBOtpCodeInteractor> moblieBOtpCodeInteractorProvider;

    private Provider<MobileConfirmationViewModel> mobileConfirmViewModelProvider;

    /**
     * Maps each view-model class to the provider that builds it. The key type requires every key
     * to extend ViewModel, so the classes registered there, such as PaymentViewModel2 and
     * MobileConfirmationViewModel, are the actual view models.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Unscoped factory for ViewModelFactoryImpl. It is read only through
     * bindViewModelFactoryProvider, which caches the result.
     */
    private Provider<ViewModelFactoryImpl> viewModelFactoryImplProvider;

    /**
     * The one view-model locator handed to every fragment factory. All fragments of a component
     * therefore resolve their view models through the same provider map.
     */
    private Provider<InternalViewModelLocator> bindViewModelFactoryProvider;

    /**
     * Cached CommonDependencies built from config and the logger factory. It is given to every
     * fragment factory and is also returned by getCommonHelper.
     */
    private Provider<CommonDependencies> commonBuilderProvider;

    private Provider<WebViewCertificateVerifier> provideWebViewCertificateVerifierProvider;

    /**
     * Read in two places: by the router factory and by the fragment map. Because it is unscoped,
     * each get creates a new web-payment fragment.
     */
    private Provider<WebPaymentFragment> webPaymentFragmentProvider;

    /**
     * Unscoped router factory. It is reached only through the DoubleCheck that becomes the
     * delegate of internalPaylibRouterProvider, which is why exactly one router exists per
     * component.
     */
    private Provider<Router> routerProvider;

    private Provider<BanksFragment> banksFragmentProvider;

    private Provider<CardsFragment> cardsFragmentProvider;

    /**
     * Despite its name and type argument, this field holds the payment fragment factory; the
     * fragment map requires PaymentViewModel to extend Fragment. The same holds for the fields
     * below whose ViewModel types lack the 2 suffix.
     */
    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<MobileBViewModel> mobileBViewModelProvider;

    private Provider<LoadingFragment> loadingFragmentProvider;

    private Provider<DeeplinkResultFragment> deeplinkResultFragmentProvider;

    private Provider<PaymentSuccessViewModel> paymentSuccessViewModelProvider;

    private Provider<PaymentErrorViewModel> paymentErrorViewModelProvider;

    private Provider<CardSavingViewModel> cardSavingViewModelProvider;

    private Provider<InvoiceViewModel> invoiceViewModelProvider;

    private Provider<ManualUpdateViewModel> manualUpdateViewModelProvider;

    /**
     * Holds the mobile-confirm fragment factory. The similarly named
     * mobileConfirmViewModelProvider holds the MobileConfirmationViewModel factory, so swapping
     * the two would put a view-model provider in the fragment map.
     */
    private Provider<MobileConfirmViewModel> mobileConfirmViewModelProvider2;

    /**
     * Only uiComponent and loggingTools are kept as fields, because the interface accessors read
     * them directly. The other three tools objects survive only inside the wrapper providers that
     * initialize creates.
     */
    private RootContainerComponentImpl(UiComponent uiComponentParam,
        PaylibPaymentTools paylibPaymentToolsDeps, PaylibDomainTools paylibDomainToolsDepsParam,
        PaylibLoggingTools paylibLoggingToolsDepsParam,
        PaylibPlatformTools paylibPlatformToolsDepsParam) {

      this.uiComponent = uiComponentParam;
      this.loggingTools = paylibLoggingToolsDepsParam;
      // Every provider field is null until this call returns. No accessor may run earlier, and
      // since the constructor is private, none can.
      initialize(uiComponentParam, paylibPaymentToolsDeps, paylibDomainToolsDepsParam, paylibLoggingToolsDepsParam, paylibPlatformToolsDepsParam);

    }

    /**
     * Assigns every provider field in dependency order. A factory's create receives the field's
     * value at that moment, so each provider must be assigned above its first use; used earlier,
     * the factory would hold null. The router is the one exception: its placeholder is created
     * early and bound near the end. The unchecked suppression covers the raw Provider casts used
     * throughout.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UiComponent uiComponentParam,
        final PaylibPaymentTools paylibPaymentToolsDeps,
        final PaylibDomainTools paylibDomainToolsDepsParam,
        final PaylibLoggingTools paylibLoggingToolsDepsParam,
        final PaylibPlatformTools paylibPlatformToolsDepsParam) {
      // One RootContainerState per component, created lazily on the first get, whether that comes
      // from the router or from getRootContainer.
      this.rootContainerStateProvider = DoubleCheck.provider(RootContainerStateFactory.create());
      // Not memoized. Each get asks uiComponent again, so consumers see whatever uiComponent
      // returns at that moment. The same applies to every nested wrapper provider created below.
      this.hostRouterProvider = new HostRouterProvider(uiComponentParam);
      this.paylibStateManagerProvider = new LauncherCoordinatorProvider(uiComponentParam);
      this.analyticsReporterProvider = new AnalyticsProvider(uiComponentParam);
      this.configProvider = new ConfigProvider(uiComponentParam);
      this.provideContextProvider = new ContextProvider(paylibPlatformToolsDepsParam);
      this.banksInteractorProvider = new BanksInteractorProvider(paylibDomainToolsDepsParam);
      this.sbpInteractorProvider = new SbpInteractorProvider(uiComponentParam);
      this.finishCodeReceiverProvider = new FinishCodeReceiverProvider(uiComponentParam);
      // The router is bound later: it depends on screens whose view models depend on the router.
      this.internalPaylibRouterProvider = new DelegateFactory<>();
      this.paylibLoggerFactoryProvider = new LoggerFactoryProvider(paylibLoggingToolsDepsParam);
      // First consumer of the router placeholder. The factory keeps the placeholder itself, which
      // is still unbound at this point. That works only because no view model is built until after
      // initialize has set the delegate.
      this.banksViewModelProvider = BanksViewModelFactory.create(analyticsReporterProvider, configProvider, provideContextProvider, banksInteractorProvider, sbpInteractorProvider, finishCodeReceiverProvider, internalPaylibRouterProvider, paylibLoggerFactoryProvider);
      this.invoiceHolderProvider = new InvoiceHolderProvider(paylibDomainToolsDepsParam);
      this.invoicePaymentInteractorProvider = new InvoicePaymentInteractorProvider(paylibDomainToolsDepsParam);
      this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(paylibPlatformToolsDepsParam);
      // One PaymentWaysFactory per component. The widgets, the cards view model, payment analytics
      // and the invoice view model all receive this same cached instance, so they share it. Its
      // only input is analytics.
      this.paymentWaysFactoryProvider = DoubleCheck.provider(PaymentWaysFactoryCreator.create(analyticsReporterProvider));
      this.deeplinkHandlerProvider = new DeeplinkHandlerProvider(uiComponentParam);
      this.paylibDeeplinkFactoryProvider = new DeeplinkFactoryProvider(paylibDomainToolsDepsParam);
      this.sbolAvailabilityInteractorProvider = new SbolAvailabilityProvider(paylibDomainToolsDepsParam);
      this.deeplinkSupportInteractorProvider = new DeeplinkSupportProvider(paylibDomainToolsDepsParam);
      // SingleCheck keeps one deeplink resolver per component. Both sbolPayWidgetProvider and
      // loadingViewModelProvider reuse it.
      this.sbolPayDeeplinkResolverProvider = SingleCheck.provider(SbolPayDeeplinkResolverFactory.create(paylibStateManagerProvider, deeplinkHandlerProvider, paylibDeeplinkFactoryProvider, sbolAvailabilityInteractorProvider, deeplinkSupportInteractorProvider, configProvider, paylibLoggerFactoryProvider));
      this.paymentMethodSelectorProvider = new PaymentMethodSelectorProvider(paylibDomainToolsDepsParam);
      // The raw casts let a provider with one generic type argument be passed where the factory's
      // parameter declares another. The provider object passed is the same cached one.
      this.sbolPayWidgetProvider = SbolPayWidgetFactory.create(invoicePaymentInteractorProvider, analyticsReporterProvider, coroutineDispatchersProvider, invoiceHolderProvider, (Provider) paymentWaysFactoryProvider, sbolPayDeeplinkResolverProvider, internalPaylibRouterProvider, paymentMethodSelectorProvider);
      // Cached CardViewObject. The cards view model and the card widget both receive this same
      // instance.
      this.cardViewObjectProvider = DoubleCheck.provider(CardViewObjectFactory.create());
      this.cardsHolderProvider = new CardsHolderProvider(paylibDomainToolsDepsParam);
      // The widget provider passed here is unscoped, so each get on it builds a new widget. The
      // card view object and the PaymentWaysFactory passed alongside it stay shared.
      this.cardsViewModelProvider = CardsViewModelFactory.create(finishCodeReceiverProvider, invoiceHolderProvider, internalPaylibRouterProvider, (Provider) sbolPayWidgetProvider, configProvider, cardViewObjectProvider, analyticsReporterProvider, (Provider) paymentWaysFactoryProvider, cardsHolderProvider);
      this.deviceAuthDelegateProvider = new DeviceAuthDelegateProvider(uiComponentParam);
      // Unscoped, so every get builds a new DeviceAuth. It wraps whatever delegate uiComponent
      // returns; DeviceAuthDelegateProvider performs no null check.
      this.deviceAuthProvider = DeviceAuthFactory.create(deviceAuthDelegateProvider, paylibLoggerFactoryProvider);
      this.paymentMethodAnalyticsProvider = PaymentMethodAnalyticsFactory.create(paylibStateManagerProvider, (Provider) paymentWaysFactoryProvider);
      this.purchaseInteractorProvider = PurchaseInteractorFactory.create(paylibStateManagerProvider);
      this.purchasesNetworkClientProvider = new PurchasesNetworkClientProvider(paylibPaymentToolsDeps);
      this.applicationNetworkClientProvider = new ApplicationsNetworkClientProvider(paylibPaymentToolsDeps);
      // purchaseActionsProvider is unscoped, but its only consumer is the cached
      // purchaseModelsProvider on the next wiring step.
      this.purchaseActionsProvider = PurchaseActionsFactory.create((Provider) purchaseInteractorProvider, purchasesNetworkClientProvider, applicationNetworkClientProvider, paylibLoggerFactoryProvider);
      this.commonHelperProvider = CommonHelperFactory.create(coroutineDispatchersProvider, paylibLoggerFactoryProvider);
      // One PurchaseModels per component, built from the purchase-actions chain and commonHelper.
      // It is shared through paymentStateCheckerProvider.
      this.purchaseModelsProvider = DoubleCheck.provider(PurchaseModelsFactory.create((Provider) purchaseActionsProvider, commonHelperProvider));
      this.launcherInteractorProvider = new LauncherInteractorProvider(uiComponentParam);
      // Unscoped checker that combines the shared purchase models, the state manager and the
      // router placeholder. The payment, web-payment and deeplink-result view models each receive
      // this provider.
      this.paymentStateCheckerProvider = PaymentStateCheckerFactory.create(analyticsReporterProvider, configProvider, (Provider) purchaseModelsProvider, invoicePaymentInteractorProvider, paylibStateManagerProvider, launcherInteractorProvider, internalPaylibRouterProvider, paylibLoggerFactoryProvider);
      // SingleCheck keeps one error handler per component. Its only input is the router
      // placeholder, so it must not be instantiated before initialize has bound the router.
      this.errorHandlerProvider = SingleCheck.provider(ErrorHandlerFactory.create(internalPaylibRouterProvider));
      this.paymentViewModel2Provider = PaymentViewModel2Factory.create(analyticsReporterProvider, deviceAuthProvider, invoiceHolderProvider, invoicePaymentInteractorProvider, finishCodeReceiverProvider, internalPaylibRouterProvider, configProvider, (Provider) paymentMethodAnalyticsProvider, paymentStateCheckerProvider, errorHandlerProvider);
      this.moblieBPaymentsInteractorProvider = new MobileBPaymentsInteractorProvider(paylibDomainToolsDepsParam);
      this.mobileBViewModel2Provider = MobileBViewModel2Factory.create(finishCodeReceiverProvider, moblieBPaymentsInteractorProvider, internalPaylibRouterProvider, analyticsReporterProvider, configProvider);
      // One launcher starter per component. The loading and deeplink-result view models both
      // receive this cached instance.
      this.launcherStarterProvider = SingleCheck.provider(LauncherStarterFactory.create(invoiceHolderProvider, paylibStateManagerProvider, paylibLoggerFactoryProvider));
      // Second purchase chain: this cached domain action feeds an unscoped purchase creator. The
      // creator in turn feeds the cached PurchaseModelsMapper that the loading view model uses.
      this.purchaseDomainActionProvider = SingleCheck.provider(PurchaseDomainActionFactory.create(paylibStateManagerProvider));
      this.purchaseCreatorProvider = PurchaseCreatorFactory.create(purchaseDomainActionProvider, purchasesNetworkClientProvider, applicationNetworkClientProvider, paylibLoggerFactoryProvider);
      this.purchaseModelsMapperProvider = DoubleCheck.provider(PurchaseModelsMapperFactory.create(purchaseCreatorProvider, commonHelperProvider));
      this.subscriptionsInteractorProvider = new SubscriptionsInteractorProvider(paylibDomainToolsDepsParam);
      // Combines the launcher starter, the purchase mapper, the deeplink resolver and
      // subscriptions. Each get returns a new loading view model.
      this.loadingViewModelProvider = LoadingViewModelFactory.create(invoiceHolderProvider, launcherStarterProvider, (Provider) purchaseModelsMapperProvider, finishCodeReceiverProvider, paylibStateManagerProvider, internalPaylibRouterProvider, configProvider, sbolPayDeeplinkResolverProvider, subscriptionsInteractorProvider, paylibLoggerFactoryProvider);
      this.webPaymentViewModelProvider = WebPaymentViewModelFactory.create(invoicePaymentInteractorProvider, finishCodeReceiverProvider, analyticsReporterProvider, internalPaylibRouterProvider, paymentStateCheckerProvider, errorHandlerProvider, paylibLoggerFactoryProvider, coroutineDispatchersProvider, paymentMethodSelectorProvider, configProvider);
      this.deeplinkResultViewModelProvider = DeeplinkResultViewModelFactory.create(analyticsReporterProvider, invoiceHolderProvider, internalPaylibRouterProvider, paylibStateManagerProvider, paymentStateCheckerProvider, errorHandlerProvider, configProvider, launcherStarterProvider, paylibLoggerFactoryProvider);
      this.paymentSuccessViewModel2Provider = PaymentSuccessViewModel2Factory.create(analyticsReporterProvider, coroutineDispatchersProvider, invoiceHolderProvider, finishCodeReceiverProvider, internalPaylibRouterProvider, configProvider, (Provider) paymentMethodAnalyticsProvider);
      this.paymentErrorViewModel2Provider = PaymentErrorViewModel2Factory.create(analyticsReporterProvider, finishCodeReceiverProvider, internalPaylibRouterProvider, (Provider) paymentMethodAnalyticsProvider, configProvider);
      this.cardSavingViewModel2Provider = CardSavingViewModel2Factory.create(internalPaylibRouterProvider, analyticsReporterProvider, configProvider);
      // Cached view-state mapper built from config alone, shared by every invoice view model this
      // component creates.
      this.defaultInvoiceViewStateMapperProvider = DoubleCheck.provider(DefaultInvoiceViewStateMapperFactory.create(configProvider));
      this.paymentWayViewMapperProvider = PaymentWayViewMapperFactory.create(configProvider, (Provider) paymentWaysFactoryProvider);
      this.bistroWidgetProvider = BistroWidgetFactory.create(invoiceHolderProvider, internalPaylibRouterProvider, configProvider, (Provider) paymentWaysFactoryProvider, coroutineDispatchersProvider, paylibLoggerFactoryProvider);
      this.tBankAvailabilityInteractorProvider = new TBankAvailabilityProvider(paylibDomainToolsDepsParam);
      this.tBankWidgetHandlerImplProvider = TBankWidgetHandlerFactory.create(invoiceHolderProvider, invoicePaymentInteractorProvider, internalPaylibRouterProvider, configProvider, (Provider) paymentWaysFactoryProvider, coroutineDispatchersProvider, paylibLoggerFactoryProvider, deeplinkSupportInteractorProvider, tBankAvailabilityInteractorProvider, deeplinkHandlerProvider, paylibStateManagerProvider, paylibDeeplinkFactoryProvider, provideContextProvider, paymentMethodSelectorProvider);
      this.mobileWidgetProvider = MobileWidgetFactory.create(invoiceHolderProvider, internalPaylibRouterProvider, configProvider, (Provider) paymentWaysFactoryProvider, coroutineDispatchersProvider, paylibLoggerFactoryProvider);
      this.webPayWidgetProvider = WebPayWidgetFactory.create(invoiceHolderProvider, internalPaylibRouterProvider, configProvider, (Provider) paymentWaysFactoryProvider, coroutineDispatchersProvider, analyticsReporterProvider);
      // CardDomain and CardMapper are both cached, so the mapper handed to every card widget wraps
      // the same CardDomain instance.
      this.cardDomainProvider = DoubleCheck.provider(CardDomainFactory.create());
      this.cardMapperProvider = DoubleCheck.provider(CardMapperFactory.create(cardDomainProvider));
      this.cardWidgetProvider = CardWidgetFactory.create(invoiceHolderProvider, paymentMethodSelectorProvider, internalPaylibRouterProvider, analyticsReporterProvider, coroutineDispatchersProvider, cardMapperProvider, (Provider) paymentWaysFactoryProvider, cardViewObjectProvider, cardsHolderProvider);
      // Gathers the six per-payment-way widget providers, which are unscoped so each get builds a
      // new widget, together with the shared PaymentWaysFactory. invoiceViewModel2Provider is its
      // only consumer.
      this.paymentWaysWidgetProvider = PaymentWaysWidgetFactory.create(invoiceHolderProvider, analyticsReporterProvider, internalPaylibRouterProvider, coroutineDispatchersProvider, (Provider) sbolPayWidgetProvider, (Provider) bistroWidgetProvider, (Provider) tBankWidgetHandlerImplProvider, (Provider) mobileWidgetProvider, (Provider) webPayWidgetProvider, (Provider) cardWidgetProvider, (Provider) paymentWaysFactoryProvider);
      this.invoiceViewModel2Provider = InvoiceViewModel2Factory.create(invoiceHolderProvider, finishCodeReceiverProvider, analyticsReporterProvider, internalPaylibRouterProvider, paylibStateManagerProvider, paylibLoggerFactoryProvider, (Provider) defaultInvoiceViewStateMapperProvider, paymentWayViewMapperProvider, (Provider) paymentWaysFactoryProvider, (Provider) paymentWaysWidgetProvider, cardsHolderProvider);
      this.manualUpdateViewModel2Provider = ManualUpdateViewModel2Factory.create(internalPaylibRouterProvider, invoiceHolderProvider, configProvider, finishCodeReceiverProvider, (Provider) paymentWaysFactoryProvider, paylibLoggerFactoryProvider);
      this.moblieBOtpCodeInteractorProvider = new MobileBOtpCodeInteractorProvider(paylibDomainToolsDepsParam);
      // The confirmation settings provider is created inline and not kept in a field, because
      // nothing else in this component uses it.
      this.mobileConfirmViewModelProvider = MobileConfirmationViewModelFactory.create(provideContextProvider, moblieBOtpCodeInteractorProvider, finishCodeReceiverProvider, internalPaylibRouterProvider, MobileConfirmationSettingsFactory.create(), analyticsReporterProvider, configProvider);
      // Registers the thirteen view-model providers under their class keys, with the builder
      // capacity matching the thirteen puts. A view model not listed here cannot be reached
      // through this map.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, Provider<ViewModel>>builder(13).put(BanksViewModel.class, (Provider) banksViewModelProvider).put(CardsViewModel.class, (Provider) cardsViewModelProvider).put(PaymentViewModel2.class, (Provider) paymentViewModel2Provider).put(MobileBViewModel2.class, (Provider) mobileBViewModel2Provider).put(LoadingViewModel.class, (Provider) loadingViewModelProvider).put(WebPaymentViewModel.class, (Provider) webPaymentViewModelProvider).put(DeeplinkResultViewModel.class, (Provider) deeplinkResultViewModelProvider).put(PaymentSuccessViewModel2.class, (Provider) paymentSuccessViewModel2Provider).put(PaymentErrorViewModel2.class, (Provider) paymentErrorViewModel2Provider).put(CardSavingViewModel2.class, (Provider) cardSavingViewModel2Provider).put(InvoiceViewModel2.class, (Provider) invoiceViewModel2Provider).put(ManualUpdateViewModel2.class, (Provider) manualUpdateViewModel2Provider).put(MobileConfirmationViewModel.class, (Provider) mobileConfirmViewModelProvider).build();
      // The locator reads providers from this map, so each view model is built only when it is
      // requested.
      this.viewModelFactoryImplProvider = ViewModelFactoryImpl_Factory.create(mapOfClassOfAndProviderOfViewModelProvider, paylibLoggerFactoryProvider);
      // Caches one ViewModelFactoryImpl per component. The raw cast exposes it under the
      // InternalViewModelLocator type the fragment factories expect.
      this.bindViewModelFactoryProvider = SingleCheck.provider((Provider) viewModelFactoryImplProvider);
      this.commonBuilderProvider = SingleCheck.provider(CommonDependenciesFactory.create(configProvider, paylibLoggerFactoryProvider));
      this.provideWebViewCertificateVerifierProvider = new WebViewCertificateVerifierProvider(uiComponentParam);
      // Needs the locator built just above, so it must follow it. The router factory on the next
      // step depends on this fragment provider.
      this.webPaymentFragmentProvider = WebPaymentFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider, provideWebViewCertificateVerifierProvider, paylibLoggerFactoryProvider);
      // The router factory takes the shared root state, the host router, the state manager and the
      // web-payment fragment provider. No router exists until the first get.
      this.routerProvider = RouterFactory.create(rootContainerStateProvider, hostRouterProvider, paylibStateManagerProvider, webPaymentFragmentProvider, paylibLoggerFactoryProvider);
      // Binds the placeholder created at the top of initialize to a cached router. This closes the
      // cycle: router, web-payment fragment, view-model locator, view models, router. A get on the
      // placeholder before this call throws IllegalStateException, and so would a second
      // setDelegate.
      DelegateFactory.setDelegate(internalPaylibRouterProvider, DoubleCheck.provider((Provider) routerProvider));
      // Fragment providers are wired after the router binding. Each takes the shared locator and
      // the common dependencies, and each get builds a new fragment.
      this.banksFragmentProvider = BanksFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.cardsFragmentProvider = CardsFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.paymentViewModelProvider = PaymentFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.mobileBViewModelProvider = MobileBFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.loadingFragmentProvider = LoadingFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      // The deeplink-result fragment, like the invoice fragment below, also takes the logger
      // factory, unlike the other fragment providers.
      this.deeplinkResultFragmentProvider = DeeplinkResultFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider, paylibLoggerFactoryProvider);
      this.paymentSuccessViewModelProvider = PaymentSuccessFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.paymentErrorViewModelProvider = PaymentErrorFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.cardSavingViewModelProvider = CardSavingFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.invoiceViewModelProvider = InvoiceFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider, paylibLoggerFactoryProvider);
      this.manualUpdateViewModelProvider = ManualUpdateFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
      this.mobileConfirmViewModelProvider2 = MobileConfirmFragmentFactory.create(bindViewModelFactoryProvider, commonBuilderProvider);
    }

    /**
     * Returns the router cached behind the delegate. Every call on a given component yields the
     * same instance.
     */
    @Override
    public InternalPaylibRouter getRouter() {
      return internalPaylibRouterProvider.get();
    }

    /**
     * Rebuilt on every call as a new map holding the same fragment providers. The key type
     * requires each key to extend Fragment, so classes such as PaymentViewModel and
     * MobileConfirmViewModel are fragment classes here.
     */
    private Map<Class<? extends Fragment>, Provider<Fragment>> getMapOfClassOfAndProviderOfFragment(
        ) {
      return MapBuilder.<Class<? extends Fragment>, Provider<Fragment>>newMapBuilder(13).put(BanksFragment.class, (Provider) banksFragmentProvider).put(CardsFragment.class, (Provider) cardsFragmentProvider).put(PaymentViewModel.class, (Provider) paymentViewModelProvider).put(MobileBViewModel.class, (Provider) mobileBViewModelProvider).put(LoadingFragment.class, (Provider) loadingFragmentProvider).put(WebPaymentFragment.class, (Provider) webPaymentFragmentProvider).put(DeeplinkResultFragment.class, (Provider) deeplinkResultFragmentProvider).put(PaymentSuccessViewModel.class, (Provider) paymentSuccessViewModelProvider).put(PaymentErrorViewModel.class, (Provider) paymentErrorViewModelProvider).put(CardSavingViewModel.class, (Provider) cardSavingViewModelProvider).put(InvoiceViewModel.class, (Provider) invoiceViewModelProvider).put(ManualUpdateViewModel.class, (Provider) manualUpdateViewModelProvider).put(MobileConfirmViewModel.class, (Provider) mobileConfirmViewModelProvider2).build();
    }

    /**
     * Each call wraps a freshly built fragment map. The providers inside it are shared, so
     * fragments still receive the component's cached locator and common dependencies.
     */
    private FragmentFactoryImpl createFragmentFactoryImpl() {
      return new FragmentFactoryImpl(getMapOfClassOfAndProviderOfFragment());
    }

    /**
     * Read straight from uiComponent on each call. A null result makes checkNotNullFromComponent
     * throw NullPointerException instead of returning null.
     */
    @Override
    public PaylibLauncher getLauncher() {
      return Preconditions.checkNotNullFromComponent(uiComponent.getLauncher());
    }

    /**
     * Same source as configProvider, but read directly rather than through that provider. Both
     * paths apply the same null check.
     */
    @Override
    public PaylibConfig getConfig() {
      return Preconditions.checkNotNullFromComponent(uiComponent.getConfig());
    }

    /**
     * Not cached: each call returns a new FragmentFactoryImpl, so callers holding an older
     * instance keep working independently.
     */
    @Override
    public FragmentFactory getFragmentFactory() {
      return createFragmentFactoryImpl();
    }

    /**
     * Returns the same cached state instance that the router was given.
     */
    @Override
    public RootContainerState getRootContainer() {
      return rootContainerStateProvider.get();
    }

    @Override
    public CommonDependencies getCommonHelper() {
      return commonBuilderProvider.get();
    }

    /**
     * Unlike most accessors, performs no null check; a null host router from uiComponent is
     * returned as is, matching HostRouterProvider.
     */
    @Override
    public PaylibHostRouter getHostRouter() {
      return uiComponent.getHostRouter();
    }

    /**
     * Reads the logging tools field directly rather than through paylibLoggerFactoryProvider. Both
     * paths apply the same null check.
     */
    @Override
    public PaylibLoggerFactory getLoggerFactory() {
      return Preconditions.checkNotNullFromComponent(loggingTools.getLoggerFactory());
    }

    /**
     * Forwards to uiComponent on each get without caching and without a null check.
     */
    public static final class HostRouterProvider implements Provider<PaylibHostRouter> {
      private final UiComponent uiComponent;

      public HostRouterProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public PaylibHostRouter get() {
        return uiComponent.getHostRouter();
      }
    }

    /**
     * Provides the PaylibStateManager from uiComponent despite its class name. Many factories
     * share it, so a null from uiComponent surfaces as a NullPointerException at the first get.
     */
    public static final class LauncherCoordinatorProvider implements Provider<PaylibStateManager> {
      private final UiComponent uiComponent;

      public LauncherCoordinatorProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public PaylibStateManager get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getPaylibStateManager());
      }
    }

    /**
     * Analytics wrapper used by most view models and widgets. It re-reads uiComponent each time.
     */
    public static final class AnalyticsProvider implements Provider<AnalyticsReporter> {
      private final UiComponent uiComponent;

      public AnalyticsProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public AnalyticsReporter get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getAnalyticsReporter());
      }
    }

    /**
     * Feeds config to nearly every factory. Any caching depends on uiComponent, since this wrapper
     * stores nothing.
     */
    public static final class ConfigProvider implements Provider<PaylibConfig> {
      private final UiComponent uiComponent;

      public ConfigProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public PaylibConfig get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getConfig());
      }
    }

    /**
     * Context comes from platform tools, not uiComponent. The banks view model, the tBank widget
     * handler and the mobile confirmation view model use it.
     */
    public static final class ContextProvider implements Provider<Context> {
      private final PaylibPlatformTools paylibPlatformToolsDeps;

      public ContextProvider(PaylibPlatformTools paylibPlatformToolsDeps) {
        this.paylibPlatformToolsDeps = paylibPlatformToolsDeps;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(paylibPlatformToolsDeps.getContext());
      }
    }

    /**
     * Domain-tools wrapper. Like the other domain wrappers, it re-reads on every get and turns a
     * null into a NullPointerException.
     */
    public static final class BanksInteractorProvider implements Provider<BanksInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public BanksInteractorProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public BanksInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getBanksInteractor());
      }
    }

    /**
     * Taken from uiComponent rather than domain tools, unlike the BanksInteractor it sits beside
     * in the banks view model.
     */
    public static final class SbpInteractorProvider implements Provider<SbpInteractor> {
      private final UiComponent uiComponent;

      public SbpInteractorProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public SbpInteractor get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getSbpInteractor());
      }
    }

    /**
     * Passed to most screen view models. Each get reads it from uiComponent again.
     */
    public static final class FinishCodeReceiverProvider implements Provider<FinishCodeReceiver> {
      private final UiComponent uiComponent;

      public FinishCodeReceiverProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public FinishCodeReceiver get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getFinishCodeReceiver());
      }
    }

    /**
     * Every logger-using factory receives this wrapper. The logger factory itself is not cached
     * here.
     */
    public static final class LoggerFactoryProvider implements Provider<PaylibLoggerFactory> {
      private final PaylibLoggingTools paylibLoggingToolsDeps;

      public LoggerFactoryProvider(PaylibLoggingTools paylibLoggingToolsDeps) {
        this.paylibLoggingToolsDeps = paylibLoggingToolsDeps;
      }

      @Override
      public PaylibLoggerFactory get() {
        return Preconditions.checkNotNullFromComponent(paylibLoggingToolsDeps.getLoggerFactory());
      }
    }

    /**
     * The most widely shared input among widgets and view models. Any single-instance behaviour
     * belongs to domain tools, since this wrapper re-reads each time.
     */
    public static final class InvoiceHolderProvider implements Provider<InvoiceHolder> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public InvoiceHolderProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public InvoiceHolder get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getInvoiceHolder());
      }
    }

    public static final class InvoicePaymentInteractorProvider implements Provider<InvoicePaymentInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public InvoicePaymentInteractorProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public InvoicePaymentInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getInvoicePaymentInteractor());
      }
    }

    /**
     * Dispatchers from platform tools, used by the widgets and by the web-payment and success view
     * models.
     */
    public static final class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final PaylibPlatformTools paylibPlatformToolsDeps;

      public CoroutineDispatchersProvider(PaylibPlatformTools paylibPlatformToolsDeps) {
        this.paylibPlatformToolsDeps = paylibPlatformToolsDeps;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(paylibPlatformToolsDeps.getCoroutineDispatchers());
      }
    }

    /**
     * Read by the deeplink resolver and the tBank widget handler.
     */
    public static final class DeeplinkHandlerProvider implements Provider<DeeplinkHandler> {
      private final UiComponent uiComponent;

      public DeeplinkHandlerProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public DeeplinkHandler get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getDeeplinkHandler());
      }
    }

    public static final class DeeplinkFactoryProvider implements Provider<PaylibDeeplinkFactory> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public DeeplinkFactoryProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public PaylibDeeplinkFactory get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getPaylibDeeplinkFactory());
      }
    }

    /**
     * Maps the domain-tools getter getSbolAccesabilityInteractor, spelled as it stands, onto the
     * SbolAvailabilityInteractor type.
     */
    public static final class SbolAvailabilityProvider implements Provider<SbolAvailabilityInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public SbolAvailabilityProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public SbolAvailabilityInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getSbolAccesabilityInteractor());
      }
    }

    public static final class DeeplinkSupportProvider implements Provider<DeeplinkSupportInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public DeeplinkSupportProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public DeeplinkSupportInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getDeeplinkSupportInteractor());
      }
    }

    public static final class PaymentMethodSelectorProvider implements Provider<PaymentMethodSelector> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public PaymentMethodSelectorProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public PaymentMethodSelector get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getPaymentMethodSelector());
      }
    }

    public static final class CardsHolderProvider implements Provider<CardsHolder> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public CardsHolderProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public CardsHolder get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getCardsHolder());
      }
    }

    /**
     * No null check here, unlike its neighbours, so a null delegate reaches DeviceAuthFactory
     * unchanged.
     */
    public static final class DeviceAuthDelegateProvider implements Provider<DeviceAuthDelegate> {
      private final UiComponent uiComponent;

      public DeviceAuthDelegateProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public DeviceAuthDelegate get() {
        return uiComponent.getDeviceAuthDelegate();
      }
    }

    /**
     * Payment tools feed only this wrapper and ApplicationsNetworkClientProvider. Both purchase
     * chains use the two clients.
     */
    public static final class PurchasesNetworkClientProvider implements Provider<PurchasesNetworkClient> {
      private final PaylibPaymentTools paylibPaymentToolsDeps;

      public PurchasesNetworkClientProvider(PaylibPaymentTools paylibPaymentToolsDeps) {
        this.paylibPaymentToolsDeps = paylibPaymentToolsDeps;
      }

      @Override
      public PurchasesNetworkClient get() {
        return Preconditions.checkNotNullFromComponent(paylibPaymentToolsDeps.getPurchasesNetworkClient());
      }
    }

    public static final class ApplicationsNetworkClientProvider implements Provider<ApplicationsNetworkClient> {
      private final PaylibPaymentTools paylibPaymentToolsDeps;

      public ApplicationsNetworkClientProvider(PaylibPaymentTools paylibPaymentToolsDeps) {
        this.paylibPaymentToolsDeps = paylibPaymentToolsDeps;
      }

      @Override
      public ApplicationsNetworkClient get() {
        return Preconditions.checkNotNullFromComponent(paylibPaymentToolsDeps.getApplicationNetworkClient());
      }
    }

    /**
     * Read only by the payment state checker.
     */
    public static final class LauncherInteractorProvider implements Provider<LauncherInteractor> {
      private final UiComponent uiComponent;

      public LauncherInteractorProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public LauncherInteractor get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getLauncherInteractor());
      }
    }

    /**
     * The domain-tools getter is spelled getMoblieBPaymentsInteractor; the mobile payments view
     * model is its only consumer.
     */
    public static final class MobileBPaymentsInteractorProvider implements Provider<MobileBPaymentsInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public MobileBPaymentsInteractorProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public MobileBPaymentsInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getMoblieBPaymentsInteractor());
      }
    }

    /**
     * Used only by the loading view model.
     */
    public static final class SubscriptionsInteractorProvider implements Provider<SubscriptionsInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public SubscriptionsInteractorProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public SubscriptionsInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getSubscriptionsInteractor());
      }
    }

    /**
     * Used only by the tBank widget handler.
     */
    public static final class TBankAvailabilityProvider implements Provider<TBankAvailabilityInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public TBankAvailabilityProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public TBankAvailabilityInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getTBankAvailabilityInteractor());
      }
    }

    /**
     * Used only by the mobile confirmation view model.
     */
    public static final class MobileBOtpCodeInteractorProvider implements Provider<MoblieBOtpCodeInteractor> {
      private final PaylibDomainTools paylibDomainToolsDeps;

      public MobileBOtpCodeInteractorProvider(PaylibDomainTools paylibDomainToolsDeps) {
        this.paylibDomainToolsDeps = paylibDomainToolsDeps;
      }

      @Override
      public MoblieBOtpCodeInteractor get() {
        return Preconditions.checkNotNullFromComponent(paylibDomainToolsDeps.getMoblieBOtpCodeInteractor());
      }
    }

    /**
     * The certificate verifier is passed only to the web-payment fragment factory.
     */
    public static final class WebViewCertificateVerifierProvider implements Provider<WebViewCertificateVerifier> {
      private final UiComponent uiComponent;

      public WebViewCertificateVerifierProvider(UiComponent uiComponent) {
        this.uiComponent = uiComponent;
      }

      @Override
      public WebViewCertificateVerifier get() {
        return Preconditions.checkNotNullFromComponent(uiComponent.getWebViewCertificateVerifier());
      }
    }
  }
}
