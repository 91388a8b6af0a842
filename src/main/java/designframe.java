/*
 * Builds the internal design window and exposes it through static fields that other classes read
 * directly. Its content pane uses a null layout, and the last component stored in com is what the
 * popup menu acts on. Each per-type counter starts at 1, and initVariables sets every one back to
 * 1. Each mouse press on the pane reaches both the popup listener and the DesignAction listener.
 */
import java.awt.Component;

import javax.swing.JInternalFrame;
import javax.swing.border.Border;

/**
 * Class name- designframe
 * @create a design window for designing actual window
 **/

public class designframe extends JInternalFrame{
	
	static Component com;
	static Border tempborder = null;
	/**
	 * Holds the newest instance set by the constructor; the popup's Delete item and the file
	 * dialog use it as their window.
	 */
	static JInternalFrame frame=null;
	
	static int jpanel=1;
	static int jbutton=1;
	static int jlabel=1;
	static int jlist=1;
	static int jmenu=1;
	static int jmenuitem=1;
	static int jcheckbox=1;
	static int jcombobox=1;
	static int jtextfield=1;
	static int jtextarea=1;
	static int jscrollbar=1;
	static int jradiobutton=1;
	static int jpasswordfield=1;
	static int jpopupmenu=1;
	static int jprogressbar=1;
	static int jslider=1;
	static int jsplisepane=1;
	static int jtable=1;
	static int jtogglebutton=1;
	static int jtoolbar=1;
	static int jarrowbutton=1;
	static int jaddseperator=1;

	public static int fd=1;
	static String filename="";
	static String directory="";

	idecall ide;
	
	public designframe(idecall ide)
	{
		super("Designframe",true,false,true,true);//create a Internal frame

		this.ide=ide;
		frame=this;
		getContentPane().setName("jframe");
		setName("jframe");
		// With a null layout, each added component keeps exactly the bounds it is given.
		getContentPane().setLayout(null);

		getContentPane().setName("JFrame");
		getContentPane().addMouseListener(new PopupMouseAdapter(ide));

		show();
		 getContentPane().addMouseListener(new DesignAction(getContentPane()));
		 // com starts as the content pane itself, so the Property item uses the pane until com is
		 // reassigned.
		 com=getContentPane();
	}

	static void initVariables(){
		 jpanel=1;
		 jbutton=1;
		 jlabel=1;
		 jlist=1;
		 jmenu=1;
		 jmenuitem=1;
		 jcheckbox=1;
		 jcombobox=1;
		 jtextfield=1;
		 jtextarea=1;
		 jscrollbar=1;
		 jradiobutton=1;
		 jpasswordfield=1;
		 jpopupmenu=1;
		 jprogressbar=1;
		 jslider=1;
		 jsplisepane=1;
		 jtable=1;
		 jtogglebutton=1;
		 jtoolbar=1;
		 jarrowbutton=1;
		 jaddseperator=1;
	}
}
