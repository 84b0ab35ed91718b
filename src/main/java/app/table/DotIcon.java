/*
 * Paints a 16-pixel square icon: a white square with an antialiased black dot centred inside it.
 */
package app.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class DotIcon implements Icon {

  private final ToggleBox toggleBox;

  DotIcon(ToggleBox toggleBox) {
    this.toggleBox = toggleBox;
  }

  public void paintIcon(Component component, Graphics graphics, int x, int y) {
    // Draws on a copy, so the color and antialiasing changes end at dispose and don't carry over
    // to the caller's Graphics.
    Graphics graphics1 = graphics.create();
    graphics1.setColor(Color.white);
    graphics1.fillRect(x + 1, y + 1, 14, 14);
    graphics1.setColor(Color.black);
    ((Graphics2D) graphics1).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // The white square spans x+1 to x+15 and the dot spans x+2 to x+14, which leaves a one-pixel
    // white margin on every side.
    graphics1.fillOval(x + 2, y + 2, 12, 12);
    graphics1.dispose();
  }

  public int getIconWidth() { return 16; }

  public int getIconHeight() { return 16; }
}
