/*
 * Builds and shows a custom dialog fragment for the app's own look, with an optional image, title,
 * message, a list of name/value rows, input fields and a row of action buttons. Callers obtain a
 * Builder through newBuilder(); its setters write straight into the fields of one fragment
 * instance, and build() returns that same instance. When the fragment creates its view,
 * onCreateView reads those fields once, in a fixed order, to inflate each section. Later lookups
 * such as getEditText and getActionView find views by matching a title's position in the stored
 * lists to the child at the same index.
 */
package tech.lanbelix.mrblack.ui.widgets.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.picasso.Picasso;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;

/**
 * Fragment that holds its own configuration and listens to clicks on actions created without a
 * listener of their own, dismissing on each such click.
 */
public class DialogMrBlack extends DialogFragment implements View.OnClickListener {

    private String title = "";
    private String message = "";
    private SpannableString spannableMessage;
    /**
     * Titles of input fields, in display order; when non-empty, it takes priority over formsMap.
     */
    private final ArrayList<CharSequence> forms = new ArrayList<>();
    /**
     * Label-to-value pairs for input fields; the LinkedHashMap keeps insertion order, so key order
     * matches view order.
     */
    private final Map<CharSequence, CharSequence> formsMap = new LinkedHashMap<>();
    private final ArrayList<Action> actions = new ArrayList<>();

    private FrameLayout sectionImage;
    private LinearLayout sectionForms;
    private LinearLayout sectionActions;
    private Drawable imageDrawable;
    private Integer imageDrawableResource;
    private String imageUrl;
    private Integer titleColor;
    private OnClickListener titleClickListener;
    private OnClickListener messageClickListener;
    /**
     * Negative means the orientation is chosen from the number of actions, 0 means horizontal and
     * any positive value vertical.
     */
    private int actionsOrientation = -1;

    private IDismissListener dismissListener;
    private ShowedDialogListener showedDialogListener;
    /**
     * A form title containing this text keeps its field but hides its label, e.g. a title of
     * "code_gone".
     */
    public static final String TITLE_GONE_SUFFIX = "_gone";
    public static final int EDIT_TEXT_MAX_LENGTH = 9;

    /**
     * Name/value rows shown in the info list; addList replaces this list rather than appending to
     * it.
     */
    private List<Pair<String,String>> rvList = new ArrayList<>();

    /**
     * Creates a new fragment and returns a Builder bound to it, since Builder is an inner class
     * that needs an enclosing instance.
     */
    public static Builder newBuilder() {
        return new DialogMrBlack().new Builder();
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title, message, actions and listeners live only in fields, so a dialog the system
        // recreates would come back empty. It is closed instead.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflating, so the window feature is requested before the content view is set
        // on the dialog.
        setupDialogProperties();
        View view = inflater.inflate(R.layout.dialog_mrblack, null);

        // Sections are built top to bottom; buildForms and buildActions also store the section
        // containers later used for lookups.
        buildImage(view);
        buildTitle(view);
        buildRecyclerView(view);
        buildForms(view, inflater);
        buildActions(view, inflater);

        return view;
    }

    private void buildRecyclerView(View v){
        // The container is shown even when rvList is empty; each pair becomes one inflated row.
        LinearLayout recyclerView = v.findViewById(R.id.customInfoList);
        recyclerView.setVisibility(View.VISIBLE);

        for (Pair<String, String> pair : rvList) {

            LinearLayout rvLayout = (LinearLayout) LayoutInflater.from(requireActivity())
                    .inflate(R.layout.item_dialog_comp_request, null);
            TextView title = rvLayout.findViewById(R.id.name);
            TextView value = rvLayout.findViewById(R.id.value);

            title.setText(pair.first);
            value.setText(pair.second);

            recyclerView.addView(rvLayout);

        }



    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is cleared after the first call, so it fires once even though onStart runs
        // again each time the dialog returns to the foreground.
        if (showedDialogListener != null) {
            showedDialogListener.onShowedDialog(this);
            showedDialogListener = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Handles clicks on action views that have no listener of their own.
        requireDialog().dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Called on every dismissal, whether from an action, the default listener or code.
        if (dismissListener != null) {
            dismissListener.onDismissCallback();
        }
    }

    @Nullable
    public String getFormValue(String title) {
        EditText editText = getEditText(title);
        if (editText == null) {
            return null;
        }
        return editText.getText().toString();
    }

    @Nullable
    public View getActionView(String title) {
        int i = -1;
        boolean contains = false;
        for (Action action : actions) {
            i++;
            if (action.title.equals(title)) {
                contains = true;
                break;
            }
        }
        if (i == -1 || !contains || sectionActions == null || sectionActions.getChildCount() <= i) {
            return null;
        }
        return sectionActions.getChildAt(i);
    }

    public void addFormWatcher(String title, TextWatcher textWatcher) {
        EditText editText = getEditText(title);
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(textWatcher);
    }

    private void setupDialogProperties() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.dialog_mrblack_inset_background);

