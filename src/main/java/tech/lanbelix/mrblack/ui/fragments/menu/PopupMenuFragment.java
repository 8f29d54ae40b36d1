/*
 * Shows a menu dialog pinned to the bottom of the window, with one row per entry that a subclass
 * puts in menuItems and a fixed cancel button. Subclasses must fill menuItems before the view is
 * created, because onViewCreated turns each PopupMenuItem into a TextView inside menu_content and
 * attaches that item's click listener. The Back key is handled by a key listener rather than by
 * normal cancelling. A subclass can register an OnFinishListener, which is dropped as soon as the
 * dialog is dismissed.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;

public abstract class PopupMenuFragment extends DialogFragment implements View.OnClickListener {

    protected ArrayList<PopupMenuItem> menuItems = new ArrayList<>();

    /**
     * Returning true consumes every key the dialog receives, not only Back, so no other key
     * handling runs while the menu is open.
     */
    DialogInterface.OnKeyListener backPressedListener = (dialogInterface, keyCode, keyEvent) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }
        return true;
    };

    private ViewGroup menuContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Items added after construction live only in menuItems, so a menu the system recreates
        // would come back with only Cancel. It is closed instead; a menu that fills its items in
        // its constructor stays.
        if (savedInstanceState != null && menuItems.isEmpty()) dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Window features only take effect if requested before the window's content is set, so
        // this must run while the dialog is still being built.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.dialog_corner_background);
        window.setGravity(Gravity.BOTTOM | Gravity.AXIS_CLIP);
        dialog.setOnKeyListener(backPressedListener);
        // With a null parent, the root's layout params from XML are not applied, so the dialog
        // window decides the sheet's size.
        return inflater.inflate(R.layout.popup_menu_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off cancelling by outside touch and by the default Back handling; Back still
        // closes the menu through backPressedListener.
        setCancelable(false);
        setupBottomSheetLayout(view);
        setupMenu(view);
        // The cancel button goes to onClick; item rows get their own listeners in setupMenu
        // instead.
        view.findViewById(R.id.cancelPhotoBtn).setOnClickListener(this);
    }

    private void setupBottomSheetLayout(@NonNull View view) {
    }

    /**
     * Builds the rows from the current contents of menuItems, so items added after this point do
     * not appear until the view is rebuilt.
     */
    private void setupMenu(@NonNull View view) {

                menuContent = view.findViewById(R.id.menu_content);

        if (menuContent == null) {
            return;
        }
        // Clearing first keeps rows from being duplicated when the view is created again.
        menuContent.removeAllViews();
        for (PopupMenuItem item : menuItems) {
            // Inflating against menuContent without attaching applies the row layout's params from
            // XML; addView attaches it below.
            TextView menuItemView = (TextView) LayoutInflater.from(requireActivity()).inflate(R.layout.popup_menu_item, menuContent, false);
            // The row's view id is the item's id, which is how setVisible finds this row later.
            menuItemView.setId(item.id);
            menuItemView.setText(item.title);
            menuItemView.setOnClickListener(item.mOnClickListener);
            menuContent.addView(menuItemView);
        }
    }

    /**
     * A non-static inner class because setVisible reads the outer fragment's menuContent.
     */
    class PopupMenuItem {

        private final int id;
        private final String title;
        private final View.OnClickListener mOnClickListener;

        PopupMenuItem(String title, View.OnClickListener onClickListener) {
            // The id comes from this object's hashCode (not overridden here) and is used as the
            // row's view id.
            this.id = this.hashCode();
            this.title = title;
            this.mOnClickListener = onClickListener;
        }

        public int getId() {
            return id;
        }

        /**
         * Does nothing until setupMenu has filled menuContent and the row exists; GONE removes the
         * row from layout rather than leaving a blank gap.
         */
        public void setVisible(boolean isVisibleItem) {

                if (menuContent == null) {
                    return;
                }

            View menuItemView = menuContent.findViewById(id);

            if (menuItemView == null) {
                return;
            }

            menuItemView.setVisibility(isVisibleItem ? View.VISIBLE : View.GONE);
            menuContent.invalidate();

        }
    }
    public interface OnFinishListener {

        void onFinish(int id, BaseResponse<?> result);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    protected PopupMenuFragment.OnFinishListener mOnFinishListener;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing here means that after the dialog closes, no result is passed to the listener.
        mOnFinishListener = null;
    }

    @Deprecated
    protected final void setMenuItems(PopupMenuItem... menuItems) {
        // Replaces the current items instead of appending to them.
        this.menuItems.clear();
        this.menuItems.addAll(Arrays.asList(menuItems));
    }

    @Deprecated
    protected final void setMenuItems(List<PopupMenuItem> menuItems) {
        this.menuItems.clear();
        this.menuItems.addAll(menuItems);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelPhotoBtn) {
            requireDialog().dismiss();
        }
    }
}
