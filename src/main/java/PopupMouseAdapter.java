/*
 * Forwards right-button presses to the design window's popup menu, which opens at the click point.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseAdapter extends MouseAdapter {
	private final idecall idec;
		
	PopupMouseAdapter(idecall idec) {
		this.idec=idec;
	}
	
	public void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3) {
			idec.pop.showPopup(e);
		}
	}
}
