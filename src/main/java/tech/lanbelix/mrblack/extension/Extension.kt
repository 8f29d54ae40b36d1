/*
 * Extension helpers used across the app for fragment navigation, view visibility and animation,
 * keyboard and text input, JSON handling, validation, error extraction and billing plan selection.
 * Fragment helpers share one convention: changeFragment stores each fragment under its simple
 * class name as both tag and back-stack name, and checkFragmentInStack, changeOrPopFragment and
 * getPreviousBackStackFragment look fragments up by that name. show and hide share state through
 * the view's tag, so a show request made while a hide animation runs stops the view from being
 * made invisible. getPlanTO calls getPlanId to build the plan id it searches for when the billing
 * info holds more than two plans.
 */
package tech.lanbelix.mrblack.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Locale
import java.util.Random
import java.util.regex.Pattern

import kotlin.math.hypot
import kotlin.math.roundToInt

import retrofit2.adapter.rxjava3.HttpException

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.ErrorMessage
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.billing.BillingInfo
import tech.lanbelix.mrblack.domain.models.billing.PlanTO
import tech.lanbelix.mrblack.util.CrashUtil

private const val TAG = "@develop"

/**
 * Replaces the container's content and pushes a back-stack entry named after the fragment's simple
 * class name, so two instances of one class share a name. commitAllowingStateLoss lets the
 * transaction run even after the activity state is saved, without throwing, but the change can be
 * lost on restore.
 */
@JvmOverloads
fun FragmentManager.changeFragment(newFragment: Fragment, containerId: Int = R.id.layoutContainer) {
    val fragment = newFragment
    val name = fragment.javaClass.simpleName
    CrashUtil.log(if (fragment.arguments == null) name else "$name: ${fragment.arguments}")
    beginTransaction()
        .replace(containerId, fragment, name)
        .addToBackStack(name)
        .attach(fragment)
        .commitAllowingStateLoss()
}

/**
 * Returns the first fragment of type T in the manager's list, or null if none is attached.
 */
inline fun <reified T> AppCompatActivity.getTopFragment(): T? =
    supportFragmentManager.fragments.firstOrNull { it is T } as T?

fun FragmentManager.checkFragmentInStack(name: String): Boolean {
    // Scans the entries from the bottom of the back stack and returns on the first name match.
    for (i in 0 until backStackEntryCount)
        if (getBackStackEntryAt(i).name == name)
            return true
    return false
}

/**
 * Avoids stacking a second copy of a screen whose class is already in the back stack by returning
 * to that entry instead of adding one.
 */
fun FragmentManager.changeOrPopFragment(fragment: Fragment) {
    val name = fragment.javaClass.simpleName
    if (this.checkFragmentInStack(name)) {
        // Flag 0 pops only the entries above the named one, so the existing fragment stays on top
        // rather than being removed.
        this.popBackStack(fragment.javaClass.simpleName, 0)
    } else {
        changeFragment(fragment)
    }
}

fun Fragment.back() {
    parentFragmentManager.popBackStack()
}

fun FragmentManager.getPreviousBackStackFragment(): Fragment? {
    // Needs at least two back-stack entries; with fewer, getBackStackEntryAt gets a negative index
    // and throws. The lookup works because changeFragment uses the same name for tag and entry.
    return findFragmentByTag(getBackStackEntryAt(backStackEntryCount - 2).name)
}

fun Context.hasNetwork(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no network is active, which yields false.
    val networkInfo = cm.activeNetworkInfo
    return networkInfo?.isConnected ?: false
}

/**
 * toInt truncates, so 3dp at density 1.5 gives 4.5 and then 4 pixels.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun View.getMarginTop(): Int {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    return params?.topMargin ?: 0
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * With animate set, hiding always goes through hide(), which ends in INVISIBLE, so the gone flag
 * only applies without animation.
 */
fun View.visibility(visible: Boolean, gone: Boolean = true, animate: Boolean = false) {
    if (visible) {
        if (animate) show() else visible()
    } else {
        if (animate) hide() else if (gone) gone() else invisible()
    }
}

@SuppressLint("Recycle")
fun View.show() {
    if (!this.isAttachedToWindow) {
        return
    }
    // Resetting the tag cancels a running hide(): its end listener sees a tag other than 4 and
    // leaves the view visible.
    tag = 0
    val x = width / 2
    val y = height / 2
    // A zero width means the view is not laid out yet, so it is made visible without a reveal.
    if (width == 0) {
        visible()
        return
    }
    // The reveal only plays when the view is not already shown, so repeated calls don't restart
    // it.
    if (!isShown) {
        val animator = ViewAnimationUtils.createCircularReveal(
            this,
            x,
            y,
            0f,
            hypot(x.toDouble(), y.toDouble()).toFloat()
        )
        visible()
        animator.start()
    }
}

