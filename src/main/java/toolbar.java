/*
 * Puts bgmenus' shared New and Save actions on a toolbar.
 */
import javax.swing.JToolBar;

/**
 * Class name- toolbar
 * @create the IDE's toolbar, with the same New and Save as the File menu
 **/

class toolbar extends JToolBar{

	toolbar()
	{
		add(bgmenus.newDesign);
		add(bgmenus.save);
	}
}
