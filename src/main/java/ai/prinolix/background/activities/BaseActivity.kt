/*
 * Holds the Hilt injection setup shared by many activities. An integer variant, chosen by each
 * subclass's constructor, decides which listener id is registered and which field-assignment
 * branch inject() runs. Construction registers a context-available listener. componentManager()
 * lazily creates a single ActivityComponentManager under a lock, generatedComponent() asks it for
 * the activity component, and inject() casts that component to reach the singleton providers and
 * fill the subclass's fields. The variant must match the concrete subclass, because inject() casts
 * this to the activity type of its branch. The shared state is the volatile manager reference, its
 * lock and the injected flag, which keep later calls from repeating creation and injection.
 */
package ai.prinolix.background.activities

import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.di.managers.SingularManager
import ai.prinolix.background.di.SubscriptionChecker
import ai.prinolix.background.onboarding.OnboardingActivity
import ai.prinolix.background.onboarding.OnboardingCallback
import ai.prinolix.background.setting.HelpActvity
import ai.prinolix.background.setting.SettingActivity
import ai.prinolix.background.setting.SettingsCallback
import ai.prinolix.background.setting.SettingsListener
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.ui.home.HomeComponent
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.ui.inap_purchase.PurchaseComponent
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import ai.prinolix.background.ui.segmentation.ProcessingComponent
import ai.prinolix.background.ui.utils.config.ConfigManager
import ai.prinolix.background.utilities.FileCleaner
import ai.prinolix.background.utilities.ImageLoaderComponent
import ai.prinolix.background.utilities.UriFileCopier
import ai.prinolix.background.utilities.download.DownloadManager
import ai.prinolix.custom.CustomActivity
import ai.prinolix.custom.DataBinderMarker
import ai.prinolix.photoeditor.remove.ui.ObjectRemoverActivity
import ai.prinolix.photoeditor.remove.ui.RemoveEntryPoint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ActivityComponentImpl
import com.SingletonComponentImpl
import com.soldafen.AppUpdateManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.photoeditorone.editor.ui.activities.EditorMainComponent
import dagger.hilt.internal.GeneratedComponentManager

// Shared base of several injected activities; [variant] selects which activity this instance is.
abstract class BaseActivity : AppCompatActivity, GeneratedComponentManager<Any> {
    @Volatile
    var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    /**
     * Fixed at construction. Each value is expected to belong to one concrete subclass. For
     * example, variant 9 makes inject() cast this to HomeActivity, so a different subclass passing
     * 9 would fail there with ClassCastException.
     */
    val variant: Int
    /**
     * Monitor object for the double-checked creation of componentManager. Each instance gets its
     * own, so two activities never block each other while creating their managers.
     */
    var lock: Any = Any()
    /**
     * Once-only guard for inject(). It is set to true before any field is assigned, so a later
     * call returns without work even if an earlier call threw partway through.
     */
    var injected: Boolean = false

    /**
     * Registers one context-available listener whose id is derived from the variant but is not
     * always equal to it. 1→1 and 2→2; 3 to 8 map to one higher (3→4, 8→9); 9→11, 10→12, 11→13,
     * 14→17; every other value, including 0, 12, 13 and 15, maps to 0.
     */
    constructor(variant: Int) : super() {
        this.variant = variant
        when (variant) {
            1 ->
                {
                    // Reassigns the same values the property initializers already gave (a new
                    // lock, false), so this branch ends in the same state as a branch that skips
                    // these two lines.
                    lock = Any()
                    injected = false
                    // addOnContextAvailableListener belongs to AndroidX ComponentActivity, which
                    // calls each registered listener during onCreate once the context is
                    // available. The listener receives this activity and the id chosen for the
                    // variant.
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            1,
                        ),
                    )
                }

