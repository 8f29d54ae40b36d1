/*
 * A flow layout that shows tag strings as child views in one of three modes read from the mode
 * styleable attribute: plain labels, removable tag layouts or checkable toggle views. The tags
 * list is the model; setTags replaces it, and displayTags rebuilds every child from it, while
 * addTag appends one tag and one view. Each tag records its view's generated id so the view can be
 * found again. In checkable mode, clicks flip both the view and the tag's checked flag, which
 * getCheckedTags reads. The context is held weakly, and display methods do nothing once it is
 * gone.
 */
package tech.lanbelix.mrblack.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.fragments.venue.FlowLayout;

public class TagsWidget extends FlowLayout {

    public static final int MODE_EDITABLE = 1;
    public static final int MODE_CHECKABLE = 2;
    public static final int MODE_SIMPLY = 0;

    /**
     * Display order of the child views, which mirror this list after each displayTags.
     */
    ArrayList<Tag> tags = new ArrayList<>();
    WeakReference<Context> contextReference;
    /**
     * Null until initialize reads the attribute; changing it later does not rebuild existing
     * views.
     */
    Integer widgetMode = null;

    public TagsWidget(Context context) {
        this(context, null, 0);
    }

    public TagsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsWidget(Context context, AttributeSet attrs, int defStyleDef) {
        super(context, attrs, defStyleDef);
        this.contextReference = new WeakReference<>(context);
        initialize(context, attrs);

    }


