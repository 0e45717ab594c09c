/*
 * Builds one dependency graph inside a single constructor and keeps every node in a public final
 * field. It reads context, configuration, executors and many source providers from the
 * ParentComponent, then constructs factories in dependency order, wrapping many of them with
 * MemoizedProvider.wrap. Those wrapped providers are handed on to later constructors, so each
 * wrapped instance is shared by every consumer that receives it. Related nodes are grouped into
 * ProviderSet lists, a ProviderSetBuilder registry and string- or ProviderKey-keyed maps, and
 * these feed larger aggregates such as dispatchSet, rendererBuilder and handlerBundle. Once
 * construction is done, getSignalProvider and getRequestHandler call get on handlerProvider and
 * handlerBundle, and createAdView hands appContext and this component to a new AdViewComponent.
 */
package app.di;

import config.EventClient;
import config.EventWrapper;
import curve.Curve25519Field;
import helper.CryptoHelper;
import renderer.RendererDefaults;
import signal.SignalsProviderFactory;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Final, so the wiring cannot be changed by subclassing. Nothing here is static, so each new
 * AppComponent builds its own complete set of factories and providers. After construction, the
 * three overridden methods at the bottom are the only behaviour.
 */
public final class AppComponent extends BaseAdComponent {

    /**
     * Field initializers run before the constructor body, so self is already set when the body
     * wraps it in lazyBox. It is the same object as this for the whole lifetime of the component.
     */
    public final AppComponent self = this;
    /**
     * Kept after construction because createAdView passes it to every AdViewComponent. Inside the
     * constructor it supplies context, configuration, backgroundExecutor and the many *Source
     * providers that the nodes below consume.
     */
    public final ParentComponent appContext;
    /**
     * Stored exactly as given and passed on to listenerHolder, handlerProvider, recursiveProvider,
     * connectionFactory and most of the event* nodes built at the end of the constructor.
     */
    public final AdSettings settings;

    public final ValueProvider clock;
    public final SessionManagerFactory sessionManager;
    public final NetworkStackFactory networkStack;
    public final ValueProvider executorService;
    public final ValueProvider eventBus;
    public final InstanceValueFactory mainThreadPool;
    public final ValueProvider taskRunner;
    public final ValueProvider scheduler;
    /**
     * One RequestFactory built from the interceptor. The locals requestRef, requestRef2 and
     * requestRef4 are plain aliases of this field, so every constructor that takes any of them
     * receives the same instance.
     */
    public final RequestFactory requestFactory;
    public final ValueProvider timerProvider;
    public final ValueProvider adLoader;
    public final ValueProvider pageLoader;
    public final ValueProvider urlBuilder;
    public final ValueProvider tokenCache;
    public final ValueProvider signalCollector;
    public final ValueProvider configStore;
    public final ConfigHolder configHolder;
    public final ListenerHolder listenerHolder;
    public final ValueProvider cookieJar;
    public final ConsentStateFactory consentState;
    public final ValueProvider signalsProvider;
    public final ValueProvider rendererProvider;
    public final ValueMapProvider providerMap;
    public final RendererFactory rendererFactory;
    public final ValueProvider rendererCache;
    public final ProviderSet rendererSet;
    public final ValueProvider rendererCreator;
    public final ProviderSet interstitialSet;
    public final ValueProvider interstitialProvider;
    public final ValueProvider interstitialLoader;
    public final StaticRendererFactory staticRenderer;
    public final ValueProvider measurementProvider;
    public final UrlResolver urlResolver;
    public final UrlCache urlCache;
    public final UrlDispatcher urlDispatcher;
    public final RoutingBridge routingBridge;
    public final ValueProvider routerProvider;
    public final ProviderSet routerSet;
    public final RouterHolder routerHolder;
    /**
     * Shared by many later nodes, among them viewProvider2, dispatchHelper, contextRouter,
     * contextProvider, customRenderer, rendererBuilder, sessionProvider, sessionBridge and
     * handlerBundle, so they all hold one wrapped TrackerSetFactory.
     */
    public final ValueProvider viewProvider;
    /**
     * The most widely shared node in the graph. It reaches view, dispatcher, media, cookie, prefs,
     * context, renderer and network constructors, so changing what ViewSourceFactory produces
     * affects all of them at once.
     */
    public final ValueProvider viewSource;
    public final ViewHolderFactory viewHolder;
    public final ValueProvider viewCreator;
    public final ValueProvider viewProvider2;
    public final PermissionHelperFactory permissionHelper;
    public final PermissionChecker permissionChecker;
    public final ValueProvider webViewProvider;
    public final ValueProvider webViewFactory;
    public final WebViewHolder webViewHolder;
    public final WebViewCache webViewCache;
    public final WebSettingsFactory webSettings;
    public final CookieManagerFactory cookieManager;
    public final ProviderSet interceptorSet;
    public final ClientFactory clientFactory;
    public final PluginFactory pluginFactory;
    public final DispatcherHolderFactory dispatcherHolder;
    public final PermissionHelperFactory debugFlag;
    public final LogHelper logHelper;
    public final LoggerFactory logger;
    public final BridgeHolderFactory bridgeHolder;
    public final BridgeFactory bridgeFactory;
    public final JsBridgeFactory jsBridge;
    public final StorageCacheFactory storageCache;
    public final StorageHelperFactory storageHelper;
    public final ValueProvider storageProvider;
    public final StorageSetFactory storageSet;
    public final CacheHelper cacheHelper;
    public final CacheHolderFactory cacheHolder;
    public final CacheFactory cacheFactory;
    public final CacheProviderFactory cacheProvider;
    public final JsBridgeFactory cacheStore;
    public final CacheManagerFactory cacheManager;
    public final BridgeHolderFactory cacheLoader;
    public final ValueProvider cacheProvider2;
    public final MediaFactory mediaFactory;
    public final StorageHelperFactory mediaHelper;
    public final InstanceValueFactory mediaHolder;
    public final MediaConfigFactory mediaConfig;
    public final MediaSetFactory mediaSet;
    public final MediaLoaderFactory mediaLoader;
    public final CacheHolderFactory mediaProvider;
    public final MediaCreator mediaCreator;
    public final StorageHelperFactory mediaCache;
    public final TrackerFactory trackerFactory;
    public final TrackerProviderFactory trackerProvider;
    public final TrackerHelperFactory trackerHelper;
    public final TrackerSetFactory trackerSet;
    /**
     * The fixed result of registry.build(). Its only consumer in this component is serviceHolder.
     */
    public final ProviderSet serviceMap;
    public final ValueProvider clockProvider;
    public final ServiceHolderFactory serviceHolder;
    public final DispatchHelper dispatchHelper;
    public final DispatchCore dispatchCore;
    public final ValueProvider dispatchProvider;
    public final ValueProvider dispatchLoader;
    public final ProviderSet dispatchSet;
    public final ValueProvider handlerProvider;
    public final HandlerFactory handlerFactory;
    public final MeasurementHandler measurementHandler;
    public final MediaConfigFactory npaHandler;
    public final ValueMapProvider npaMap;
    public final CookieHandler cookieHandler;
    public final PermissionHelperFactory renderHandler;
    public final ValueProvider optOutProvider;
    public final OptOutHandler optOutHandler;
    public final ConsentHandler consentHandler;
    public final GestureHandler gestureHandler;
    public final TestModeHandler testModeHandler;
    public final ValueMapProvider handlerMap;
    public final HandlerRegistry handlerRegistry;
    public final TokenFactory tokenFactory;
    public final ValueProvider tokenProvider;
    public final ValueProvider tokenHolder;
    public final PrefsHelper prefsHelper;
    public final ValueProvider prefsProvider;
    public final ValueProvider prefsHolder;
    public final InstanceValueFactory contextHolder;
    public final ContextFactory contextFactory;
    public final ContextHelper contextHelper;
    public final ContextRouter contextRouter;
    public final ContextBridge contextBridge;
    public final ContextProviderFactory contextProvider;
    public final ValueProvider contextLoader;
    public final MediaConfigFactory contextHandler;
    public final ValueProvider contextSet;
    public final FirstPartyRenderer firstPartyRenderer;
    public final CustomRendererHelper customRendererHelper;
    public final CustomRendererFactory customRendererFactory;
    public final CustomRenderer customRenderer;
    public final CustomTabsRenderer customTabsRenderer;
    public final RecursiveHelper recursiveHelper;
    public final RecursiveFactory recursiveFactory;
    public final RecursiveProvider recursiveProvider;
    public final RecursiveRenderer recursiveRenderer;
    public final ValueMapProvider rendererMap;
    public final ValueProvider rendererCatalog;
    public final RendererBuilder rendererBuilder;
    public final SessionManagerFactory loaderFactory;
    public final ValueProvider loaderProvider;
    public final ProviderSet loaderSet;
    public final ValueProvider loaderCache;
    public final InstanceValueFactory loaderOptional;
    public final NetworkHelper networkHelper;
    public final NetworkTimer networkTimer;
    public final NetworkClient networkClient;
    public final NetworkRouter networkRouter;
    public final NetworkBridge networkBridge;
    public final NetworkRequester networkRequester;
    public final NetworkAdapter networkAdapter;
    public final ProviderMapProvider networkMap;
    public final NetworkFactory networkFactory;
    public final ValueProvider networkProvider;
    public final ValueProvider networkHolder;
    public final ValueProvider networkCreator;
    public final ValueProvider networkCache;
    public final ConnectionHelper connectionHelper;
    public final MediaConfigFactory connectionFactory;
    public final NetworkFactory connectionProvider;
    public final ConnectionClient connectionClient;
    public final ValueProvider connectionHolder;
    public final ProviderSet connectionSet;
    public final ConnectionManager connectionManager;
    public final SessionFactory sessionFactory;
    public final SessionHelper sessionHelper;
    public final SessionWrapper sessionWrapper;
    public final SessionProvider sessionProvider;
    public final SessionStore sessionStore;
    public final SessionLoader sessionLoader;
    public final SessionRouter sessionRouter;
    public final SessionBridge sessionBridge;
    /**
     * The value behind getRequestHandler. It is the last aggregate built before the event* block,
     * and its thirteen constructor arguments pull together the request, renderer, loader, network,
     * dispatch and session sub-graphs.
     */
    public final ValueProvider handlerBundle;
    public final EventFactory eventFactory;
    public final EventHelper eventHelper;
    public final EventProviderFactory eventProvider;
    public final EventLoader eventLoader;
    public final EventCacheFactory eventCache;
    public final ValueProvider eventSource;
    public final TrackerHelperFactory eventBuilder;
    public final EventRegistry eventRegistry;
    public final EventSetFactory eventSet;
    public final ValueProvider eventHolder;
    public final ClientFactory eventManager;
    public final JsBridgeFactory eventHelper2;
    public final AltEventFactory eventFactory2;
    public final EventProviderModule eventProvider2;
    public final ValueProvider eventHolder2;
    public final CacheProviderFactory eventLoader2;
    public final EventRouter eventRouter;
    public final EventClient eventClient;
    public final EventBridge eventBridge;
    public final ValueProvider eventSet2;
    public final ValueProvider eventMap;
    public final ValueProvider eventAdapter;
    public final EventCreator eventCreator;
    public final SettingsReader eventOptional;
    public final EventWrapper eventWrapper;
    public final ValueProvider eventProvider3;
    public final EventTimer eventTimer;
    public final ConsentHandler eventCore;
    public final ProviderSet eventSetCore;
    public final ValueProvider eventBundle;
    public final EventLogger eventLogger;
    public final EventQueue eventQueue;
    public final EventExecutor eventExecutor;
    public final EventListenerFactory eventListener;
    public final ProviderSet eventSetListener;
    public final ValueProvider eventBundle2;
    public final PermissionHelperFactory eventStore;
    public final EventDispatcher eventDispatcher;

