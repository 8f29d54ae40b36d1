/*
 * Gives dialog fragments a shared lifecycle in which subclasses supply a view binding, choose a
 * borderless window and a full-width layout, and fill in their views. onCreateDialog builds the
 * window, onCreateView inflates and stores the binding, and onViewCreated then calls setupViews,
 * so subclasses may use the binding there. onStart resizes the window once it is showing.
 */
package tech.lanbelix.mrblack.ui.widgets.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import tech.lanbelix.mrblack.R

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract fun inflate(inflater: LayoutInflater): B
    abstract fun borderlessDialog(): Boolean
    abstract fun changeDialogHeight(): Boolean
    abstract fun setupViews()

    override fun onStart() {
        super.onStart()
        if (changeDialogHeight()) {
            requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (borderlessDialog()) {
            val dialog = Dialog(requireActivity(), R.style.BorderlessDialog_WithMargins)
            // The title feature is removed before any content is attached, which Window requires.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
