/*
 * A check box whose selected state shows a DotIcon; unselected it shows the look and feel's
 * check box icon.
 */
package app.table;

import javax.swing.JCheckBox;
import javax.swing.UIManager;

public class ToggleBox extends JCheckBox {
    public ToggleBox(String text) {
        super(text);
        setIcon(UIManager.getIcon("CheckBox.icon"));
        setSelectedIcon(new DotIcon(this));
    }
}
