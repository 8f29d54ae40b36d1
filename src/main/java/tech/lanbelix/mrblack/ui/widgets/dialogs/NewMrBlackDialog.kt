/*
 * A Builder fills the private fields of one dialog instance and hands that same instance out from
 * build(). When the base class calls setupViews, those fields become views: title and message go
 * through setText, the multi-line box through setupMultiline, and read-only rows and edit forms go
 * into one container. Each button is inflated into the actions row and also stored in buttonViews
 * under its label, which is how getButton finds it. Text listeners on the multi-line box and on
 * each edit form are attached through the watcher extension and receive the field together with
 * its new text.
 */
package tech.lanbelix.mrblack.ui.widgets.dialogs

import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.databinding.DialogMrBlackNewBinding
import tech.lanbelix.mrblack.databinding.DialogNewButtonBinding
import tech.lanbelix.mrblack.databinding.DialogNewEditFieldBinding
import tech.lanbelix.mrblack.databinding.DialogNewViewOnlyBinding
import tech.lanbelix.mrblack.domain.models.dialog.BaseInput
import tech.lanbelix.mrblack.domain.models.dialog.EditInput
import tech.lanbelix.mrblack.domain.models.dialog.PhoneInput
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperMultilineEdit
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.visible
import tech.lanbelix.mrblack.extension.watcher

/**
 * The app's dialog: optional background, image, title, message, read-only rows, edit fields and a
 * multi-line box, then a row of buttons. Built with [newBuilder]; each button gets the dialog and
 * decides itself whether to dismiss it.
 */
class NewMrBlackDialog : BaseDialogFragment<DialogMrBlackNewBinding>() {

    fun interface ButtonListener {
        fun onClick(dialog: DialogFragment)
    }

