/*
 * Holds an enabled flag and an active flag. ChangeListeners are notified only when activate or
 * deactivate actually changes the active state; changes to enabled fire nothing.
 */
package app.table;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class ObservableToggle implements Changeable {
	private boolean enabled = true;
	private boolean active;
	private ArrayList listeners = new ArrayList();
	
	public boolean getEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enby) {
		this.enabled = enby;
	}
		
	public boolean isEnabled() {
		return enabled;
	}
	
	public boolean isActive() {
		return active;
	}

	public void activate() {
		if(!active) {
			active = true;
			fireStateChanged();
		}
	}
	
	public void deactivate() {
		if(active) {
			active = false;
			fireStateChanged();
		}
	}

	protected void fireStateChanged() {
		boolean singlePass = RoutingSettings.SINGLE_PASS;
		
		if(!listeners.isEmpty()) {
			ChangeEvent e = new ChangeEvent(this);
			// Copying to an array lets listeners add or remove listeners during notification; all
			// share one event and are called newest first, and with SINGLE_PASS only the newest is
			// called.
			ChangeListener l[] = new ChangeListener[listeners.size()];
			listeners.toArray(l);
			
			for(int i = l.length - 1; i >= 0; i--) {
				l[i].stateChanged(e);
				if(singlePass) return;
			}
		}
	}
	
	public void addChangeListener(ChangeListener l) {
		// Duplicates are kept: a listener added twice is notified twice, and each remove drops one
		// copy.
		listeners.add(l);
	}
	
	public void removeChangeListener(ChangeListener l) {
		listeners.remove(l);
	}
}
