import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/*@Constructor- idecall()
 *@Supports- 1)bgmenus, 2)toolbar, 3)ideproper, 4)idetool
 * 5)designframe, 6)codewindow 7)idepop
 * @init- This constructor creates a JDesktopPane 'desk' and adds it to the content Pane.
 * @Post - It also initializes above mentioned constructors and adds to desk,
 * hence idecall will have a list of all the windows associated to it.
 */

public class idecall extends JFrame  {

	static JDesktopPane desk = new JDesktopPane();

	designframe ff;
	static ideproper pro;
	idepop pop;
	static idetool to;
	static codewindow code;
	public idecall()
	{
		super("Swing IDE");

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(desk,BorderLayout.CENTER);

		// Only the 0,0 location lasts; setSize below makes the window 1024x668.
		this.setBounds(0,0,900,100);
		
		ff = new designframe(this);
		// Replaces the name "JFrame" that the constructor gave the content pane, so it ends as
		// "jframe".
		ff.getContentPane().setName("jframe");
		ff.setName("jframe");
		pro = new ideproper(this);
		to=new idetool(this);
		code=new codewindow(this);

		desk.add(ff);
		// The design frame spans x 150 to 520, so the property window at 540 leaves a 20 pixel
		// gap.
		ff.setBounds(150,2,370,450);

		pro.setBounds(540,2,250,400);
		desk.add(pro);
		desk.add(to);
		desk.add(code);
		// pop is assigned only here, after the frames are built; the right-click listeners reach
		// it through this field.
		pop=new idepop(this);

		this.setJMenuBar(new bgmenus());
		toolbar ltoolbar =new toolbar();

		this.getContentPane().add(ltoolbar,BorderLayout.NORTH);
		this.setSize(1024,668);
		this.setDefaultCloseOperation(this.EXIT_ON_CLOSE);
	}

	/**
	 * Cancelling shows a message and reopens the dialog, so this returns only once a file is
	 * picked.
	 */
	static void showFileDialog()
	{
		JFileChooser filer=new JFileChooser();
		if(filer.showSaveDialog(designframe.frame)==JFileChooser.APPROVE_OPTION && filer.getSelectedFile()!=null)
		{
			System.out.println("filename is "+filer.getSelectedFile().getName());
			System.out.println("Directory is "+filer.getSelectedFile().getParent());
			designframe.filename=filer.getSelectedFile().getName();
			designframe.directory=filer.getSelectedFile().getParent();
		}
		else
		{
			JOptionPane.showMessageDialog(designframe.frame,"The files should be saved first");
			showFileDialog();
		}
	}
	public static void main(String args[])
	{
		idecall lui=new idecall();
		lui.show();
	}
}
