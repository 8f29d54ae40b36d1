/*
 * Full-screen dialog for venues similar to one being created, carried in its argument Bundle.
 * newInstance stores the address, the list of venue ids, and each venue as a Serializable under a
 * key derived from its id. getVenueList walks the id list to rebuild the venues in order. The
 * window is styled in onStart, when it exists, after onCreateView has set the binding.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.create

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import java.util.ArrayList

import tech.lanbelix.mrblack.databinding.LayoutSimilarVenuesDialogBinding
import tech.lanbelix.mrblack.domain.models.Venue

class SimilarVenuesDialog : DialogFragment() {

    private lateinit var binding: LayoutSimilarVenuesDialogBinding

    private fun setupDialog() {
        val window = dialog?.window
        window?.let {
            // A transparent background and match-parent size let the layout cover the screen;
            // outside taps do not cancel it.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        setupDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutSimilarVenuesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.buttonDismiss.setOnClickListener {
            dismiss()
        }
        binding.buttonView.setOnClickListener {
        }
    }

    private fun getVenueList(): ArrayList<Venue> {
        // Missing arguments give an empty Bundle and so an empty list, and ids with no stored
        // venue are skipped.
        val args = arguments ?: Bundle()
        val venueList = ArrayList<Venue>()
        if (args.containsKey("similarVenuesKey")) {
            val list = args.getStringArrayList("similarVenuesKey")
            list?.forEach { s ->
                val key = String.format("%s%s", "venueKey", s)
                // Keys match those written in newInstance, so id 42 is read from venueKey42.
                if (args.containsKey(key)) {
                    val venue = args.getSerializable(key) as Venue
                    venueList.add(venue)
                }
            }
        }
        return venueList
    }

    companion object {
        fun newInstance(address: String, venues: List<Venue>): SimilarVenuesDialog {
            val args = Bundle()
            val keys = venues.map {
                it.id.toString()
            }
            args.putString("addressKey", address)
            val arrayListOfKeys = ArrayList(keys)
            args.putStringArrayList("similarVenuesKey", arrayListOfKeys)
            // Each venue is stored under venueKey plus its id string, so id 7 goes to venueKey7.
            // Two venues with the same id share one key, so the later one overwrites the earlier
            // while the id list still holds both ids.
            venues.forEachIndexed { i, venue ->
                val key = String.format("%s%s", "venueKey", arrayListOfKeys[i])
                args.putSerializable(key, venue)
            }
            val fragment = SimilarVenuesDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
