/*
 * Tests the IDE end to end by driving a real idecall through Swing. Palette buttons are clicked,
 * mouse events are dispatched on the event thread, and the Properties model, the component list
 * and the generated files are checked. Helpers find components by walking container trees. answer
 * and reply run on a separate thread and poll for a showing JDialog to fill and close, while the
 * event thread sits in that dialog's modal loop. Each test builds a fresh idecall, resets
 * designframe's state and disposes the IDE afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Drives an idecall as a user does: palette buttons, mouse events on the design frame, the
 * Properties table and list, the popup and the File menu.
 */
public class IdeTest {

	@Rule public Timeout timeout=Timeout.seconds(60);
	@Rule public TemporaryFolder folder=new TemporaryFolder();

	idecall ide;

	@Before public void start() {
		ide=new idecall();
		// initVariables resets static design state that outlives one idecall, so component names
		// restart at 1 in each test.
		designframe.initVariables();
	}

	@After public void close() {
		ide.dispose();
	}

	static Container pane() {
		return designframe.frame.getContentPane();
	}

	static void mouse(final Component c,final int id,final int x,final int y,final int clicks,final int button) {
		edt(new Runnable() {
			public void run() {
				// The screen coordinates are set equal to x,y, so the drag arithmetic works
				// directly on the numbers a test passes.
				c.dispatchEvent(new MouseEvent(c,id,0,0,x,y,x,y,clicks,false,button));
			}
		});
	}

	// Runs r on the event thread and waits for it. A dialog shown there is answered only once its
	// modal loop runs, so an early answer can't leave it waiting.
	static void edt(Runnable r) {
		try{ EventQueue.invokeAndWait(r); }
		catch(Exception e){ throw new RuntimeException(e); }
	}

	static void click(Component c,int x,int y) {
		mouse(c,MouseEvent.MOUSE_PRESSED,x,y,1,MouseEvent.BUTTON1);
		// Only a press and a release are sent; no MOUSE_CLICKED follows.
		mouse(c,MouseEvent.MOUSE_RELEASED,x,y,1,MouseEvent.BUTTON1);
	}

	// Presses the palette button of that tool, then clicks c at x,y.
	static void place(String tool,Component c,int x,int y) {
		// doClick on the palette button stores the tool in idetool.selected before the design is
		// clicked.
		for(Component b:all(idecall.to))
			if(b instanceof JButton && tool.equals(((JButton)b).getText()))
				((JButton)b).doClick();
		click(c,x,y);
	}

	static java.util.List<Component> all(Container c) {
		java.util.List<Component> found=new java.util.ArrayList<Component>();
		for(Component k:c.getComponents()){
			found.add(k);
			if(k instanceof Container) found.addAll(all((Container)k));
		}
		return found;
	}

	static void fire(MenuItem item) {
		// The listeners are called directly, so a popup item acts without the popup being shown.
		for(ActionListener l:item.getActionListeners())
			l.actionPerformed(new ActionEvent(item,ActionEvent.ACTION_PERFORMED,item.getLabel()));
	}

	static Object value(int row) {
		return ideproper.table.getValueAt(row,1);
	}

	// Answers the next dialogs in turn, each with its value and OK.
	static void answer(final String... values) {
		// Returns at once. The values are used in order by the dialogs that open later.
		new Thread() {
			public void run() {
				for(String v:values) reply(v,"OK");
			}
		}.start();
	}

	// Waits for a dialog, types the value where there is a field or picks it in a file chooser, then
	// presses the button.
	static void reply(final String value,final String button) {
		JDialog d=null;
		// Polls until some JDialog is showing. If several are showing, the last one in the window
		// list is used.
		while(d==null){
			for(Window w:Window.getWindows())
				if(w instanceof JDialog && w.isShowing()) d=(JDialog)w;
			pause();
		}
		final JDialog shown=d;
		edt(new Runnable() {
			public void run() {
				for(Component k:all(shown)){
					if(k instanceof JTextField) ((JTextField)k).setText(value);
					if(k instanceof JFileChooser) ((JFileChooser)k).setSelectedFile(new File(value));
				}
				for(Component k:all(shown))
					if(k instanceof JButton && button.equals(((JButton)k).getText())) ((JButton)k).doClick();
			}
		});
		while(d.isShowing()) pause();
	}

	static void pause() {
		try{ Thread.sleep(20); }catch(InterruptedException e){}
	}

