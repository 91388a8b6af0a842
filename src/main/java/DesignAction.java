/*
 * Acts as the mouse handler of a GUI designer's drawing surface. On a release it applies the tool
 * pending in idetool.selected to the container it is attached to: it either sets that container's
 * layout from values typed into dialogs, or it creates a numbered Swing component at the click
 * point. Shared static state ties the steps together. designframe.com holds the current component,
 * the designframe counters number new components, and idetool.selected is cleared after every
 * release. A double release instead generates code for the frame's content pane. Panels, toolbars,
 * menus and the menu bar get their own DesignAction, so they accept drops too.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

class DesignAction implements MouseListener{
/**
 * The component this listener is registered on; layouts are set on it and new components are added
 * to it.
 */
Container con=null;
int fd;
public DesignAction(Container c){
	con=c;
	}
/**
 * A press with no pending tool selects the content pane and shows its properties; because the
 * press comes before the release, the release then sees the content pane as the previous current
 * component.
 */
public void mousePressed(MouseEvent e){
   
   
  if(idetool.selected==""){
	  designframe.com=designframe.frame.getContentPane();
	  ideproper.setProperty(designframe.com);
  }
}
public void mouseReleased(MouseEvent e){
 // The second release of a double click generates code for the whole content pane, whichever
 // container fired, but only when both a file name and a directory are set.
 if(e.getClickCount()==2){
        if(designframe.filename.length()>0 && designframe.directory.length()>0){
	       codewindow.generateCode(designframe.frame.getContentPane(),designframe.directory,designframe.filename);  
        } 
 }
 else{
    // Remembered so the check near the end can tell whether a branch below made a new component.
    Component was=designframe.com;
    if(idetool.selected.equalsIgnoreCase("borderlayout")) {
	   
	   try{
	   // Cancelling a dialog or typing a non-number makes parseInt throw; the exception is
	   // swallowed and the layout stays. For example, answers 5 and 10 give BorderLayout(5, 10).
	   String hr=JOptionPane.showInputDialog(designframe.frame,"Enter the HORIZONTAL GAP","1");
	   String vr=JOptionPane.showInputDialog(designframe.frame,"Enter the VERTICAL GAP","1");
	   
	   con.setLayout(new BorderLayout(Integer.parseInt(hr),Integer.parseInt(vr)));
	   idetool.selected="";
	   }
	   catch(Exception ee){}
   }
   else if(idetool.selected.equalsIgnoreCase("flowlayout")){
	  // The alignment is a FlowLayout constant: 0 is LEFT, 1 is CENTER and 2 is RIGHT.
	  String al=JOptionPane.showInputDialog(designframe.frame,"Enter the alignment type in integer value","1");
	   String hr=JOptionPane.showInputDialog(designframe.frame,"Enter the HORIZONTAL GAP","1");
	   String vr=JOptionPane.showInputDialog(designframe.frame,"Enter the VERTICAL GAP","1");
	   
	   // An empty answer to any of the three prompts falls back to a default FlowLayout; a cancel or
	   // a non-number leaves the layout as it was.
	   try{
	   if(hr.length()>0 && vr.length()>0 && al.length()>0)
	   con.setLayout(new FlowLayout(Integer.parseInt(al),Integer.parseInt(hr),Integer.parseInt(vr)));
	   else
          con.setLayout(new FlowLayout());            
	   }
	   catch(Exception ee){}
	   idetool.selected="";
   }
    else if(idetool.selected.equalsIgnoreCase("gridlayout")){
	 
	  
	   // For example, rows 2, cols 3 and gaps 5 and 5 give a two-by-three grid with 5-pixel gaps.
	   String row=JOptionPane.showInputDialog(designframe.frame,"Enter the number of Rows","1");
	   String col=JOptionPane.showInputDialog(designframe.frame,"Enter the number of Cols","1");
	   String hr=JOptionPane.showInputDialog(designframe.frame,"Enter the HORIZONTAL GAP","1");
	   String vr=JOptionPane.showInputDialog(designframe.frame,"Enter the VERTICAL GAP","1");
	   
	   // An empty answer to any prompt gives a 1x1 grid with 1-pixel gaps; a cancel or a non-number
	   // leaves the layout as it was.
	   try{
	   if(row.length()>0 && col.length()>0 && hr.length()>0 && vr.length()>0)
	   con.setLayout(new GridLayout(Integer.parseInt(row),Integer.parseInt(col),Integer.parseInt(hr),Integer.parseInt(vr)));
	   else
          con.setLayout(new GridLayout(1,1,1,1));
	   }
	   catch(Exception ee){}
	   
	   idetool.selected="";
    }
    else if(idetool.selected.equalsIgnoreCase("nulllayout")){
          // With no layout manager, the setBounds calls in the component branches decide
          // placement; under the other layouts the manager repositions the children.
          con.setLayout(null);
		  idetool.selected="";
	
   }
   // This starts a new chain rather than continuing the one above; a layout branch has already
   // cleared the tool, so nothing here matches after it.
   if(idetool.selected.equalsIgnoreCase("jmenubar")) {
	    
		if(designframe.frame.getJMenuBar()==null){
      	 JMenuBar b=new JMenuBar();
		designframe.frame.setMenuBar(b);
               // The bar and its first menu each get a DesignAction, so later jmenu and jmenuitem
               // tools released on them arrive with them as the event source.
               JMenu m=new JMenu("JMenu"+designframe.jmenu);
		m.setName("JMenu"+designframe.jmenu);
		m.addMouseListener(new DesignAction(m));
		m.addMouseListener(new ComponentMouseListener());
		b.addMouseListener(new DesignAction(b));
		designframe.frame.getJMenuBar().add(m);
		designframe.com=m;
		designframe.jmenu++;
		}
    }
 else if(idetool.selected.equalsIgnoreCase("jpanel")){
  // A blue 100x100 panel is placed at the click point and gets its own DesignAction, so components
  // can be dropped inside it.
  JPanel p=new JPanel();
  p.setBackground(Color.blue);
  
  p.setName("JPanel"+designframe.jpanel);
        p.setBounds(e.getX(),e.getY(),100,100);
	con.add(p);
 	p.addMouseListener(new DesignAction(p));
	designframe.com=p;
	designframe.jpanel++;
 }
  else if(idetool.selected.equalsIgnoreCase("jbutton")){
    // The text and the name come from the counter; if designframe.jbutton is 3, both are JButton3,
    // and the next button becomes JButton4.
    JButton b=new JButton("JButton"+designframe.jbutton);
	b.setName(b.getText());
	b.setBounds(e.getX(),e.getY(),100,25);
	
	con.add(b);
	designframe.com=b;
	designframe.jbutton++;
  }
  
else if(idetool.selected.equalsIgnoreCase("jlabel")){
  
     JLabel l=new JLabel("JLabel"+designframe.jlabel);
	 l.setName(l.getText());
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 designframe.jlabel++;
  }

  else if(idetool.selected.equalsIgnoreCase("jlist")){
  
     // A list has no text, so only its name uses the counter.
     JList l=new JList();
	 l.setName("JList"+designframe.jlist);
	 l.setBounds(e.getX(),e.getY(),150,50);
	 con.add(l);
	 designframe.com=l;
	 designframe.jlist++;
  }
  else if(idetool.selected.equalsIgnoreCase("jmenu")){
       // A release on the bar adds a top-level menu, and a release on a menu adds a submenu.
       // Anywhere else, the source simply becomes current, so nothing new is listed.
       if(e.getSource() instanceof JMenuBar){
		   // When the counter equals 1, the bar's menu at index 0 is removed before the new menu
		   // is added.
		   if(designframe.jmenu==1)
		   designframe.frame.getJMenuBar().remove(designframe.frame.getJMenuBar().getMenu(0));
           JMenu m=new JMenu("menu"+designframe.jmenu);
		   m.setName("JMenu"+designframe.jmenu);
		   designframe.frame.getJMenuBar().add(m);
		   designframe.com=m;
		   designframe.jmenu++;
		   m.addMouseListener(new DesignAction(m));
		   m.addMouseListener(new ComponentMouseListener());
       }
	   else if(e.getSource() instanceof JMenu){
		   if(designframe.jmenu==1)
		   designframe.frame.getJMenuBar().remove(designframe.frame.getJMenuBar().getMenu(0));
               // The text passed here is replaced two lines down by the counter-based text.
               JMenu m=new JMenu("menu");
			   m.setName("JMenu"+designframe.jmenu);
			   m.setText("JMenu"+designframe.jmenu);
		   ((JMenu)e.getSource()).add(m);
		   designframe.jmenu++;
		   		   m.addMouseListener(new DesignAction(m));
		   m.addMouseListener(new ComponentMouseListener());
		   designframe.com=m;
	   }
	   else{
	       // The source is the container this listener belongs to, so com equals con and the
	       // listing step below skips it.
	       designframe.com=(Component)e.getSource();
	   }
  }
  else if(idetool.selected.equalsIgnoreCase("jmenuitem")){
       // Menu items can only be added by releasing on a menu; elsewhere this tool does nothing but
       // get cleared.
       if(e.getSource() instanceof JMenu){
		      JMenuItem m=new JMenuItem("JMenuItem"+designframe.jmenuitem);
			  m.setName("JMenuItem"+designframe.jmenuitem);
		   ((JMenu)e.getSource()).add(m);
		   designframe.jmenuitem++;
		   designframe.com=m;
		   m.addMouseListener(new ComponentMouseListener());
       }
	   
  }
 
  else if(idetool.selected.equalsIgnoreCase("separator")){
       // The separator goes to the end of the menu; com is unchanged, so nothing is listed.
       if(e.getSource() instanceof JMenu){
		  
		   ((JMenu)e.getSource()).addSeparator();
       }
	   
  }
  
 else if(idetool.selected.equalsIgnoreCase("jtextfield")){
  
     JTextField l=new JTextField("JTextField"+designframe.jtextfield);
	 l.setName(l.getText());
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 designframe.jtextfield++;
  }
 else if(idetool.selected.equalsIgnoreCase("jtextarea")){
  
     // The text area gets the same 100x25 size as a text field.
     JTextArea l=new JTextArea("JTextArea"+designframe.jtextarea);
	 l.setName(l.getText());
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	designframe.com=l;
	 designframe.jtextarea++;
  }
  else if(idetool.selected.equalsIgnoreCase("jcheckbox")){
  
     JCheckBox l=new JCheckBox("JCheckBox"+designframe.jcheckbox);
	 l.setName(l.getText());
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 designframe.jcheckbox++;
  }
  else if(idetool.selected.equalsIgnoreCase("jcombobox")){
  
     // The combo box starts with one item equal to its own name.
     JComboBox l=new JComboBox();
	 l.addItem("JComboBox"+designframe.jcombobox);
	 l.setName("JComboBox"+designframe.jcombobox);
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 designframe.jcombobox++;
  }
  else if(idetool.selected.equalsIgnoreCase("jradiobutton")){
    JRadioButton b=new JRadioButton("JRadioButton"+designframe.jradiobutton);
	b.setName(b.getText());
	b.setBounds(e.getX(),e.getY(),100,25);
	con.add(b);
	designframe.com=b;
	designframe.jradiobutton++;
  }
  
  else if(idetool.selected.equalsIgnoreCase("jscrollbar")){
    // A default JScrollBar is vertical, hence 25 wide and 200 tall.
    JScrollBar b=new JScrollBar();
	b.setName("JScrollbar"+designframe.jscrollbar);
	b.setBounds(e.getX(),e.getY(),25,200);
	
	con.add(b);
	designframe.com=b;
	designframe.jscrollbar++;
  }
  
  else if(idetool.selected.equalsIgnoreCase("jpasswordfield")){
  
     // The password field starts empty; only its name carries the counter.
     JPasswordField l=new JPasswordField();
	 l.setName("JPasswordField"+designframe.jpasswordfield);
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 designframe.jpasswordfield++;
  }

  else if(idetool.selected.equalsIgnoreCase("jpopupmenu")){
  
     JPopupMenu l=new JPopupMenu();
	 l.setName("JPopupMenu"+designframe.jpopupmenu);
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 designframe.jpopupmenu++;
  }

  
  else if(idetool.selected.equalsIgnoreCase("jprogressbar")){
  
     JProgressBar l=new JProgressBar();
	 l.setName("JProgressBar"+designframe.jprogressbar);
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 
	 designframe.jprogressbar++;
  }
  else if(idetool.selected.equalsIgnoreCase("jslider")){
  
     JSlider l=new JSlider();
	 l.setName("JSlider"+designframe.jslider);
	 l.setBounds(e.getX(),e.getY(),100,25);
	 con.add(l);
	 designframe.com=l;
	 designframe.jslider++;
  }
  else if(idetool.selected.equalsIgnoreCase("jtogglebutton")){
    JToggleButton b=new JToggleButton("JToggleButton"+designframe.jtogglebutton);
	b.setName(b.getText());
	b.setBounds(e.getX(),e.getY(),100,25);
	con.add(b);
	designframe.com=b;
	designframe.jtogglebutton++;
  }
  
  else if(idetool.selected.equalsIgnoreCase("jtoolbar")){
    // Like a panel, the toolbar gets its own DesignAction so components can be dropped onto it.
    JToolBar b=new JToolBar();
	b.setName("JToolBar"+designframe.jtoolbar);
	
	b.setBounds(e.getX(),e.getY(),100,25);
	con.add(b);
	b.addMouseListener(new DesignAction(b));
	
	designframe.com=b;
	designframe.jtoolbar++;
  }
  
 
   // fd counts per listener instance, so each container's listener inserts names into the list
   // from its own position. Only a component made by this release is listed.
   if(designframe.com!=was && designframe.com!=con){
	   // For example, the first component made through this listener goes to index 0 and the
	   // second to index 1. The listeners added below let the new component be selected and moved.
	   ideproper.comList.insertItemAt(designframe.com.getName(),fd);fd++;
	   designframe.com.addFocusListener(new ComponentMouseListener());
	   designframe.com.addMouseMotionListener(new ComponentMouseListener());
	   designframe.com.addMouseListener(new ComponentMouseListener());
   }
   // The container is repainted and revalidated so the new child or new layout shows at once.
   con.repaint();
   con.validate();
  
   // If no component was made, com is still the component set by the press or a menu branch, and
   // it is refreshed anyway.
   designframe.com.validate();
   designframe.com.repaint();
   
 }
 
 // Each release clears the tool, whether or not a branch matched and including a double release,
 // so a tool applies to one release only.
 idetool.selected="";
 
}
/**
 * In the designer, a click on a menu closes its popup.
 */
public void mouseClicked(MouseEvent e){
 if(e.getSource() instanceof JMenu)
 	((JMenu)e.getSource()).setPopupMenuVisible(false);
}

/**
 * Hovering over a menu opens its popup, so its items can be seen and dropped onto while designing.
 */
public void mouseEntered(MouseEvent e){
 if(e.getSource() instanceof JMenu)
 	((JMenu)e.getSource()).setPopupMenuVisible(true);
}
public void mouseExited(MouseEvent e){}
}
