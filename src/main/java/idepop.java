/*
 * Builds an AWT right-click menu for the design window. Only Delete and Property get handlers, and
 * both act on the static designframe.com. Undo, Cut, Copy and Paste are shown without listeners.
 * showPopup attaches the menu to the design frame, then shows it at the mouse position.
 */
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class idepop {

	PopupMenu popup;
	MenuItem properties,delete,cut,copy,paste,undo;
	idecall ide;

	idepop(idecall ide)
	{
		this.ide=ide;

		popup=new PopupMenu();

		undo=new MenuItem("Undo");
		popup.add(undo);
		popup.addSeparator();
		cut=new MenuItem("Cut");
		popup.add(cut);
		copy=new MenuItem("Copy");
		popup.add(copy);
		paste=new MenuItem("Paste");
		popup.add(paste);
		delete=new MenuItem("Delete");
		popup.add(delete);
		popup.addSeparator();

		delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               idepop.deletecomponent();
            }
        });

		properties=new MenuItem("Property");
		popup.add(properties);
		properties.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               ideproper.setProperty(designframe.com);
            }
        });

		cut.setEnabled(true);
		copy.setEnabled(true);
		delete.setEnabled(true);
	}

	public void showPopup(MouseEvent e)
		{
			// An AWT PopupMenu must be added to a parent component before show can place it, so it
			// is attached to the frame here.
			ide.ff.add(popup);
			popup.show(ide.ff,e.getX(),e.getY());
		}

	static void deletecomponent()
	{
		// Without validate and repaint, the removed component would still be drawn until the next
		// layout pass.
		designframe.frame.getContentPane().remove(designframe.com);
		designframe.frame.getContentPane().validate();
		designframe.frame.getContentPane().repaint();
	}

}
