/*
 * Hosts the navigation drawer and fragment container, and acts as the view that
 * MainActivityPresenter drives. On creation it builds a presenter over a MainRepository. The
 * presenter then calls back into view methods to fill the drawer, swap screens, manage a
 * push-token broadcast receiver and show progress or errors. Screens are swapped on the fragment
 * manager's back stack, and the entry names on that stack decide which drawer item is highlighted.
 * Results for fragments, such as permission grants, activity results and presenter events, are
 * passed as fragment results keyed by strings rather than by direct calls. Token registration
 * starts through a sticky EventBus event, which this activity handles only while it is started.
 */
package tech.lanbelix.mrblack.ui.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ActivityMainBinding
import tech.lanbelix.mrblack.databinding.AlertDialogQrCodeBinding
import tech.lanbelix.mrblack.databinding.MainMenuPremiumBinding
import tech.lanbelix.mrblack.databinding.NavHeaderMainBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperNavMenu
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.eventbus.events.StartAuthServiceEvent
import tech.lanbelix.mrblack.extension.Extension
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.getColor2
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.gcm.RegistrationIntentService
import tech.lanbelix.mrblack.presenter.activity.MainActivityPresenter
import tech.lanbelix.mrblack.repository.MainRepository
import tech.lanbelix.mrblack.ui.fragments.account.ProfileFragment
import tech.lanbelix.mrblack.ui.fragments.settings.VenueSettingsFragment
import tech.lanbelix.mrblack.ui.fragments.venue.EmployersFragment
import tech.lanbelix.mrblack.ui.fragments.welcome.WelcomeFragment
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.ToolbarView
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

/**
 * Implements MainContract.View. Most presenter calls go through a nullable presenter, so if no
 * data source could be created, those calls do nothing.
 */
class MainActivity : AppCompatActivity(), MainContract.View {


    companion object {
        /**
         * The receiver built in setupTokenReceiver filters on this action and reads the token from
         * this extra.
         */
        const val broadcastTokenAction = "tokenAction"
        const val extraBroadcastToken = "gcmToken"

        /**
         * These values are positions in the navigation menu, not menu ids. getMenuItem calls
         * menu.getItem(index), so they must match the order of items in the inflated menu.
         */
        const val timelineItem = 0
        const val notificationItem = 1
        const val reservationsItem = 2
        const val inboxItem = 3
        const val myAssignmentsItem = 4
        const val compsItem = 5
        const val eventsItem = 6
        const val employeeListItem = 7
        const val myTicketsItem = 8
        const val reportsItem = 9
        const val endOfDayItem = 10
        const val clickerItem = 11
        const val customMessagesItem = 12
        const val helpItem = 13
        const val premiumItem = 14
        const val versionItem = 15
        const val associatedVenuesItem = 16
        const val promoEmployeeListItem = 17
        const val promoReportsItem = 18
        const val promoVersionItem = 19

    }

    /**
     * This is read fresh from the binding on each access, so it can only be used after onCreate
     * has assigned binding.
     */
    private val menu: Menu
        get() {
            return binding.navigationView.menu
        }

    /**
     * Stores the last WrapperNavMenu's promo flag, which is passed on when the venue settings
     * screen is opened.
     */
    private var isPromo = false
    private lateinit var tokenReceiver: BroadcastReceiver
    /**
     * Tracks whether tokenReceiver is currently registered, so onDestroy and setupTokenReceiver do
     * not unregister a receiver that was never registered.
     */
    private var isTokenReceiverRegistered = false
    private var presenter: MainActivityPresenter? = null
    /**
     * Holds the first push token received. While it is non-null, later token broadcasts are
     * ignored.
     */
    private var token: String? = null
    private lateinit var binding: ActivityMainBinding
    private var drawerHeader: View? = null
    private var headerBinding: NavHeaderMainBinding? = null
    private lateinit var premiumBinding: MainMenuPremiumBinding


    var toolbar: ToolbarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Locking the drawer closed blocks only user swipes. changeSideMenuState can still open it
        // programmatically.
        binding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The premium binding must exist before fillActionView attaches its root as the premium
        // item's action view.
        premiumBinding = MainMenuPremiumBinding.inflate(layoutInflater)
        fillActionView(getMenuItem(premiumItem))
        setPresenter()

        // When EmployersFragment posts this key, the presenter reloads the venue's additional
        // settings.
        supportFragmentManager.setFragmentResultListener(
                "EmployersFragment_moveToVenueKey", this, { _, _ ->
            presenter?.getAdditionalSettings()
        })

