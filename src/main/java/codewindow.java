/*
 * Turns the design's content pane into the source of a runnable JFrame subclass, shows that source
 * in a read-only text area and writes it to a file. generateCode writes the class header and the
 * content-pane setup. componentCode then walks the components depth-first and writes each one's
 * declaration, items, background, layout, bounds and add call. layoutCode and literal supply the
 * setLayout statements and the escaped string literals. The text area is static, so every
 * codewindow shows the same area, and generateCode can fill it at any time.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

/**
 * Class name- codewindow
 * @create a window showing the Java source last generated from the design
 **/

public class codewindow extends JInternalFrame{

	static JTextArea area=new JTextArea();

	public codewindow(idecall ide)
	{
		super("Code",true);
		area.setEditable(false);
		getContentPane().add(new JScrollPane(area));
		setBounds(795,2,220,450);
		show();
	}

	/**
	 * Writes a frame class named after filename that rebuilds what c holds to directory/filename,
	 * and shows it.
	 */
	static void generateCode(Container c,String directory,String filename)
	{
		// The class name is the file name up to its first dot, so "Form1.java" gives Form1. A name
		// with no dot, or with a dot only at index 0, is used whole.
		String name=filename.indexOf('.')>0 ? filename.substring(0,filename.indexOf('.')) : filename;
		StringBuilder s=new StringBuilder();
		s.append("import java.awt.*;\nimport javax.swing.*;\n\n");
		s.append("public class "+name+" extends JFrame {\n\n\tpublic "+name+"() {\n");
		s.append("\t\tgetContentPane().setPreferredSize(new Dimension("+c.getWidth()+","+c.getHeight()+"));\n");
		s.append(layoutCode("getContentPane()",c));
		componentCode(s,"getContentPane()",c);
		s.append("\t\tpack();\n\t}\n\n\tpublic static void main(String[] args) {\n");
		s.append("\t\tnew "+name+"().setVisible(true);\n\t}\n}\n");

		// The area is filled before the write, so it shows the new source even when writing fails.
		area.setText(s.toString());
		try{
			Files.write(Paths.get(directory,filename),s.toString().getBytes());
		}
		catch(IOException e){
			// A failed write is reported in a dialog on the design frame and is not thrown to the
			// caller.
			JOptionPane.showMessageDialog(designframe.frame,"Could not write "+filename+": "+e.getMessage());
		}
	}

	// Each child of c, then the children of each panel and toolbar after it.
	static void componentCode(StringBuilder s,String parent,Container c)
	{
		for(Component k:c.getComponents()){
			String n=k.getName(),type=k.getClass().getSimpleName(),text=ideproper.getText(k);
			// Component names become variable names. A constructor argument is written only for a
			// non-empty text, so a JButton named and labelled JButton1 gives "JButton JButton1=new
			// JButton(\"JButton1\");".
			s.append("\t\t"+type+" "+n+"=new "+type+"("+(text.length()>0 ? literal(text) : "")+");\n");
			if(k instanceof JComboBox){
				JComboBox box=(JComboBox)k;
				for(int i=0;i<box.getItemCount();i++)
					s.append("\t\t"+n+".addItem("+literal(String.valueOf(box.getItemAt(i)))+");\n");
			}
			if(k instanceof JPanel){
				Color b=k.getBackground();
				s.append("\t\t"+n+".setBackground(new Color("+b.getRed()+","+b.getGreen()+","+b.getBlue()+"));\n");
				// A panel's own layout is written right after its declaration, before any child is
				// added to it.
				s.append(layoutCode(n,(Container)k));
			}
			s.append("\t\t"+n+".setBounds("+k.getX()+","+k.getY()+","+k.getWidth()+","+k.getHeight()+");\n");
			s.append("\t\t"+parent+".add("+n+");\n");
			// The recursion comes after the add call, so a panel's children are declared and added
			// under the panel's variable name.
			if(k instanceof JPanel || k instanceof JToolBar)
				componentCode(s,n,(Container)k);
		}
	}

	// Any other layout, such as a toolbar's own, is left as it is.
	static String layoutCode(String n,Container c)
	{
		LayoutManager l=c.getLayout();
		String made;
		// A null layout is written as setLayout(null), which keeps the exact positions from the
		// setBounds calls.
		if(l==null)
			made="null";
		else if(l instanceof BorderLayout)
			made="new BorderLayout("+((BorderLayout)l).getHgap()+","+((BorderLayout)l).getVgap()+")";
		else if(l instanceof FlowLayout)
			made="new FlowLayout("+((FlowLayout)l).getAlignment()+","+((FlowLayout)l).getHgap()+","+((FlowLayout)l).getVgap()+")";
		else if(l instanceof GridLayout){
			GridLayout g=(GridLayout)l;
			made="new GridLayout("+g.getRows()+","+g.getColumns()+","+g.getHgap()+","+g.getVgap()+")";
		}
		else
			return "";
		return "\t\t"+n+".setLayout("+made+");\n";
	}

	static String literal(String text)
	{
		// Backslashes are doubled first, so the backslashes added for quotes and line breaks
		// aren't doubled again. For example, a"b becomes "a\"b".
		return "\""+text.replace("\\","\\\\").replace("\"","\\\"").replace("\n","\\n").replace("\r","\\r")+"\"";
	}
}
