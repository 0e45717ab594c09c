/*
 * Builds and holds a graph of factories and providers for ad loading, rendering, web-view
 * messaging, signal encoding and logging. Each entry is wired from the parent component's sources,
 * the constructor's modules, or entries created earlier in the same constructor. The constructor
 * is the only place any field is set, and it runs strictly top to bottom, so each entry is built
 * after every entry it takes as input. Many entries are wrapped once in DoubleCheck.provider and
 * then shared by reference among all their consumers. The overridden accessors at the end pull
 * objects from a few of these providers, and createRenderer starts a child component that receives
 * this component through self.
 */
package app.di;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ServiceComponent extends ServiceComponentBase {
   /**
    * A field initializer runs right after super() and before the constructor body. So self already
    * refers to this instance when the body wraps it with InstanceFactory.create and when
    * createRenderer passes it to the child.
    */
   public final ServiceComponent self = this;
   /**
    * Source of most inputs: the constructor reads its many *Source fields, appContext, versionInfo
    * and the main and background executors, and createRenderer hands the same parent object to the
    * child component.
    */
   public final ParentComponent parent;
   public final AppConfigModule appConfig;
   public final BaseSettingsModule baseSettings;
   public final SessionStoreFactory sessionStore;
   /**
    * Every field declared as plain Provider is assigned from DoubleCheck.provider(...), and every
    * field typed with a concrete factory class holds a factory built directly, or a MapFactory,
    * SetFactory or InstanceFactory. Keep that split in mind when reading which consumers receive a
    * wrapped provider and which receive a bare factory.
    */
   public final Provider timeSource;
   public final Provider executorProvider;
   public final Provider pluginProvider;
   public final EventBusFactory eventBus;
   public final CachePolicyFactory cachePolicy;
   public final Provider schedulerProvider;
   public final Provider loaderProvider;
   public final Provider signalsProvider;
   public final Provider rendererProvider;
   /**
    * Keyed by ProviderKey.SIGNALS and ProviderKey.RENDERER, in that insertion order; consumed only
    * by providerGroup.
    */
   public final MapFactory signalProviders;
   public final ProviderGroupFactory providerGroup;
   public final Provider sessionProvider;
   /**
    * Each SetFactory field is built from two lists: individual providers first, then providers
    * that each supply a collection. Either list may be empty, as with the interceptor, settings,
    * log and audit chains.
    */
   public final SetFactory interceptorChain;
   public final Provider coroutineProvider;
   public final SetFactory settingsChain;
   public final Provider contextProvider;
   public final Provider rendererFactory;
   public final Provider bridgeProvider;
   public final Provider requestProvider;
   public final AdRequestFactory adRequestHolder;
   public final Provider loggerProvider;
   public final StateHolderFactory stateHolder;
   public final StorageFactory storageHolder;
   public final DataStoreFactory dataStore;
   public final PipelineFactory pipeline;
   public final Provider adLoaderProvider;
   public final SetFactory adapterChain;
   public final AdapterRegistryFactory factoryHolder;
   public final Provider networkProvider;
   public final AppMeasurementFactory appMeasurementHandler;
   public final InspectorFactory inspectorHandler;
   /**
    * Two string-keyed handler maps, jsHandlers and bridgeHandlers, are both handed to
    * messageRouter. Their keys are the literal names the handler factories are registered under,
    * so renaming a key changes what the map holds for that name.
    */
   public final MapFactory jsHandlers;
   public final Provider webViewProvider;
   public final CookieFactory cookieHandler;
   /**
    * RenderInBrowserFactory backs four fields: renderInBrowserHandler, visibilityHandler,
    * urlHandler and backupHandler. Each is built with different constructor arguments and trailing
    * numbers, so the field type alone does not say which inputs an entry has.
    */
   public final RenderInBrowserFactory renderInBrowserHandler;
   public final Provider contentUrlHandler;
   public final VerticalOptOutFactory verticalOptOutHandler;
   public final ConsentFactory consentHandler;
   public final InspectorGestureFactory inspectorGestureHandler;
   public final TestModeFactory testModeHandler;
   public final MapFactory bridgeHandlers;
   public final MessageRouterFactory messageRouter;
   public final SdkInfoFactory sdkInfo;
   public final Provider deviceProvider;
   public final Provider bidderProvider;
   public final Provider gmsProvider;
   public final ClientInfoFactory clientInfo;
   public final InstanceFactory contextHolder;
   public final Provider adUnitProvider;
   public final Provider fetchProvider;
   public final Provider threadPoolProvider;
   public final Provider webSettingsProvider;
   public final Provider pingProvider;
   public final FileHandlerFactory fileHandler;
   public final TimerFactory timerHandler;
   public final Provider persistenceProvider;
   public final GatewayFactory gatewayHolder;
   public final ConsentStoreFactory consentStore;
   public final Provider videoProvider;
   public final Provider preloadProvider;
   public final RenderInBrowserFactory visibilityHandler;
   public final ThrottleFactory throttleHandler;
   public final Provider contextualProvider;
   public final Provider linkProvider;
   public final ViewabilityFactory viewabilityHandler;
   public final OverlayFactory overlayHandler;
   public final TouchFactory touchHandler;
   public final TimeoutFactory timeoutHandler;
   public final SetFactory interstitialChain;
   public final AppOpenFactory appOpenHandler;
   public final MraidFactory mraidHandler;
   public final MediaFactory mediaHandler;
   public final RenderInBrowserFactory urlHandler;
   public final VastFactory vastHandler;
   public final NativeFactory nativeHandler;
   public final SdkFactory sdkHandler;
   public final SpeedFactory speedHandler;
   public final CloseFactory closeHandler;
   public final BannerFactory bannerHandler;
   public final RewardFactory rewardHandler;
   public final Provider audioProvider;
   public final PingFactory pingHandler;
   public final ExitFactory exitHandler;
   public final ErrorFactory errorHandler;
   public final StatusFactory statusHandler;
   public final DialogFactory dialogHandler;
   public final CloseFactory popupHandler;
   public final ClickFactory clickHandler;
   public final SdkFactory trackingHandler;
   public final Provider pubProvider;
   public final InAppFactory inAppHandler;
   public final RewardFactory eventHandler;
   public final InstanceFactory configHolder;
   public final InspectorFactory signalHandler;
   public final HostFactory hostHandler;
   public final LayoutFactory layoutHandler;
   public final ErrorFactory sizeHandler;
   public final SkipFactory skipHandler;
   public final RewardFactory cookieSyncHandler;
   public final GdprFactory gdprHandler;
   public final UserIdFactory userIdHandler;
   public final DataFactory dataHandler;
   public final MetricsFactory metricsHandler;
   public final SetFactory contentHandlers;
   public final AdManagerFactory adManager;
   public final AdPipelineFactory adPipeline;
   public final LoadFactory loadHandler;
   public final Provider renderProvider;
   public final Provider adapterProvider;
   public final SetFactory bannerChain;
   public final Provider attributionProvider;
   public final ScriptFactory scriptHandler;
   public final Provider reporterProvider;
   public final Provider bidProvider;
   public final InstanceFactory deviceHolder;
   public final SlotFactory slotHandler;
   public final ClockFactory clockHandler;
   public final RtbRendererFactory rtbHandler;
   public final Provider networkConfigProvider;
   public final InspectorFactory sessionHandler;
   public final Provider vendorProvider;
   public final FirstPartyRendererFactory firstPartyHandler;
   public final AdRequestFactory thirdPartyHolder;
   public final ThirdPartyRendererFactory thirdPartyHandler;
   public final MapFactory appOpenProviders;
   public final Provider loaderHandler;
   public final RequestHandlerFactory adRequestHandler;
   public final ClientInfoFactory initHandler;
   public final Provider fetchBuilder;
   public final SetFactory renderChain;
   public final Provider rewardedProvider;
   public final InstanceFactory nullHolder;
   public final EncoderFactory encoderHandler;
   public final KeyFactory keyHandler;
   public final EncryptionFactory encryptionHandler;
   public final SignalEncoderFactory signalEncoder;
   public final AppStateFactory appStateHandler;
   public final MediationFactory mediationHandler;
   public final NetworkFactory networkHandler;
   public final MapProviderFactory networkMap;
   public final BidFactory bidHandler;
   public final Provider contextBidProvider;
   public final Provider sdkInfoProvider;
   public final Provider scheduleHandler;
   public final Provider timerProvider;
   public final PathFactory pathHandler;
   public final InspectorFactory logHandler;
   public final BidFactory adIdHandler;
   public final IdentityFactory identityHandler;
   public final Provider identityProvider;
   public final SetFactory decoderChain;
   public final DecoderFactory decoderHandler;
   public final DecoderProviderFactory decoderProvider;
   public final ExporterFactory exporterHandler;
   public final ExporterProviderFactory exporterProvider;
   public final SinkFactory sinkHandler;
   public final EncodingFactory encodingHandler;
   public final CompressionFactory compressionHandler;
   public final CodecFactory codecHandler;
   public final SessionManagerFactory sessionManager;
   public final Provider webViewFactory;
   public final SdkSignalsFactory sdkSignalsHandler;
   public final GateFactory gateHandler;
   public final TriggerFactory triggerHandler;
   public final ReporterFactory reporterHandler;
   public final TimeSourceFactory tokenHandler;
   public final RetryFactory retryHandler;
   public final CacheFactory cacheHandler;
   public final Provider recorderProvider;
   public final AppOpenFactory backgroundHandler;
   public final CloseFactory lifecycleHandler;
   public final RouteFactory routeHandler;
   public final StoreFactory storeHandler;
   public final Provider mediationProvider;
   public final DialogFactory uiHandler;
   public final LoaderFactory bannerLoaderHandler;
   public final formats.FormatFactory formatHandler;
   public final DisplayFactory displayHandler;
   public final Provider uploadProvider;
   public final Provider preferenceProvider;
   public final Provider eventProvider;
   public final FlagFactory flagHandler;
   public final TokenHolderFactory tokenHolder;
   public final formats.ComponentFactory factoryHandler;
   public final Provider timingProvider;
   public final SampleFactory sampleHandler;
   public final ConsentFactory logSink;
   public final SetFactory logChain;
   public final Provider metricsProvider;
   public final HashFactory hashHandler;
   public final RandomFactory randomHandler;
   public final KeyStoreFactory keyStore;
   public final AuditFactory auditHandler;
   public final SetFactory auditChain;
   public final Provider auditProvider;
   public final RenderInBrowserFactory backupHandler;
   public final FlushFactory flushHandler;

   /**
    * The order of the assignments below is load-bearing: each field is read only after its own
    * assignment above it, so a new entry must be placed after everything it consumes and before
    * anything that consumes it. curveField and curveField1 are separate inputs. curveField feeds
    * initHandler, bidHandler, triggerHandler, cacheHandler, storeHandler and uploadProvider.
    * curveField1 feeds only scheduleHandler, and navHolder reaches only clientInfo.
    */
   public ServiceComponent(final ParentComponent parent, final curve.Curve25519Field curveField, final androidx.navigation.c_2 navHolder, final curve.Curve25519Field curveField1, final events.EventSource eventSource, final BaseSettingsModule baseSettings, final AppConfigModule appConfig, final HostModule host, final SessionInfo sessionInfo, final DeviceInfo deviceInfo) {
      super();
      this.parent = parent;
      this.appConfig = appConfig;
      this.baseSettings = baseSettings;
      // sessionStore is a bare factory over appConfig and one of the most shared inputs. It
      // reaches pluginProvider, eventBus, persistenceProvider, the overlay, touch, timeout, banner
      // and layout handlers, adPipeline, networkHandler, sessionManager and webViewFactory, among
      // others.
      this.sessionStore = new SessionStoreFactory(appConfig);
      // TimeSourceFactory appears again for contentUrlHandler and tokenHandler with different
      // sources and trailing numbers. Only this instance, over parent.clockSource, is what
      // getClock returns.
      this.timeSource = DoubleCheck.provider(new TimeSourceFactory(parent.clockSource, 2));
      this.executorProvider = DoubleCheck.provider(ExecutorDefaults.INSTANCE);
      Provider pluginSource = parent.pluginSource;
      InstanceValueFactory versionInfo = parent.versionInfo;
      // A static value read once into a local, so the same TaskExecutor reference goes to
      // pluginProvider, eventBus, interstitialChain, inAppHandler, layoutHandler and skipHandler.
      TaskExecutor sharedExecutor = androidx.navigation.u.i;
      // pluginProvider needs sessionStore and executorProvider, which is why both are assigned
      // above it. coroutineProvider and threadPoolProvider later build on this provider in turn.
      this.pluginProvider = DoubleCheck.provider(new PluginFactory(pluginSource, versionInfo, this.sessionStore, this.executorProvider, sharedExecutor, 1));
      this.eventBus = new EventBusFactory(parent.applicationHolder, parent.appContext, parent.mainExecutor, this.sessionStore, sharedExecutor, this.timeSource, this.pluginProvider);
      this.cachePolicy = new CachePolicyFactory(parent.appContext);
      this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.INSTANCE);
      this.loaderProvider = DoubleCheck.provider(new LoaderProviderFactory(parent.appContext, this.cachePolicy, parent.mainExecutor, LoaderDefaults.INSTANCE, this.schedulerProvider));
      this.signalsProvider = DoubleCheck.provider(signal.SignalsProviderFactory.INSTANCE);
      this.rendererProvider = DoubleCheck.provider(renderer.RendererDefaults.RENDERER);
      // The map is sized with CollectionUtils.capacity(2) for exactly the two puts below.
      // LinkedHashMap keeps SIGNALS ahead of RENDERER in iteration order. The requireNonNull calls
      // make a null provider fail here with a NullPointerException carrying the message
      // "provider", instead of being stored.
      AbstractMap signalProviderMap = new LinkedHashMap<>(CollectionUtils.capacity(2));
      Objects.requireNonNull(this.signalsProvider, "provider");
      signalProviderMap.put(ProviderKey.SIGNALS, this.signalsProvider);
      Objects.requireNonNull(this.rendererProvider, "provider");
      signalProviderMap.put(ProviderKey.RENDERER, this.rendererProvider);
      this.signalProviders = new MapFactory(signalProviderMap);
      // providerGroup joins the loader provider with the two signal providers, and sessionProvider
      // wraps it. sessionProvider later goes into adapterChain's collection list.
      this.providerGroup = new ProviderGroupFactory(this.loaderProvider, this.signalProviders);
      this.sessionProvider = DoubleCheck.provider(new SessionFactory(SharedProviders.EXECUTOR, this.providerGroup, 1));
      // The interceptor chain holds two individual providers and no collection providers. Its only
      // consumer is coroutineProvider.
      List interceptors = new ArrayList<>(2);
      interceptors.add(androidx.navigation.c_2.L);
      interceptors.add(AdLogger.INSTANCE);
      this.interceptorChain = new SetFactory(interceptors, Collections.emptyList());
      this.coroutineProvider = DoubleCheck.provider(new CoroutineFactory(this.pluginProvider, this.interceptorChain, parent.backgroundExecutor, 1));
      List settings = new ArrayList<>(1);
      settings.add(curve.Curve25519Field.INSTANCE);
      this.settingsChain = new SetFactory(settings, Collections.emptyList());
      // VerticalOptOutFactory is reused with a different constructor here, over schedulerProvider,
      // than for verticalOptOutHandler, over parent.settingsSource. contextProvider then feeds
      // rendererFactory and webSettingsProvider.
      this.contextProvider = DoubleCheck.provider(new VerticalOptOutFactory(this.schedulerProvider, 4));
      this.rendererFactory = DoubleCheck.provider(new RendererSetupFactory(this.settingsChain, this.contextProvider, 2));
      this.bridgeProvider = DoubleCheck.provider(new UserIdFactory(this.coroutineProvider, SharedProviders.EXECUTOR, this.rendererFactory, 2));
      this.requestProvider = DoubleCheck.provider(new SpeedFactory(parent.requestSource, parent.applicationHolder, 3));
      // This is the first use of eventSource. The same pairing of eventSource with requestProvider
      // recurs for sdkSignalsHandler, reporterHandler, backgroundHandler, uiHandler, flagHandler
      // and sampleHandler.
      this.adRequestHolder = new AdRequestFactory(eventSource, this.requestProvider);
      this.loggerProvider = DoubleCheck.provider(androidx.lifecycle.l_2.z);
      // Storage chain: stateHolder feeds storageHolder, then dataStore, then pipeline, then
      // adLoaderProvider. storageHolder is also passed straight to loadHandler further down.
      this.stateHolder = new StateHolderFactory(parent.appContext);
      this.storageHolder = new StorageFactory(this.stateHolder, parent.storageSource);
      this.dataStore = new DataStoreFactory(this.storageHolder, parent.settingsSource);
      this.pipeline = new PipelineFactory(this.loggerProvider, this.dataStore);
      this.adLoaderProvider = DoubleCheck.provider(new AdLoaderFactory(this.pipeline, SharedProviders.EXECUTOR, 2));
      // The adds are interleaved, but each list keeps its own order. The provider list ends as
      // [bridgeProvider, adLoaderProvider] and the collection list as [sessionProvider,
      // adRequestHolder]. No pairing between the two lists is implied.
      List adapterProviders = new ArrayList<>(2);
      List adapterCollections = new ArrayList<>(2);
      adapterCollections.add(this.sessionProvider);
      adapterProviders.add(this.bridgeProvider);
      adapterCollections.add(this.adRequestHolder);
      adapterProviders.add(this.adLoaderProvider);
      this.adapterChain = new SetFactory(adapterProviders, adapterCollections);
      this.factoryHolder = new AdapterRegistryFactory(this.adapterChain);
      // networkProvider is built from adapterChain through factoryHolder. It later feeds
      // preloadProvider, adPipeline, rtbHandler, thirdPartyHandler, adRequestHandler, sinkHandler,
      // sessionManager and webViewFactory, so a change to the adapter chain reaches all of them.
      this.networkProvider = DoubleCheck.provider(new MetricsFactory(SharedProviders.EXECUTOR, parent.networkSource, this.factoryHolder, 2));
      this.appMeasurementHandler = new AppMeasurementFactory(parent.measurementSource, 0);
      this.inspectorHandler = new InspectorFactory(parent.inspectorSource, 0);
      // Same pattern as signalProviderMap: the capacity is sized for the two entries, insertion
      // order is kept, and each value is null-checked before the put.
      AbstractMap jsHandlerMap = new LinkedHashMap<>(CollectionUtils.capacity(2));
      Objects.requireNonNull(this.appMeasurementHandler, "provider");
      jsHandlerMap.put("setAppMeasurementNPA", this.appMeasurementHandler);
      Objects.requireNonNull(this.inspectorHandler, "provider");
      jsHandlerMap.put("setInspectorServerData", this.inspectorHandler);
      this.jsHandlers = new MapFactory(jsHandlerMap);
      this.webViewProvider = DoubleCheck.provider(new WebViewProviderFactory(appConfig, parent.appContext, 0));
      this.cookieHandler = new CookieFactory(this.webViewProvider, 0);
      this.renderInBrowserHandler = new RenderInBrowserFactory(parent.browserSource, 0);
      this.contentUrlHandler = DoubleCheck.provider(new TimeSourceFactory(parent.settingsSource, 0));
      this.verticalOptOutHandler = new VerticalOptOutFactory(parent.settingsSource, 0);
      this.consentHandler = new ConsentFactory(parent.appContext, 0);
      this.inspectorGestureHandler = new InspectorGestureFactory(parent.inspectorSource, 0);
      this.testModeHandler = new TestModeFactory(parent.inspectorSource, 1);
      // The 7 passed to the builder matches the seven put calls that follow. Keys are message
      // names such as "setCookie" and "setTestMode", and none of them repeats a key in
      // jsHandlerMap.
      MapFactoryBuilder handlerBuilder = new MapFactoryBuilder(7);
      handlerBuilder.put("setCookie", this.cookieHandler);
      handlerBuilder.put("setRenderInBrowser", this.renderInBrowserHandler);
      handlerBuilder.put("contentUrlOptedOutSetting", this.contentUrlHandler);
      handlerBuilder.put("contentVerticalOptedOutSetting", this.verticalOptOutHandler);
      handlerBuilder.put("setAppMeasurementConsentConfig", this.consentHandler);
      handlerBuilder.put("setInspectorGesture", this.inspectorGestureHandler);
      handlerBuilder.put("setTestMode", this.testModeHandler);
      this.bridgeHandlers = handlerBuilder.build();
      // messageRouter receives both handler maps, nine named entries in total. It is one of the
      // thirteen inputs to webViewFactory.
      this.messageRouter = new MessageRouterFactory(this.jsHandlers, this.bridgeHandlers);
      this.sdkInfo = new SdkInfoFactory(parent.sdkVersionSource, parent.userAgentSource, parent.metricsSource, parent.packageSource);
      this.deviceProvider = DoubleCheck.provider(new DeviceFactory(this.executorProvider, 2));
      this.bidderProvider = DoubleCheck.provider(new BidderFactory(parent.backgroundExecutor, this.sdkInfo, this.deviceProvider, parent.bidderSource));
      this.gmsProvider = DoubleCheck.provider(new MediaFactory(parent.appContext, parent.versionInfo, 2));
      this.clientInfo = new ClientInfoFactory(navHolder, this.gmsProvider, 2);
      // The local sessionInfoFactory and the contextHolder field refer to the same object after
      // the cast. adUnitProvider receives it through the local, and closeHandler through the
      // field.
      Factory sessionInfoFactory = InstanceFactory.createNullable(sessionInfo);
      this.contextHolder = (InstanceFactory)sessionInfoFactory;
      // adUnitProvider is reused widely: fetchProvider, fetchBuilder, contextBidProvider,
      // recorderProvider, mediationProvider and preferenceProvider all wrap it.
      this.adUnitProvider = DoubleCheck.provider(new AdUnitFactory(this.loaderProvider, sessionInfoFactory, 2));
      this.fetchProvider = DoubleCheck.provider(new FetchFactory(this.adUnitProvider, 1));
      this.threadPoolProvider = DoubleCheck.provider(new SpeedFactory(this.pluginProvider, parent.pluginSource, 2));
      this.webSettingsProvider = DoubleCheck.provider(new WebSettingsFactory(this.contextProvider, parent.packageSource, parent.versionInfo, 1));
      this.pingProvider = DoubleCheck.provider(new PingProviderFactory(this.threadPoolProvider, this.webSettingsProvider));
      this.fileHandler = new FileHandlerFactory(this.requestProvider);
      this.timerHandler = new TimerFactory(baseSettings, 2);
      // AdRequestFactory has several constructors in use: two arguments for adRequestHolder, and
      // four for persistenceProvider, contextualProvider and thirdPartyHolder. persistenceProvider
      // feeds gatewayHolder and adIdHandler.
      this.persistenceProvider = DoubleCheck.provider(new AdRequestFactory(parent.inspectorSource, this.sessionStore, this.executorProvider, 2));
      this.gatewayHolder = new GatewayFactory(this.persistenceProvider, SharedProviders.EXECUTOR, 1);
      this.consentStore = new ConsentStoreFactory(this.webViewProvider);
      this.videoProvider = DoubleCheck.provider(new VideoFactory(this.webViewProvider, this.consentStore, 3));
      // GatewayFactory serves both gatewayHolder, over persistenceProvider, and this preload
      // provider, over networkProvider and webViewProvider.
      this.preloadProvider = DoubleCheck.provider(new GatewayFactory(this.networkProvider, this.webViewProvider, 2));
      this.visibilityHandler = new RenderInBrowserFactory(SharedProviders.EXECUTOR, 2);
      this.throttleHandler = new ThrottleFactory(this.visibilityHandler, parent.networkSource, 2);
      this.contextualProvider = DoubleCheck.provider(new AdRequestFactory(parent.backgroundExecutor, parent.versionInfo, this.sessionStore, 0));
      this.linkProvider = DoubleCheck.provider(new SpeedFactory(parent.backgroundExecutor, this.contextualProvider, 1));
      this.viewabilityHandler = new ViewabilityFactory(this.linkProvider);
      this.overlayHandler = new OverlayFactory(this.viewabilityHandler, parent.overlaySource, this.linkProvider, this.gmsProvider, this.sessionStore, this.pluginProvider);
      this.touchHandler = new TouchFactory(parent.touchSource, this.sessionStore, parent.appContext, parent.trackingSource, 0);
      this.timeoutHandler = new TimeoutFactory(parent.backgroundExecutor, this.sessionStore, 2);
      // Single-entry chain over sharedExecutor, shared by appOpenHandler and urlHandler.
      List interstitialComponents = new ArrayList<>(1);
      interstitialComponents.add(sharedExecutor);
      this.interstitialChain = new SetFactory(interstitialComponents, Collections.emptyList());
      this.appOpenHandler = new AppOpenFactory(SharedProviders.EXECUTOR, parent.appContext, this.interstitialChain, 1);
      this.mraidHandler = new MraidFactory(parent.mraidSource, parent.adServerSource, parent.mraidConfigSource);
      this.mediaHandler = new MediaFactory(this.webViewProvider, SharedProviders.EXECUTOR, 1);
      this.urlHandler = new RenderInBrowserFactory(this.interstitialChain, 1);
      this.vastHandler = new VastFactory(appConfig);
      this.nativeHandler = new NativeFactory(SharedProviders.EXECUTOR, this.vastHandler, 1);
      this.sdkHandler = new SdkFactory(parent.appContext, SharedProviders.EXECUTOR, 3);
      this.speedHandler = new SpeedFactory(this.consentStore, this.videoProvider, 4);
      this.closeHandler = new CloseFactory(this.contextHolder, 1);
      this.bannerHandler = new BannerFactory(SharedProviders.EXECUTOR, this.sessionStore, parent.mainExecutor, parent.versionInfo, 2);
      this.rewardHandler = new RewardFactory(SharedProviders.EXECUTOR, parent.appContext, 3);
      this.audioProvider = DoubleCheck.provider(new DialogFactory(parent.audioSource, parent.appContext, SharedProviders.EXECUTOR, 2));
      this.pingHandler = new PingFactory(this.audioProvider, SharedProviders.EXECUTOR, 4);
      this.exitHandler = new ExitFactory(parent.appContext, parent.mainExecutor);
      this.errorHandler = new ErrorFactory(SharedProviders.EXECUTOR, parent.appContext, 4);
      this.statusHandler = new StatusFactory(SharedProviders.EXECUTOR, 1);
      this.dialogHandler = new DialogFactory(parent.dialogSource, SharedProviders.EXECUTOR, parent.appContext, 3);
      this.popupHandler = new CloseFactory(SharedProviders.EXECUTOR, 0);
      this.clickHandler = new ClickFactory(SharedProviders.EXECUTOR, parent.browserSource, 3);
      this.trackingHandler = new SdkFactory(SharedProviders.EXECUTOR, parent.trackingSource, 2);
      this.pubProvider = DoubleCheck.provider(new PubFactory(parent.mraidSource, 4));
      // inAppHandler takes eight inputs. parent.mraidSource is among them and also feeds
      // mraidHandler and pubProvider, so all three read from the same parent source.
      this.inAppHandler = new InAppFactory(parent.networkSource, sharedExecutor, parent.purchaseSource, this.webViewProvider, this.sessionStore, this.pubProvider, parent.mraidSource, parent.inAppSource);
      this.eventHandler = new RewardFactory(SharedProviders.EXECUTOR, parent.appContext, 5);
      // Wrapped the same way as sessionInfo. configHolder and the local are one object, and
      // signalHandler takes the local.
      Factory deviceInfoFactory = InstanceFactory.createNullable(deviceInfo);
      this.configHolder = (InstanceFactory)deviceInfoFactory;
      this.signalHandler = new InspectorFactory(deviceInfoFactory, 6);
      this.hostHandler = new HostFactory(this.schedulerProvider, this.executorProvider, 1);
      this.layoutHandler = new LayoutFactory(parent.layoutSource, this.sessionStore, sharedExecutor, 1);
      this.sizeHandler = new ErrorFactory(SharedProviders.EXECUTOR, parent.inspectorSource, 3);
      this.skipHandler = new SkipFactory(parent.networkSource, sharedExecutor, this.webViewProvider, this.sessionStore, parent.applicationHolder);
      this.cookieSyncHandler = new RewardFactory(SharedProviders.EXECUTOR, this.sessionStore, 4);
      this.gdprHandler = new GdprFactory(parent.appContext, parent.trackingSource, parent.networkSource, SharedProviders.EXECUTOR, 1);
      this.userIdHandler = new UserIdFactory(SharedProviders.EXECUTOR, this.sessionStore, parent.userIdSource, 3);
      this.dataHandler = new DataFactory(parent.appContext, 1);
      this.metricsHandler = new MetricsFactory(parent.appContext, SharedProviders.EXECUTOR, this.sessionStore, 1);
      // The builder is sized as (35, 1). That matches the 35 addProvider calls and the single
      // addCollectionProvider call below: throttleHandler is the only collection contributor. Two
      // entries, parent.touchSource and parent.contentSource, come straight from the parent rather
      // than from factories built here.
      SetFactoryBuilder contentBuilder = new SetFactoryBuilder(35, 1);
      contentBuilder.addCollectionProvider(this.throttleHandler);
      contentBuilder.addProvider(this.overlayHandler);
      contentBuilder.addProvider(this.touchHandler);
      contentBuilder.addProvider(this.timeoutHandler);
      contentBuilder.addProvider(this.appOpenHandler);
      contentBuilder.addProvider(this.mraidHandler);
      contentBuilder.addProvider(this.mediaHandler);
      contentBuilder.addProvider(this.urlHandler);
      contentBuilder.addProvider(this.nativeHandler);
      contentBuilder.addProvider(this.sdkHandler);
      contentBuilder.addProvider(this.speedHandler);
      contentBuilder.addProvider(this.closeHandler);
      contentBuilder.addProvider(this.bannerHandler);
      contentBuilder.addProvider(this.rewardHandler);
      contentBuilder.addProvider(this.pingHandler);
      contentBuilder.addProvider(this.exitHandler);
      contentBuilder.addProvider(parent.touchSource);
      contentBuilder.addProvider(this.errorHandler);
      contentBuilder.addProvider(parent.contentSource);
      contentBuilder.addProvider(this.statusHandler);
      contentBuilder.addProvider(this.dialogHandler);
      contentBuilder.addProvider(this.popupHandler);
      contentBuilder.addProvider(this.clickHandler);
      contentBuilder.addProvider(this.trackingHandler);
      contentBuilder.addProvider(this.inAppHandler);
      contentBuilder.addProvider(this.eventHandler);
      contentBuilder.addProvider(this.signalHandler);
      contentBuilder.addProvider(this.hostHandler);
      contentBuilder.addProvider(this.layoutHandler);
      contentBuilder.addProvider(this.sizeHandler);
      contentBuilder.addProvider(this.skipHandler);
      contentBuilder.addProvider(this.cookieSyncHandler);
      contentBuilder.addProvider(this.gdprHandler);
      contentBuilder.addProvider(this.userIdHandler);
      contentBuilder.addProvider(this.dataHandler);
      contentBuilder.addProvider(this.metricsHandler);
      // contentHandlers starts the chain that getRendererHolder depends on. It goes to adManager,
      // then adPipeline, loadHandler, renderProvider, adapterProvider, bannerChain and finally
      // attributionProvider. A handler added to or removed from the content set therefore changes
      // what that chain is built from.
      this.contentHandlers = contentBuilder.build();
      this.adManager = new AdManagerFactory(parent.appContext, this.contentHandlers, this.timeSource, parent.metricsSource);
      // adPipeline takes ten inputs. It is also passed directly to webViewFactory, so the same
      // factory object sits under both public accessors.
      this.adPipeline = new AdPipelineFactory(this.networkProvider, parent.mainExecutor, this.consentStore, this.cachePolicy, this.videoProvider, this.preloadProvider, parent.settingsSource, this.schedulerProvider, this.adManager, this.sessionStore);
      this.loadHandler = new LoadFactory(parent.appContext, this.adPipeline, this.loggerProvider, this.storageHolder, parent.settingsSource);
      this.renderProvider = DoubleCheck.provider(new AdUnitFactory(this.loadHandler, parent.settingsSource, 3));
      this.adapterProvider = DoubleCheck.provider(new AdapterFactory(this.renderProvider, SharedProviders.EXECUTOR, 4));
      // The provider list receives exactly five entries: clientInfo, fetchProvider, pingProvider,
      // gatewayHolder and adapterProvider. The collection list receives fileHandler and
      // timerHandler. Both initial capacities match these counts.
      List bannerProviders = new ArrayList<>(5);
      List bannerCollections = new ArrayList<>(2);
      bannerProviders.add(this.clientInfo);
      bannerProviders.add(this.fetchProvider);
      bannerProviders.add(this.pingProvider);
      bannerCollections.add(this.fileHandler);
      bannerCollections.add(this.timerHandler);
      bannerProviders.add(this.gatewayHolder);
      bannerProviders.add(this.adapterProvider);
      this.bannerChain = new SetFactory(bannerProviders, bannerCollections);
      // attributionProvider combines baseSettings with bannerChain and is what getRendererHolder
      // returns. StoreFactory is reused later for storeHandler, with a different constructor over
      // curveField and linkProvider.
      this.attributionProvider = DoubleCheck.provider(new StoreFactory(baseSettings, this.bannerChain, 1));
      this.scriptHandler = new ScriptFactory(appConfig);
      this.reporterProvider = DoubleCheck.provider(renderer.RendererDefaults.REPORTER);
      this.bidProvider = DoubleCheck.provider(new BidProviderFactory(this.bidderProvider, parent.mainExecutor, this.viewabilityHandler, parent.overlaySource, this.webViewProvider, this.scriptHandler, this.reporterProvider, parent.backgroundExecutor, parent.audioSource));
      // InstanceFactory.create is used here, while the other instance wrappers use createNullable.
      // selfFactory reaches slotHandler, firstPartyHandler and thirdPartyHolder, which lets those
      // entries receive this component itself. deviceHolder is the same object.
      Factory selfFactory = InstanceFactory.create(this.self);
      this.deviceHolder = (InstanceFactory)selfFactory;
      this.slotHandler = new SlotFactory(this.webViewProvider, selfFactory);
      this.clockHandler = new ClockFactory(this.pubProvider);
      this.rtbHandler = new RtbRendererFactory(this.networkProvider, parent.rtbSource, this.slotHandler, this.clockHandler, 0);
      this.networkConfigProvider = DoubleCheck.provider(new NetworkConfigFactory(parent.appContext, parent.networkSource, parent.networkConfigSource, this.timeSource));
      this.sessionHandler = new InspectorFactory(parent.sessionSource, 2);
      this.vendorProvider = DoubleCheck.provider(new VendorFactory(this.webViewProvider, parent.audioSource, this.networkConfigProvider, parent.mainExecutor, parent.vendorSource, this.loaderProvider, this.sessionHandler));
      this.firstPartyHandler = new FirstPartyRendererFactory(selfFactory, this.webViewProvider, parent.firstPartySource, this.vendorProvider, this.sessionStore, parent.mainExecutor);
      this.thirdPartyHolder = new AdRequestFactory(this.webViewProvider, selfFactory, SharedProviders.EXECUTOR, 3);
      this.thirdPartyHandler = new ThirdPartyRendererFactory(this.networkProvider, parent.rtbSource, parent.thirdPartySource, this.thirdPartyHolder);
      // Three renderer factories are keyed by name, with capacity sized for three and insertion
      // order rtb, first-party, third-party. All three factories must be built first, which is why
      // the map comes after them.
      AbstractMap appOpenMap = new LinkedHashMap<>(CollectionUtils.capacity(3));
      Objects.requireNonNull(this.rtbHandler, "provider");
      appOpenMap.put("RtbRendererAppOpenInterstitial", this.rtbHandler);
      Objects.requireNonNull(this.firstPartyHandler, "provider");
      appOpenMap.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyHandler);
      Objects.requireNonNull(this.thirdPartyHandler, "provider");
      appOpenMap.put("ThirdPartyRendererAppOpenInterstitial", this.thirdPartyHandler);
      this.appOpenProviders = new MapFactory(appOpenMap);
      // loaderHandler wraps the app-open map, and adRequestHandler then takes it among ten inputs.
      // adRequestHandler in turn feeds webViewFactory.
      this.loaderHandler = DoubleCheck.provider(new LoaderFactory(this.appOpenProviders, 1));
      this.adRequestHandler = new RequestHandlerFactory(parent.appContext, this.networkProvider, this.bidderProvider, this.attributionProvider, this.bidProvider, parent.bidderSource, this.loaderHandler, parent.networkSource, this.deviceProvider, this.timeSource);
      this.initHandler = new ClientInfoFactory(curveField, this.linkProvider, 0);
      this.fetchBuilder = DoubleCheck.provider(new FetchBuilderFactory(this.adUnitProvider, 1));
      // Two individual providers and no collections. The chain feeds rewardedProvider, which uses
      // PubFactory, the same class as pubProvider, with a different constructor.
      List renderProviders = new ArrayList<>(2);
      renderProviders.add(this.initHandler);
      renderProviders.add(this.fetchBuilder);
      this.renderChain = new SetFactory(renderProviders, Collections.emptyList());
      this.rewardedProvider = DoubleCheck.provider(new PubFactory(this.renderChain, 1));
      // createNullable is called with an explicit null, and the result is cast to InstanceFactory.
      // Its only consumer is webViewFactory.
      this.nullHolder = (InstanceFactory)InstanceFactory.createNullable(null);
      this.encoderHandler = new EncoderFactory(parent.appContext);
      // keyHandler is shared by encryptionHandler and compressionHandler, so both build on the
      // same key factory. encryptionHandler in turn feeds signalEncoder and mediationHandler.
      this.keyHandler = new KeyFactory(parent.keySource);
      this.encryptionHandler = new EncryptionFactory(parent.appContext, parent.encryptionSource, this.keyHandler, parent.encryptionConfigSource, parent.clockSource);
      this.signalEncoder = new SignalEncoderFactory(this.encoderHandler, this.encryptionHandler, parent.clockSource, parent.appContext, parent.mainExecutor);
      this.appStateHandler = new AppStateFactory(this.webViewProvider);
      this.mediationHandler = new MediationFactory(this.appStateHandler, this.encryptionHandler);
      this.networkHandler = new NetworkFactory(parent.appContext, this.sessionStore, this.mediationHandler, SharedProviders.EXECUTOR, parent.networkSource, this.loggerProvider, this.timeSource, 0);
      // A single-entry map keyed "Network". It goes into a MapProviderFactory rather than a
      // MapFactory, and the put has no requireNonNull guard, unlike the other maps built here.
      AbstractMap networkEntries = new LinkedHashMap<>(CollectionUtils.capacity(1));
      networkEntries.put("Network", this.networkHandler);
      this.networkMap = new MapProviderFactory(networkEntries);
      this.bidHandler = new BidFactory(curveField, this.linkProvider);
      this.contextBidProvider = DoubleCheck.provider(new HostFactory(this.adUnitProvider, SharedProviders.EXECUTOR, 0));
      this.sdkInfoProvider = DoubleCheck.provider(new SdkInfoProviderFactory(parent.appContext, this.sessionStore, parent.mainExecutor, parent.settingsSource, parent.adServerSource, parent.clockSource));
      this.scheduleHandler = DoubleCheck.provider(new ScheduleFactory(curveField1, this.sdkInfoProvider, 2));
      this.timerProvider = DoubleCheck.provider(new TimerProviderFactory(this.threadPoolProvider, SharedProviders.EXECUTOR, this.webSettingsProvider, 1));
      this.pathHandler = new PathFactory(this.requestProvider);
      this.logHandler = new InspectorFactory(baseSettings, 7);
      this.adIdHandler = new BidFactory(this.persistenceProvider, SharedProviders.EXECUTOR, 3);
      this.identityHandler = new IdentityFactory(parent.appContext, parent.dialogSource);
      this.identityProvider = DoubleCheck.provider(new MediaFactory(this.identityHandler, SharedProviders.EXECUTOR, 0));
      // Capacities match the contents. The provider list has six entries: bidHandler,
      // contextBidProvider, scheduleHandler, timerProvider, adIdHandler and identityProvider. The
      // collection list has two: pathHandler and logHandler.
      List decoderProviders = new ArrayList<>(6);
      List decoderCollections = new ArrayList<>(2);
      decoderProviders.add(this.bidHandler);
      decoderProviders.add(this.contextBidProvider);
      decoderProviders.add(this.scheduleHandler);
      decoderProviders.add(this.timerProvider);
      decoderCollections.add(this.pathHandler);
      decoderCollections.add(this.logHandler);
      decoderProviders.add(this.adIdHandler);
      decoderProviders.add(this.identityProvider);
      this.decoderChain = new SetFactory(decoderProviders, decoderCollections);
      this.decoderHandler = new DecoderFactory(this.decoderChain);
      // decoderHandler is used twice: here, joined with networkMap into decoderProvider, and again
      // as the first input to sessionManager.
      this.decoderProvider = new DecoderProviderFactory(this.networkMap, this.decoderHandler);
      this.exporterHandler = new ExporterFactory(parent.appContext, parent.networkSource);
      this.exporterProvider = new ExporterProviderFactory(this.exporterHandler);
      this.sinkHandler = new SinkFactory(this.exporterProvider, this.networkProvider);
      this.encodingHandler = new EncodingFactory(parent.appContext, parent.networkSource);
      this.compressionHandler = new CompressionFactory(parent.appContext, parent.compressionSource, parent.compressionConfigSource, this.keyHandler);
      this.codecHandler = new CodecFactory(this.encodingHandler, this.compressionHandler);
      this.sessionManager = new SessionManagerFactory(this.decoderHandler, this.codecHandler, this.networkProvider, this.sessionStore, parent.mainExecutor, parent.clockSource, this.timeSource, parent.appContext);
      // webViewFactory is the aggregation point read by getSignalsProvider. It takes thirteen
      // inputs: eventBus, sessionStore, networkProvider, messageRouter, adRequestHandler,
      // rewardedProvider, nullHolder, signalEncoder, adPipeline, decoderProvider, deviceProvider,
      // sinkHandler and sessionManager. All of them must be assigned above this line.
      this.webViewFactory = DoubleCheck.provider(new WebViewComponentFactory(this.eventBus, this.sessionStore, this.networkProvider, this.messageRouter, this.adRequestHandler, this.rewardedProvider, this.nullHolder, this.signalEncoder, this.adPipeline, this.decoderProvider, this.deviceProvider, this.sinkHandler, this.sessionManager));
      // No accessor in this class reads the entries from here to the end of the constructor. They
      // remain reachable through the public fields and through self, which createRenderer passes
      // to the child component.
      this.sdkSignalsHandler = new SdkSignalsFactory(eventSource, this.requestProvider);
      this.gateHandler = new GateFactory(baseSettings, 1);
      this.triggerHandler = new TriggerFactory(curveField, this.linkProvider, 0);
      this.reporterHandler = new ReporterFactory(eventSource, this.requestProvider);
      this.tokenHandler = new TimeSourceFactory(baseSettings, 3);
      this.retryHandler = new RetryFactory(appConfig);
      this.cacheHandler = new CacheFactory(curveField, this.linkProvider);
      this.recorderProvider = DoubleCheck.provider(new PingFactory(this.adUnitProvider, SharedProviders.EXECUTOR, 2));
      this.backgroundHandler = new AppOpenFactory(eventSource, this.requestProvider);
      this.lifecycleHandler = new CloseFactory(baseSettings, 2);
      this.routeHandler = new RouteFactory(baseSettings, 1);
      this.storeHandler = new StoreFactory(curveField, this.linkProvider, 0);
      this.mediationProvider = DoubleCheck.provider(new RewardFactory(this.adUnitProvider, SharedProviders.EXECUTOR, 1));
      this.uiHandler = new DialogFactory(eventSource, this.requestProvider);
      this.bannerLoaderHandler = new LoaderFactory(baseSettings, 2);
      this.formatHandler = new formats.FormatFactory(baseSettings, 1);
      this.displayHandler = new DisplayFactory(baseSettings, 1);
      this.uploadProvider = DoubleCheck.provider(new SdkFactory(curveField, this.linkProvider));
      this.preferenceProvider = DoubleCheck.provider(new PreferenceFactory(this.adUnitProvider, 1));
      this.eventProvider = DoubleCheck.provider(new EventFactory(this.threadPoolProvider, this.webSettingsProvider));
      this.flagHandler = new FlagFactory(eventSource, this.requestProvider);
      this.tokenHolder = new TokenHolderFactory(baseSettings, 1);
      this.factoryHandler = new formats.ComponentFactory(baseSettings, 3);
      this.timingProvider = DoubleCheck.provider(new ClickFactory(this.renderProvider, SharedProviders.EXECUTOR, 1));
      this.sampleHandler = new SampleFactory(eventSource, this.requestProvider);
      this.logSink = new ConsentFactory(baseSettings, 3);
      // The log chain has an empty provider list and two collection providers, sampleHandler and
      // logSink. metricsProvider wraps it.
      List logCollections = new ArrayList<>(2);
      logCollections.add(this.sampleHandler);
      logCollections.add(this.logSink);
      this.logChain = new SetFactory(Collections.emptyList(), logCollections);
      this.metricsProvider = DoubleCheck.provider(new InspectorFactory(this.logChain, 3));
      this.hashHandler = new HashFactory(baseSettings, 0);
      this.randomHandler = new RandomFactory();
      this.keyStore = new KeyStoreFactory(baseSettings, 0);
      this.auditHandler = new AuditFactory(baseSettings, 2);
      // The audit chain has one collection provider and no individual ones, and auditProvider
      // wraps it through ConsentFactory. ConsentFactory is the same class as consentHandler and
      // logSink, each built with a different constructor.
      List auditCollections = new ArrayList<>(1);
      auditCollections.add(this.auditHandler);
      this.auditChain = new SetFactory(Collections.emptyList(), auditCollections);
      this.auditProvider = DoubleCheck.provider(new ConsentFactory(this.auditChain, 1));
      this.backupHandler = new RenderInBrowserFactory(baseSettings, 3);
      this.flushHandler = new FlushFactory(baseSettings, 0);
   }

   @Override
   public final AdConfig getAdConfig() {
      AdConfig adConfig = this.appConfig.adConfig;
      checks.ComponentChecks.checkNotNull(adConfig);
      return adConfig;
   }

   @Override
   public final RendererSubcomponent createRenderer(RendererRequestModule request, ListenerModule listener, OptionsModule options) {
      return new RendererSubcomponentImpl(this.parent, this.self, request, listener, options);
   }

   @Override
   public final SignalsProvider getSignalsProvider() {
      return (SignalsProvider)this.webViewFactory.get();
   }

   @Override
   public final RendererHolder getRendererHolder() {
      return (RendererHolder)this.attributionProvider.get();
   }

   @Override
   public final SdkContext getSdkContext() {
      return this.baseSettings.sdkContext;
   }

   @Override
   public final AppClock getClock() {
      return (AppClock)this.timeSource.get();
   }
}
