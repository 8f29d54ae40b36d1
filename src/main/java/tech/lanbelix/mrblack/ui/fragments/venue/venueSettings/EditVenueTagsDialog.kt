/*
 * Shows a full-screen dialog for creating, editing or deleting a venue tag, with a name field, a
 * set of color swatches, an action button and a delete button. onViewCreated restores the TagTO
 * from the arguments, wires the views, and switches to edit mode when the tag has both an id and a
 * color. The name comes from the text watcher and the color from onTagClick, which the swatch
 * adapter calls; both wait in fields until the action button copies them into the TagTO. The
 * result goes to the target fragment's onActivityResult with a create, edit or delete code, and
 * then the dialog dismisses itself.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.venueSettings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.settings.VenueEditTagsAdapter
import tech.lanbelix.mrblack.ui.fragments.venue.settings.VenueTagsFragment
import tech.lanbelix.mrblack.ui.utils.StringFormatter
import tech.lanbelix.mrblack.util.SimpleTextWatcher

class EditVenueTagsDialog : DialogFragment(), VenueEditTagsAdapter.OnItemTagClickListener {

    /**
     * Set this before showing the dialog. A null id means a new tag, and that decides whether the
     * delete button shows, what the action button says and which result code is sent.
     */
    var currentTagTO = TagTO()
        set(value) {
            field = value
            (arguments ?: Bundle().also { arguments = it }).putSerializable(TAG_OBJECT_KEY, value)
        }
    /**
     * Starts as the adapter's default item and is replaced by the tag's own color in edit mode, or
     * by onTagClick when a swatch is tapped.
     */
    private var selectedTagItem: VenueEditTagsAdapter.TagItem = VenueEditTagsAdapter.TagItem()

    /**
     * Holds the latest text of the name field. The action button does nothing while this is blank,
     * so "   " sends no result.
     */
    private var currentTagName = ""

    /**
     * Runs on every start, so the full-screen layout and transparent background are applied again
     * each time the dialog becomes visible.
     */
    override fun onStart() {
        super.onStart()
        setupDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_edit_tags, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setter keeps the tag in the arguments too, so a recreated dialog edits it again.
        (arguments?.getSerializable(TAG_OBJECT_KEY) as TagTO?)?.let { currentTagTO = it }
        setupDeleteButton()
        setupActionButton()
        setupEditTextTagName()
        setupColorsAdapter()
        // Only a tag with both an id and a color preloads the name, the selected color, the border
        // and the save label. Otherwise currentTagName stays empty until the user types.
        if (currentTagTO.id != null && currentTagTO.bgColor != null) {
            currentTagName = currentTagTO.name
            selectedTagItem =
                VenueEditTagsAdapter.TagItem(currentTagTO.bgColor)
            setupEditTextBorder(currentTagTO.bgColor)
            requireView().findViewById<Button>(R.id.dialogActionButton)
                .text = getString(R.string.button_save_changes)
        }
    }

    private fun sendIntent(intent: Intent, resultCode: Int) {
        // Delivers the result straight to the target fragment, using the request code it was
        // registered with. If no target is set, the safe call drops the result.
        targetFragment?.onActivityResult(targetRequestCode, resultCode, intent)
    }

    private fun setupDeleteButton() {
        with(requireView().findViewById<TextView>(R.id.deleteTagButton)) {
            visibility(currentTagTO.id != null)
            setOnClickListener {
                // The delete result carries the tag as it was received, without any name or color
                // edits made in the dialog.
                val intent = Intent().putExtra(TAG_OBJECT_KEY, currentTagTO as java.io.Serializable)
                sendIntent(intent, VenueTagsFragment.DElETE_TAG_RESULT_CODE)
                dismiss()
            }
        }
    }

    private fun setupActionButton() {
        requireView().findViewById<Button>(R.id.dialogActionButton).setOnClickListener {
            if (currentTagName.isNotBlank()) {
                val intent = Intent()
                // The chosen color and name are written into the same TagTO before it is
                // serialized into the result.
                currentTagTO.bgColor = selectedTagItem.color
                currentTagTO.name = currentTagName
                intent.putExtra(TAG_OBJECT_KEY, currentTagTO as java.io.Serializable)
                // A null id reports the tag as created, and any id reports it as edited.
                val code = if (currentTagTO.id == null) {
                    VenueTagsFragment.CREATE_TAG_RESULT_CODE
                } else {
                    VenueTagsFragment.EDIT_TAG_RESULT_CODE
                }
                sendIntent(intent, code)
                dismiss()
            }
        }
    }

    private fun setupEditTextTagName() {
        with(requireView().findViewById<EditText>(R.id.editTagET)) {
            // The initial text is set before the watcher is attached, so it does not reach
            // currentTagName. Edit mode copies the name separately in onViewCreated.
            setText(currentTagTO.name ?: "")
            // The cursor stays hidden until the field is tapped.
            isCursorVisible = false
            setOnClickListener { isCursorVisible = true }
            addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    currentTagName = s?.toString() ?: ""
                }
            })
        }
    }

    private fun setupDialog() {
        val window = requireDialog().window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Filling the screen in both directions over a transparent window background leaves the
        // inflated layout to draw everything that is visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        requireDialog().setCanceledOnTouchOutside(false)
    }

    private fun setupColorsAdapter() {
        // Flexbox wraps the swatches onto as many rows as they need and centers each row.
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.justifyContent = JustifyContent.CENTER
        requireView().findViewById<RecyclerView>(R.id.colorsRecyclerView).layoutManager =
            layoutManager
        val colors = arrayListOf(
            "00000000",
            "9013FEFF",
            "F5A623FF",
            "007A9BFF",
            "FF2D55FF",
            "F74902FF",
            "5EB400FF",
            "D0021BFF",
        )
        // The adapter reports taps through onTagClick on this dialog. Stable ids let RecyclerView
        // track each swatch by its id.
        val adapter = VenueEditTagsAdapter(colors, this)
        adapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.colorsRecyclerView).adapter = adapter
    }

    override fun onTagClick(tagItem: VenueEditTagsAdapter.TagItem) {
        selectedTagItem = tagItem
        setupEditTextBorder(tagItem.color)
    }

    /**
     * The "00000000" swatch gets the ready-made colorless border drawable. Any other color goes
     * through StringFormatter and becomes the stroke of a rounded shape, so that result must parse
     * as a color once "#" is put in front.
     */
    private fun setupEditTextBorder(tagColor: String) {
        val tagBackgroundColor = StringFormatter.getTagBackgroundColor(tagColor)
        val shape = GradientDrawable()
        if (tagColor == "00000000") {
            requireView().findViewById<EditText>(R.id.editTagET).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.border_tag_colorless)
        } else {
            // Uses 6dp corners and a 1dp stroke, which at a density of 2.0 are 12px and 2px.
            shape.cornerRadius = dipToPixels(requireContext(), 6F)
            shape.setStroke(
                dipToPixels(requireContext(), 1F).toInt(),
                Color.parseColor("#$tagBackgroundColor"),
            )
            requireView().findViewById<EditText>(R.id.editTagET).background = shape
        }
    }

    private fun dipToPixels(context: Context, dipValue: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    companion object {
        /**
         * The same key is used for the arguments and for the result Intent extra that hold the
         * serialized TagTO.
         */
        const val TAG_OBJECT_KEY = "tagTO"
    }

}