            2 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            2,
                        ),
                    )
                }

            3 ->
                {
                    lock = Any()
                    injected = false
                    // From here the id stops matching the variant: variant 3 registers id 4, and
                    // the offset of one continues up to variant 8.
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            4,
                        ),
                    )
                }

            4 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            5,
                        ),
                    )
                }

            5 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            6,
                        ),
                    )
                }

            6 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            7,
                        ),
                    )
                }

            7 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            8,
                        ),
                    )
                }

            8 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            9,
                        ),
                    )
                }

            // The offset grows to two from here: variant 9 registers id 11, and no variant in this
            // constructor registers id 10.
            9 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            11,
                        ),
                    )
                }

            // Variants 10 and 11 keep the offset of two, registering ids 12 and 13.
            10 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            12,
                        ),
                    )
                }

            11 ->
                {
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            13,
                        ),
                    )
                }

            // Variant 14 leaves lock and injected as the initializers set them and registers id
            // 17.
            14 ->
                {
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            17,
                        ),
                    )
                }

            else ->
                {
                    // Catches 0, 12, 13 and every value not listed above. All of them register id
                    // 0, so the listener cannot tell these variants apart.
                    lock = Any()
                    injected = false
                    this.addOnContextAvailableListener(
                        ContextAvailableListener(
                            this,
                            0,
                        ),
                    )
                }
        }
    }

    /**
     * Passes the layout id to AppCompatActivity, whose ComponentActivity base sets that layout as
     * the content view during onCreate. Only two listener ids come from this path: 15 for variant
     * 13 and 14 for everything else.
     */
    constructor(
        contentLayoutId: Int,
        variant: Int,
    ) : super(contentLayoutId) {
        this.variant = variant
        if (variant != 13) {
            lock = Any()
            injected = false
            this.addOnContextAvailableListener(
                ContextAvailableListener(
                    this,
                    14,
                ),
            )
            // Returning here stops the variant-13 registration below from also running, so exactly
            // one listener is added on either path.
            return
        }
        // Variant 13 keeps the initializer values of lock and injected and registers id 15.
        this.addOnContextAvailableListener(
            ContextAvailableListener(
                this,
                15,
            ),
        )
    }

    /**
     * Double-checked creation. The outer check skips locking once the manager exists. The inner
     * check, made while holding lock, stops a second thread that also saw null from creating
     * another manager. Example: threads A and B both read null; A enters, creates and stores the
     * manager; B then enters, sees it set, and returns A's instance.
     */
    private fun lazyComponentManager0(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    /**
     * Same body as lazyComponentManager0. All of these helpers share one field and one lock, so
     * whichever runs first creates the only manager for the instance.
     */
    private fun lazyComponentManager1(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager2(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager3(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager4(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager5(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager6(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager7(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    /**
     * Identical to the other helpers. The number in the name only matches the variant that
     * componentManager() routes here.
     */
    private fun lazyComponentManager8(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager9(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager10(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager11(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    private fun lazyComponentManager12(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    /**
     * Reached for variant 13, which the second constructor registers with id 15. Creation still
     * goes through the shared field and lock.
     */
    private fun lazyComponentManager13(): dagger.hilt.android.internal.managers.ActivityComponentManager? {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager()
                }
            }
        }
        return this.componentManager
    }

    /**
     * Routes by variant to the matching helper. Because every branch reads and writes the same
     * field under the same lock, the result does not depend on the variant. The declared type is
     * nullable, yet the value returned is always the one stored under the lock, and that field is
     * only ever assigned a non-null manager.
     */
    fun componentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager? =
        when (this.variant) {
            0 -> this.lazyComponentManager0()
            1 -> this.lazyComponentManager1()
            2 -> this.lazyComponentManager2()
            3 -> this.lazyComponentManager3()
            4 -> this.lazyComponentManager4()
            5 -> this.lazyComponentManager5()
            6 -> this.lazyComponentManager6()
            7 -> this.lazyComponentManager7()
            8 -> this.lazyComponentManager8()
            9 -> this.lazyComponentManager9()
            10 -> this.lazyComponentManager10()
            11 -> this.lazyComponentManager11()
            12 -> this.lazyComponentManager12()
            13 -> this.lazyComponentManager13()
            else ->
                {
                    // Inline copy of the helper steps for variants beyond 13, such as 14 and 15.
                    if (this.componentManager == null) {
                        synchronized(this.lock) {
                            if (this.componentManager == null) {
                                this.componentManager = this.createComponentManager()
                            }
                        }
                    }
                    this.componentManager
                }
        }

    /**
     * Builds a new Hilt ActivityComponentManager around this activity; every branch does the same.
     * It stores nothing itself. The lazy paths call it inside the lock and keep the result, so
     * calling it directly would yield a second manager that componentManager() never returns.
     */
    fun createComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager =
        when (this.variant) {
            0 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            1 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            2 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            3 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            4 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            5 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            6 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            7 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            8 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            9 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            10 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            11 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            12 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            13 -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
            else -> dagger.hilt.android.internal.managers.ActivityComponentManager(this)
        }

    /**
     * Returns the activity component from the lazily created manager. The !! cannot fire, because
     * componentManager() returns a stored non-null value. Hilt's manager builds that component
     * from the application's component, so it needs the activity attached to its application.
     */
    final override fun generatedComponent(): Any = when (this.variant) {
        0 -> this.componentManager()!!.generatedComponent()
        1 -> this.componentManager()!!.generatedComponent()
        2 -> this.componentManager()!!.generatedComponent()
        3 -> this.componentManager()!!.generatedComponent()
        4 -> this.componentManager()!!.generatedComponent()
        5 -> this.componentManager()!!.generatedComponent()
        6 -> this.componentManager()!!.generatedComponent()
        7 -> this.componentManager()!!.generatedComponent()
        8 -> this.componentManager()!!.generatedComponent()
        9 -> this.componentManager()!!.generatedComponent()
        10 -> this.componentManager()!!.generatedComponent()
        11 -> this.componentManager()!!.generatedComponent()
        12 -> this.componentManager()!!.generatedComponent()
        13 -> this.componentManager()!!.generatedComponent()
        else -> this.componentManager()!!.generatedComponent()
    }

    /**
     * Wraps the default factory in Hilt's activity factory for every variant, so view models created through the
     * default provider go through this activity's injection setup.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = when (this.variant) {
        // As a getter with no backing field, this runs on every read and wraps whatever
        // super.defaultViewModelProviderFactory returns at that moment. All branches are the same
        // call.
        0 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        1 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        2 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        3 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        4 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        5 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        6 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        7 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        8 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        9 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        10 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        11 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        12 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        13 -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        else -> DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Copies dependencies from the Hilt component into the fields of the concrete subclass picked
     * by variant. Each branch casts the generated component to its component type and then to
     * ActivityComponentImpl, whose singletons field holds the providers read here. Values come
     * from provider get() calls unless a branch's comment says otherwise.
     */
    fun inject() {
        when (this.variant) {
            0 ->
                {
                    // The flag is set before any field is assigned; see injected for why a
                    // throwing provider is not retried.
                    if (!injected) {
                        injected = true
                        // Both casts throw ClassCastException if the generated component is not of
                        // the expected types, so the component wiring and the variant must agree.
                        val component: EditActivityComponent = this.generatedComponent() as EditActivityComponent
                        val activity: EditActivity = this as EditActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        activity.analytics = singletons.analyticsProvider.get() as AnalyticsTracker
                        activity.config = singletons.configProvider.get() as ConfigManager
                        // The context comes from the DownloadManager singleton rather than from
                        // this activity. It is then handed to a new ImageLoaderComponent built
                        // here, not fetched from a provider.
                        val context: Context = activityComponent.singletons.downloadManager.context
                        // null check of the provided context
                        org.chromium.support_lib_boundary.util.b.i(context)
                        activity.imageLoader = ImageLoaderComponent(context, 0)
                        activity.adManager = singletons.adManagerProvider.get() as AdManager
                    }
                }

            1 ->
                {
                    if (!injected) {
                        injected = true
                        val component: EraserActivityComponent = this.generatedComponent() as EraserActivityComponent
                        val activity: EraserActivity = this as EraserActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        val configManager: ConfigManager = singletons.configProvider.get() as ConfigManager
                        // The eraser activity gets only the ad manager and the analytics tracker.
                        activity.googleManager = singletons.adManagerProvider.get() as AdManager
                        activity.googleAnalytics = singletons.analyticsProvider.get() as AnalyticsTracker
                    }
                }

            2 ->
                {
                    if (!injected) {
                        injected = true
                        val component: GalleryActivityComponent = this.generatedComponent() as GalleryActivityComponent
                        val activity: GalleryActivity = this as GalleryActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        val analyticsTracker: AnalyticsTracker = singletons.analyticsProvider.get() as AnalyticsTracker
                        val configManager: ConfigManager = singletons.configProvider.get() as ConfigManager
                        // The gallery mixes sources. The URI copier comes from a singleton
                        // provider, the URI handler comes from the activity component's
                        // galleryUriHandler(), and the DownloadManager is assigned straight from
                        // the singleton component without a provider.
                        activity.utilityHelper = singletons.uriFileCopierProvider.get() as UriFileCopier
                        activity.uriHandler = activityComponent.galleryUriHandler()
                        activity.downloadManager = singletons.downloadManager
                        activity.googleManager = singletons.adManagerProvider.get() as AdManager
                    }
                }

            3 ->
                {
                    if (!injected) {
                        injected = true
                        val component: ShadowActivityComponent = this.generatedComponent() as ShadowActivityComponent
                        val activity: ShadowActivity = this as ShadowActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        val configManager: ConfigManager = singletons.configProvider.get() as ConfigManager
                        activity.googleAnalytics = singletons.analyticsProvider.get() as AnalyticsTracker
                        activity.googleManager = singletons.adManagerProvider.get() as AdManager
                    }
                }

            4 ->
                {
                    if (!injected) {
                        injected = true
                        val component: StartActivityComponent = this.generatedComponent() as StartActivityComponent
                        val activity: StartActivity = this as StartActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        activity.adManager = singletons.adManagerProvider.get() as AdManager
                        activity.analytics = singletons.analyticsProvider.get() as AnalyticsTracker
                        // StartActivity's FileCleaner is assembled here from three parts: the
                        // DownloadManager's context, read twice; a second get() on the ad-manager
                        // provider; and a newly built SubscriptionChecker. Whether that second
                        // get() returns the same AdManager as the one assigned above depends on
                        // the provider's scope.
                        val downloadManager: DownloadManager = singletons.downloadManager
                        val context: Context = downloadManager.context
                        org.chromium.support_lib_boundary.util.b.i(context)
                        val adManager: AdManager = singletons.adManagerProvider.get() as AdManager
                        val subscriptionContext: Context = downloadManager.context
                        org.chromium.support_lib_boundary.util.b.i(subscriptionContext)
                        activity.fileCleaner =
                            FileCleaner(
                                context,
                                adManager,
                                SubscriptionChecker(subscriptionContext),
                            )
                        // The update manager is assigned last, after FileCleaner is built.
                        activity.appUpdateManager = singletons.appUpdateManagerProvider.get() as AppUpdateManager
                    }
                }

            5 ->
                {
                    if (!injected) {
                        injected = true
                        val component: StrokeActivityComponent = this.generatedComponent() as StrokeActivityComponent
                        val activity: StrokeActivity = this as StrokeActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        val configManager: ConfigManager = singletons.configProvider.get() as ConfigManager
                        activity.analytics = singletons.analyticsProvider.get() as AnalyticsTracker
                        activity.adManager = singletons.adManagerProvider.get() as AdManager
                    }
                }

            6 ->
                {
                    if (!injected) {
                        injected = true
                        val component: OnboardingCallback = this.generatedComponent() as OnboardingCallback
                        val activity: OnboardingActivity = this as OnboardingActivity
                    }
                }

            7 ->
                {
                    if (!injected) {
                        injected = true
                        // HelpActvity takes its URI handler from galleryUriHandler(), the same
                        // factory method GalleryActivity uses in variant 2.
                        val component: SettingsCallback = this.generatedComponent() as SettingsCallback
                        (this as HelpActvity).uriHandler =
                            (component as ActivityComponentImpl).galleryUriHandler()
                    }
                }

            8 ->
                {
                    if (!injected) {
                        injected = true
                        // SettingActivity receives only the analytics tracker.
                        val component: SettingsListener = this.generatedComponent() as SettingsListener
                        (this as SettingActivity).analytics =
                            (component as ActivityComponentImpl).singletons.analyticsProvider.get() as AnalyticsTracker
                    }
                }

            9 ->
                {
                    if (!injected) {
                        injected = true
                        val component: HomeComponent = this.generatedComponent() as HomeComponent
                        val activity: HomeActivity = this as HomeActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        // HomeActivity gets analytics, config, the URI copier and the ad manager,
                        // each from its singleton provider.
                        activity.analytics = singletons.analyticsProvider.get() as AnalyticsTracker
                        activity.config = singletons.configProvider.get() as ConfigManager
                        activity.uriFileCopier = singletons.uriFileCopierProvider.get() as UriFileCopier
                        activity.adManager = singletons.adManagerProvider.get() as AdManager
                    }
                }

            10 ->
                {
                    if (!injected) {
                        injected = true
                        val component: PurchaseComponent = this.generatedComponent() as PurchaseComponent
                        val activity: PurchaseActivity = this as PurchaseActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        activity.analytics = singletons.analyticsProvider.get() as AnalyticsTracker
                        val configManager: ConfigManager = singletons.configProvider.get() as ConfigManager
                        activity.googleManager = singletons.adManagerProvider.get() as AdManager
                        // PurchaseActivity is the only branch that takes the Singular manager.
                        activity.singularAnalytic = singletons.singularManagerProvider.get() as SingularManager
                    }
                }

            11 ->
                {
                    if (!injected) {
                        injected = true
                        // ProcessingActivity receives only the ad manager.
                        val component: ProcessingComponent = this.generatedComponent() as ProcessingComponent
                        (this as ProcessingActivity).adManager =
                            (component as ActivityComponentImpl).singletons.adManagerProvider.get() as AdManager
                    }
                }

            12 ->
                {
                    if (!injected) {
                        injected = true
                        val component: DataBinderMarker = this.generatedComponent() as DataBinderMarker
                        val activity: CustomActivity = this as CustomActivity
                    }
                }

            13 ->
                {
                    if (!injected) {
                        injected = true
                        val component: RemoveEntryPoint = this.generatedComponent() as RemoveEntryPoint
                        val activity: ObjectRemoverActivity = this as ObjectRemoverActivity
                    }
                }

            // Variant 15 has no branch in either constructor's switch. The first constructor
            // registers id 0 for it, and the second registers id 14.
            15 ->
                {
                    if (!injected) {
                        injected = true
                        val component: LanguageActivityComponent = this.generatedComponent() as LanguageActivityComponent
                        val activity: LanguageActivity = this as LanguageActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        // LanguageActivity receives only the ad manager, read through the
                        // component's singletons.
                        activity.googleManager = activityComponent.singletons.adManagerProvider.get() as AdManager
                    }
                }

            else ->
                {
                    // Variants outside 0–13 and 15, including 14, are treated as EditorMainActivity.
                    if (!injected) {
                        // A subclass other than EditorMainActivity that arrives here fails with
                        // ClassCastException at the cast two lines below.
                        injected = true
                        val component: EditorMainComponent = this.generatedComponent() as EditorMainComponent
                        val activity: EditorMainActivity = this as EditorMainActivity
                        val activityComponent: ActivityComponentImpl = component as ActivityComponentImpl
                        val singletons: SingletonComponentImpl = activityComponent.singletons
                        // EditorMainActivity receives analytics, remote configuration and the ad
                        // manager.
                        activity.googleAnalytics = singletons.analyticsProvider.get() as AnalyticsTracker
                        activity.remoteConfiguration = singletons.configProvider.get() as ConfigManager
                        activity.googleManager = singletons.adManagerProvider.get() as AdManager
                    }
                }
        }
    }
}
