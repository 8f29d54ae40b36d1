/*
 * Filterable adapter for end-of-day rows. The constructor copies the items into defaultList. The
 * Filter from getFilter matches guest or booker names against that copy, then replaces the list
 * reference with the result. getCount, getItem and getView all read list, not the base
 * ArrayAdapter's storage, so the visible rows follow the last filter run. getView looks up the
 * row's many child views once per inflated row, keeps them in a ViewHolder as the row's tag, and
 * hands the item with its holder to the subclass's fillItem.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.EODReservationInfo;
import tech.lanbelix.mrblack.ui.fragments.AbstractMainTabListFragment;

public abstract class EndOfDayListAdapter<T> extends ArrayAdapter<T>
        implements AbstractMainTabListFragment.FilteringListAdapterInterface {

    /**
     * Current rows. This starts as the constructor's list and is reassigned by publishResults,
     * after which it is either the snapshot or a new filtered list.
     */
    private List<T> list;
    /**
     * Snapshot taken in the constructor; every filter run starts from it, so items added to list
     * later are not searched.
     */
    private List<T> defaultList = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * Must match the layout id given to the super constructor, since getView inflates from this
     * field.
     */
    private final int resource = R.layout.fragment_endofday_item;

    public EndOfDayListAdapter(Context context,
                               List<T> items) {
        // The base ArrayAdapter keeps the original items list, which publishResults does not
        // update; that is why getCount and getItem are overridden below.
        super(context, R.layout.fragment_endofday_item, items);

        this.list = items;
        defaultList.addAll(items);

        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        // Positions index the filtered list, so position 0 is the first match, not the first
        // original item.
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The row is inflated and its children looked up only when it is new; recycled rows reuse
        // the tagged holder, so scrolling does not repeat the lookups.
        if (convertView == null) {

            convertView = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();

            // Any id missing from the layout leaves its field null, and fillItem must cope with
            // that.
            holder.topSection = convertView.findViewById(R.id.topSection);

            // The arrived and total counters use the ids tvCounterArrived and tvCounterAll, which
            // are shorter than the field names.
            holder.tvGuestCounterArrived = convertView.findViewById(R.id.tvCounterArrived);
            holder.tvGuestCounterAll = convertView.findViewById(R.id.tvCounterAll);

            holder.layoutTags = convertView.findViewById(R.id.layoutTags);

            holder.layoutStatusC = convertView.findViewById(R.id.layoutStatusC);
            holder.layoutStatusCAllGirls = convertView.findViewById(R.id.layoutStatusCAllGirls);
            holder.layoutStatusCAllGuys = convertView.findViewById(R.id.layoutStatusCAllGuys);
            holder.layoutStatusHalfC = convertView.findViewById(R.id.layoutStatusHalfC);

            holder.layoutStatusR = convertView.findViewById(R.id.layoutStatusR);
            holder.layoutStatusRAllGirls = convertView.findViewById(R.id.layoutStatusRAllGirls);
            holder.layoutStatusRAllGuys = convertView.findViewById(R.id.layoutStatusRAllGuys);
            holder.layoutStatusHalfR = convertView.findViewById(R.id.layoutStatusHalfR);
            holder.layoutStatusG = convertView.findViewById(R.id.layoutStatusG);

            holder.reservationPrevNoShowStatus = convertView.findViewById(R.id.reservationPrevNoShowStatus);
            holder.cGirls = convertView.findViewById(R.id.cGirls);
            holder.cGuys = convertView.findViewById(R.id.cGuys);
            holder.rGirls = convertView.findViewById(R.id.rGirls);
            holder.rGuys = convertView.findViewById(R.id.rGuys);

            holder.statusGTV = convertView.findViewById(R.id.statusGTV);
            holder.bottomDotted = convertView.findViewById(R.id.bottomDotted);
            holder.bottomLL = convertView.findViewById(R.id.bottomLL);

            holder.statusBar = convertView.findViewById(R.id.statusBar);

            holder.liveSpend = convertView.findViewById(R.id.liveSpend);
            holder.minSpend = convertView.findViewById(R.id.minSpend);

            holder.time = convertView.findViewById(R.id.time);
            holder.seatingNumber = convertView.findViewById(R.id.seatingNumber);
            holder.dateText = convertView.findViewById(R.id.dateText);

            holder.profileImageView = convertView.findViewById(R.id.profileImageView);
            // guestName and bookerName come from the generic tvTitle and tvSubtitle ids rather
            // than ids that match their names.
            holder.guestName = convertView.findViewById(R.id.tvTitle);
            holder.bookerName = convertView.findViewById(R.id.tvSubtitle);

            holder.reservationStatus = convertView.findViewById(R.id.reservationStatus);
            holder.middleLL = convertView.findViewById(R.id.middleLL);

            holder.reservationNote = convertView.findViewById(R.id.reservationNote);
            holder.internalNotesLL = convertView.findViewById(R.id.internalNotesLL);

            holder.preferredSection = convertView.findViewById(R.id.preferredSection);

            holder.staffLL = convertView.findViewById(R.id.staffLL);

            holder.tvStatusC = convertView.findViewById(R.id.tvStatusC);
            holder.tvStatusHalfC = convertView.findViewById(R.id.tvStatusHalfC);

            holder.tvStatusR = convertView.findViewById(R.id.tvStatusR);
            holder.tvStatusHalfR = convertView.findViewById(R.id.tvStatusHalfR);

            // ACTIONS
            holder.menuButton = convertView.findViewById(R.id.menuButton);

            // CANCELLED
            holder.cancelledLL = convertView.findViewById(R.id.cancelledLL);
            holder.cancelledMenuButton = convertView.findViewById(R.id.cancelledMenuButton);
            holder.cancelledImageView = convertView.findViewById(R.id.cancelledImageView);
            holder.cancelledName = convertView.findViewById(R.id.cancelledName);

            holder.cancellationReason = convertView.findViewById(R.id.cancellationReason);


            holder.completedConfirmedLL = convertView.findViewById(R.id.completedConfirmedLL);

            // COMPLETED
            holder.completedLL = convertView.findViewById(R.id.completedLL);
            holder.completedImageView = convertView.findViewById(R.id.completedImageView);
            holder.completedName = convertView.findViewById(R.id.completedName);

            holder.completionComment = convertView.findViewById(R.id.completionComment);
            // The field name differs from its id, eodCompletionFeedbackTitle, so searching the
            // layout for completionFeedbackTitle will not find it.
            holder.completionFeedbackTitle = convertView.findViewById(R.id.eodCompletionFeedbackTitle);

            holder.additionSectionLayout = convertView.findViewById(R.id.additionSectionLayout);

            holder.tableMin = convertView.findViewById(R.id.tableMin);
            holder.payeeInfo = convertView.findViewById(R.id.payeeInfo);

            holder.actualSpend = convertView.findViewById(R.id.actualSpend);

            holder.photoNotes = convertView.findViewById(R.id.photoNotes);

            // CONFIRMED
            holder.noConfirmation = convertView.findViewById(R.id.noConfirmation);
            holder.confirmedInfoLL = convertView.findViewById(R.id.confirmedInfoLL);
            holder.confirmedImageView = convertView.findViewById(R.id.confirmedImageView);
            holder.confirmedName = convertView.findViewById(R.id.confirmedName);
            holder.confirmedMenuButton = convertView.findViewById(R.id.confirmedMenuButton);

            holder.depositsLL = convertView.findViewById(R.id.depositsLL);


            // The else branch reads this tag back; without it, a recycled row would yield a null
            // holder and fillItem would receive null.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Reads the current filtered list, matching getCount, so positions from the list view stay
        // in range.
        fillItem(list.get(position), holder);

        return convertView;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                // A null or empty constraint restores the snapshot itself, with its size as the
                // count.
                if (constraint == null || constraint.length() == 0) {
                    results.values = defaultList;
                    results.count = defaultList.size();
                } else {
                    // Results are collected as EODReservationInfo, so only items of that type can
                    // match; for any other T, a non-empty constraint leaves no rows.
                    List<EODReservationInfo> filterList = new ArrayList<>();
                    filterList.clear();
                    for (T item : defaultList) {
                        if (!(item instanceof EODReservationInfo)) continue;
                        EODReservationInfo eodInfo = (EODReservationInfo) item;

                        // Case-insensitive prefix match on the whole name string, checked for the
                        // guest first and the booker second. For example, "JO" keeps a guest named
                        // "John Reyes" but not one named "Mary Jo".
                        if (eodInfo.getGuestInfo().getFullName().toUpperCase().startsWith(constraint.toString().toUpperCase())
                                || eodInfo.getBookedBy().getFullName().toUpperCase().startsWith(constraint.toString().toUpperCase())
                        ) {
                            filterList.add(eodInfo);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                }

                return results;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The unchecked cast holds because filterList only holds items taken from
                // defaultList. After an empty constraint, list and defaultList are the same object
                // until the next non-empty search.
                list = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives the item at the bound position and a holder whose views may still show a previous
     * item. It should therefore set every view it relies on, including the visibility of the
     * status and section layouts.
     */
    public abstract void fillItem(T item, ViewHolder holder);

    /**
     * Plain field store for one row. getView fills only the fields it looks up, and the rest stay
     * null unless a subclass assigns them.
     */
    public class ViewHolder {


        public ConstraintLayout topSection;

        public TextView tvGuestCounterAll;
        public TextView tvGuestCounterArrived;


        public View statusBar;
        public DragFlowLayout layoutTags;


        public TextView cGirls;
        public TextView cGuys;

        public TextView rGuys;
        public TextView rGirls;


        public TextView statusGTV;

        public TextView reservationPrevNoShowStatus;

        public RelativeLayout bottomLL;
        public LinearLayout bottomDotted;

        public TextView photoNotes;


        public TagGroup tagGroup;

        public TextView dateText;
        public TextView time;
        public TextView seatingNumber;

        /**
         * liveSpend and minSpend are separate text views from tableMin and actualSpend further
         * down, each with its own id in the layout.
         */
        public TextView liveSpend;
        public TextView minSpend;

        public RoundedImageView confirmedImageView;
        public TextView noConfirmation;
        public LinearLayout confirmedInfoLL;
        public TextView confirmedName;
        public ImageButton confirmedMenuButton;

        public LinearLayout depositsLL;

        public RoundedImageView profileImageView;
        public TextView guestName;
        public TextView bookerName;

        public TextView reservationNote;

        public TextView preferredSection;

        public TextView reservationStatus;

        public LinearLayout staffLL;

        public TextView tvStatusC;
        public TextView tvStatusHalfC;

        public TextView tvStatusR;
        public TextView tvStatusHalfR;

        public TextView tableMin;
        public TextView payeeInfo;
        public ViewGroup additionSectionLayout;

        public TextView actualSpend;

        public ImageButton approveButton;
        public ImageButton unApproveButton;

        public ImageButton rejectedMenu;
        public View rejectedDim;

        public TextView notes;

        public ImageButton menuButton;

        public LinearLayout cancelledLL;
        public ImageButton cancelledMenuButton;
        public RoundedImageView cancelledImageView;
        public TextView cancelledName;
        public TextView cancellationReason;

        public LinearLayout completedConfirmedLL;

        public LinearLayout completedLL;
        public RoundedImageView completedImageView;
        public TextView completedName;

        public TextView completionComment;
        public TextView completionFeedbackTitle;

        public LinearLayout middleLL;

        public LinearLayout internalNotesLL;

        public TextView tvFullName;
        public TextView tvBookedFullName;
        public TextView tvBookingNote;
        public ImageView icon;
        public LinearLayout countersLayer;

        public ImageButton imgPinkPlus;
        public ImageButton imgPinkMinus;
        public TextView tvGirlsCounter;

        public ImageButton imgBlueMinus;
        public ImageButton imgBluePlus;
        public TextView tvGuysCounter;

        /**
         * These nine status layouts are found by ids with the same names in getView. They sit
         * beside tvStatusC, tvStatusHalfC, tvStatusR and tvStatusHalfR, which are looked up
         * separately.
         */
        public LinearLayout layoutStatusC;
        public LinearLayout layoutStatusCAllGirls;
        public LinearLayout layoutStatusCAllGuys;
        public LinearLayout layoutStatusHalfC;
        public LinearLayout layoutStatusR;
        public LinearLayout layoutStatusRAllGirls;
        public LinearLayout layoutStatusRAllGuys;
        public LinearLayout layoutStatusHalfR;
        public LinearLayout layoutStatusG;
    }
}