@SuppressLint("Recycle")
fun View.hide() {
    // Tag 4 marks a hide already in progress, so a second call returns without starting another
    // animation.
    if (!this.isAttachedToWindow || tag == 4) {
        return
    }
    tag = 4
    val x = width / 2
    val y = height / 2
    val animator = ViewAnimationUtils.createCircularReveal(
        this,
        x,
        y,
        hypot(x.toDouble(), y.toDouble()).toFloat(),
        0f
    )
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Only hide if no show() was requested while animating
            if (tag == 4) {
                invisible()
            }
        }
    })
    animator.start()
}

fun Any?.toJson(): String =
    Gson().toJson(this)


fun Boolean?.safe(): Boolean =
    this == true

/**
 * T::class.java drops generic arguments, so a List<Foo> target gets untyped elements from Gson.
 */
inline fun <reified T : Any> String.fromJson(): T {
    val gson = Gson()
    return gson.fromJson(this, T::class.java)
}

/**
 * func runs only when the permission is already granted; otherwise a request with code 0 is made
 * and func is not called here, as the outcome arrives through the permission result callback.
 */
fun Fragment.checkPermission(permission: String, func: () -> Unit) {
    if (ActivityCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
        func.invoke()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requestPermissions(
            arrayOf(permission),
            0
        )
    } else {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(permission),
            0
        )
    }
}

fun EditText.showKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    // Posting defers the focus request until after pending work on the view's message queue.
    post { this@showKeyboard.requestFocus() }
}

fun EditText.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun EditText.clearText() {
    text.clear()
}

fun TextInputEditText.clearText() {
    // The text of a TextInputEditText is nullable, so a null value is replaced with an empty
    // string instead of cleared.
    if (this.text == null) {
        this.setText("")
    } else {
        this.text?.clear()
    }
}

fun View.inflater(): LayoutInflater = LayoutInflater.from(context)


fun TextView.watcher(func: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every change with the text trimmed, so "  ab " is delivered as "ab".
            func.invoke(s.toString().trim())
        }
    })
}


fun View.setDrawable(id: Int?) {
    background = if (id == null) null else ContextCompat.getDrawable(context, id)
}

/**
 * Both a null argument and the default fall back to a transparent tint.
 */
fun View.setBackgroundTint(resId: Int? = android.R.color.transparent) {
    backgroundTintList = ContextCompat.getColorStateList(context, resId ?: android.R.color.transparent)
}

fun Context.getColor2(@ColorRes color: Int): Int =
    ContextCompat.getColor(this, color)


infix fun ImageView.tint(@ColorRes color: Int?) {
    if (color != null) DrawableCompat.setTint(this.drawable, context.getColor2(color))
}

fun TextView.setTextColor2(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun GradientDrawable.setCornerRadius(context: Context, radius: Float = 1f) =
    setCornerRadius(context.dipToPixels(radius))

fun TabLayout.tabSelector(selectedFun: (tab: TabLayout.Tab) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedFun.invoke(tab)
        }
    })
}

fun getProgressId() = Random().nextInt()

fun getRandomId() = Random().nextLong()

fun ViewPager.selectPageAction( func: (position: Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {}

        override fun onPageSelected(position: Int) {
            func.invoke(position)
        }
    })
}

fun Fragment.getClassSimpleName() = this@getClassSimpleName.javaClass.simpleName