    /**
     * Assigns every final field exactly once, from top to bottom. Java rejects reading a blank
     * final field by its simple name before it is definitely assigned, so moving a block above the
     * nodes it uses fails to compile rather than passing null. curveField feeds loaderFactory,
     * networkFactory and four event* nodes, while curveField2 feeds only networkCreator. navigator
     * reaches only sessionManager. cryptoHelper reaches staticRenderer and the event* nodes that
     * pair it with configStore.
     */
    public AppComponent(
            ParentComponent appContext,
            Curve25519Field curveField,
            androidx.navigation.c_2 navigator,
            Curve25519Field curveField2,
            CryptoHelper cryptoHelper,
            AdSettings settings,
            RequestInterceptor interceptor,
            ConsentHolder consentHolder,
            RenderParams renderParam,
            StorageParams storageParam,
            HandlerParams handlerParam
    ) {

        this.appContext = appContext;
        this.settings = settings;
        // ctx1 through ctx33 and appRef1 through appRef24 are plain local reads of appContext and
        // its fields. They add no wrapping, so each stands for whatever the ParentComponent field
        // holds when it is read.
        ContextProvider ctx1 = appContext.context;
        ConfigurationProvider cfg0 = appContext.configuration;
        // Sizing for a two-entry map, computed once and reused for both two-entry maps,
        // providerMapBuilder and nameMap. A map with a different number of entries needs its own
        // value, as networkEntries does with capacityFor(1) for its single entry.
        int capacity = MapSizing.capacityFor(2);
        // Built before sessionManager because that constructor takes this provider. webViewCache
        // also receives the same clock instance further down.
        clock = MemoizedProvider.wrap(new DispatcherHolderFactory(ctx1, cfg0, 2));

        // Must follow clock. It later becomes the first entry of routerList, and so of
        // dispatchSet.
        sessionManager = new SessionManagerFactory(navigator, clock, 2);

        ContextProvider ctx2 = appContext.context;
        // Not wrapped. The same instance is passed to eventBus and, much later, to dispatchHelper.
        networkStack = new NetworkStackFactory(ctx2);

        // Shared by eventBus, urlBuilder, mediaSet and dispatchHelper, so all of them receive this
        // one wrapped ExecutorDefaults.INSTANCE.
        executorService = MemoizedProvider.wrap(ExecutorDefaults.INSTANCE);

        ContextProvider ctx3 = appContext.context;
        ExecutorProvider taskBox = appContext.backgroundExecutor;
        Mapper mapper = Mappers.DEFAULT;
        // Needs networkStack and executorService already assigned. taskRunner, rendererFactory and
        // contextSet all take this single eventBus.
        eventBus = MemoizedProvider.wrap(new EventBusFactory(ctx3, networkStack, taskBox, mapper, executorService));

        // ofNullable accepts a null storageParam. sharedBox is both kept as mainThreadPool and passed
        // to TaskRunnerFactory, so mainThreadPool and the task runner
        // see the same wrapped value. The cast assumes ofNullable returns an InstanceValueFactory.
        ValueFactory sharedBox = InstanceValueFactory.ofNullable(storageParam);
        mainThreadPool = (InstanceValueFactory) sharedBox;

        // Needs eventBus and sharedBox. The same taskRunner instance reaches scheduler,
        // loaderProvider, networkProvider, eventHolder, eventHolder2 and eventMap.
        taskRunner = MemoizedProvider.wrap(new TaskRunnerFactory(eventBus, sharedBox, 2));

        // One local reused as an argument by many constructors below. It is never stored in a
        // field, so only the objects that received it at construction hold a reference to it.
        FallbackHandler fallback = Fallbacks.DEFAULT;
        // The result ends up as the second entry of routerList.
        scheduler = MemoizedProvider.wrap(new SchedulerFactory(taskRunner, 1));

        requestFactory = new RequestFactory(interceptor);

        timerProvider = MemoizedProvider.wrap(TimerDefaults.INSTANCE);

        ValueProvider adLoaderRef = appContext.adLoaderSource;
        ConfigurationProvider cfg1 = appContext.configuration;
        // One shared value that is also passed to the mediaFactory, mediaLoader, mediaCreator and
        // handlerFactory constructors and added to interceptorSet. Every one of those
        // sees the same object.
        LifecycleBinding lifecycleOwner = androidx.lifecycle.l_2.x;
        // The same wrapped adLoader is also given to pageLoader, rendererCreator, webViewCache and
        // handlerFactory.
        adLoader = MemoizedProvider.wrap(new AdLoaderFactory(adLoaderRef, cfg1, requestFactory, timerProvider, lifecycleOwner, 1));

        ValueProvider adLoaderRef2 = appContext.adLoaderSource;
        // BridgeFactory is built here from adLoader plus a second read of adLoaderSource. The same
        // class is built again with other argument pairs for configStore, webViewFactory and
        // bridgeFactory, and each call gives a separate object.
        pageLoader = MemoizedProvider.wrap(new BridgeFactory(adLoader, adLoaderRef2, 2));

        // OptOutHandler is built here with executorService and wrapped. The unwrapped
        // optOutHandler field is a separate instance built from dispatchSource.
        urlBuilder = MemoizedProvider.wrap(new OptOutHandler(executorService, 4));

        ParentComponent appRef1 = appContext;
        ValueProvider urlProvider = appRef1.urlSource;
        ConfigurationProvider cfg2 = appRef1.configuration;
        // Requires urlBuilder. signalCollector, networkCache and eventAdapter each take this same
        // tokenCache.
        tokenCache = MemoizedProvider.wrap(new TokenCacheFactory(urlBuilder, urlProvider, cfg2, 1));

        // signalCollector and eventAdapter get the same pair of arguments, pageLoader and
        // tokenCache, but through different factory classes, so they are distinct objects.
        signalCollector = MemoizedProvider.wrap(new SignalCollectorFactory(pageLoader, tokenCache));

        ParentComponent appRef2 = appContext;
        ValueProvider dispatcherRef = appRef2.dispatcherSource;
        InstanceValueFactory versionBox = appRef2.versionInfo;
        // The shared configuration node. configHolder, staticRenderer and connectionHelper take
        // it, as do the seven event* nodes that pair it with cryptoHelper.
        configStore = MemoizedProvider.wrap(new BridgeFactory(dispatcherRef, versionBox, 3));

        // configHolder and listenerHolder are not used directly. They become the second list of
        // dispatchSet, in that order.
        configHolder = new ConfigHolder(configStore);

        listenerHolder = new ListenerHolder(settings, 2);

        ValueProvider viewRef = appContext.surfaceSource;
        // The wrapped StaticRendererFactory here is consumed by consentState and by
        // connectionProvider.
        cookieJar = MemoizedProvider.wrap(new StaticRendererFactory(viewRef, requestFactory, timerProvider, 2));

        consentState = new ConsentStateFactory(cookieJar, fallback, 1);

        signalsProvider = MemoizedProvider.wrap(SignalsProviderFactory.INSTANCE);

        rendererProvider = MemoizedProvider.wrap(RendererDefaults.RENDERER);

        // The LinkedHashMap keeps insertion order, so SIGNALS is iterated before RENDERER. Each
        // requireNonNull throws NullPointerException with the message provider before a null value
        // could be stored.
        AbstractMap providerMapBuilder = new LinkedHashMap<>(capacity);
        Objects.requireNonNull(signalsProvider, "provider");
        providerMapBuilder.put(ProviderKey.SIGNALS, signalsProvider);
        Objects.requireNonNull(rendererProvider, "provider");
        providerMapBuilder.put(ProviderKey.RENDERER, rendererProvider);
        providerMap = new ValueMapProvider(providerMapBuilder);

        // Takes the two-entry providerMap built just above, together with eventBus.
        rendererFactory = new RendererFactory(eventBus, providerMap);

        rendererCache = MemoizedProvider.wrap(new RendererCacheFactory(fallback, rendererFactory, 1));

        // The first list holds two entries and the second is the immutable Collections.emptyList.
        // Adding to emptyGraphs would throw UnsupportedOperationException.
        List graphs = new ArrayList<>(2);
        List emptyGraphs = Collections.emptyList();
        graphs.add(androidx.navigation.c_2.L);
        graphs.add(AdLogger.INSTANCE);
        rendererSet = new ProviderSet(graphs, emptyGraphs);

        ValueProvider configRef = appContext.configSource;
        // Needs adLoader and rendererSet. The result flows through interstitialLoader into
        // sourcesA and from there into routerSet.
        rendererCreator = MemoizedProvider.wrap(new RendererCreatorFactory(adLoader, rendererSet, configRef, 1));

        List singleList = new ArrayList<>(1);
        List emptySingle = Collections.emptyList();
        singleList.add(Curve25519Field.INSTANCE);
        // Same one-entry-plus-empty shape as interceptorSet and loaderSet, here holding only
        // Curve25519Field.INSTANCE.
        interstitialSet = new ProviderSet(singleList, emptySingle);

        interstitialProvider = MemoizedProvider.wrap(new InterstitialProviderFactory(interstitialSet, urlBuilder, 2));

        // Combines rendererCreator and interstitialProvider, so both must be assigned first.
        interstitialLoader = MemoizedProvider.wrap(
                new TrackerProviderFactory(rendererCreator, fallback, interstitialProvider, 2)
        );

        // A third, unwrapped StaticRendererFactory, built from cryptoHelper and configStore. It
        // goes into sourcesB, unlike the wrapped cookieJar and webViewProvider.
        staticRenderer = new StaticRendererFactory(cryptoHelper, configStore);

        // The same measurementProvider instance later reaches dispatchCore and networkAdapter as
        // well.
        measurementProvider = MemoizedProvider.wrap(androidx.lifecycle.l_2.z);

        ParentComponent appRef4 = appContext;
        ContextProvider ctx4 = appRef4.context;
        // Start of a strict chain in which each node takes the previous one: urlResolver,
        // urlCache, urlDispatcher, routingBridge, routerProvider. urlCache is also handed directly
        // to dispatchCore.
        urlResolver = new UrlResolver(ctx4);

        ValueProvider signalRef = appRef4.signalSource;
        urlCache = new UrlCache(urlResolver, signalRef);

        DispatchProvider dispatchRef = appRef4.dispatchSource;
        urlDispatcher = new UrlDispatcher(urlCache, dispatchRef);

        routingBridge = new RoutingBridge(measurementProvider, urlDispatcher);

        routerProvider = MemoizedProvider.wrap(new RouterProviderFactory(routingBridge, fallback, 2));

        // The adds alternate between the two lists, but only the order within each list is kept.
        // That gives sourcesA = interstitialLoader, routerProvider and sourcesB = rendererCache,
        // staticRenderer.
        List sourcesA = new ArrayList<>(2);
        List sourcesB = new ArrayList<>(2);
        sourcesB.add(rendererCache);
        sourcesA.add(interstitialLoader);
        sourcesB.add(staticRenderer);
        sourcesA.add(routerProvider);
        routerSet = new ProviderSet(sourcesA, sourcesB);

        routerHolder = new RouterHolder(routerSet);

        ValueProvider pageRef = appContext.pageSource;
        // Depends on routerHolder and through it on the whole routerSet. A TrackerSetFactory
        // wrapped here is separate from the unwrapped trackerSet field built later.
        viewProvider = MemoizedProvider.wrap(new TrackerSetFactory(fallback, pageRef, routerHolder, 2));

        ContextProvider ctx5 = appContext.context;
        // interceptor is the same object that built requestFactory, so both reach viewSource-based
        // code through different paths.
        viewSource = MemoizedProvider.wrap(new ViewSourceFactory(interceptor, ctx5, 0));

        viewHolder = new ViewHolderFactory(viewSource);

        // Needs viewSource and viewHolder. bridgeFactory and dispatchHelper both take viewHolder
        // and viewCreator again.
        viewCreator = MemoizedProvider.wrap(new ViewCreatorFactory(viewSource, viewHolder, 3));

        // A second ConsentStateFactory, wrapped and built from viewProvider and viewSource. It is
        // separate from the unwrapped consentState field.
        viewProvider2 = MemoizedProvider.wrap(new ConsentStateFactory(viewProvider, viewSource, 2));

        permissionHelper = new PermissionHelperFactory(fallback, 2);

        ParentComponent appRef5 = appContext;
        ValueProvider pageRef2 = appRef5.pageSource;
        // permissionChecker is the single node given to registry through addCollection.
        permissionChecker = new PermissionChecker(permissionHelper, pageRef2, 2);

        ValueProvider configRef1 = appRef5.configSource;
        ConfigurationProvider cfg3 = appRef5.configuration;
        // webViewFactory on the next line takes this wrapped provider, and webViewFactory itself
        // reaches webViewHolder, webViewCache, loaderFactory, networkFactory and four event*
        // nodes.
        webViewProvider = MemoizedProvider.wrap(new StaticRendererFactory(configRef1, cfg3, requestFactory, 0));

        ValueProvider configRef2 = appContext.configSource;
        webViewFactory = MemoizedProvider.wrap(new BridgeFactory(configRef2, webViewProvider, 1));

        webViewHolder = new WebViewHolder(webViewFactory);

        ParentComponent appRef6 = appContext;
        ValueProvider providerRef = appRef6.webProviderSource;
        RequestFactory requestRef = requestFactory;
        // Needs webViewHolder, webViewFactory, clock, requestFactory and adLoader to be assigned
        // already.
        webViewCache = new WebViewCache(webViewHolder, providerRef, webViewFactory, clock, requestRef, adLoader);

        ValueProvider cacheRef = appRef6.cacheSource;
        ContextProvider ctx6 = appRef6.context;
        ValueProvider debugRef = appRef6.debugSource;
        webSettings = new WebSettingsFactory(cacheRef, requestRef, ctx6, debugRef, 0);

        ValueProvider configRef3 = appRef6.configSource;
        cookieManager = new CookieManagerFactory(configRef3, requestRef, 2);

        List tasks = new ArrayList<>(1);
        List emptyTasks = Collections.emptyList();
        tasks.add(lifecycleOwner);
        // Holds only lifecycleOwner. clientFactory and debugFlag are the two nodes that take this
        // set.
        interceptorSet = new ProviderSet(tasks, emptyTasks);

        ParentComponent appRef7 = appContext;
        ContextProvider ctx7 = appRef7.context;
        clientFactory = new ClientFactory(fallback, ctx7, interceptorSet, 1);

        ValueProvider cookieRef = appRef7.cookieSource;
        ValueProvider jsRef = appRef7.jsSource;
        ValueProvider pluginRef = appRef7.pluginSource;
        // From pluginFactory down to trackerSet, most nodes are built only to be registered in
        // registry, and few of them are passed anywhere else.
        pluginFactory = new PluginFactory(cookieRef, jsRef, pluginRef);

        dispatcherHolder = new DispatcherHolderFactory(viewSource, fallback, 1);

        debugFlag = new PermissionHelperFactory(interceptorSet, 1);

        logHelper = new LogHelper(interceptor);

        logger = new LoggerFactory(fallback, logHelper, 1);

        ContextProvider ctx8 = appRef7.context;
        bridgeHolder = new BridgeHolderFactory(ctx8, fallback, 3);

        bridgeFactory = new BridgeFactory(viewHolder, viewCreator, 4);

        // mainThreadPool is the same object as sharedBox, so jsBridge and taskRunner hold one
        // shared box.
        jsBridge = new JsBridgeFactory(mainThreadPool, 1);

        ExecutorProvider taskRef = appRef7.backgroundExecutor;
        ConfigurationProvider cfg4 = appRef7.configuration;
        storageCache = new StorageCacheFactory(fallback, requestRef, taskRef, cfg4, 2);

        ContextProvider ctx9 = appRef7.context;
        storageHelper = new StorageHelperFactory(fallback, ctx9, 3);

        ValueProvider storageRef = appRef7.storageSource;
        ContextProvider ctx10 = appRef7.context;
        // The wrapped provider here is consumed only by storageSet on the next line.
        storageProvider = MemoizedProvider.wrap(new CacheProviderFactory(storageRef, ctx10, fallback, 2));

        storageSet = new StorageSetFactory(storageProvider, fallback, 4);

        ParentComponent appRef8 = appContext;
        ContextProvider ctx11 = appRef8.context;
        ExecutorProvider taskRef2 = appRef8.backgroundExecutor;
        cacheHelper = new CacheHelper(ctx11, taskRef2);

        ContextProvider ctx12 = appRef8.context;
        cacheHolder = new CacheHolderFactory(fallback, ctx12, 4);

        cacheFactory = new CacheFactory(fallback, 1);

        ValueProvider clientRef = appRef8.clientSource;
        ContextProvider ctx13 = appRef8.context;
        cacheProvider = new CacheProviderFactory(clientRef, fallback, ctx13, 3);

        cacheStore = new JsBridgeFactory(fallback, 0);

        ValueProvider rendererSettingRef = appRef8.rendererSettingSource;
        cacheManager = new CacheManagerFactory(fallback, rendererSettingRef, 3);

        ValueProvider debugRef2 = appRef8.debugSource;
        cacheLoader = new BridgeHolderFactory(fallback, debugRef2, 2);

        ValueProvider cookieRef2 = appRef8.cookieSource;
        // Shared by mediaFactory and contextHelper.
        cacheProvider2 = MemoizedProvider.wrap(new ProviderCacheFactory(cookieRef2, 4));

        ParentComponent appRef9 = appContext;
        ValueProvider pageRef3 = appRef9.pageSource;
        ValueProvider mediaRef = appRef9.mediaSource;
        RequestFactory requestRef2 = requestRef;
        ValueProvider cookieRef3 = appRef9.cookieSource;
        ValueProvider extrasRef = appRef9.extrasSource;
        // One of the four constructors that take lifecycleOwner directly. cacheProvider2 must
        // already be assigned.
        mediaFactory = new MediaFactory(
                pageRef3,
                lifecycleOwner,
                mediaRef,
                viewSource,
                requestRef2,
                cacheProvider2,
                cookieRef3,
                extrasRef
        );

        ContextProvider ctx14 = appRef9.context;
        mediaHelper = new StorageHelperFactory(fallback, ctx14, 5);

        // Same pattern as sharedBox: handlerParam may be null, mediaHolder and the box passed to
        // MediaConfigFactory below are one object, and the cast assumes an
        // InstanceValueFactory.
        ValueFactory handlerBox = InstanceValueFactory.ofNullable(handlerParam);
        mediaHolder = (InstanceValueFactory) handlerBox;

        // Takes the same box object held by mediaHolder.
        mediaConfig = new MediaConfigFactory(handlerBox, 6);

        mediaSet = new MediaSetFactory(executorService, timerProvider, 1);

        ValueProvider loaderRef = appRef9.loaderSource;
        // Like mediaFactory and mediaCreator, this takes the shared lifecycleOwner and
        // requestRef2.
        mediaLoader = new MediaLoaderFactory(loaderRef, requestRef2, lifecycleOwner, 1);

        ValueProvider surfaceRef = appRef9.surfaceSource;
        mediaProvider = new CacheHolderFactory(fallback, surfaceRef, 3);

        ValueProvider pageRef4 = appRef9.pageSource;
        InstanceValueFactory versionBox2 = appRef9.versionInfo;
        mediaCreator = new MediaCreator(pageRef4, lifecycleOwner, viewSource, requestRef2, versionBox2);

        mediaCache = new StorageHelperFactory(fallback, requestRef2, 4);

        ContextProvider ctx15 = appRef9.context;
        ValueProvider debugRef3 = appRef9.debugSource;
        ValueProvider pageRef5 = appRef9.pageSource;
        trackerFactory = new TrackerFactory(
                ctx15,
                debugRef3,
                pageRef5,
                fallback,
                1
        );

        ValueProvider trackerRef = appRef9.trackerSource;
        trackerProvider = new TrackerProviderFactory(fallback, requestRef2, trackerRef, 3);

        ContextProvider ctx16 = appRef9.context;
        trackerHelper = new TrackerHelperFactory(ctx16, 1);

        ContextProvider ctx17 = appRef9.context;
        trackerSet = new TrackerSetFactory(ctx17, fallback, requestRef2, 1);

        // The two counts match the calls below: 35 add calls and 1
        // addCollection call. Adding or removing an entry means updating these numbers
        // in the same edit. Two entries come straight from appContext, cacheSource and
        // rendererSetSource, rather than from fields of this component.
        ProviderSetBuilder registry = new ProviderSetBuilder(35, 1);
        // Entries go in roughly in field declaration order. appContext.cacheSource sits between
        // cacheHelper and cacheHolder, and appContext.rendererSetSource sits between cacheHolder
        // and cacheFactory.
        registry.addCollection(permissionChecker);
        registry.add(webViewCache);
        registry.add(webSettings);
        registry.add(cookieManager);
        registry.add(clientFactory);
        registry.add(pluginFactory);
        registry.add(dispatcherHolder);
        registry.add(debugFlag);
        registry.add(logger);
        registry.add(bridgeHolder);
        registry.add(bridgeFactory);
        registry.add(jsBridge);
        registry.add(storageCache);
        registry.add(storageHelper);
        registry.add(storageSet);
        registry.add(cacheHelper);
        registry.add(appContext.cacheSource);
        registry.add(cacheHolder);
        registry.add(appContext.rendererSetSource);
        registry.add(cacheFactory);
        registry.add(cacheProvider);
        registry.add(cacheStore);
        registry.add(cacheManager);
        registry.add(cacheLoader);
        registry.add(mediaFactory);
        registry.add(mediaHelper);
        registry.add(mediaConfig);
        registry.add(mediaSet);
        registry.add(mediaLoader);
        registry.add(mediaProvider);
        registry.add(mediaCreator);
        registry.add(mediaCache);
        registry.add(trackerFactory);
        registry.add(trackerProvider);
        registry.add(trackerHelper);
        registry.add(trackerSet);
        // serviceMap is fixed once build returns. serviceHolder below receives this set, so
        // registrations must all happen before this line.
        serviceMap = registry.build();

        ValueProvider clockRef = appContext.clockSource;
        // A wrapped EventCacheFactory over clockSource. serviceHolder, handlerFactory,
        // contextLoader, rendererBuilder, networkAdapter and sessionBridge all take this same
        // clockProvider.
        clockProvider = MemoizedProvider.wrap(new EventCacheFactory(clockRef, 2));

        ParentComponent appRef10 = appContext;
        ContextProvider ctx18 = appRef10.context;
        ValueProvider appSourceRef = appRef10.appSource;
        // Needs the built serviceMap, which is why it comes after registry.build().
        serviceHolder = new ServiceHolderFactory(ctx18, serviceMap, clockProvider, appSourceRef);

        ExecutorProvider taskRef3 = appRef10.backgroundExecutor;
        DispatchProvider dispatchRef1 = appRef10.dispatchSource;
        // Ten arguments from across the graph, all already assigned. dispatchCore takes the
        // result, and handlerBundle takes it again directly.
        dispatchHelper = new DispatchHelper(
                viewProvider,
                taskRef3,
                viewHolder,
                networkStack,
                viewCreator,
                viewProvider2,
                dispatchRef1,
                executorService,
                serviceHolder,
                requestFactory
        );

        ContextProvider ctx19 = appRef10.context;
        DispatchProvider dispatchRef2 = appRef10.dispatchSource;
        dispatchCore = new DispatchCore(
                ctx19,
                dispatchHelper,
                measurementProvider,
                urlCache,
                dispatchRef2
        );

        DispatchProvider dispatchRef3 = appRef10.dispatchSource;
        // Wraps a TaskRunnerFactory over dispatchCore. The same wrapped value is passed to
        // dispatchLoader and to eventProvider3.
        dispatchProvider = MemoizedProvider.wrap(new TaskRunnerFactory(dispatchCore, dispatchRef3, 3));

        dispatchLoader = MemoizedProvider.wrap(new DispatchLoaderFactory(dispatchProvider, fallback, 4));

        // The initial capacities match the adds: five providers and two callbacks. The final
        // orders are sessionManager, scheduler, signalCollector, consentState, dispatchLoader and
        // configHolder, listenerHolder.
        List routerList = new ArrayList<>(5);
        List routerCallbacks = new ArrayList<>(2);
        routerList.add(sessionManager);
        routerList.add(scheduler);
        routerList.add(signalCollector);
        routerCallbacks.add(configHolder);
        routerCallbacks.add(listenerHolder);
        routerList.add(consentState);
        routerList.add(dispatchLoader);
        dispatchSet = new ProviderSet(routerList, routerCallbacks);

        // handlerProvider takes dispatchSet, so it can only be built after dispatchSet.
        // getSignalProvider reads it.
        handlerProvider = MemoizedProvider.wrap(new EventProviderModule(settings, dispatchSet, 1));

        ParentComponent appRef11 = appContext;
        InstanceValueFactory versionBox3 = appRef11.versionInfo;
        ContextProvider ctx20 = appRef11.context;
        ExecutorProvider taskRef4 = appRef11.backgroundExecutor;
        // One of the constructors that take lifecycleOwner directly, alongside adLoader,
        // clockProvider and the shared requestFactory.
        handlerFactory = new HandlerFactory(
                versionBox3,
                ctx20,
                taskRef4,
                requestFactory,
                lifecycleOwner,
                clockProvider,
                adLoader
        );

        MeasurementProvider measurementRef = appRef11.measurementSource;
        // measurementHandler and npaHandler exist only to become the two values in nameMap.
        measurementHandler = new MeasurementHandler(measurementRef, 0);

        ValueProvider surfaceRef2 = appRef11.surfaceSource;
        npaHandler = new MediaConfigFactory(surfaceRef2, 0);

        // Keys are exact strings, so a lookup must match the spelling, including case. Together
        // with the seven names in handlerMap, this makes nine distinct names passed to
        // HandlerRegistry. Insertion order is setAppMeasurementNPA, then
        // setInspectorServerData.
        AbstractMap nameMap = new LinkedHashMap<>(capacity);
        Objects.requireNonNull(measurementHandler, "provider");
        nameMap.put("setAppMeasurementNPA", measurementHandler);
        Objects.requireNonNull(npaHandler, "provider");
        nameMap.put("setInspectorServerData", npaHandler);
        npaMap = new ValueMapProvider(nameMap);

        cookieHandler = new CookieHandler(viewSource, 0);

        ParentComponent appRef12 = appContext;
        ValueProvider rendererSettingRef2 = appRef12.rendererSettingSource;
        renderHandler = new PermissionHelperFactory(rendererSettingRef2, 0);

        DispatchProvider dispatchRef4 = appRef12.dispatchSource;
        optOutProvider = MemoizedProvider.wrap(new EventCacheFactory(dispatchRef4, 0));

        ParentComponent appRef13 = appContext;
        DispatchProvider dispatchRef5 = appRef13.dispatchSource;
        optOutHandler = new OptOutHandler(dispatchRef5, 0);

        ContextProvider ctx21 = appRef13.context;
        consentHandler = new ConsentHandler(ctx21, 0);

        ValueProvider surfaceRef3 = appRef13.surfaceSource;
        gestureHandler = new GestureHandler(surfaceRef3, 0);

        ValueProvider surfaceRef4 = appRef13.surfaceSource;
        testModeHandler = new TestModeHandler(surfaceRef4, 1);

        // Sized for seven entries, matching the seven put calls. Six values are direct instances,
        // while contentUrlOptedOutSetting maps to the wrapped optOutProvider.
        ValueMapBuilder handlerBuilder = new ValueMapBuilder(7);
        handlerBuilder.put("setCookie", cookieHandler);
        handlerBuilder.put("setRenderInBrowser", renderHandler);
        handlerBuilder.put("contentUrlOptedOutSetting", optOutProvider);
        handlerBuilder.put("contentVerticalOptedOutSetting", optOutHandler);
        handlerBuilder.put("setAppMeasurementConsentConfig", consentHandler);
        handlerBuilder.put("setInspectorGesture", gestureHandler);
        handlerBuilder.put("setTestMode", testModeHandler);
        handlerMap = handlerBuilder.build();

        // Receives both name maps, npaMap before handlerMap. Its only consumer is handlerBundle.
        handlerRegistry = new HandlerRegistry(npaMap, handlerMap);

        ParentComponent appRef14 = appContext;
        ValueProvider tokenRef = appRef14.tokenSource;
        ValueProvider userRef = appRef14.userSource;
        ValueProvider appSourceRef2 = appRef14.appSource;
        ValueProvider urlRef = appRef14.urlSource;
        tokenFactory = new TokenFactory(tokenRef, userRef, appSourceRef2, urlRef);

        tokenProvider = MemoizedProvider.wrap(new TokenProviderFactory(timerProvider, 2));

        ParentComponent appRef15 = appContext;
        ValueProvider configRef4 = appRef15.configSource;
        ValueProvider rendererRef = appRef15.rendererSource;
        // Needs tokenFactory and tokenProvider. prefsHolder, recursiveRenderer and rendererBuilder
        // all take this one tokenHolder.
        tokenHolder = MemoizedProvider.wrap(new TokenHolderFactory(
                configRef4,
                tokenFactory,
                tokenProvider,
                rendererRef
        ));

        prefsHelper = new PrefsHelper(interceptor);

        prefsProvider = MemoizedProvider.wrap(RendererDefaults.PREFS);

        ParentComponent appRef16 = appContext;
        ExecutorProvider taskRef5 = appRef16.backgroundExecutor;
        ValueProvider providerRef2 = appRef16.webProviderSource;
        ValueProvider configRef5 = appRef16.configSource;
        ValueProvider storageRef2 = appRef16.storageSource;
        // Nine arguments, and all of them must be assigned first, including tokenHolder,
        // webViewHolder and viewSource. rendererBuilder takes the result.
        prefsHolder = MemoizedProvider.wrap(new PrefsHolderFactory(
                tokenHolder,
                taskRef5,
                webViewHolder,
                providerRef2,
                viewSource,
                prefsHelper,
                prefsProvider,
                configRef5,
                storageRef2
        ));

        // InstanceValueFactory.of wraps this component itself while its constructor is still
        // running. Fields assigned after this line are still null until construction finishes.
        // contextFactory and contextBridge get lazyBox, while firstPartyRenderer,
        // customRendererFactory and customTabsRenderer get contextHolder, which is the same
        // object.
        ValueFactory lazyBox = InstanceValueFactory.of(self);
        contextHolder = (InstanceValueFactory) lazyBox;

        contextFactory = new ContextFactory(viewSource, lazyBox);

        contextHelper = new ContextHelper(cacheProvider2);

        ParentComponent appRef17 = appContext;
        ValueProvider listenerRef = appRef17.listenerSource;
        // contextRouter and contextProvider both take viewProvider and listenerSource. They become
        // the RtbRendererInterstitial and ThirdPartyRenderer entries of rendererMap.
        contextRouter = new ContextRouter(viewProvider, listenerRef, contextFactory, contextHelper, 0);

        ExecutorProvider taskRef6 = appRef17.backgroundExecutor;
        contextBridge = new ContextBridge(viewSource, taskRef6, lazyBox, fallback, 2);

        ValueProvider listenerRef2 = appRef17.listenerSource;
        ValueProvider thirdPartyRef = appRef17.thirdPartySource;
        contextProvider = new ContextProviderFactory(viewProvider, listenerRef2, thirdPartyRef, contextBridge);

        ContextProvider ctx22 = appRef17.context;
        ValueProvider pageRef6 = appRef17.pageSource;
        UiProvider uiRef = appRef17.uiSource;
        contextLoader = MemoizedProvider.wrap(new ContextLoaderFactory(ctx22, pageRef6, uiRef, clockProvider));

        ParentComponent appRef18 = appContext;
        EnvironmentProvider environmentRef = appRef18.environmentSource;
        contextHandler = new MediaConfigFactory(environmentRef, 2);

        ValueProvider storageRef3 = appRef18.storageSource;
        ExecutorProvider taskRef7 = appRef18.backgroundExecutor;
        SettingsReader settingsReaderRef = appRef18.settingsReader;
        // Needs contextLoader and contextHandler from just above, plus eventBus from the start of
        // the constructor.
        contextSet = MemoizedProvider.wrap(new ContextSetFactory(
                viewSource,
                storageRef3,
                contextLoader,
                taskRef7,
                settingsReaderRef,
                eventBus,
                contextHandler
        ));

        ParentComponent appRef19 = appContext;
        ExecutorProvider taskRef8 = appRef19.backgroundExecutor;
        ValueProvider queueRef = appRef19.queueSource;
        firstPartyRenderer = new FirstPartyRenderer(viewSource, taskRef8, requestFactory, queueRef, contextHolder, contextSet);

        customRendererHelper = new CustomRendererHelper(renderParam);

        customRendererFactory = new CustomRendererFactory(viewSource, contextHolder);

        ValueProvider listenerRef3 = appRef19.listenerSource;
        customRenderer = new CustomRenderer(viewProvider, listenerRef3, customRendererHelper, customRendererFactory, 1);

        ValueProvider queueRef2 = appRef19.queueSource;
        ValueProvider rendererSettingRef3 = appRef19.rendererSettingSource;
        customTabsRenderer = new CustomTabsRenderer(viewSource, queueRef2, contextHolder, rendererSettingRef3);

        recursiveHelper = new RecursiveHelper(interceptor);

        recursiveFactory = new RecursiveFactory(renderParam);

        recursiveProvider = new RecursiveProvider(settings);

        InstanceValueFactory versionBox4 = appRef19.versionInfo;
        recursiveRenderer = new RecursiveRenderer(versionBox4, recursiveHelper, recursiveFactory, recursiveProvider, tokenHolder);

        // Sized for six entries, matching the six puts. Each renderer built above is stored under
        // its own exact string key.
        ValueMapBuilder handlers2 = new ValueMapBuilder(6);
        handlers2.put("RtbRendererInterstitial", contextRouter);
        handlers2.put("ThirdPartyRenderer", contextProvider);
        handlers2.put("FirstPartyRenderer", firstPartyRenderer);
        handlers2.put("CustomRenderer", customRenderer);
        handlers2.put("CustomTabsRenderer", customTabsRenderer);
        handlers2.put("RecursiveRenderer", recursiveRenderer);
        rendererMap = handlers2.build();

        // EventRouter is built here from rendererMap. The eventRouter field is a separate
        // EventRouter built from settings.
        rendererCatalog = MemoizedProvider.wrap(new EventRouter(rendererMap, 1));

        ParentComponent appRef20 = appContext;
        ContextProvider ctx23 = appRef20.context;
        ValueProvider rendererRef2 = appRef20.rendererSource;
        ValueProvider pageRef7 = appRef20.pageSource;
        // Needs tokenHolder, handlerProvider, prefsHolder, rendererCatalog, tokenProvider and
        // clockProvider to be assigned. handlerBundle takes the result.
        rendererBuilder = new RendererBuilder(
                ctx23,
                viewProvider,
                tokenHolder,
                handlerProvider,
                prefsHolder,
                rendererRef2,
                rendererCatalog,
                pageRef7,
                tokenProvider,
                clockProvider
        );

        loaderFactory = new SessionManagerFactory(curveField, webViewFactory, 0);

        loaderProvider = MemoizedProvider.wrap(new LoaderProviderFactory(taskRunner, 1));

        List loaderList = new ArrayList<>(2);
        List emptyLoaders = Collections.emptyList();
        loaderList.add(loaderFactory);
        loaderList.add(loaderProvider);
        // Contains loaderFactory then loaderProvider, with an empty second list. loaderCache wraps
        // this set.
        loaderSet = new ProviderSet(loaderList, emptyLoaders);

        loaderCache = MemoizedProvider.wrap(new ProviderCacheFactory(loaderSet, 1));

        // Built from null, so this box carries no instance. It is passed as-is into
        // RequestHandlerFactory for handlerBundle.
        loaderOptional = (InstanceValueFactory) InstanceValueFactory.ofNullable(null);

        ParentComponent appRef21 = appContext;
        ContextProvider ctx24 = appRef21.context;
        networkHelper = new NetworkHelper(ctx24);

        TimerProvider timerRef = appRef21.timerSource;
        networkTimer = new NetworkTimer(timerRef);

        ContextProvider ctx25 = appRef21.context;
        NetworkClientProvider networkClientRef = appRef21.networkClientSource;
        ValueProvider connectivityRef = appRef21.connectivitySource;
        ValueProvider clockRef2 = appRef21.clockSource;
        // Needs networkTimer, which sessionLoader also takes later.
        networkClient = new NetworkClient(
                ctx25,
                networkClientRef,
                networkTimer,
                connectivityRef,
                clockRef2
        );

        ValueProvider clockRef3 = appRef21.clockSource;
        ContextProvider ctx26 = appRef21.context;
        ExecutorProvider taskRef9 = appRef21.backgroundExecutor;
        networkRouter = new NetworkRouter(
                networkHelper,
                networkClient,
                clockRef3,
                ctx26,
                taskRef9
        );

        networkBridge = new NetworkBridge(viewSource);

        // networkBridge and networkClient must both exist first. networkAdapter takes the result.
        networkRequester = new NetworkRequester(networkBridge, networkClient);

        ContextProvider ctx27 = appRef21.context;
        ValueProvider pageRef8 = appRef21.pageSource;
        networkAdapter = new NetworkAdapter(
                ctx27,
                requestFactory,
                networkRequester,
                fallback,
                pageRef8,
                measurementProvider,
                clockProvider,
                0
        );

        // Sized for one entry because only "Network" is put. This value is separate from the
        // two-entry capacity above.
        int capacity2 = MapSizing.capacityFor(1);
        AbstractMap networkEntries = new LinkedHashMap<>(capacity2);
        networkEntries.put("Network", networkAdapter);
        networkMap = new ProviderMapProvider(networkEntries);

        networkFactory = new NetworkFactory(curveField, webViewFactory);

        networkProvider = MemoizedProvider.wrap(new MediaSetFactory(taskRunner, fallback, 0));

        ParentComponent appRef22 = appContext;
        ContextProvider ctx28 = appRef22.context;
        ExecutorProvider taskRef10 = appRef22.backgroundExecutor;
        DispatchProvider dispatchRef6 = appRef22.dispatchSource;
        ValueProvider jsRef2 = appRef22.jsSource;
        ValueProvider clockRef4 = appRef22.clockSource;
        networkHolder = MemoizedProvider.wrap(new NetworkHolderFactory(
                ctx28,
                requestFactory,
                taskRef10,
                dispatchRef6,
                jsRef2,
                clockRef4
        ));

        // The only use of curveField2. It combines with networkHolder, so networkHolder must be
        // built first.
        networkCreator = MemoizedProvider.wrap(new NetworkCreatorFactory(curveField2, networkHolder, 2));

        networkCache = MemoizedProvider.wrap(new NetworkCacheFactory(pageLoader, fallback, tokenCache, 1));

        connectionHelper = new ConnectionHelper(configStore);

        connectionFactory = new MediaConfigFactory(settings, 7);

        connectionProvider = new NetworkFactory(cookieJar, fallback, 3);

        ParentComponent appRef23 = appContext;
        ContextProvider ctx29 = appRef23.context;
        ValueProvider clientRef2 = appRef23.clientSource;
        connectionClient = new ConnectionClient(ctx29, clientRef2);

        connectionHolder = MemoizedProvider.wrap(new DispatcherHolderFactory(connectionClient, fallback, 0));

        // Capacities match the adds: six gateways and two callbacks. The gateway order is
        // networkFactory, networkProvider, networkCreator, networkCache, connectionProvider,
        // connectionHolder.
        List gateways = new ArrayList<>(6);
        List gatewayCallbacks = new ArrayList<>(2);
        gateways.add(networkFactory);
        gateways.add(networkProvider);
        gateways.add(networkCreator);
        gateways.add(networkCache);
        gatewayCallbacks.add(connectionHelper);
        gatewayCallbacks.add(connectionFactory);
        gateways.add(connectionProvider);
        gateways.add(connectionHolder);
        connectionSet = new ProviderSet(gateways, gatewayCallbacks);

        // sessionFactory and sessionBridge both take this same connectionManager.
        connectionManager = new ConnectionManager(connectionSet);

        sessionFactory = new SessionFactory(networkMap, connectionManager);

        ParentComponent appRef24 = appContext;
        ContextProvider ctx30 = appRef24.context;
        ValueProvider pageRef9 = appRef24.pageSource;
        sessionHelper = new SessionHelper(ctx30, pageRef9);

        sessionWrapper = new SessionWrapper(sessionHelper);

        sessionProvider = new SessionProvider(sessionWrapper, viewProvider);

        ContextProvider ctx31 = appRef24.context;
        ValueProvider pageRef10 = appRef24.pageSource;
        sessionStore = new SessionStore(ctx31, pageRef10);

        ContextProvider ctx32 = appRef24.context;
        SessionTimeoutProvider sessionTimeoutRef = appRef24.sessionTimeoutSource;
        SessionStateProvider sessionStateRef = appRef24.sessionStateSource;
        sessionLoader = new SessionLoader(
                ctx32,
                sessionTimeoutRef,
                sessionStateRef,
                networkTimer
        );

        // Joins sessionStore and sessionLoader, and feeds only sessionBridge.
        sessionRouter = new SessionRouter(sessionStore, sessionLoader);

        RequestFactory requestRef4 = requestFactory;
        ExecutorProvider taskRef11 = appRef24.backgroundExecutor;
        ValueProvider clockRef5 = appRef24.clockSource;
        ContextProvider ctx33 = appRef24.context;
        sessionBridge = new SessionBridge(
                connectionManager,
                sessionRouter,
                viewProvider,
                requestRef4,
                taskRef11,
                clockRef5,
                clockProvider,
                ctx33
        );

        // Every argument here must already be assigned, which is why this comes after the network
        // and session blocks. loaderOptional is the null-built box.
        handlerBundle = MemoizedProvider.wrap(new RequestHandlerFactory(
                handlerFactory,
                requestRef4,
                viewProvider,
                handlerRegistry,
                rendererBuilder,
                loaderCache,
                loaderOptional,
                networkRouter,
                dispatchHelper,
                sessionFactory,
                tokenProvider,
                sessionProvider,
                sessionBridge
        ));

        // The event* nodes from here to the end are all built after handlerBundle, so none of them
        // is an argument to it or to handlerProvider.
        eventFactory = new EventFactory(cryptoHelper, configStore);

        eventHelper = new EventHelper(settings, 1);

        eventProvider = new EventProviderFactory(curveField, webViewFactory, 0);

        eventLoader = new EventLoader(cryptoHelper, configStore);

        eventCache = new EventCacheFactory(settings, 3);

        // Wraps v_2.m as it stands, and eventBuilder is the node that takes it.
        eventSource = MemoizedProvider.wrap(androidx.navigation.v_2.m);

        eventBuilder = new TrackerHelperFactory(eventSource, 0);

        eventRegistry = new EventRegistry(interceptor);

        eventSet = new EventSetFactory(curveField, webViewFactory);

        eventHolder = MemoizedProvider.wrap(new StorageSetFactory(taskRunner, fallback, 2));

        eventManager = new ClientFactory(cryptoHelper, configStore);

        eventHelper2 = new JsBridgeFactory(settings, 2);

        eventFactory2 = new AltEventFactory(settings, 1);

        eventProvider2 = new EventProviderModule(curveField, webViewFactory, 0);

        eventHolder2 = MemoizedProvider.wrap(new StorageHelperFactory(taskRunner, fallback, 1));

        eventLoader2 = new CacheProviderFactory(cryptoHelper, configStore);

        eventRouter = new EventRouter(settings, 2);

        eventClient = new EventClient(settings, 1);

        eventBridge = new EventBridge(settings, 1);

        eventSet2 = MemoizedProvider.wrap(new BridgeHolderFactory(curveField, webViewFactory));

        eventMap = MemoizedProvider.wrap(new EventMapFactory(taskRunner, 1));

        eventAdapter = MemoizedProvider.wrap(new EventAdapterFactory(pageLoader, tokenCache));

        eventCreator = new EventCreator(cryptoHelper, configStore);

        eventOptional = new SettingsReader(settings, 1);

        eventWrapper = new EventWrapper(settings, 3);

        eventProvider3 = MemoizedProvider.wrap(new CacheManagerFactory(dispatchProvider, fallback, 1));

        eventTimer = new EventTimer(cryptoHelper, configStore);

        eventCore = new ConsentHandler(settings, 3);

        List emptyItems = Collections.emptyList();
        List items = new ArrayList<>(2);
        items.add(eventTimer);
        items.add(eventCore);
        // The reverse of the other sets: the first list is empty and the second holds eventTimer
        // then eventCore. eventBundle wraps the result.
        eventSetCore = new ProviderSet(emptyItems, items);

        eventBundle = MemoizedProvider.wrap(new MediaConfigFactory(eventSetCore, 3));

        eventLogger = new EventLogger(settings, 0);

        eventQueue = new EventQueue();

        eventExecutor = new EventExecutor(settings, 0);

        eventListener = new EventListenerFactory(settings, 2);

        List emptyItems2 = Collections.emptyList();
        List items2 = new ArrayList<>(1);
        items2.add(eventListener);
        // Same shape as eventSetCore, with only eventListener in the second list. The wrapped
        // ConsentHandler in eventBundle2 takes it.
        eventSetListener = new ProviderSet(emptyItems2, items2);

        eventBundle2 = MemoizedProvider.wrap(new ConsentHandler(eventSetListener, 1));

        eventStore = new PermissionHelperFactory(settings, 3);

        eventDispatcher = new EventDispatcher(settings, 0);
    }

    @Override
    public final SignalProvider getSignalProvider() {
        // Calls get on handlerProvider each time and casts the result. If the object is not a
        // SignalProvider, a ClassCastException is thrown here.
        return (SignalProvider) handlerProvider.get();
    }

    @Override
    public final AdViewGraph createAdView(AdRequest adRequest, AdConfig adConfig) {
        // Builds a new AdViewComponent on every call. self is this same component, so the child
        // receives the fully built parent graph along with the request and config.
        return new AdViewComponent(appContext, self, adRequest, adConfig);
    }

    @Override
    public final RequestHandler getRequestHandler() {
        // Calls get on handlerBundle and casts the result. If the object is not a RequestHandler,
        // a ClassCastException is thrown here.
        return (RequestHandler) handlerBundle.get();
    }
}
