/*
 * Binds approved-reservation rows in an ArrayAdapter using the view-holder pattern. getView
 * inflates the given layout only when no row is offered for reuse, finds every child view once
 * into a FindViewHolder stored in the row's tag, and then hands the item and holder to the
 * subclass's fillItem. On reuse the holder comes back from the tag, so fillItem works on views
 * that still show the previous item and must set every field it may change. The layout passed as
 * resource must contain all the looked-up ids, or the matching holder fields stay null.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of approved reservations (reservation_list_item): guest and booker with the assign
 * button, minimum and arrival time, notes, staff and tags, and the comp/reduced counters.
 * Subclasses bind each row in fillItem.
 */
public abstract class ApprovedReservationListAdapter<T> extends ArrayAdapter<T> {

    /**
     * The layout inflated for each new row. It is kept here because getView inflates it directly
     * instead of relying on ArrayAdapter's own view creation.
     */
    private final int resource;
    /**
     * Created once from the constructor's context and reused for every inflation.
     */
    private final LayoutInflater mInflater;

    /**
     * ArrayAdapter keeps this list as its data, and getItem reads from it.
     */
    public ApprovedReservationListAdapter(Context context, int resource, List<T> list) {
        super(context, resource, list);
        this.resource = resource;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The holder is built once per inflated row and kept in its tag; recycled rows reuse it.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        FindViewHolder holder;
        // A null view means there is no recycled row. Inflating with attachToRoot false applies
        // the parent's layout params but leaves adding the row to the list.
        if (view == null) {
            view = mInflater.inflate(resource, parent, false);
            holder = new FindViewHolder();
            holder.seatingNumber = view.findViewById(R.id.seatingNumber);
            holder.assign = view.findViewById(R.id.assignButton);
            holder.reserveImage = view.findViewById(R.id.profileImageView);
            holder.reserveName = view.findViewById(R.id.guestName);
            holder.reservedBy = view.findViewById(R.id.byName);
            holder.seatingMinSpend = view.findViewById(R.id.minSpend);
            holder.seatingTime = view.findViewById(R.id.time);
            holder.middleLL = view.findViewById(R.id.middleLL);
            holder.internalNotesLL = view.findViewById(R.id.internalNotesLL);
            holder.preferredSection = view.findViewById(R.id.preferredSection);
            holder.reserveNote = view.findViewById(R.id.reservationNote);
            holder.staffLL = view.findViewById(R.id.staffLL);
            holder.bottomDotted = view.findViewById(R.id.bottomDotted);
            holder.bottomLL = view.findViewById(R.id.bottomLL);
            holder.layoutTags = view.findViewById(R.id.layoutTags);
            holder.cGirls = view.findViewById(R.id.cGirls);
            holder.cGuys = view.findViewById(R.id.cGuys);
            holder.rGirls = view.findViewById(R.id.rGirls);
            holder.rGuys = view.findViewById(R.id.rGuys);
            holder.statusGTV = view.findViewById(R.id.statusGTV);
            holder.tvStatusC = view.findViewById(R.id.tvStatusC);
            holder.tvStatusHalfC = view.findViewById(R.id.tvStatusHalfC);
            holder.tvStatusR = view.findViewById(R.id.tvStatusR);
            holder.tvStatusHalfR = view.findViewById(R.id.tvStatusHalfR);
            holder.layoutStatusC = view.findViewById(R.id.layoutStatusC);
            holder.layoutStatusCAllGirls = view.findViewById(R.id.layoutStatusCAllGirls);
            holder.layoutStatusCAllGuys = view.findViewById(R.id.layoutStatusCAllGuys);
            holder.layoutStatusG = view.findViewById(R.id.layoutStatusG);
            holder.layoutStatusHalfC = view.findViewById(R.id.layoutStatusHalfC);
            holder.layoutStatusHalfR = view.findViewById(R.id.layoutStatusHalfR);
            holder.layoutStatusR = view.findViewById(R.id.layoutStatusR);
            holder.layoutStatusRAllGirls = view.findViewById(R.id.layoutStatusRAllGirls);
            holder.layoutStatusRAllGuys = view.findViewById(R.id.layoutStatusRAllGuys);
            // The tag is the only link between a row and its holder; the cast in the else branch
            // relies on every row built here carrying one.
            view.setTag(holder);
        } else {
            holder = (FindViewHolder) view.getTag();
        }
        // getItem returns whatever element sits at the position, including null, and fillItem
        // receives it unchanged.
        fillItem(getItem(position), holder);
        return view;
    }

    /**
     * Called for every shown row, new or recycled. It must reset anything a previous item may have
     * changed, such as visibility or text, or stale values show through.
     */
    public abstract void fillItem(T item, FindViewHolder holder);

    /**
     * Plain set of view references, filled once in getView; a field stays null when the layout
     * lacks its id.
     */
    public class FindViewHolder {
        /**
         * Text views for the row's labels, times and counters, all bound by fillItem.
         */
        public TextView seatingNumber, reserveName, reservedBy, seatingMinSpend, seatingTime, preferredSection,
                reserveNote, cGirls, cGuys, rGirls, rGuys, statusGTV, tvStatusC, tvStatusHalfC, tvStatusR,
                tvStatusHalfR;
        public Button assign;
        public RoundedImageView reserveImage;
        public LinearLayout middleLL, internalNotesLL, staffLL, bottomDotted, layoutStatusC, layoutStatusCAllGirls,
                layoutStatusCAllGuys, layoutStatusG, layoutStatusHalfC, layoutStatusHalfR, layoutStatusR,
                layoutStatusRAllGirls, layoutStatusRAllGuys;
        /**
         * Declared as ViewGroup rather than LinearLayout, so the layout may use any container type
         * for bottomLL.
         */
        public ViewGroup bottomLL;
        /**
         * Flow layout from the dragflowlayout library that holds the reservation's tags.
         */
        public DragFlowLayout layoutTags;
    }
}
