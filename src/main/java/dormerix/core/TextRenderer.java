/*
 * Draws one-line text in white over a black 1-pixel drop shadow, positioned with the same anchor
 * bits as Painter, and splits text into lines that fit a width. Both methods measure with
 * GameCore.font.
 */
package dormerix.core;

import dormerix.graphics.Painter;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

public final class TextRenderer {
    public static void draw(String text, int x, int y, int anchor, int fontIndex) {
        Graphics2D g = Painter.graphics();
        if (text == null) {
            return;
        }
        GameFont f = GameCore.font;
        int w = f.stringWidth(text);
        // HCENTER takes precedence over RIGHT, and with neither x is the left edge; e.g. width 100
        // at x 240 centred starts at 190. Vertical anchors use the font's line height.
        if ((anchor & Painter.HCENTER) != 0) {
            x -= w / 2;
        } else if ((anchor & Painter.RIGHT) != 0) {
            x -= w;
        }
        if ((anchor & Painter.VCENTER) != 0) {
            y -= f.getSize() / 2;
        } else if ((anchor & Painter.BOTTOM) != 0) {
            y -= f.getSize();
        }
        Color old = g.getColor();
        g.setFont(f.getFont());
        // y is the top of the text box, so the baseline is one ascent below it.
        int base = y + g.getFontMetrics().getAscent();
        g.setColor(Color.BLACK);
        // The shadow is drawn first, offset by one pixel, so the white text lands on top of it.
        g.drawString(text, x + 1, base + 1);
        g.setColor(Color.WHITE);
        g.drawString(text, x, base);
        // Only the colour is restored; the Graphics keeps this font.
        g.setColor(old);
    }

    /**
     * Splits on breakMark into paragraphs, then packs words greedily, each paragraph starting a
     * new line. A word wider than maxWidth still gets a line of its own and is not cut. An empty
     * paragraph adds an empty line.
     */
    public static Vector<String> wrapText(String text, String breakMark, int maxWidth, int fontIndex) {
        Vector<String> lines = new Vector<>();
        GameFont f = GameCore.font;
        int from = 0;
        while (true) {
            // A null or empty mark treats the whole text as one paragraph; indexOf of an empty
            // string would return from and never advance.
            int end = breakMark == null || breakMark.isEmpty() ? -1 : text.indexOf(breakMark, from);
            String para = end < 0 ? text.substring(from) : text.substring(from, end);
            String line = "";
            for (String word : para.split(" ")) {
                // Runs of spaces produce empty tokens, which are skipped, so several spaces count
                // as one.
                if (word.isEmpty()) {
                    continue;
                }
                String next = line.isEmpty() ? word : line + " " + word;
                // The first word of a line is always accepted, so no line is empty except for an
                // empty paragraph.
                if (!line.isEmpty() && f.stringWidth(next) > maxWidth) {
                    lines.add(line);
                    line = word;
                } else {
                    line = next;
                }
            }
            lines.add(line);
            if (end < 0) {
                return lines;
            }
            // Skips past the mark; e.g. "a b|c" with mark "|" gives the paragraphs "a b" and "c".
            from = end + breakMark.length();
        }
    }
}