	@Test public void startHoldsEveryWindow() {
		assertTrue(Arrays.asList(idecall.desk.getComponents()).containsAll(Arrays.asList(ide.ff,idecall.pro,idecall.to,idecall.code)));
		assertTrue(ide.getJMenuBar() instanceof bgmenus);
		assertTrue(Arrays.stream(ide.getContentPane().getComponents()).anyMatch(c -> c instanceof toolbar));
	}

	@Test public void placesComponentsAtTheClickAndInsidePanels() {
		place("JButton",pane(),20,30);
		place("JPanel",pane(),100,100);
		JButton b=(JButton)pane().getComponent(0);
		JPanel p=(JPanel)pane().getComponent(1);
		assertEquals("JButton1",b.getName());
		assertEquals(20,b.getX());
		assertEquals("JPanel1",p.getName());
		place("JLabel",p,10,10);
		assertEquals("JLabel1",p.getComponent(0).getName());
		place("JProgressBar",pane(),50,60);
		assertEquals(50,pane().getComponent(2).getX());
		assertEquals(60,pane().getComponent(2).getY());
		int listed=ideproper.comList.getItemCount();
		// Four names are listed: JButton1, JPanel1, JLabel1 and the progress bar. The following
		// click on the bare pane adds none.
		assertEquals(4,listed);
		click(pane(),5,5);
		assertEquals(listed,ideproper.comList.getItemCount());
	}

	@Test public void placesMenuBarMenusAndItems() {
		place("JMenuBar",pane(),10,10);
		JMenuBar bar=designframe.frame.getJMenuBar();
		assertEquals("JMenu1",bar.getMenu(0).getName());
		assertEquals("JMenu1",ideproper.comList.getItemAt(0));
		place("JMenu",bar,100,5);
		assertEquals("JMenu2",bar.getMenu(1).getName());
		place("JMenuItem",bar.getMenu(0),5,5);
		assertEquals("JMenuItem1",bar.getMenu(0).getItem(0).getName());
		int listed=ideproper.comList.getItemCount();
		place("JMenu",pane(),5,5);
		// A JMenu clicked onto the pane, rather than a menu bar, is not placed, and the pane
		// becomes the selected component.
		assertSame(pane(),designframe.com);
		place("JMenuItem",pane(),5,5);
		assertEquals(listed,ideproper.comList.getItemCount());
	}

	@Test public void layoutsTakeTheAnswersOrFallBack() {
		place("JButton",pane(),20,30);
		// The answers fill, in order, FlowLayout's alignment, horizontal gap and vertical gap.
		answer("0","3","4");
		place("FlowLayout",pane(),5,5);
		FlowLayout flow=(FlowLayout)pane().getLayout();
		assertEquals(0,flow.getAlignment());
		assertEquals(3,flow.getHgap());
		assertEquals(4,flow.getVgap());
		answer("","","");
		place("FlowLayout",pane(),5,5);
		// With empty answers, the gap falls back to 5.
		assertEquals(5,((FlowLayout)pane().getLayout()).getHgap());
		answer("2","3");
		place("BorderLayout",pane(),5,5);
		answer("x","1","1");
		place("FlowLayout",pane(),5,5);
		answer("2","x","1","1");
		place("GridLayout",pane(),5,5);
		// The invalid "x" answers leave the BorderLayout built from 2 and 3 in place, so its
		// vertical gap is still 3.
		assertEquals(3,((BorderLayout)pane().getLayout()).getVgap());
		place("NullLayout",pane(),5,5);
		assertNull(pane().getLayout());
		// Layout tools add nothing to the list; only JButton1 is listed.
		assertEquals(1,ideproper.comList.getItemCount());
	}

	@Test public void pressListAndPropertyItemSelect() {
		place("JButton",pane(),20,30);
		place("JPanel",pane(),100,100);
		Component b=pane().getComponent(0);
		mouse(b,MouseEvent.MOUSE_PRESSED,2,2,1,MouseEvent.BUTTON1);
		assertSame(b,designframe.com);
		assertEquals("JButton1",value(0));
		click(pane(),5,5);
		ideproper.comList.setSelectedItem("JPanel1");
		// Choosing a name in the Properties list selects that component in the design.
		assertSame(pane().getComponent(1),designframe.com);
		designframe.com=b;
		fire(ide.pop.properties);
		assertEquals("JButton1",value(0));
	}

