/*
 * Shows the saved text snippets in a list: tapping one hands its message to the parent, a long
 * press or the add button opens an editor, and swiping a row left asks to confirm a delete. The
 * presenter does the work. init registers for the editor's results, attaches this view and calls
 * viewIsReady. The presenter then calls back through setupViews, showSnippets, addNewSnippet,
 * updateSnippet and deleteSnippet to change the adapter. The inner touch callback draws the swipe
 * and opens the confirm dialog, and a row is only removed when the presenter calls deleteSnippet.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations.chat.snippet

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import kotlin.jvm.JvmStatic
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentSnippetBinding
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.chat.SnippetsPresenter
import tech.lanbelix.mrblack.repository.SnippetsRepository
import tech.lanbelix.mrblack.ui.adapters.communications.SnippetAdapter
import tech.lanbelix.mrblack.ui.adapters.communications.SnippetListener
import tech.lanbelix.mrblack.ui.adapters.holders.chat.SnippetViewHolder
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog

class SnippetsFragment : NetworkFragment<FragmentSnippetBinding>(), SnippetListener, SnippetContract.View {
    companion object {
        @JvmStatic
        fun newInstance(
            snippetUi: SnippetUi? = null,
        ): SnippetsFragment {
            val bundle = Bundle().apply {
                // The snippet goes under "snippetKey" only when one is given, so a new, empty
                // snippet leaves the arguments as an empty Bundle.
                if (snippetUi.isNotNull()) {
                    putSerializable("snippetKey", snippetUi as Serializable)
                }
            }
            return SnippetsFragment().apply { arguments = bundle }
        }
    }

    /**
     * The presenter is built on first use, so requireContext() runs only once the fragment is
     * attached and init has started.
     */
    private val presenter: SnippetsPresenter by lazy { SnippetsPresenter(SnippetsRepository(requireContext(), dataSource)) }

    /**
     * The adapter reports taps and long presses back to this fragment through SnippetListener.
     */
    private val adapter = SnippetAdapter(this)

    override fun inflate(inflater: LayoutInflater): FragmentSnippetBinding {
        return FragmentSnippetBinding.inflate(inflater)
    }

    override fun init() {
        // The editor posts its result under "createSnippetKey", and it is passed to the presenter
        // as it is. The listener is registered before the presenter is attached, so the first load
        // and later saves use the same presenter.
        parentFragmentManager.setFragmentResultListener(
            "createSnippetKey",
            this
        ) { _: String, result: Bundle ->
            presenter.onSnippetSave(result)
        }
        presenter.attachView(this)
        presenter.viewIsReady()
    }

    override fun onDetach() {
        super.onDetach()
        // The result listener is removed before the presenter detaches, so a late editor result is
        // not passed to a presenter with no view.
        parentFragmentManager.clearFragmentResultListener("createSnippetKey")
        presenter.detachView()
    }

    override fun setupViews(snippets: List<SnippetUi>) {
        with(binding) {
            // The search is hidden while there is nothing to search; the add button stays.
            searchSnippet.visibility(snippets.isNotEmpty())
            searchSnippet.setQueryCallback { presenter.onSearch(it) }
            recyclerSnippets.adapter = adapter
            val touchHelper = ItemTouchHelper(SnippetTouchHelperCallback())
            touchHelper.attachToRecyclerView(binding.recyclerSnippets)
            adapter.submitData(snippets)
            buttonAdd.setOnClickListener { openView(EditSnippetFragment.newInstance(null)) }
        }
    }

    override fun showSnippets(snippets: List<SnippetUi>) {
        adapter.submitData(snippets)
    }

    override fun addNewSnippet(snippetUi: SnippetUi) {
        adapter.addItem(snippetUi)
    }

    override fun updateSnippet(snippetUi: SnippetUi) {
        adapter.updateItem(snippetUi)
    }

    /**
     * The adapter removes the row at this position only after the presenter has handled the
     * confirmed delete.
     */
    override fun deleteSnippet(snippetPosition: Int) {
        adapter.onItemDelete(snippetPosition)
    }

    private fun showDeleteSnippetDilaog(position: Int) {
        val newMrBlackDialogFragment = NewMrBlackDialog.newBuilder()
            .addTitle(getString(R.string.warning))
            .addMessage(
                WrapperText(
                    "Are you sure you want to delete this snippet? This cannot be undone.",
                    R.color.colorWhiteText,
                    R.dimen.text_size_h4
                )
            )
            .addButton(R.string.yes) {
                it.dismiss()
                // The item is read from the adapter at the position saved when the swipe ended,
                // not when the dialog opened.
                presenter.onSnippetDeleteConfirm(adapter.getItem(position), position)
            }
            .addButton(R.string.cancel) {
                it.dismiss()
                // Rebinding the swiped row brings it back into view, because the cancelled swipe
                // left it pushed aside.
                adapter.notifyItemChanged(position)
            }
            .build()
        newMrBlackDialogFragment?.show(parentFragmentManager, tag)
    }

    override fun openView(fragment: Fragment) {
        // Any snippet passed through newInstance is dropped before this fragment's container is
        // replaced by the new one.
        arguments?.clear()
        changeFragment(parentFragmentManager, fragment, R.id.layoutSnippets)
    }

    override fun onSnippetClick(snippetUi: SnippetUi) {
        // Only the message text is sent, under "pasteSnippetKey" with the key "snippetKey", to
        // whatever listens on the parent fragment manager.
        parentFragmentManager.setFragmentResult(
            "pasteSnippetKey",
            Bundle().apply { putString("snippetKey", snippetUi.message) })
    }

    override fun onSnippetLongClick(snippetUi: SnippetUi) {
        openView(EditSnippetFragment.newInstance(snippetUi))
    }

    private inner class SnippetTouchHelperCallback : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Rows can only be swiped toward the start edge, and drag flags are 0, so they can
            // never be reordered; onMove does nothing.
            val swipeFlags = ItemTouchHelper.START
            return makeMovementFlags(0, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // No row is removed here, because removal waits for the dialog's yes button.
            showDeleteSnippetDilaog(viewHolder.absoluteAdapterPosition)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // When the swipe ends, the holder gets onItemDelete, which pairs with the
            // onItemSelected call made when the swipe started.
            if (viewHolder is SnippetViewHolder)
                viewHolder.onItemDelete()
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Idle states, and holders of any other type, are passed to the base class without
            // notice.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
                if (viewHolder is SnippetViewHolder)
                    viewHolder.onItemSelected()
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
            actionState: Int, isCurrentlyActive: Boolean
        ) {

            val deleteBackground = ColorDrawable(requireContext().getColor(R.color.back_black))
            val itemView = viewHolder.itemView

            when (actionState) {
                ItemTouchHelper.ACTION_STATE_SWIPE -> {
                    // The !! throws if the delete drawable cannot be loaded.
                    val deleteIcon = ContextCompat.getDrawable(recyclerView.context, R.drawable.ic_delete)!!
                    val deleteIconMargin = recyclerView.context.resources.getDimensionPixelSize(R.dimen.space_18dp)
                    // The icon is drawn at 1.5 times its natural size and centred in the row's
                    // height. For example, with top 100, bottom 300 and an icon height of 24, the
                    // drawn height is 36, so it spans 182 to 218.
                    val deleteIconTop = itemView.top + (itemView.bottom - itemView.top - deleteIcon.intrinsicHeight * 3 / 2) / 2
                    val deleteIconBottom = deleteIconTop + deleteIcon.intrinsicHeight * 3 / 2
                    // The icon sits its margin away from the row's right edge, with its left side
                    // one scaled width further in.
                    val deleteIconLeft = itemView.right - deleteIconMargin - deleteIcon.intrinsicWidth * 3 / 2
                    val deleteIconRight = itemView.right - deleteIconMargin


                    // dX is negative on a start swipe, so the background runs from the right edge
                    // leftward by the raw, unclamped swipe distance.
                    deleteBackground.setBounds(
                        itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom
                    )

                    deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)

                    deleteBackground.draw(c)
                    deleteIcon.draw(c)
                }
            }

            // For example, with a row 1000 wide, any dX below -150 is passed on as -150, so the
            // row stops moving while the finger keeps going.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                // swipe distance is limited to 15% of the item width
                if (dX < -itemView.width * 0.15) -itemView.width * 0.15f else dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    /**
     * The snippet list does nothing when the network state changes.
     */
    override fun onNetworkChanged(isConnected: Boolean) {}

}