    /**
     * Read widget mode from attributes and display tags
     */
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagsWidget, 0, 0);
        if (this.widgetMode == null)
            this.widgetMode = a.getInt(R.styleable.TagsWidget_mode, 0);
        // At construction the list is still empty, so this only clears any children.
        displayTags();
    }

    /**
     * Add new {@link Tag} and append it to widget
     */
    public void addTag(String tagName) {
        if (widgetMode != MODE_EDITABLE){
            throw new UnsupportedOperationException("Please set 'mode' attribute for TagsWidget with 'editable' value");
        }
        Tag newTag = new Tag(tagName);
        tags.add(newTag);
        // Appends only the new view instead of rebuilding; titles are not checked, so duplicates
        // are allowed.
        displayTag(newTag);
        this.invalidate();
    }

    /**
     * Display all tags from collection
     */
    private void displayTags() {
        if (contextReference == null || contextReference.get() == null)
            return;
        // Removes every child, not just tag views, before recreating them in list order with fresh
        // ids.
        this.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            displayTag(tags.get(i));
        }
        this.invalidate();
    }

    /**
     * Append tag view to widget
     */
    private void displayTag(Tag tag) {
        if (contextReference == null || contextReference.get() == null)
            return;
        // Unboxes the mode; any value other than 1 or 2 gives plain labels.
        switch (widgetMode) {
            case MODE_EDITABLE:
                this.addView(createRemovableTagView(tag));
                break;
            case MODE_CHECKABLE:
                this.addView(createToggleButton(tag));
                break;
            default:
                this.addView(createSimpleTagView(tag));
        }
    }

    /**
     * Remove tag view from widget
     */
    private void deleteTagFromWidget(Tag t) {
        // Finds the view by the id saved when it was created. Only the view goes; the tag stays in
        // the list, so getTags still reports it and a later displayTags shows it again.
        View v = this.findViewById(t.viewId);
        this.removeView(v);
        this.invalidate();
    }

    /**
     * Create tag view that can be removed
     */
    private LinearLayout createRemovableTagView(Tag tag) {
        Context context = contextReference.get();
        // The id is stored on the tag so deleteTagFromWidget can find the view later.
        tag.viewId = generateViewId();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with a null parent means the root layout params of tag_layout are not applied.
        LinearLayout newTag = (LinearLayout) layoutInflater.inflate(R.layout.tag_layout, null);

        TextView tagname = newTag.findViewById(R.id.tag_name);

        tagname.setText(tag.title);

        newTag.setId(tag.viewId);

        return newTag;
    }


    /**
     * Create not removable, no interactive tag view
     */
    private TextView createSimpleTagView(Tag tag) {
        tag.viewId = generateViewId();
        TextView newTag = new TextView(contextReference.get());
        newTag.setId(tag.viewId);
        newTag.setBackground(ContextCompat.getDrawable(contextReference.get(), R.drawable.tag_background));
        newTag.setPadding(10, 5, 10, 5);
        newTag.setTextColor (ContextCompat.getColor(contextReference.get(), R.color.colorWhiteText));
        // getDimension already returns pixels, so pixel units keep the size from being scaled
        // twice.
        newTag.setTextSize (TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tag_text));
        newTag.setText(tag.title);

        return newTag;
    }

    /**
     * Create tag view as toggle button
     */
    private CheckedTextView createToggleButton(final Tag tag) {
        Context context = contextReference.get();
        tag.viewId = generateViewId();
        final CheckedTextView tagTB = new CheckedTextView(context);
        tagTB.setId(tag.viewId);
        tagTB.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tagTB.setText(tag.title);
        // Without a unit, the size is in scaled pixels.
        tagTB.setTextSize(18);
        tagTB.setPadding(30, 0, 30, 10);
        tagTB.setBackground(ContextCompat.getDrawable(context, R.drawable.button_tag_choose));
        tagTB.setChecked(tag.checked);
        tagTB.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteText));
        tagTB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view and the tag are flipped separately; they stay in step because the view
                // started from tag.checked.
                tagTB.setChecked(!tagTB.isChecked());
                tag.checked = !tag.checked;
            }
        });

        return tagTB;
    }

    /**
     * Get tags strings collection
     */
    public ArrayList<String> getTags() {
        // Titles come back in list order, duplicates included.
        ArrayList<String> tagsName = new ArrayList<>();
        for (Tag t : tags)
            tagsName.add(t.title);

        return tagsName;
    }

    /**
     * Get checked tags strings collection only for {@link #MODE_CHECKABLE} widget mode.
     * In other modes return empty collection
     */
    public ArrayList<String> getCheckedTags() {
        ArrayList<String> checkedTagsName = new ArrayList<>();
        // Unboxes the mode, so a null mode throws here.
        if (widgetMode != MODE_CHECKABLE)
            return checkedTagsName;

        for (Tag t : tags)
            if (t.checked)
                checkedTagsName.add(t.title);

        return checkedTagsName;
    }

    /**
     * Set tags collection for widget
     */
    public void setTags(Collection<String> tagsNames) {
        if (tagsNames == null)
            return;
        // Earlier tags and their checked states are dropped, and every new tag starts unchecked.
        tags.clear();
        for (String t : tagsNames) {
            tags.add(new Tag(t));
        }
        displayTags();
    }

    /**
     * Set tags collection for widget only for {@link #MODE_CHECKABLE} widget mode.
     * This tags will be displayed as toggle button. Buttons specified in the second
     * parameter will have checked state. Does nothing if either collection is null.
     *
     * @param checkedTagsNames collection of tags to set checked
     */
    public void setTags(Collection<String> tagsNames, Collection<String> checkedTagsNames) {
        // The mode check runs before the null checks, so a wrong mode throws even when a
        // collection is null.
        if (widgetMode != MODE_CHECKABLE)
            throw new UnsupportedOperationException("Please set 'mode' attribute for TagsWidget with 'checkable' value");
        if (checkedTagsNames == null || tagsNames == null) {
            return;
        }

        tags.clear();
        for (String t : tagsNames) {
            // Checked state comes from contains, so titles only in the second collection are
            // ignored, and a repeated title gives repeated tags with the same state.
            tags.add(new Tag(t, checkedTagsNames.contains(t)));
        }
        displayTags();
    }

    public Integer getWidgetMode() {
        return widgetMode;
    }

    /**
     * Set mode for this tags widget
     */
    public void setWidgetMode(Integer widgetMode) {
        // Existing views keep the old mode until displayTags or addTag creates new ones.
        this.widgetMode = widgetMode;
    }

    /**
     * Tag data class. Tag Id specified in {@link #viewId}.
     * Instances can be compared by {@link #title} value
     */
    class Tag {
        Tag(String title) {
            this.title = title;
        }

        Tag(String title, boolean checked) {
            this.title = title;
            this.checked = checked;
        }

        /**
         * Stays -1 until a view is created for the tag.
         */
        int viewId = -1;
        String title;
        boolean checked = false;

        @Override
        public boolean equals(Object object) {
            return object != null && object instanceof Tag
                    && (((Tag) object).title.equals(title));
        }
    }

}
