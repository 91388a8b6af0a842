/*
 * Builds the IDE's File menu from two static Actions, New and Save, which toolbar also adds, so
 * the menu and the toolbar run the same code. New swaps in an empty design frame, and Save asks
 * for a file before writing generated source.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Class name- bgmenus
 * @create the IDE's menu bar; its New and Save actions serve the toolbar too
 **/

class bgmenus extends JMenuBar{

	// A fresh designframe in place of the current one, with the component list and names restarted.
	static Action newDesign=new AbstractAction("New") {
		public void actionPerformed(ActionEvent e) {
			designframe old=(designframe)designframe.frame;
			idecall ide=old.ide;
			// The new frame is built, named and placed on the desktop before the old frame is
			// disposed, and ide.ff points to it afterwards.
			ide.ff=new designframe(ide);
			ide.ff.getContentPane().setName("jframe");
			ide.ff.setName("jframe");
			old.dispose();
			idecall.desk.add(ide.ff);
			ide.ff.setBounds(150,2,370,450);
			// The component list is emptied and initVariables is called so the new design starts
			// with no names listed.
			ideproper.comList.removeAllItems();
			designframe.initVariables();
		}
	};

	static Action save=new AbstractAction("Save") {
		public void actionPerformed(ActionEvent e) {
			idecall.showFileDialog();
			// generateCode reads designframe.directory and filename, so it runs after the dialog
			// has returned.
			codewindow.generateCode(designframe.frame.getContentPane(),designframe.directory,designframe.filename);
		}
	};

	bgmenus()
	{
		JMenu file=new JMenu("File");
		file.add(newDesign);
		file.add(save);
		add(file);
	}
}
