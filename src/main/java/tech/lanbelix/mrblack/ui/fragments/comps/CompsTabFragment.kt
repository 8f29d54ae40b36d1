/*
 * Shows one comps tab: a list whose adapter is assigned from outside before the view is created,
 * or an empty message when there is nothing to show.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.databinding.FragmentCompsTabBinding

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.visible

// The views of fragment_comps_tab, read through its binding.
private val View.recyclerView get() = FragmentCompsTabBinding.bind(this).recyclerView
private val View.emptyMessage get() = FragmentCompsTabBinding.bind(this).emptyMessage

class CompsTabFragment : Fragment() {

    /**
     * Read only in onViewCreated, so set it before the view is created; this class does not pass a
     * later assignment to the list.
     */
    var adapter: RecyclerView.Adapter<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_comps_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().recyclerView.setHasFixedSize(true)
        requireView().recyclerView.adapter = adapter
        // A null adapter and an adapter with zero items both hide the list and show the empty
        // message; otherwise the list shows and the message hides.
        if (requireView().recyclerView.adapter == null ||
            requireView().recyclerView.adapter?.itemCount == 0
        ) {
            requireView().recyclerView.gone()
            requireView().emptyMessage.visible()
        } else {
            requireView().recyclerView.visible()
            requireView().emptyMessage.gone()
        }
    }
}