	@Test public void tableEditsChangeTheComponent() {
		place("JButton",pane(),20,30);
		JButton b=(JButton)pane().getComponent(0);
		ideproper.setProperty(b);
		ideproper.table.setValueAt("Go",1,1);
		ideproper.table.setValueAt("40",2,1);
		ideproper.table.setValueAt("x",3,1);
		assertEquals("Go",b.getText());
		// "40" moves the button along x, while "x" on the Y row is ignored, so y stays 30.
		assertEquals(40,b.getX());
		assertEquals(30,b.getY());
	}

	@Test public void dragMovesByThePointersTravel() {
		place("JButton",pane(),20,30);
		Component b=pane().getComponent(0);
		mouse(b,MouseEvent.MOUSE_PRESSED,5,5,1,MouseEvent.BUTTON1);
		mouse(b,MouseEvent.MOUSE_DRAGGED,35,25,0,MouseEvent.BUTTON1);
		// The press at 5,5 and the drag to 35,25 move the button by 30,20 from 20,30, to 50,50.
		assertEquals(50,b.getX());
		assertEquals(50,b.getY());
	}

	@Test public void popupDeleteRemovesTheSelected() {
		// The IDE is made visible so the popup can really be shown on ide.ff.
		ide.setVisible(true);
		mouse(pane(),MouseEvent.MOUSE_PRESSED,5,5,1,MouseEvent.BUTTON3);
		assertSame(ide.ff,ide.pop.popup.getParent());
		place("JButton",pane(),20,30);
		Component b=pane().getComponent(0);
		mouse(b,MouseEvent.MOUSE_PRESSED,2,2,1,MouseEvent.BUTTON3);
		fire(ide.pop.delete);
		assertEquals(0,pane().getComponentCount());
	}

	@Test public void doubleClickWritesSourceThatCompiles() throws Exception {
		place("JPanel",pane(),100,100);
		place("JButton",pane().getComponent(0),10,10);
		designframe.directory=folder.getRoot().getPath();
		designframe.filename="Form1.java";
		// A double-click release on the pane writes the source to designframe.directory and
		// filename.
		mouse(pane(),MouseEvent.MOUSE_RELEASED,5,5,2,MouseEvent.BUTTON1);
		File f=new File(folder.getRoot(),"Form1.java");
		String source=new String(Files.readAllBytes(f.toPath()));
		assertTrue(source.contains("JPanel JPanel1=new JPanel();"));
		assertTrue(source.contains("JButton JButton1=new JButton(\"JButton1\");"));
		assertTrue(source.contains("JPanel1.setBounds(100,100,100,100);"));
		assertTrue(source.contains("JPanel1.add(JButton1);"));
		// The compiler returns 0 only when the written file compiles.
		assertEquals(0,ToolProvider.getSystemJavaCompiler().run(null,null,null,f.getPath()));
		designframe.directory=new File(folder.getRoot(),"missing").getPath();
		designframe.filename="Form2.java";
		// The directory does not exist, so the write fails. The empty answer closes the error
		// dialog, and the area still holds the Form2 source.
		answer("");
		mouse(pane(),MouseEvent.MOUSE_RELEASED,5,5,2,MouseEvent.BUTTON1);
		assertEquals(source.replace("Form1","Form2"),codewindow.area.getText());
	}

	@Test public void saveAsksAgainOnCancelAndWritesThePickedFile() throws Exception {
		final File old=folder.newFile("Old.java");
		final File f=new File(folder.getRoot(),"Form1.java");
		new Thread() {
			public void run() {
				// The first chooser is cancelled, then the dialog that follows is confirmed with
				// an empty input, and then the file is picked in a second chooser. Old.java stays
				// empty.
				reply(old.getPath(),"Cancel");
				reply("","OK");
				reply(f.getPath(),"Save");
			}
		}.start();
		edt(new Runnable() {
			public void run() {
				bgmenus.save.actionPerformed(null);
			}
		});
		assertEquals(0,old.length());
		assertTrue(new String(Files.readAllBytes(f.toPath())).contains("class Form1"));
	}

	@Test public void fileNewStartsAnEmptyDesign() {
		place("JButton",pane(),20,30);
		Component old=designframe.frame;
		((JMenu)ide.getJMenuBar().getMenu(0)).getItem(0).doClick();
		assertNotSame(old,designframe.frame);
		assertSame(ide.ff,designframe.frame);
		assertEquals(0,pane().getComponentCount());
		assertEquals(0,ideproper.comList.getItemCount());
		place("JButton",pane(),20,30);
		// After New the names restart, so the first button is JButton1 again.
		assertEquals("JButton1",pane().getComponent(0).getName());
	}
}
