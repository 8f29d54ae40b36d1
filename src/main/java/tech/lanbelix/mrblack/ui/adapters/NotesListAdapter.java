package tech.lanbelix.mrblack.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import tech.lanbelix.mrblack.R;

/**
 * List adapter of reservation feedback notes (notes_list_item): author photo, name and role, the
 * reservation date, the time and the note. Subclasses bind each row in fillItem.
 */
public abstract class NotesListAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final LayoutInflater mInflater;

    public NotesListAdapter(Context context, List<T> list) {
        super(context, R.layout.notes_list_item, list);
        this.resource = R.layout.notes_list_item;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The holder is built once per inflated row and kept in its tag; recycled rows reuse it.
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(resource, parent, false);
            holder = new ViewHolder();
            holder.photo = view.findViewById(R.id.photo);
            holder.fullNameTxt = view.findViewById(R.id.fullNameTxt);
            holder.rolesTxt = view.findViewById(R.id.rolesTxt);
            holder.reservationDateTxt = view.findViewById(R.id.reservationDateTxt);
            holder.timeTxt = view.findViewById(R.id.timeTxt);
            holder.descriptionTxt = view.findViewById(R.id.descriptionTxt);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        fillItem(getItem(position), holder);
        return view;
    }

    public abstract void fillItem(T item, ViewHolder holder);

    public class ViewHolder {
        public RoundedImageView photo;
        public TextView fullNameTxt, rolesTxt, reservationDateTxt, timeTxt, descriptionTxt;
    }
}