    /**
     * Shared by the multi-line box and every edit form, so one listener can tell the fields apart
     * by the EditText it receives.
     */
    fun interface EditTextListener {
        fun onTextChanged(editText: EditText, text: String)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): DialogBuilder = Builder()
    }

    /**
     * A drawable resource id put on the root view; null leaves the layout's own background in
     * place.
     */
    private var background: Int? = null
    private var image: Drawable? = null
    private var title: WrapperText? = null
    private var message: WrapperText? = null
    private var multilineEdit: WrapperMultilineEdit? = null
    /**
     * Each pair is a label string id and a value shown with toString(); a null value is shown as
     * empty text.
     */
    private val rows = mutableListOf<Pair<Int, Any?>>()
    private val forms = mutableListOf<BaseInput>()
    /**
     * Kept in the order added, and the actions row shows them in that order.
     */
    private val buttons = mutableListOf<Pair<Int, ButtonListener>>()
    /**
     * Keyed by label id and rebuilt on every setupViews; if two buttons share a label, only the
     * later one can be looked up.
     */
    private val buttonViews = mutableMapOf<Int, Button>()

    override fun inflate(inflater: LayoutInflater) = DialogMrBlackNewBinding.inflate(inflater)

    override fun borderlessDialog() = true

    override fun changeDialogHeight() = true

    /** The button added with this label, once the dialog is shown. */
    fun getButton(@StringRes textId: Int): Button? = buttonViews[textId]

    override fun setupViews() = with(binding) {
        // Rebuilt by the system after a process death the parts are gone: nothing to show.
        if (title == null && message == null && buttons.isEmpty() && rows.isEmpty() && forms.isEmpty()) {
            dismissAllowingStateLoss()
            return@with
        }
        background?.let { root.setBackgroundResource(it) }
        imageDialog.setImageDrawable(image)
        if (image == null) imageDialog.gone() else imageDialog.visible()
        setText(textTitle, title)
        setText(textMessage, message)
        setupMultiline(editTextMultilines, multilineEdit)

        // The container is emptied first, so running setupViews again rebuilds the rows instead of
        // adding duplicates.
        layoutViewsContainer.removeAllViews()
        for ((textId, value) in rows) {
            val row = DialogNewViewOnlyBinding.inflate(layoutInflater, layoutViewsContainer, false)
            row.textName.setText(textId)
            row.textValue.text = value?.toString() ?: ""
            // Read-only rows never show the row image.
            row.image.gone()
            layoutViewsContainer.addView(row.root)
        }
        for (form in forms) {
            layoutViewsContainer.addView(createEditField(form))
        }
        // With no rows and no forms the container is hidden, so it takes no space.
        if (layoutViewsContainer.childCount == 0) layoutViewsContainer.gone() else layoutViewsContainer.visible()

        // Cleared together with buttonViews so the map only points at buttons that are currently
        // shown.
        layoutActions.removeAllViews()
        buttonViews.clear()
        for ((textId, listener) in buttons) {
            val button = DialogNewButtonBinding.inflate(layoutInflater, layoutActions, false).root
            button.setText(textId)
            // The click only passes the fragment to the listener; the dialog stays open unless the
            // listener dismisses it.
            button.setOnClickListener { listener.onClick(this@NewMrBlackDialog) }
            buttonViews[textId] = button
            layoutActions.addView(button)
        }
    }

    private fun setText(view: TextView, wrapper: WrapperText?) {
        if (wrapper == null) {
            view.gone()
            return
        }
        view.visible()
        view.setTextColor(requireContext().getColor(wrapper.textColorId))
        // textSize is a dimension resource id, converted here to whole pixels.
        val size = resources.getDimensionPixelSize(wrapper.textSize)
        val position = wrapper.sizePosition
        // The span applies only to a valid, non-empty range. For "Total 20" with start 6 and end
        // 8, only "20" takes the size. An empty range, or an end past the text length, sizes the
        // whole view instead.
        if (position.end > position.start && position.end <= wrapper.text.length) {
            // Only the marked part takes the size; the rest keeps the view's own size.
            view.text = SpannableString(wrapper.text).apply {
                setSpan(AbsoluteSizeSpan(size), position.start, position.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            // The pixel unit is needed because size is already in pixels.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            view.text = wrapper.text
        }
    }

    private fun setupMultiline(edit: EditText, wrapper: WrapperMultilineEdit?) {
        if (wrapper == null) {
            edit.gone()
            return
        }
        edit.visible()
        // Text class is always set, and the wrapper adds its own flags on top. isSingleLine is set
        // after inputType so the box stays multi-line whatever those flags say.
        edit.inputType = InputType.TYPE_CLASS_TEXT or wrapper.inputType
        edit.isSingleLine = false
        edit.minLines = wrapper.minLines
        edit.maxLines = wrapper.maxLines
        edit.hint = wrapper.hint
        // The array replaces any filters already on the view, leaving only the length limit.
        edit.filters = arrayOf(InputFilter.LengthFilter(wrapper.inputMaxLenght))
        edit.setText(wrapper.currentText)
        // The watcher is attached after the starting text is set, so the listener is not called
        // for that text.
        wrapper.listener?.let { listener -> edit.watcher { listener.onTextChanged(edit, it) } }
    }

    /**
     * The field is inflated without being attached, and setupViews adds it to the container.
     * EditInput sets hint, type, length and prefix. PhoneInput sets only the phone input type. Any
     * other BaseInput gets just its text and listener.
     */
    private fun createEditField(form: BaseInput) =
        DialogNewEditFieldBinding.inflate(layoutInflater, binding.layoutViewsContainer, false).run {
            when (form) {
                is EditInput -> {
                    layoutEditFields.hint = form.hint
                    editField.inputType = form.inputType
                    editField.filters = arrayOf(InputFilter.LengthFilter(form.inputMaxLenght))
                    // An empty prefix leaves the layout's prefix as it is.
                    if (form.prefix.isNotEmpty()) layoutEditFields.prefixText = form.prefix
                }
                is PhoneInput -> editField.inputType = InputType.TYPE_CLASS_PHONE
            }
            editField.setText(form.currentText)
            form.listener?.let { listener -> editField.watcher { listener.onTextChanged(editField, it) } }
            root
        }

    /**
     * Collects the parts in the order they are added; build() hands them to a new dialog.
     */
    class Builder : DialogBuilder {

        /**
         * The dialog is created when the Builder is, and every call changes that one instance;
         * calling build() twice returns the same fragment.
         */
        private val dialog = NewMrBlackDialog()

        override fun addBackground(backId: Int): DialogBuilder = apply { dialog.background = backId }

        override fun addTitle(title: CharSequence): DialogBuilder = addTitle(WrapperText(title))

        override fun addTitle(wrapper: WrapperText): DialogBuilder = apply { dialog.title = wrapper }

        override fun addImage(drawable: Drawable?): DialogBuilder = apply { dialog.image = drawable }

        override fun addMessage(wrapperText: WrapperText): DialogBuilder = apply { dialog.message = wrapperText }

        override fun addButton(label: Int, onClick: ButtonListener): DialogBuilder =
            apply { dialog.buttons.add(label to onClick) }

        override fun addMultilineEdit(wrapperMultilineEdit: WrapperMultilineEdit): DialogBuilder =
            apply { dialog.multilineEdit = wrapperMultilineEdit }

        /**
         * Rows are always shown before every edit form, whatever order addView and addEditForm are
         * called in.
         */
        override fun addView(textId: Int, value: Any?): DialogBuilder = apply { dialog.rows.add(textId to value) }

        override fun addEditForm(formData: BaseInput): DialogBuilder = apply { dialog.forms.add(formData) }

        override fun build(): DialogFragment = dialog
    }
}
