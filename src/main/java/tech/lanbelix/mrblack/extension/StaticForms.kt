/*
 * Gives callers one call shape for this package's helpers. Most bodies are single delegations, so
 * behaviour changes belong in the extensions themselves. The null-tolerant wrappers differ:
 * isValid and isPhoneValid answer false for null text, and asPrice swaps a null currency symbol
 * for "". getDrawableRes instead asserts that the drawable exists. The last two functions go
 * straight to the app's toast and to AppsFlyer.
 */
package tech.lanbelix.mrblack.extension

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.appsflyer.AppsFlyerLib

import io.reactivex.rxjava3.core.Observable

import java.util.Date
import java.util.regex.Pattern

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.ErrorMessage
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack

/*
 * Plain-function forms of this package's extensions, for the callers that pass the receiver as the
 * first argument. Each one hands over to the extension of the same name.
 */

fun isNotNull(value: Any?): Boolean = value.isNotNull()

fun isNull(value: Any?): Boolean = value.isNull()

fun intOrZero(value: Int?): Int = value.intOrZero()

fun safe(value: Boolean?): Boolean = value.safe()

/**
 * stub is what the extension gets to use for a null value; it defaults to "".
 */
fun safe(value: String?, stub: String = ""): String = value.safe(stub)

/**
 * T is a boxed Number such as Int or Long, and the result type is non-null.
 */
fun <T : Number> safe(value: T?): T = value.safe()

fun <T : Number> asMin(value: T?): String = value.asMin()

/**
 * For example, asPrice(12.5, null) hands the extension "" as the symbol rather than null.
 */
fun asPrice(value: Any?, currencySymbol: String?): String = value.asPrice(currencySymbol ?: "")

fun currency(venue: Venue): String = venue.currency()

fun getVenueMainScreenName(venue: Venue): String = venue.getVenueMainScreenName()

fun toFormat(date: Date, format: String): String = date.toFormat(format)

fun toFormat(date: String?, format: String, newFormat: String): String = date.toFormat(format, newFormat)

fun toDate(date: String?, format: String): Date? = date.toDate(format)

fun toPosFormat(date: String, outFormat: String): String = date.toPosFormat(outFormat)

fun toJson(value: Any?): String = value.toJson()

fun <T : Any> prepareObservable(observable: Observable<T>): Observable<T> = observable.prepareObservable()

/**
 * containerId defaults to R.id.layoutContainer, so callers that omit it target that container.
 */
fun changeFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int = R.id.layoutContainer) =
    fragmentManager.changeFragment(fragment, containerId)

fun changeOrPopFragment(fragmentManager: FragmentManager, fragment: Fragment) =
    fragmentManager.changeOrPopFragment(fragment)

fun back(fragment: Fragment) = fragment.back()

fun getClassSimpleName(fragment: Fragment): String = fragment.getClassSimpleName()

/**
 * A null text is invalid without reaching the extension, which is only called on a non-null
 * receiver here.
 */
fun isValid(text: String?, pattern: Pattern): Boolean = text?.isValid(pattern) ?: false

/**
 * Same rule: a null phone gives false.
 */
fun isPhoneValid(phone: String?): Boolean = phone?.isPhoneValid() ?: false

fun copyToClipboard(context: Context, data: String, showCopyAlert: Boolean = true) =
    context.copyToClipboard(data, showCopyAlert)

/**
 * The !! throws NullPointerException when the extension returns null, so Java callers get either a
 * non-null Drawable or an exception.
 */
fun getDrawableRes(context: Context, resId: Int): Drawable = context.getDrawableRes(resId)!!

fun getErrorResponse(throwable: Throwable): ErrorMessage? = throwable.getErrorResponse()

fun checkPermission(fragment: Fragment, permission: String, func: () -> Unit) =
    fragment.checkPermission(permission, func)

fun startProgress(activity: Activity, progressId: Int) = activity.startProgress(progressId)

fun formatPhoneNumber(phone: String?): String? = phone.formatPhoneNumber()

fun getFirstLetter(type: BottleServiceTypeEnum): String = type.getFirstLetter()

fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

/**
 * The app's own toast with a string resource.
 */
fun showCustomToast(activity: Activity, strResId: Int) =
    ToastMrBlack.showToast(activity, activity.getString(strResId))

/**
 * Reports an in-app event to AppsFlyer.
 */
fun Activity.logEvent(name: String, values: Map<String, Any?>) =
    AppsFlyerLib.getInstance().logEvent(this, name, values)
