/*
 * Declares the MVP pair for the welcome flow. The view renders, swaps in parent or child fragments
 * and reports a resent code, while the presenter handles the resend, continue and back actions.
 */
package tech.lanbelix.mrblack.ui.fragments.welcome

import android.os.Bundle

import androidx.fragment.app.Fragment

import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface WelcomeContract {
    interface View : NetworkView {
        fun setupViews(venueName: String?)
        fun setupToken()
        fun openParentView(fragment: Fragment)
        fun openChildView(fragment: Fragment)
        fun hideKeyboard()
        fun codeResend()
    }

    interface Presenter : BasePresenter<View> {
        fun onResendCodeClick()
        fun onContinueClick(result: Bundle)
        fun moveBack()
    }
}
