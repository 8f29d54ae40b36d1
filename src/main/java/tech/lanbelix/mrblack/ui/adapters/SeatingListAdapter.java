/*
 * Base ArrayAdapter for the tables screen, where each item becomes a large row covering a table in
 * every state. getView inflates the given layout only when no recycled row is offered and looks up
 * every section once: header, reservation details, guest counters, staff, empty-table blocks and
 * menus, attached tables, checks, dotted separators, tags and status badges. These views go into
 * one FindViewHolder stored as the row's tag. The subclass's fillItem then decides which sections
 * show for the item and fills them. getList exposes the backing list to callers.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of table rows (tables_layout): the table header, its seated reservation with the
 * guest counters and comp/reduced badges, and the empty-table block. Subclasses bind each row in
 * fillItem.
 */
public abstract class SeatingListAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    /**
     * The same list object given to ArrayAdapter, kept so getList can hand it out; the adapter
     * does not copy it.
     */
    private final List<T> list;
    private final LayoutInflater mInflater;

    public SeatingListAdapter(Context context, int resource, List<T> list) {
        super(context, resource, list);
        this.resource = resource;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<T> getList() {
        // Callers that change this list directly must call notifyDataSetChanged before the rows
        // reflect the change.
        return list;
    }

    /**
     * The holder is built once per inflated row and kept in its tag; recycled rows reuse it.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        FindViewHolder holder;
        if (view == null) {
            // Inflated only for a new row; the costly lookups below then run once per row, not
            // once per bind.
            view = mInflater.inflate(resource, parent, false);
            holder = new FindViewHolder();
            // Every id below must exist in the inflated layout or its field is null, and fillItem
            // has to cope with that.
            holder.main = view.findViewById(R.id.main);
            holder.topSection = view.findViewById(R.id.topSection);
            holder.seatingNumber = view.findViewById(R.id.seatingNumber);
            holder.tableMinimum = view.findViewById(R.id.tableMinimum);
            holder.statusBar = view.findViewById(R.id.statusBar);
            holder.statusText = view.findViewById(R.id.statusText);
            holder.detailLayout = view.findViewById(R.id.detail_rl);
            holder.middleSection = view.findViewById(R.id.middleSection);
            holder.minSpendTimeSection = view.findViewById(R.id.minSpendTimeSection);
            holder.seatingMinSpend = view.findViewById(R.id.minSpend);
            holder.seatingTime = view.findViewById(R.id.time);
            holder.liveSpend = view.findViewById(R.id.liveSpend);
            holder.seatingTitle = view.findViewById(R.id.reservations_item_title);
            holder.seatingDesc = view.findViewById(R.id.reservations_item_desc);
            holder.seatingImg = view.findViewById(R.id.reservations_item_img);
            holder.seatingNote = view.findViewById(R.id.table_notes_text);
            holder.allCount = view.findViewById(R.id.all_count);
            holder.countersLayer = view.findViewById(R.id.countersLayer);
            // Increment and decrement controls for the two guest counters; wiring their clicks is
            // left to fillItem.
            holder.manInc = view.findViewById(R.id.man_inc_id);
            holder.manDec = view.findViewById(R.id.man_dec_id);
            holder.womanInc = view.findViewById(R.id.woman_inc_id);
            holder.womanDec = view.findViewById(R.id.woman_dec_id);
            holder.staffLL = view.findViewById(R.id.staff_list_ll);
            // The blocks below belong to the empty-table state, while the fields above describe a
            // table with a reservation; fillItem picks which set is shown.
            holder.emptySeatingLL = view.findViewById(R.id.emptySeatingLL);
            holder.emptyStaffLL = view.findViewById(R.id.emptyStaffLL);
            holder.emptyTableStaffBlock = view.findViewById(R.id.emptyTableStaffBlock);
            holder.emptyTableStatus = view.findViewById(R.id.emptyTableStatus);
            holder.emptyTableMenu = view.findViewById(R.id.emptyTableMenu);
            holder.emptyTableLowMenu = view.findViewById(R.id.emptyTableLowMenu);
            holder.reservedTableMenu = view.findViewById(R.id.tableMenu);
            holder.attachedTablesLL = view.findViewById(R.id.attachedTablesLL);
            // Containers that fillItem fills with child views, so it has to clear them on recycled
            // rows or old children pile up.
            holder.checksLL = view.findViewById(R.id.checksLL);
            holder.upperDotted = view.findViewById(R.id.upperDotted);
            holder.bottomDotted = view.findViewById(R.id.bottomDotted);
            // Flow layout holding the row's tags; like the containers above, it keeps whatever a
            // previous item put into it.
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
            // Badge containers whose visibility fillItem sets per item; a recycled row keeps the
            // last visibility until it is set again.
            holder.layoutStatusC = view.findViewById(R.id.layoutStatusC);
            holder.layoutStatusCAllGirls = view.findViewById(R.id.layoutStatusCAllGirls);
            holder.layoutStatusCAllGuys = view.findViewById(R.id.layoutStatusCAllGuys);
            holder.layoutStatusG = view.findViewById(R.id.layoutStatusG);
            holder.layoutStatusHalfC = view.findViewById(R.id.layoutStatusHalfC);
            holder.layoutStatusHalfR = view.findViewById(R.id.layoutStatusHalfR);
            holder.layoutStatusR = view.findViewById(R.id.layoutStatusR);
            holder.layoutStatusRAllGirls = view.findViewById(R.id.layoutStatusRAllGirls);
            holder.layoutStatusRAllGuys = view.findViewById(R.id.layoutStatusRAllGuys);
            // Stored as the tag so that the next time this row is recycled, the else branch can
            // skip all the lookups.
            view.setTag(holder);
        } else {
            holder = (FindViewHolder) view.getTag();
        }
        // Called for new and recycled rows alike, so fillItem must set the visibility of every
        // section, not only the ones this item uses.
        fillItem(getItem(position), holder);
        return view;
    }

    /**
     * Receives the item and its row's holder; the holder is the same object each time that row is
     * reused.
     */
    public abstract void fillItem(T item, FindViewHolder holder);

    /**
     * Views of one tables_layout row. The counters and badges come from the reservation sections
     * the row includes.
     */
    public class FindViewHolder {
        /**
         * Only view references are held here; the holder carries no item data.
         */
        public RelativeLayout main, topSection, detailLayout, middleSection;
        public TextView seatingNumber, tableMinimum, statusText, seatingMinSpend, seatingTime, liveSpend,
                seatingTitle, seatingDesc, seatingNote, allCount, emptyTableStatus, cGirls, cGuys, rGirls,
                rGuys, statusGTV, tvStatusC, tvStatusHalfC, tvStatusR, tvStatusHalfR;
        public View statusBar, countersLayer, manInc, manDec, womanInc, womanDec, bottomDotted;
        public LinearLayout minSpendTimeSection, staffLL, emptySeatingLL, emptyStaffLL, emptyTableStaffBlock,
                attachedTablesLL, checksLL, upperDotted, layoutStatusC, layoutStatusCAllGirls,
                layoutStatusCAllGuys, layoutStatusG, layoutStatusHalfC, layoutStatusHalfR, layoutStatusR,
                layoutStatusRAllGirls, layoutStatusRAllGuys;
        public RoundedImageView seatingImg;
        public ImageButton emptyTableMenu, emptyTableLowMenu, reservedTableMenu;
        /**
         * Declared as DragFlowLayout so fillItem can use that library's own methods on the tags
         * view.
         */
        public DragFlowLayout layoutTags;
    }
}