fun String.getQrBitmap(): Bitmap? {
    // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
    // returns null when the bytes are not a decodable image.
    val decodedString: ByteArray = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

/**
 * Takes the first character of toString and upper-cases it with the device locale.
 */
fun BottleServiceTypeEnum.getFirstLetter() = this.toString().subSequence(0,1).toString().uppercase(Locale.getDefault())

@Suppress("NOTHING_TO_INLINE")
inline fun CharSequence?.toSpannable(): SpannableString = if (this == null) {
    SpannableString("")
} else {
    SpannableString(this)
}

fun Activity.getDisplayWidth(): Int {
    val wm = windowManager
    val d = wm.defaultDisplay
    return d.getDisplayWidth()
}

/**
 * getSize reports the app's usable width, which can be smaller than the physical screen.
 */
fun Display.getDisplayWidth(): Int {
    val size = Point()
    getSize(size)
    return size.x
}

fun String.isValid(pattern: Pattern) = pattern.matcher(this).matches()

fun String.isEmailValid() = this.isValid(Patterns.EMAIL_ADDRESS)

/**
 * The length check counts every character, separators included, so "12-34-567" passes with 9
 * characters if the pattern matches.
 */
fun String.isPhoneValid() = this.isValid(Patterns.PHONE) && this.length >= 9

/**
 * Clears before copying, so passing the list itself leaves it empty.
 */
fun <T> MutableList<T>.replaceAll(toReplace: List<T>) {
    clear()
    addAll(toReplace)
}

fun String.containsDigits(): Boolean {
    for (char in this) if (char.isDigit()) return true
    return false
}

/**
 * Blank or null input gives null; otherwise it is formatted for the device locale's country.
 */
fun String?.formatPhoneNumber(): String? =
    if (this.isNullOrBlank()) null else PhoneNumberUtils.formatNumber(this, Locale.getDefault().country)


fun Throwable.getErrorResponse(): ErrorMessage? {
    if (this is HttpException) {
        // Returns null for HTTP errors without a body, and falls through to null when the body is
        // not valid ErrorMessage JSON.
        val error = response()?.errorBody()?.string() ?: return null
        try {
            return Gson().fromJson(error, ErrorMessage::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * Prefers the server's error text, then the localized and plain exception messages, then the
 * literal "Error".
 */
fun Throwable.getErrorMessage(): String = getErrorResponse()?.error ?: localizedMessage ?: message ?: "Error"

fun getCountyFlag(context: Context, phone: String): Int {
    val phoneUtil = PhoneNumberUtil.createInstance(context)
    // parse throws NumberParseException for input it cannot read as a phone number.
    val phoneNumber = phoneUtil.parse(phone, Locale.getDefault().getCountry())
    val country = phoneUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
        .lowercase(Locale.getDefault())
    val drawable = String.format("country_flag_%s", country)
    // Builds a resource name such as country_flag_us for region US; getIdentifier returns 0 when
    // no such drawable exists.
    return context.resources.getIdentifier(drawable, "drawable", context.packageName)
}


fun StringBuilder.replaceAll(text: String) {
    this.clear()
    this.append(text)
}

// Moves the last two characters to the front
fun String.coloredTagFormat(): String {
    // Throws for strings shorter than two characters; "abcd" becomes "cdab".
    val last = this.substring(this.length - 2)
    val first = this.substring(0, this.length - 2)
    return last + first
}

/**
 * A zero divisor returns 0 instead of dividing. Otherwise the ratio is rounded to the nearest
 * integer, so 1 and 3 give 33 and 2 and 3 give 67.
 */
fun percentCalculate(first: Int, second: Int): Int {
    if (second == 0) {
        return 0
    } else {
        val result = (first.toFloat() / second.toFloat()) * 100
        return result.roundToInt()
    }
}

/**
 * Only String and Int values are formatted, so "$" and 5 give "$5", while a Double or null gives
 * "Unknown".
 */
fun Any?.asPrice(currencySymbol: String): String =
    when (this) {
        is String -> "%s%s".format(currencySymbol, this)
        is Int -> "%s%d".format(currencySymbol, this)
        else -> "Unknown"
    }

/**
 * Only the first two characters of the chosen currency go into the id, so available ["USD", "EUR"]
 * with venue currency "EUR" and isFull set give "FULL_500_EU".
 */
fun Venue.getPlanId(isFull: Boolean, availableCurrency: List<String>): String {
    val venueCurrency = this@getPlanId.currency()
    // With several currencies, the venue's own code is used when it is listed exactly; otherwise
    // the first listed one is used.
    val localeCurrency = when {
        availableCurrency.isEmpty() -> {
            venueCurrency.substring(0, 2)
        }
        availableCurrency.size == 1 -> {
            availableCurrency[0].substring(0, 2)
        }
        else -> {
            val selectedCurrency = availableCurrency.firstOrNull { it.contentEquals(venueCurrency) }
            selectedCurrency?.substring(0, 2) ?: availableCurrency[0].substring(0, 2)
        }
    }
    val plan = if (isFull) "FULL_500" else "LIGHT_300"
    return if ("release".equals("debug", ignoreCase = true)) {
        "%s_%s_TEST".format(plan, localeCurrency)
    } else {
        "%s_%s".format(plan, localeCurrency)
    }
}

/**
 * Returns null when there are no plans or when no plan id matches.
 */
fun BillingInfo.getPlanTO(venue: Venue, isFull: Boolean): PlanTO? {
    if (availablePlans.isNullOrEmpty()) {
        return null
    }

    // With at most two plans, pick by plan type only
    if (availablePlans.size <= 2) {
        // Matching is case-insensitive here, so ids containing "Full" or "FULL" both match, and
        // the first match in list order wins.
        val plan = if (isFull) "full" else "light"
        availablePlans.forEach { item ->
            if (item.id.contains(plan, true)) {
                return item
            }
        }
        return null
    }

    // Plans with null or blank currency are left out, and groupBy keeps first-appearance order, so
    // the key order decides which currency getPlanId falls back to.
    val list = availablePlans.filter { it.currency != null && it.currency.isNotBlank() }.groupBy { it.currency!! }

    val planId = venue.getPlanId(isFull, list.keys.toList())

    // This match is case-sensitive, unlike the small-list branch, and it returns the first plan
    // whose id contains the built plan id.
    availablePlans.forEach { item ->
        if (item.id.contains(planId)) {
            return item
        }
    }

    return null
}

fun Any?.isNotNull() = this != null

fun Any?.isNull() = this == null

fun String?.thisOrEmpty() = this ?: ""

fun Any?.toDebugLog() {
}

fun Any?.toErrorLog() {
}
