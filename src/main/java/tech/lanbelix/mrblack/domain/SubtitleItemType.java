/*
 * Holds a subtitle text and a color resource id as one WeeklyMinTypes list item, which always
 * reports item view type 0.
 */
package tech.lanbelix.mrblack.domain;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.adapters.interfaces.WeeklyMinTypes;

public class SubtitleItemType implements WeeklyMinTypes {

    private String subtitle;
    private int subtitleColorId;

    public SubtitleItemType(String subtitle){
        this.subtitle = subtitle;
        // Without a color argument, the subtitle falls back to the duskYellow color resource.
        this.subtitleColorId = R.color.duskYellow;
    }


    public SubtitleItemType(String subtitle, int subtitleColorId){
        this.subtitle = subtitle;
        this.subtitleColorId = subtitleColorId;
    }

    public String getSubtitle() {
        return subtitle;
    }
    public int getSubtitleColorId() {
        return subtitleColorId;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
