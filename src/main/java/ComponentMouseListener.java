/*
 * Tracks which placed component the user is working on and lets the user move it. A press or a
 * focus gain makes the component designframe.com and loads it into the Properties table. A press
 * also records the component's location and the pointer's screen position, which a later drag
 * measures from. Presses and drags do nothing while a palette tool is picked, so placing takes
 * precedence.
 */
import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

/**
 * Selects a placed component when it is pressed or gains focus, opens the IDE popup on a right
 * press, and moves the component when it is dragged.
 */
class ComponentMouseListener implements MouseListener,MouseMotionListener,FocusListener{

	// Static, since a component's press and drag reach different instances of this listener.
	static Point startLocation;
	static Point startPointer;

	public void mousePressed(MouseEvent e){
		if(idetool.selected.length()>0)
			return;
		Component c=e.getComponent();
		designframe.com=c;
		ideproper.setProperty(c);
		startLocation=c.getLocation();
		// Screen coordinates are used because they stay fixed while the component moves under the
		// pointer, which component-relative coordinates would not.
		startPointer=e.getLocationOnScreen();
		if(e.getButton()==MouseEvent.BUTTON3){
			idecall ide=((designframe)designframe.frame).ide;
			// The event is converted into ide.ff's coordinates so the popup appears where the
			// pointer is on the design frame, not at the component's own origin.
			ide.pop.showPopup(SwingUtilities.convertMouseEvent(c,e,ide.ff));
		}
	}

	public void mouseDragged(MouseEvent e){
		Component c=e.getComponent();
		// The content pane is the design surface itself, so dragging on it never moves it.
		if(idetool.selected.length()>0 || c==designframe.frame.getContentPane())
			return;
		// The new position is the start location plus the pointer's travel. For example, a button
		// at 20,30 pressed at screen 5,5 and dragged to 35,25 moves to 20+30=50, 30+20=50.
		c.setLocation(startLocation.x+e.getXOnScreen()-startPointer.x,startLocation.y+e.getYOnScreen()-startPointer.y);
	}

	public void focusGained(FocusEvent e){
		designframe.com=e.getComponent();
		ideproper.setProperty(designframe.com);
	}

	public void focusLost(FocusEvent e){}
	public void mouseReleased(MouseEvent e){}
	public void mouseClicked(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mouseMoved(MouseEvent e){}
}
