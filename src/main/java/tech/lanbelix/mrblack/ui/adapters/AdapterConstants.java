/*
 * Holds integer constants grouped into two nested classes, for adapter code to compare or pass
 * around; nothing in this file reads or derives them.
 */
package tech.lanbelix.mrblack.ui.adapters;

public class AdapterConstants {

    public static final int ITEM_TITLE = 411;

    public static class StaffCustomMessages {

        public static final int ITEM_STAFF = 2131558778;
        public static final int ITEM_STAFF_GROUP = 2131558779;
    }

    public static class EventMins {
        public static final int ITEM_TABLE_MIN = 168;
        public static final int ITEM_SECTION_MIN = 292;
        public static final int ITEM_GENERAL_MIN = 148;
    }


}
