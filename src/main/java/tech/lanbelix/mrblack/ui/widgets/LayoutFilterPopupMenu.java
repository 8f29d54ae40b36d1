/*
 * Popup list that shows WrapperFilterLayout items, each as a title and an icon, and passes the
 * tapped item to a Callback before closing itself. The adapter is set once in the constructor and
 * reads the outer functions field on every call, so setFunctions changes what later views show.
 * setCallback must be called before any row is tapped.
 */
package tech.lanbelix.mrblack.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperFilterLayout;

public class LayoutFilterPopupMenu extends ListPopupWindow {

    @FunctionalInterface
    public interface Callback {
        void invoke(WrapperFilterLayout item);
    }

    /**
     * Read by the adapter on every call rather than copied, so replacing it through setFunctions
     * is seen on the next bind.
     */
    ArrayList<WrapperFilterLayout> functions = new ArrayList<>();
    Callback callback;


    public LayoutFilterPopupMenu(Context context) {
        this(context, null);
    }
    public LayoutFilterPopupMenu(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }
    /**
     * The other constructors route here, so every instance gets the adapter.
     */
    public LayoutFilterPopupMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialization(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFunctions(ArrayList<WrapperFilterLayout> functions) {
        this.functions = functions;
    }

    private void initialization(Context context) {
        setAdapter(new LayoutFilterPopupAdapter(context));
    }

    class LayoutFilterPopupAdapter extends BaseAdapter {

        LayoutInflater layoutInflater;

        public LayoutFilterPopupAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return functions.size();
        }

        @Override
        public Object getItem(int position) {
            // Positions past the end give null rather than throwing.
            return position < functions.size() ? functions.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated once and their child views cached in a ViewHolder tag;
            // recycled rows reuse that holder.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.menu_layout_filter_popup_item, parent, false);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.text);
                holder.image = convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final WrapperFilterLayout item = (WrapperFilterLayout) getItem(position);
            // A null item leaves the recycled row's text and icon as they were.
            if (item != null) {
                holder.text.setText(item.getTitle());
                holder.image.setImageResource(item.getIconRes());
            }
            // Set on every bind so a recycled row reports the item now at its position, not the
            // one it first showed.
            convertView.setOnClickListener(view -> {
                callback.invoke(item);
                LayoutFilterPopupMenu.this.dismiss();
            });
            return convertView;
        }
    }

    /**
     * Static so it holds no reference to the popup; it caches the two child views of a row.
     */
    static class ViewHolder {
        TextView text;
        ImageView image;
    }
}
