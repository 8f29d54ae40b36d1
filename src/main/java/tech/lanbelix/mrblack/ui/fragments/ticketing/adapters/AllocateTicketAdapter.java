/*
 * Shows user search results as rows of name, comma-joined preferred roles and photo, and lets one
 * row be toggled as the selected user. Taps are handled in the nested ViewHolder, which updates
 * the shared selectedItemPosition and searchUserInfo fields and passes the chosen user, or null
 * after a deselect, to the registered SingleClickListener. onBindViewHolder reads searchUserInfo
 * to tint the matching row, so a caller can preselect a user through setSelectedItemPosition and
 * setSearchUserInfo before the rows are bound.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.extension.Extension;

public class AllocateTicketAdapter extends RecyclerView.Adapter<AllocateTicketAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * The adapter's own list of rows: the constructor and replaceData copy elements into it rather
     * than keeping the caller's list.
     */
    private final List<SearchUserInfo> dataList = new ArrayList<>();
    private SingleClickListener singleClickListener;
    /**
     * -1 means no row is selected; onClick compares it with the tapped position to choose between
     * selecting and deselecting.
     */
    private int selectedItemPosition = -1;
    /**
     * The selected user; rows are highlighted by matching its id, not by position, so the
     * highlight stays with the same user after the rows are replaced.
     */
    private SearchUserInfo searchUserInfo;

    public AllocateTicketAdapter(@NonNull Activity activity, List<SearchUserInfo> searchUserInfoList) {
        this.activity = activity;
        dataList.addAll(searchUserInfoList);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_info_item, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchUserInfo userInfo = dataList.get(position);
        holder.userNameTextView.setText(userInfo.getName());
        holder.userRolesTextView.setText(Extension.join(", ", userInfo.getPreferredRoles()));
        Drawable defaultPic = ContextCompat.getDrawable(activity, R.drawable.ava2x);
        // A missing or empty picture URL shows the default avatar directly; otherwise Picasso
        // loads the URL with that avatar as both placeholder and error image.
        if (userInfo.getUserpic() == null || userInfo.getUserpic().isEmpty()){

            holder.userPhoto.setImageDrawable(defaultPic);
        } else {

            Picasso.with(activity).load(userInfo.getUserpic())
                    .fit()
                    .centerCrop()
                    .error(defaultPic)
                    .placeholder(defaultPic)
                    .into(holder.userPhoto);
        }

        int colorSelected = activity.getResources().getColor(R.color.employee_list_item_back);
        int colorFirst = activity.getResources().getColor(R.color.gl_only_left_tab);

        // Every bind sets one of the two colours, so a recycled row never keeps the highlight of
        // the user it showed before.
        if (searchUserInfo != null && userInfo.getId().equals(searchUserInfo.getId())){
            holder.userInfoLayout.setBackgroundColor(colorSelected);
        }else {
            holder.userInfoLayout.setBackgroundColor(colorFirst);
        }
    }

    public void replaceData(List<SearchUserInfo> searchUserInfoList) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(searchUserInfoList);
        }
    }

    public void setOnItemClickListener(SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Sets only the toggle position; pair it with setSearchUserInfo so the highlight and the
     * toggle logic agree.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {

        this.selectedItemPosition = selectedItemPosition;

    }

    public void setSearchUserInfo(SearchUserInfo searchUserInfo) {

        this.searchUserInfo = searchUserInfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout userInfoLayout;

        TextView userNameTextView;
        TextView userRolesTextView;

        RoundedImageView userPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            userInfoLayout = itemView.findViewById(R.id.userInfoLayout);
            userNameTextView = itemView.findViewById(R.id.userNameTextView);
            userRolesTextView = itemView.findViewById(R.id.userRolesTextView);
            userPhoto = itemView.findViewById(R.id.userPhoto);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the selected row again clears both selection fields and rebinds every row to
            // drop the highlight, and the listener then receives null. Example: select row 2, tap
            // row 2 again, and selectedItemPosition goes back to -1.
            if (selectedItemPosition == getAdapterPosition()) {
                selectedItemPosition = -1;
                searchUserInfo = null;
                notifyDataSetChanged();
                singleClickListener.onItemClickListener(searchUserInfo, v);
            } else {
                // Selecting a new row updates only the fields; the highlight changes on screen
                // when rows are next bound.
                selectedItemPosition = getAdapterPosition();
                searchUserInfo = dataList.get(selectedItemPosition);
                singleClickListener.onItemClickListener(searchUserInfo, v);
            }
        }
    }

    public interface SingleClickListener {
        void onItemClickListener(SearchUserInfo userInfo, View view);
    }
}