        // Routes the launch intent through the same onNewIntent path used for later intents.
        onNewIntent(intent)
        if (intent?.extras != null && intent?.extras?.containsKey("clearApiKey") == true) {
            presenter?.clearApiKey()
            // Removing the extra means later reads of this intent do not clear the key a second
            // time.
            intent?.removeExtra("clearApiKey")
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        handleDynamicLink()

    }

    /**
     * Creates the shared data source only if it is missing. If it is still null afterwards, the
     * presenter stays null and the view is never marked ready.
     */
    private fun setPresenter() {
        if (AppController.dataSource.isNull()) {
            AppController.setupDataSource(this)
        }
        // attachView has to come before viewIsReady, because the presenter answers viewIsReady by
        // calling view methods such as setupViews and setupNavMenu.
        AppController.dataSource?.let {
            presenter = MainActivityPresenter(MainRepository(this, it))
            presenter?.attachView(this)
            presenter?.viewIsReady()
        }
    }

    /**
     * Both outcomes reach the presenter. A failure is passed on as null, so the presenter can go
     * ahead with normal startup either way. The listeners are bound to this activity, so they are
     * dropped when it stops.
     */
    private fun handleDynamicLink() {
        val task = FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
        task
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    presenter?.handleDynamicLink(pendingDynamicLinkData)
                }
                .addOnFailureListener(this) {
                    presenter?.handleDynamicLink(null)
                }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so the sticky StartAuthServiceEvent is
        // delivered only while the activity is started.
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling into a destroyed view. The receiver is
        // unregistered only if the flag shows it is still registered.
        presenter?.detachView()
        if (isTokenReceiverRegistered) {
            isTokenReceiverRegistered = false
            unregisterReceiver(tokenReceiver)
        }
    }

    /**
     * On every touch-down while an EditText has focus, clears that focus and hides the keyboard
     * before the event is dispatched. When the tap lands on another EditText, normal dispatch then
     * gives that field focus.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focus = currentFocus ?: return super.dispatchTouchEvent(ev)
            if (focus is EditText) {
                val editText = focus as EditText?
                editText!!.clearFocus()
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A successful signature request is forwarded as a fragment result with an empty bundle, for
     * whichever fragment listens for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_SIGNATURE && resultCode == Activity.RESULT_OK) {
            supportFragmentManager.setFragmentResult("", Bundle.EMPTY)
        }
    }

    /**
     * Pairs each permission with its grant result in a map, so a permission that appears twice
     * keeps its last result. Only one fragment result is posted, and camera wins. For example, if
     * CAMERA and READ_EXTERNAL_STORAGE are both granted, only the CAMERA key fires.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val map = HashMap<String, Int>()
        for (i in permissions.indices) {
            map.put(permissions[i], grantResults[i])
        }
        if (map.containsKey(Manifest.permission.CAMERA) && map[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED) {
            supportFragmentManager.setFragmentResult(Manifest.permission.CAMERA, Bundle.EMPTY)
        } else if (map.containsKey(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                map[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
            supportFragmentManager.setFragmentResult(Manifest.permission.READ_EXTERNAL_STORAGE, Bundle.EMPTY)
        }
    }

    /**
     * Asks only the first fragment in the manager's list that implements BackPressListener. If
     * there is none, or it returns null, the back press counts as not consumed.
     */
    private fun isTopFragmentConsumedBackPress(): Boolean {
        return supportFragmentManager.fragments.filterIsInstance<BackPressListener>().firstOrNull()?.onBack() ?: false
    }

    /**
     * The order matters: an open drawer is closed without popping anything, a fragment may then
     * consume the press, and only otherwise is the stack popped and the drawer highlight
     * re-synced.
     */
    override fun onBackPressed() {
        when {
            binding.layoutDrawer.isDrawerOpen(GravityCompat.START) -> changeSideMenuState(false)
            isTopFragmentConsumedBackPress() -> return
            else -> {
                super.onBackPressed()
                checkMenuSelection()
            }
        }
    }

    private fun unselectAllItems() {
        menu.let { menu ->
            (0 until menu.size()).forEach { i ->
                setItemChecked(menu.getItem(i), false)
            }
        }
    }

    /**
     * With no fragment given, the tag is the name of the top back-stack entry. With a fragment, it
     * is that fragment's simple class name, for example "ProfileFragment". The presenter maps the
     * tag to a menu id, then every item is unchecked and only the matching one is checked again.
     * An empty back stack leaves the highlight unchanged, even when a fragment is passed.
     */
    private fun checkMenuSelection(entrance: Fragment? = null) {
        if (supportFragmentManager.backStackEntryCount == 0) {
            return
        }
        val tag = if (entrance == null) {
            val i = supportFragmentManager.backStackEntryCount - 1
            supportFragmentManager.getBackStackEntryAt(i).name
        } else {
            entrance.javaClass.simpleName
        }
        val topFragment = presenter?.getMenuIdByName(tag)
        unselectAllItems()
        menu.let { menu ->
            (0 until menu.size()).forEach { i ->
                val menuItem = menu.getItem(i) ?: return@forEach
                val itemId = menuItem.itemId
                if (topFragment == itemId) {
                    setItemChecked(menuItem, checked = true)
                }
            }
        }
    }

    /**
     * Closing is skipped when the drawer is already shut.
     */
    fun changeSideMenuState(open: Boolean) {
        if (open) {
            binding.layoutDrawer.openDrawer(GravityCompat.START)
        } else {
            if (binding.layoutDrawer.isOpen) {
                binding.layoutDrawer.closeDrawers()
            }
        }
    }

    fun setupMenu() {
        presenter?.getNavMenu(getMenuSize())
    }

    /**
     * The offline banner appears only when the connection is lost and the top back-stack entry is
     * one of the three named screens. In every case, the menu is then rebuilt from the presenter.
     */
    override fun onNetworkChanged(connected: Boolean) {
        val i = supportFragmentManager.backStackEntryCount - 1
        val currentFragment = supportFragmentManager.getBackStackEntryAt(i).name
        val isOkFragment: Boolean = (currentFragment == "EmployersFragment" || currentFragment == "SnapshotFragment" || currentFragment == "NewReservationsFragment")

        binding.contendDrawer.textOffline.visibility(!connected && isOkFragment)
        setupMenu()
    }

    override fun getMenuSize(): Int {
        return menu.size()
    }

    /**
     * Shows either the online group or the promo group, never both. Venue items, premium view and
     * inbox badge are filled only for the online menu. If an item is already checked, a tap just
     * closes the drawer and reports it handled. Otherwise the presenter decides whether the
     * selection is accepted.
     */
    override fun setupNavMenu(navMenu: WrapperNavMenu) {
        val navigationView = binding.navigationView

        isPromo = navMenu.isPromo
        navigationView.menu.setGroupVisible(R.id.onlineMenuGroup, !navMenu.isPromo)
        navigationView.menu.setGroupVisible(R.id.groupPromo, navMenu.isPromo)

        setupHeader(navMenu)
        if (!navMenu.isPromo) {
            setupVenueMenuItems(navMenu, navMenu.venue)
        }

        navigationView.setNavigationItemSelectedListener { menuItem ->
            changeSideMenuState(false)
            if (menuItem.isChecked) {
                return@setNavigationItemSelectedListener true
            } else {
                return@setNavigationItemSelectedListener presenter?.onMenuSelected(menuItem.itemId) == true
            }
        }
    }

    fun repeatCheckingClickerState(showClicker: Boolean) {
        presenter?.checkClickerState(showClicker)
    }

    fun stopCheckingClickerState() {
        presenter?.onStopCheckingClickerState()
    }

    fun sendClickerData(stats: CurrentClickerHumanStats) {
        presenter?.sendClickerData(stats)
    }

    /**
     * menuItems maps menu positions to visibility flags, so each key is used as an index for
     * getMenuItem.
     */
    private fun setupVenueMenuItems(lastVenue: WrapperNavMenu, venue: Venue) {
        val menuItems = lastVenue.menuItems
        for (index in 0 until menuItems.size()) {
            getMenuItem(menuItems.keyAt(index)).isVisible = menuItems.valueAt(index)
        }
        setPremiumView(venue, lastVenue.premiumDate)
        setupInboxMenuItemText(lastVenue.newInbox)
    }

    fun updatePremiumStatus() {
        presenter?.onPremiumUpdated(getMenuSize())
    }

    private fun getMenuItem(index: Int): MenuItem {
        return binding.navigationView.menu.getItem(index)
    }

    /**
     * Scans the items in order and unchecks each checked item it finds. If the target index is
     * found already checked, it returns at once and leaves it checked. Otherwise the target is
     * checked after the scan.
     */
    fun selectMenu(index: Int) {
        val menu = binding.navigationView.menu
        (0 until menu.size()).forEach { i ->
            val item = menu.getItem(i)
            if (item.isChecked) {
                if (i == index) {
                    return
                }
                setItemChecked(item, false)
            }
        }

        val item = menu.getItem(index)
        setItemChecked(item, true)
    }

    /**
     * mutate() gives this item's icon its own drawable state, so the tint does not spread to other
     * users of the same drawable. Checked items are tinted white, and unchecked ones use the menu
     * text color.
     */
    private fun setItemChecked(item: MenuItem?, checked: Boolean) {
        item?.let {
            it.isChecked = checked
            val menuIcon = it.icon
            if (menuIcon != null) {
                menuIcon.mutate()

                menuIcon.colorFilter =
                        if (checked) {
                            PorterDuffColorFilter(getColor2(R.color.colorWhiteText), PorterDuff.Mode.SRC_IN)
                        } else {
                            PorterDuffColorFilter(getColor(R.color.mainMenuItemText), PorterDuff.Mode.SRC_IN)
                        }
            }
        }
    }

    /**
     * Greys out both the icon and the title when inactive. The title is rebuilt from its plain
     * text, so any earlier spans are replaced by the new color span.
     */
    private fun setItemActive(item: MenuItem?, active: Boolean) {
        item?.let {
            val icon = it.icon
            if (icon != null) {
                icon.mutate()
                icon.colorFilter =
                        if (active) {
                            PorterDuffColorFilter(getColor(R.color.mainMenuItemText), PorterDuff.Mode.SRC_IN)
                        } else {
                            PorterDuffColorFilter(getColor2(R.color.mainMenuItemClickerDisabled), PorterDuff.Mode.SRC_IN)
                        }

            }
            val textColor: Int = if (active) {
                R.color.main_menu_text_color_changer
            } else {
                R.color.mainMenuItemClickerDisabled
            }
            it.title = colorSpan(it.title.toString(), textColor, 0)
        }
    }

    /**
     * Holding as many roles as VenueRole.all() lists, or more, shows the single "all roles"
     * string. Otherwise the roles are joined with commas, and an empty list gives an empty string.
     */
    private fun getTextRoles(venueRoles: List<VenueRole>): String {
        if (venueRoles.size >= VenueRole.all().size) {
            return getString(R.string.venue_my_roles_all)
        } else {
            return venueRoles.joinToString(", ")
        }
    }

    /**
     * Removes the current first header and inflates a new one on each call, so repeated
     * setupNavMenu calls do not stack headers.
     */
    private fun setupHeader(navMenu: WrapperNavMenu) {
        val headerView = binding.navigationView.getHeaderView(0)
        binding.navigationView.removeHeaderView(headerView)
        headerBinding = NavHeaderMainBinding.inflate(binding.navigationView.inflater())
        headerBinding?.let {
            it.nameFamilyTextId.text = navMenu.userInfo.fullName
            it.photoId.load(navMenu.userInfo.userpic)
            it.menuVenueTv.text = navMenu.venue.name
            it.roleTextId.text = getTextRoles(navMenu.venue.venueRoles)

            // popBackStack with flag 0 pops everything above the EmployersFragment entry and
            // leaves that entry on top.
            it.myVenuesRelativeButton.setOnClickListener { _ ->
                supportFragmentManager.popBackStack("EmployersFragment", 0)
                changeSideMenuState(false)
            }

            // The role, name and photo views all share one listener that opens the profile.
            val clickWrapper = View.OnClickListener {
                showView(ProfileFragment.newInstance())
                changeSideMenuState(false)
            }
            it.roleTextId.setOnClickListener(clickWrapper)
            it.nameFamilyTextId.setOnClickListener(clickWrapper)
            it.photoId.setOnClickListener(clickWrapper)

            it.venueSettingsBtn.visibility(navMenu.showVenueSettings)
            it.venueSettingsBtn.setOnClickListener {
                showView(VenueSettingsFragment.newInstance(isPromo))
                changeSideMenuState(false)
            }

            it.smartWatchLoginButton.visibility(navMenu.showSmartButton)
            it.smartWatchLoginButton.setOnClickListener {
                presenter?.onSmartwatchClick()
            }

            binding.navigationView.addHeaderView(headerBinding?.root!!)
        }
    }

    /**
     * The plan check for "LIGHT" is a case-sensitive substring match. Light plans show the change
     * link and an "active until" date. Every other plan shows the go-premium text.
     */
    private fun setPremiumView(venue: Venue, premiumDate: String) {
        val isLightPremium = venue.subscriptionPlan.contains("LIGHT")
        val premiumText: String
        val descriptionText: SpannableString
        if (isLightPremium) {
            premiumText = "Light"
            descriptionText = getLightActiveSpannable(premiumDate)
        } else {
            premiumText = getString(R.string.go_premium)
            descriptionText = SpannableString(getString(R.string.premium_description))
        }
        premiumBinding.textChange.visibility(isLightPremium)
        premiumBinding.textPremium.text = premiumText
        premiumBinding.textDescription.setText(descriptionText)
    }

    /**
     * Builds "active until", a newline, then the date. A non-empty date is passed to toFormat with
     * the yyyy-MM-dd input pattern and the EEE, MMM dd output pattern. An empty date stays empty,
     * so the text ends after the newline.
     */
    private fun getLightActiveSpannable(premiumDate: String): SpannableString {
        val activeUntil = getString(R.string.premium_active_until)
        val date = if (premiumDate.isNotEmpty())
            premiumDate.toFormat("yyyy-MM-dd", "EEE, MMM dd")
        else premiumDate

        val dateText = SpannableString(date)
        dateText.setupSpan(0, 0, Typeface.BOLD)

        val sb = SpannableStringBuilder()
        sb.append(activeUntil)
        sb.append("\n")
        sb.append(dateText)
        return SpannableString(sb)
    }

    /**
     * The title is rebuilt from the string resource on every call, so the " New" superscript is
     * never appended twice.
     */
    private fun setupInboxMenuItemText(newInbox: Boolean) {
        menu.findItem(R.id.nav_inbox)?.let { item ->
            val title = SpannableStringBuilder(getString(R.string.inbox))

            if (newInbox) {
                title.append(Extension.getSuperscriptSpan(this, " New", R.color.colorLimeade))
            }
            item.title = title
        }
    }


    /**
     * Replaces the premium item's title with the inflated premium view. While that view is
     * attached, its grandparent row is switched to WRAP_CONTENT so the multi-line content gets its
     * full height. On detach, the saved height is restored, but only if one was captured.
     */
    private fun fillActionView(actionItem: MenuItem) {
        actionItem.title = null
        actionItem.actionView = premiumBinding.root
        actionItem.actionView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var originalHeight: Int? = null

            override fun onViewAttachedToWindow(v: View) {
                val actionView = v.parent?.parent as? View
                actionView?.let {
                    val lp = it.layoutParams
                    originalHeight = lp.height
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.layoutParams = lp
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                val height = originalHeight
                val actionView = v.parent?.parent as? View
                if (height != null && actionView != null) {
                    val lp = actionView.layoutParams
                    lp.height = height
                    originalHeight = null
                    actionView.layoutParams = lp
                }
            }
        })
    }

    fun setupToken() {
        presenter?.startTokenRegistration()
    }

    /**
     * The event is sticky, so an event posted while unregistered arrives at the next onStart. It
     * is removed right away so it is not delivered again on later registrations.
     */
    @Subscribe(sticky = true)
    fun onStartService(event: StartAuthServiceEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.intent != null) {
            startService(event.intent)
        }
    }

    override fun setupViews() {
        toolbar = binding.contendDrawer.viewToolbar
        drawerHeader = binding.navigationView.getHeaderView(0)
    }

    override fun showProgress() {
        ProgressDialogManager.startProgress(this)
    }

    override fun hideProgress() {
        ProgressDialogManager.stopProgress()
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, this)
    }

    /**
     * Replaces any earlier receiver. Because the flag is set again straight after registering, it
     * stays true across the swap. The receiver is not exported, so only broadcasts from this app
     * reach it. Posting the sticky event then starts RegistrationIntentService through
     * onStartService.
     */
    override fun setupTokenReceiver() {
        if (isTokenReceiverRegistered) unregisterReceiver(tokenReceiver)
        tokenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (token.isNull()) {
                    onTokenReceived(intent)
                }
            }
        }

        val filter = IntentFilter(broadcastTokenAction)
        ContextCompat.registerReceiver(this, tokenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        isTokenReceiverRegistered = true

        val intent = Intent(this, RegistrationIntentService::class.java)
        EventBus.getDefault().postSticky(StartAuthServiceEvent(intent))
    }

    /**
     * A broadcast without the extra leaves token null. The presenter then gets null, and the next
     * broadcast is handled again.
     */
    private fun onTokenReceived(intent: Intent?) {
        token = intent?.getStringExtra(extraBroadcastToken)

        presenter?.authToken(token)
    }

    /**
     * Resetting token lets a later receiver accept a new token. This must run only while the
     * receiver is registered, because unregisterReceiver throws for one that is not registered.
     */
    override fun clearToken() {
        token = null
        isTokenReceiverRegistered = false
        unregisterReceiver(tokenReceiver)
    }

    /**
     * The user info reaches whichever fragment listens on this request key.
     */
    override fun showEnterUserNameView(userInfo: UserInfo) {
        val bundle = Bundle()
        bundle.putParcelable("userInfoKey", userInfo)
        supportFragmentManager.setFragmentResult("MainActivity_requestEnterUserName", bundle)
    }

    /**
     * The invite venue id is added to the arguments only when present, so EmployersFragment can
     * tell "no invite" from any real id.
     */
    override fun showVenues(userInfo: UserInfo?, inviteVenueId: Long?) {
        val fragment = EmployersFragment()

        val bundle = Bundle()
        inviteVenueId?.let {
            bundle.putLong("inviteVenueIdKey", it)
        }
        fragment.arguments = bundle
        supportFragmentManager.changeFragment(fragment)
    }

    override fun showAuthorization() {
        supportFragmentManager.changeFragment(WelcomeFragment())
    }

    override fun showWelcome(phone: String, venueId: Long?, venueName: String?) {
        val fragment = WelcomeFragment.newInstance(phone, venueId, venueName)
        supportFragmentManager.changeFragment(fragment)
    }

    /**
     * checkMenuSelection runs before the transaction, so it matches on the incoming fragment's
     * class name rather than on the current stack top. When the same class is already stacked,
     * popping to it drops every entry above it. For example, with EmployersFragment,
     * ProfileFragment and a third screen on the stack, showing ProfileFragment removes only the
     * third screen. When alwaysAdd is true, a new entry is always added.
     */
    override fun showView(fragment: Fragment, alwaysAdd: Boolean) {
        val stackCount = supportFragmentManager.backStackEntryCount
        checkMenuSelection(fragment)
        if (alwaysAdd.not()) {
            // An already stacked fragment of the same class is brought back instead of adding a new one
            for (i in 0 until stackCount) {
                if (supportFragmentManager.getBackStackEntryAt(i).name ==
                        fragment.javaClass.simpleName) {
                    supportFragmentManager.popBackStack(fragment.javaClass.simpleName, 0)
                    return
                }
            }
        }
        supportFragmentManager.changeFragment(fragment)
    }


    /**
     * Dims or restores the clicker item without changing its checked state.
     */
    override fun changeMenuClickerState(showClicker: Boolean) {
        val menuItem = getMenuItem(clickerItem)
        setItemActive(menuItem, showClicker)
    }

    override fun showClickerDisabledDialog() {
        val builder = NewMrBlackDialog.newBuilder()
        builder.addTitle(getString(R.string.warning))
        val message = getString(R.string.clicker_will_become_active)
        builder.addMessage(WrapperText(message, R.color.colorWhiteText, R.dimen.text_size_h4))
        builder.addButton(R.string.thanks) { dialog -> dialog.dismiss() }
        builder.build()?.let { it.show(supportFragmentManager, it.tag) }
    }

    /**
     * The image spans the dialog's width, and its height is set to the screen width in pixels. The
     * params object is changed after it is assigned, but it is the same instance, so the new
     * height still takes effect at layout. The local binding here hides the activity's binding
     * field.
     */
    override fun showQrDialog(bitmap: Bitmap?) {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val size3 = size.x

        val dialog = AlertDialog.Builder(this@MainActivity)

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val binding = AlertDialogQrCodeBinding.inflate(layoutInflater)
        binding.dialogImage.layoutParams = layoutParams
        binding.dialogImage.setImageBitmap(bitmap)
        layoutParams.height = size3
        dialog.setView(binding.root)
        dialog.show()
    }

    /**
     * A fresh empty bundle is posted under the clicker request key, to be picked up by the clicker
     * screen's listener.
     */
    override fun onClickerUpdate() {
        supportFragmentManager.setFragmentResult(
                "requestClickerFragmentKey", Bundle())
    }

    /**
     * Unlike onNetworkChanged, this shows the offline banner whenever there is no network,
     * whatever screen is on top.
     */
    override fun showNoConnections(networkConnected: Boolean) {
        binding.contendDrawer.textOffline.visibility(!networkConnected)
    }

}
