import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.imageio.ImageIO;

/**
 * The stand-in art of picture buttons that have no text of their own (the app's icons are missing): for each
 * drawable below, one plain solid shape in its colour with the button's word on it, 24 dp high and as wide as the
 * word needs. Run once from the project root: java buildtools/PlaceholderIcons.java
 * It writes res/drawable-xhdpi/word_NAME.png and res/drawable/NAME.xml, a bitmap of it whose tint multiplies, so
 * that the white tint the toolbar gives its buttons leaves the word readable and other tints (a selected state)
 * still show. "Hide|Show|Open" puts the second word upside down under the first and the third on the right edge,
 * turned a quarter, for arrows the app turns over (up when open, down when closed, left for a group). A fourth
 * value makes the shape a square of that many dp (a photo button).
 */
public class PlaceholderIcons {
    static final String[][] ICONS = {
        // name, colour, word[, square side in dp]
        {"ic_menu", "FFFFFF", "Menu"}, {"ic_add", "66BB6A", "+"}, {"ic_minus", "EF9A9A", "\u2212"},
        {"ic_search", "B0BEC5", "Search"}, {"ic_filter", "BA68C8", "Filter"}, {"ic_edit", "FFB74D", "Edit"},
        {"ic_delete", "E53935", "Delete"}, {"ic_content_copy", "90CAF9", "Copy"}, {"ic_more_vert", "BDBDBD", "More"},
        {"ic_arrow_back", "FFFFFF", "Back"}, {"ic_close", "EF5350", "Cancel"}, {"ic_map", "F06292", "Map"},
        {"ic_list", "AED581", "List"}, {"ic_sort", "CE93D8", "Sort"}, {"ic_sync", "4DD0E1", "Mode"},
        {"ic_reset", "A1887F", "Reset"}, {"ic_rotate", "80CBC4", "Rotate"}, {"ic_info", "5C6BC0", "Info"},
        {"ic_approve", "00C853", "Approve"}, {"ic_error", "FF1744", "Alert"}, {"ic_send", "1E88E5", "Send"},
        {"ic_share", "7986CB", "Share"}, {"ic_move_up", "B0BEC5", "Up"}, {"ic_move_down", "90A4AE", "Down"},
        {"ic_lock", "FF8A65", "Locked"}, {"ic_unlock", "81C784", "Open"}, {"cog", "9E9E9E", "Settings"},
        {"lock_active_2x", "43A047", "Open"}, {"lock_unactive_2x", "FDD835", "Closed"},
        {"lock_disabled_2x", "9E9E9E", "Part"}, {"arrow_up_rotate", "E0E0E0", "Hide|Show|Open"},
        {"resized_spinner_button", "E0E0E0", "Show|Hide"}, {"shortcut_messages", "4FC3F7", "Chat"},
        {"shortcut_lead", "FFC107", "Lead"}, {"shortcut_payment", "26A69A", "Pay"},
        {"shortcut_table", "7986CB", "Table"}, {"shortcut_staff", "4DB6AC", "Staff"},
        {"ic_resend", "26C6DA", "Resend"}, {"ic_scan", "F06292", "Scan"}, {"ic_invite", "FFD54F", "Invite"},
        {"ic_chevron_left", "E0E0E0", "<"}, {"ic_chevron_right", "E0E0E0", ">"}, {"ic_check", "00C853", "\u2713"},
        {"ic_star", "FFC107", "\u2605"}, {"ic_star_border", "616161", "\u2606"}, {"ic_photo", "607D8B", "Photo", "64"},
        {"ic_sunday_foreground", "F06292", "Photo", "64"}, {"ic_monday_foreground", "E57373", "Photo", "64"},
        {"ic_tuesday_foreground", "FFB74D", "Photo", "64"}, {"ic_wednesday_foreground", "FFF176", "Photo", "64"},
        {"ic_thursday_foreground", "81C784", "Photo", "64"}, {"ic_friday_foreground", "4FC3F7", "Photo", "64"},
        {"ic_saturday_foreground", "9575CD", "Photo", "64"},
    };
    static final int DP = 2; // xhdpi pixels a dp

    public static void main(String[] args) throws Exception {
        Path res = Paths.get("src/main/res");
        Files.createDirectories(res.resolve("drawable-xhdpi"));
        for (String[] icon : ICONS) {
            Color shape = new Color(Integer.parseInt(icon[1], 16));
            String[] words = icon[2].split("\\|");
            Font font = new Font(Font.SANS_SERIF, Font.BOLD, (words.length > 1 ? 7 : words[0].length() == 1 ? 16 : 9) * DP);
            BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            int textWidth = 0;
            for (String word : words) textWidth = Math.max(textWidth, probe.createGraphics().getFontMetrics(font).stringWidth(word));
            int w = Math.max(icon.length > 3 ? Integer.parseInt(icon[3]) * DP : words.length > 2 ? 36 * DP : 24 * DP, textWidth + 4 * DP);
            int h = words.length > 2 || icon.length > 3 ? w : 24 * DP;
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(shape);
            g.fillRect(0, 0, w, h);
            // dark letters on a light shape, white ones on a dark shape
            double light = (0.299 * shape.getRed() + 0.587 * shape.getGreen() + 0.114 * shape.getBlue()) / 255;
            g.setColor(light > 0.55 ? new Color(0x1A1A1A) : Color.WHITE);
            g.setFont(font);
            for (int i = 0; i < words.length; i++) {
                int x = (w - g.getFontMetrics().stringWidth(words[i])) / 2;
                int base = words.length == 1 ? (h + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2
                    : words.length == 2 ? h / 2 - 3 * DP : 7 * DP;
                if (i > 0) g.rotate(i == 1 ? Math.PI : -Math.PI / 2, w / 2.0, h / 2.0);
                g.drawString(words[i], x, base);
            }
            String name = icon[0];
            ImageIO.write(image, "png", new File(res.resolve("drawable-xhdpi/word_" + name + ".png").toString()));
            Files.writeString(res.resolve("drawable/" + name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- placeholder icon: \"" + icon[2] + "\" (buildtools/PlaceholderIcons.java makes it) -->\n"
                + "<bitmap xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
                + "    android:src=\"@drawable/word_" + name + "\"\n    android:tintMode=\"multiply\" />\n");
        }
    }
}