        // The dialog cannot be closed with the back button or an outside touch, only through its
        // actions or code.
        dialog.setCancelable(false);
    }

    private void buildTitle(View view) {
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvMessage = view.findViewById(R.id.message);

        // An empty title hides the title view; setTitle ignores null, so title is never null.
        if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            if (titleColor != null) {
                tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), titleColor));
            }
            if (titleClickListener != null) {
                tvTitle.setOnClickListener(v -> new SoftReference<>(titleClickListener).get().onClick(DialogMrBlack.this, 0));
            }
        }

        if (message.isEmpty() && spannableMessage == null) {
            tvMessage.setVisibility(View.GONE);
        } else {
            // A plain string message takes priority over a spannable one; the link movement method
            // lets link spans in the text respond to taps.
            tvMessage.setText(!message.isEmpty() ? message : spannableMessage);
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            if (messageClickListener != null) {
                tvMessage.setOnClickListener(v -> messageClickListener.onClick(DialogMrBlack.this, 0));
            }
        }
    }

    private void buildImage(View view) {
        sectionImage = view.findViewById(R.id.section_image);

        // The image section is hidden unless one source is set.
        if (imageDrawableResource == null && imageDrawable == null && StringUtils.isEmpty(imageUrl)) {
            sectionImage.setVisibility(View.GONE);
            return;
        }

        sectionImage.setVisibility(View.VISIBLE);
        ImageView imageView = view.findViewById(R.id.image);

        // Sources are tried in a fixed order: resource id first, then Drawable, then URL, so a
        // later setter does not override an earlier kind.
        if (imageDrawableResource != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), imageDrawableResource));
        } else if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        } else if (StringUtils.isNotEmpty(imageUrl)) {
            // Picasso loads the URL asynchronously, scaling it to the view's size and cropping
            // from the center.
            Picasso.with(imageView.getContext())
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .into(imageView);
        }
    }

    private void buildForms(View view, LayoutInflater inflater) {
        sectionForms = view.findViewById(R.id.section_forms);
        // Returns early when the layout has no form section, leaving sectionForms null so
        // getEditText returns null.
        if (sectionForms == null) {
            return;
        }

        if (forms.isEmpty() && formsMap.isEmpty()) {
            sectionForms.setVisibility(View.GONE);
            return;
        }
        // Only one source is shown: the map is used only when the title list is empty.
        if (forms.isEmpty()) {
            setupForms(formsMap, inflater);
        } else {
            setupForms(forms, inflater);
        }
        sectionForms.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates one field row per title, labelled with the title and with an empty value.
     */
    private void setupForms(List<CharSequence> forms, LayoutInflater inflater) {
        for (CharSequence form : forms) {
            ViewGroup formView = (ViewGroup) inflater.inflate(R.layout.popup_section_form_item, sectionForms, false);
            TextView keyTextView = formView.findViewById(R.id.key_form);
            keyTextView.setText(form);
            keyTextView.setVisibility(form.toString().contains(TITLE_GONE_SUFFIX) ? View.GONE : View.VISIBLE);
            sectionForms.addView(formView);
        }
    }

    /**
     * Inflates one field row per map entry, with the key as its label and the value as its
     * prefilled text.
     */
    private void setupForms(Map<CharSequence, CharSequence> formsMap, LayoutInflater inflater) {
        for (Map.Entry<CharSequence, CharSequence> entry : formsMap.entrySet()) {
            ViewGroup formView = (ViewGroup) inflater.inflate(R.layout.popup_section_form_item, sectionForms, false);
            TextView keyTextView = formView.findViewById(R.id.key_form);
            TextView valueTextView = formView.findViewById(R.id.value_form);
            keyTextView.setText(entry.getKey());
            keyTextView.setVisibility(entry.toString().contains(TITLE_GONE_SUFFIX) ? View.GONE : View.VISIBLE);
            valueTextView.setText(entry.getValue());
            sectionForms.addView(formView);
        }
    }

    private void buildActions(View view, LayoutInflater inflater) {
        sectionActions = view.findViewById(R.id.section_actions);
        Context applicationContext = view.getContext().getApplicationContext();

        // A dialog with no actions gets a single OK action whose default listener dismisses it;
        // the action is stored, so it also counts for orientation and getActionView.
        if (actions.size() == 0) {
            // if user doesn't add any action add DEFAULT OK ACTION.
            actions.add(new Action("OK", null));
        }

        setActionsOrientation(applicationContext);
        setupActions(inflater);
    }

    private void setupActions(LayoutInflater inflater) {
        for (Action action : actions) {
            addAction(inflater, action);
        }
    }

    private void addAction(LayoutInflater inflater, Action action) {
        TextView actionTextView = (TextView) inflater.inflate(R.layout.popup_action_textview, sectionActions, false);

        // Actions built through the Action constructors always have a listener, either the
        // caller's or the default that dismisses.
        if (action.listenerReference != null) {
            // A positive timer disables the button and shows a countdown before the title appears.
            if (action.timer > 0) {
                setupTimer(action, actionTextView);
            } else {
                actionTextView.setText(action.title);
            }
            actionTextView.setOnClickListener(v -> {
                if (action.listenerReference != null) {
                    action.listenerReference.onClick(DialogMrBlack.this, 0);
                }
            });
        } else {
            actionTextView.setText(action.title);
            actionTextView.setOnClickListener(this);
        }

        sectionActions.addView(actionTextView);
    }

    /**
     * The timer length is in milliseconds and ticks every second. For 5000 ms the label reads
     * about "Please wait 5s", then counts down, since l / 1000 truncates, e.g. 2500 ms shows 2s.
     * onFinish re-enables the button and restores its title.
     */
    private void setupTimer(Action action, TextView textView) {
        new CountDownTimer(action.timer, 1000) {
            @Override
            public void onTick(long l) {
                textView.setEnabled(false);
                textView.setText(String.format("Please wait %ss", l / 1000));
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(action.title);
            }
        }.start();
    }

    /**
     * An explicit setting wins; for example 0 gives a horizontal row with vertical dividers
     * between buttons, 1 a vertical stack with horizontal dividers.
     */
    private void setActionsOrientation(Context applicationContext) {
        if (actionsOrientation >= 0) {
            int orientation = actionsOrientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
            int dividerDrawable = orientation == LinearLayout.VERTICAL ? R.drawable.horizontal_divider : R.drawable.vertical_divider;
            sectionActions.setOrientation(orientation);
            sectionActions.setDividerDrawable(ContextCompat.getDrawable(applicationContext, dividerDrawable));
        } else {
            setDefaultOrientation(applicationContext);
        }
    }

    private void setDefaultOrientation(Context applicationContext) {
        // Without an explicit setting, three or more actions are stacked vertically and one or two
        // sit side by side.
        if (actions.size() > 2) {
            sectionActions.setOrientation(LinearLayout.VERTICAL);
            sectionActions.setDividerDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.horizontal_divider));
        } else {
            sectionActions.setOrientation(LinearLayout.HORIZONTAL);
            sectionActions.setDividerDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.vertical_divider));
        }
    }

    @Nullable
    public EditText getEditText(CharSequence title) {
        int i = -1;
        if (forms.contains(title)) {
            i = forms.indexOf(title);
        } else if (formsMap.containsKey(title)) {
            i = new ArrayList<>(formsMap.keySet()).indexOf(title);
        }
        if (i == -1 || sectionForms == null || sectionForms.getChildCount() <= i) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) sectionForms.getChildAt(i);
        return viewGroup.findViewById(R.id.value_form);
    }

    /**
     * One button entry: its label, click listener and optional countdown in milliseconds, where -1
     * means no countdown.
     */
    private class Action {

        /**
         * Used when the caller passes a null listener, so the button still dismisses the dialog.
         */
        OnClickListener defaultListener = (d, which) -> d.dismiss();

        OnClickListener listenerReference;
        String title;
        int timer = -1;

        Action(String title, OnClickListener listener) {
            this.title = title;
            listenerReference = listener == null ? defaultListener : listener;
        }

        Action(String title, int timer, OnClickListener listener) {
            this(title, listener);
            this.timer = timer;
        }
    }

    public interface OnClickListener {
        /**
         * The id passed by this dialog's clicks is always 0.
         */
        void onClick(DialogMrBlack dialogBrain, int id);
    }

    /**
     * Notified once when the dialog first starts.
     */
    public interface ShowedDialogListener {
        void onShowedDialog(DialogMrBlack dialogMrBlack);
    }

    public interface IDismissListener {
        void onDismissCallback();
    }

    /**
     * Each setter writes to the enclosing fragment and returns this for chaining; null titles,
     * messages, colors and click listeners are ignored so earlier values stay.
     */
    public class Builder {

        private Builder() {
        }

        public Builder setImage(int resId) {
            imageDrawableResource = resId;
            return this;
        }

        public Builder setImage(Drawable drawable) {
            imageDrawable = drawable;
            return this;
        }

        public Builder setImage(String imageUrl) {
            DialogMrBlack.this.imageUrl = imageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            if (title == null) {
                return this;
            }
            DialogMrBlack.this.title = title;
            return this;
        }

        public Builder setTitleColor(@ColorRes Integer resId) {
            if (resId == null) {
                return this;
            }
            titleColor = resId;
            return this;
        }

        public Builder setMessage(String message) {
            if (message == null) {
                return this;
            }
            DialogMrBlack.this.message = message;
            return this;
        }

        public Builder setMessage(SpannableString spannableString) {
            if (spannableString == null) {
                return this;
            }
            DialogMrBlack.this.spannableMessage = spannableString;
            return this;
        }

        public Builder setTitleClickListener(OnClickListener listener) {
            if (listener == null) {
                return this;
            }
            titleClickListener = listener;
            return this;
        }

        public Builder setMessageClickListener(OnClickListener listener) {
            if (listener == null) {
                return this;
            }
            messageClickListener = listener;
            return this;
        }

        public Builder addList(List<Pair<String, String>> pairList) {
            rvList = pairList;
            return this;
        }

        public Builder addForm(CharSequence title) {
            // Null or empty titles are skipped; duplicates are kept but resolve to the first field
            // in lookups.
            if (title != null && title.length() > 0) {
                forms.add(title);
            }
            return this;
        }

        public Builder addForm(Map<CharSequence, CharSequence> titles) {
            if (titles != null) {
                // Adding a key that already exists replaces its value but keeps its original
                // position.
                formsMap.putAll(titles);
            }
            return this;
        }

        public Builder addAction(String title, OnClickListener listener) {
            // Actions with a null or empty title are skipped.
            if (title != null && !title.isEmpty()) {
                actions.add(new Action(title, listener));
            }
            return this;
        }

        public Builder setOnShowedDialogListener(ShowedDialogListener listener) {
            showedDialogListener = listener;
            return this;
        }

        public Builder setDismissListener(IDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder setActionsOrientation(int orientation) {
            actionsOrientation = orientation;
            return this;
        }

        /**
         * Time is in milliseconds; a value of 0 or less shows no countdown.
         */
        public Builder setTimerAction(String text, int time, OnClickListener listener) {
            if (text != null && !text.isEmpty()) {
                actions.add(new Action(text, time, listener));
            }
            return this;
        }

        public DialogMrBlack build() {
            // Returns the same fragment each call, so showing it twice reuses one instance.
            return DialogMrBlack.this;
        }

        public void buildAndShow(FragmentManager fragmentManager, String TAG) {
            build().show(fragmentManager, TAG);
        }

    }

}
